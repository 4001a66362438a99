package app.puzzle.basic;

import com.xiaopo.flying.puzzle.Line;

import app.puzzle.core.layout.ratio.RatioPuzzleLayout;

/**
 * Two halves: theme 1 side by side, any other theme one above the other.
 */
public class HalfLayout extends RatioPuzzleLayout {

    public HalfLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 1:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        return 2;
    }
}
