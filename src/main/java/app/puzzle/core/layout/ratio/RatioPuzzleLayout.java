package app.puzzle.core.layout.ratio;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

/**
 * Slant-based layout drawn by theme; getRatio answers the theme.
 */
public abstract class RatioPuzzleLayout extends SlantPuzzleLayout {
    protected int theme;

    public RatioPuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getRatio() {
        return theme;
    }
}
