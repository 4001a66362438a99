package app.puzzle.layout;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/**
 * Straight layout drawn by theme; getRatio answers the theme. getAreaCount answers the number of
 * themes (TemplateLayoutFactory's loop bound), not the areas, which getAreas lists.
 */
public abstract class ThemedLayout extends StraightPuzzleLayout {
    protected int theme;

    public ThemedLayout(int theme) {
        this.theme = theme;
    }

    public int getRatio() {
        return theme;
    }
}
