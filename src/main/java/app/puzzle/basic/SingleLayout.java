package app.puzzle.basic;

import app.puzzle.core.layout.ratio.RatioPuzzleLayout;

/**
 * One area, the whole picture; every theme draws the same.
 */
public class SingleLayout extends RatioPuzzleLayout {

    public SingleLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
    }

    @Override
    public int getAreaCount() {
        return 1;
    }
}
