/*
 * Picks puzzle layouts for a template type. createLayout returns a single layout, built with the
 * given theme: a basic layout when puzzleLayoutType is 0, otherwise one of the themed split
 * layouts. getAllLayouts returns every layout offered for a template type, with the registry
 * layouts first and the themed templates after them.
 */
package app.puzzle.factory;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import app.puzzle.basic.HalfLayout;
import app.puzzle.basic.LayoutRegistry;
import app.puzzle.basic.SingleLayout;
import app.puzzle.basic.SplitLayout;
import app.puzzle.layout.FourSplitLayout;
import app.puzzle.layout.GridLayout;
import app.puzzle.layout.MosaicLayout;
import app.puzzle.layout.PinwheelLayout;
import app.puzzle.layout.SevenSplitLayout;
import app.puzzle.layout.TemplateLayoutFactory;
import app.puzzle.layout.ThreeSplitLayout;
import app.puzzle.layout.TwelveSplitLayout;
import app.puzzle.layout.TwoSplitLayout;
import app.puzzle.layout.WeightedSplitLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutFactory {

    public static PuzzleLayout createLayout(int puzzleLayoutType, int templateType, int theme) {
        // Only 0 selects the basic set; any other value, negatives included, goes to the themed
        // switch below. For example, createLayout(0, 4, 3) returns SingleLayout(3), because this
        // switch has no case for 4.
        if (puzzleLayoutType == 0) {
            switch (templateType) {
                case 2:
                    return new HalfLayout(theme);
                case 3:
                    return new SplitLayout(theme);
                default:
                    return new SingleLayout(theme);
            }
        }

        // These cases match TemplateLayoutFactory's types 2 to 9; type 1 and unknown types both
        // get TwoSplitLayout. For example, createLayout(1, 4, 3) returns FourSplitLayout(3).
        switch (templateType) {
            case 2:
                return new WeightedSplitLayout(theme);
            case 3:
                return new ThreeSplitLayout(theme);
            case 4:
                return new FourSplitLayout(theme);
            case 5:
                return new GridLayout(theme);
            case 6:
                return new TwelveSplitLayout(theme);
            case 7:
                return new SevenSplitLayout(theme);
            case 8:
                return new MosaicLayout(theme);
            case 9:
                return new PinwheelLayout(theme);
            default:
                return new TwoSplitLayout(theme);
        }
    }

    public static List<PuzzleLayout> getAllLayouts(int templateType) {
        List<PuzzleLayout> puzzleLayouts = new ArrayList<>();
        puzzleLayouts.addAll(LayoutRegistry.createLayouts(templateType));
        puzzleLayouts.addAll(TemplateLayoutFactory.createTemplates(templateType));

        return puzzleLayouts;
    }
}
