/*
 * Draws one of eight nine-area shapes chosen by the theme; layout runs that theme's cuts in order,
 * and each later call names an area index that an earlier one made.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Nine areas. Themes 0 to 7; any other theme draws theme 0.
 */
public class PinwheelLayout extends ThemedLayout {

    public PinwheelLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                // Two lines each way give a 3 by 3 grid of 9 areas.
                cutGrid(0, 2, 2);
                break;
            case 1:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Halving makes 2, the 2 by 2 grid in area 0 makes 5, and splitting area 4 in five
                // adds 4 for 9.
                cutGrid(0, 1, 1);
                cutEvenly(4, 5, Line.Direction.VERTICAL);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutEvenly(0, 5, Line.Direction.VERTICAL);
                cutGrid(5, 1, 1);
                break;
            case 3:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutGrid(0, 1, 1);
                cutEvenly(4, 5, Line.Direction.HORIZONTAL);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(0, 5, Line.Direction.HORIZONTAL);
                cutGrid(5, 1, 1);
                break;
            case 5:
                cutAtRatio(0, 1f / 2);
                // The lines on areas 3 and 2 depend on the indices the first ratio cut leaves.
                addLine(3, Line.Direction.VERTICAL, 1f / 2);
                addLine(2, Line.Direction.HORIZONTAL, 1f / 2);
                cutAtRatio(1, 1f / 2);
                break;
            case 6:
                // Three strips, then area 0 in two (4), area 2 in three (6) and area 5 in four
                // (9).
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                cutEvenly(0, 2, Line.Direction.HORIZONTAL);
                cutEvenly(2, 3, Line.Direction.HORIZONTAL);
                cutEvenly(5, 4, Line.Direction.HORIZONTAL);
                break;
            case 7:
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                cutEvenly(0, 4, Line.Direction.VERTICAL);
                cutEvenly(4, 2, Line.Direction.VERTICAL);
                cutEvenly(6, 3, Line.Direction.VERTICAL);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 8 counts the themes, 0 to 7, not the nine areas.
        return 8;
    }
}
