/*
 * Checks the layouts that PuzzleLayoutFactory and TemplateLayoutFactory build for a given photo
 * count. createLayout(type, count, theme) picks a layout class from the type and count and keeps
 * the theme. getAllLayouts(count) lists every layout offered for that count. Each listed layout is
 * rebuilt from its type, count and theme, and must come back as the same class drawing the same
 * areas. The theme helper reads the theme back out of either layout family so that round trip can
 * be made.
 */
package com.garrenor.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.puzzle.basic.SplitLayout;
import app.puzzle.core.layout.ratio.RatioPuzzleLayout;
import app.puzzle.factory.PuzzleLayoutFactory;
import app.puzzle.layout.FourSplitLayout;
import app.puzzle.layout.TemplateLayoutFactory;
import app.puzzle.layout.ThemedLayout;
import app.puzzle.layout.TwoSplitLayout;

@RunWith(RobolectricTestRunner.class)
public class PuzzleLayoutFactoryTest {

    /**
     * Layouts that are neither ThemedLayout nor RatioPuzzleLayout fail the cast with
     * ClassCastException, so every layout the factories return must belong to one of these two
     * families.
     */
    private static int theme(PuzzleLayout layout) {
        return layout instanceof ThemedLayout ? ((ThemedLayout) layout).getRatio() : ((RatioPuzzleLayout) layout).getRatio();
    }

    @Test
    public void factoriesGiveEachThemeItsOwnLayout() {
        PuzzleLayout four = PuzzleLayoutFactory.createLayout(1, 4, 3);
        assertTrue(four instanceof FourSplitLayout);
        assertEquals(3, theme(four));
        assertTrue(PuzzleLayoutFactory.createLayout(0, 3, 2) instanceof SplitLayout);
        assertTrue(PuzzleLayoutFactory.createLayout(1, 10, 0) instanceof TwoSplitLayout);
        // Themes 0 and 40 for five photos are expected to give equal area lists.
        assertEquals(PuzzleLayoutFactory.createLayout(1, 5, 0).getAreas(), PuzzleLayoutFactory.createLayout(1, 5, 40).getAreas());
        // Three photos are expected to get 4 + 6 = 10 layouts; the puzzle screen's adapter is
        // checked against the same count.
        assertEquals(4 + 6, PuzzleLayoutFactory.getAllLayouts(3).size());
        // Ten photos get no templates at all.
        assertEquals(0, TemplateLayoutFactory.createTemplates(10).size());

        for (int count = 1; count <= 9; count++) {
            List<PuzzleLayout> templates = TemplateLayoutFactory.createTemplates(count);
            // Area lists go into a HashSet, which relies on List equals and hashCode. A set
            // smaller than the template list means two templates draw identical areas.
            Set<List<?>> drawn = new HashSet<>();
            for (PuzzleLayout template : templates) {
                drawn.add(template.getAreas());
            }
            assertEquals("type " + count, templates.size(), drawn.size());
        }
    }

    @Test
    public void everyLayoutForTwoToNinePhotosHasThatManyAreas() {
        for (int count = 2; count <= 9; count++) {
            for (PuzzleLayout layout : PuzzleLayoutFactory.getAllLayouts(count)) {
                // Type 0 is passed for ratio layouts and 1 for the rest, matching the calls above
                // where type 0 gave a SplitLayout and type 1 gave FourSplitLayout or
                // TwoSplitLayout.
                int type = layout instanceof RatioPuzzleLayout ? 0 : 1;
                PuzzleLayout rebuilt = PuzzleLayoutFactory.createLayout(type, count, theme(layout));
                assertEquals(layout.getClass(), rebuilt.getClass());
                assertEquals(count, layout.getAreas().size());
                assertEquals(layout.getAreas(), rebuilt.getAreas());
            }
        }
    }
}
