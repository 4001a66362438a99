/*
 * Lays out one of six themes, each a fixed sequence of cut calls on the inherited helpers, chosen
 * by the inherited theme value.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

public class ThreeSplitLayout extends ThemedLayout {

    public ThreeSplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            // default sits before case 0, so any theme outside 0 to 5, negatives included, falls
            // through to theme 0.
            default:
            case 0:
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                break;
            case 1:
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                break;
            // Themes 2 and 4 make the same two calls in opposite order, so only the order of the
            // calls tells them apart.
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 0.5f);
                addLine(0, Line.Direction.VERTICAL, 0.5f);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 0.5f);
                addLine(1, Line.Direction.VERTICAL, 0.5f);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 0.5f);
                addLine(0, Line.Direction.HORIZONTAL, 0.5f);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 0.5f);
                addLine(1, Line.Direction.HORIZONTAL, 0.5f);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        return 6;
    }
}
