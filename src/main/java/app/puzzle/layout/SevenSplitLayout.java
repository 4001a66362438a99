/*
 * Draws one of nine seven-area shapes chosen by the theme; layout runs that theme's cuts in order,
 * and later calls name area indices that the earlier cuts created.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Seven areas. Themes 0 to 8; any other theme draws theme 0.
 */
public class SevenSplitLayout extends ThemedLayout {

    public SevenSplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Halving makes 2; area 0 into three gives 4, and area 3 into four gives 7. Theme
                // 1 splits area 1 into three first instead.
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                cutEvenly(3, 4, Line.Direction.VERTICAL);
                break;
            case 1:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutEvenly(1, 3, Line.Direction.VERTICAL);
                cutEvenly(0, 4, Line.Direction.VERTICAL);
                break;
            case 2:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                cutEvenly(3, 4, Line.Direction.HORIZONTAL);
                break;
            case 3:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(1, 3, Line.Direction.HORIZONTAL);
                cutEvenly(0, 4, Line.Direction.HORIZONTAL);
                break;
            case 4:
                // The grid makes 2 times 3 = 6 areas, and halving area 0 gives 7.
                cutGrid(0, 1, 2);
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 5:
                cutGrid(0, 2, 1);
                // Three by two is six areas, and the line on area 5 adds the seventh.
                addLine(5, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 6:
                // Three strips, then area 0 in two (4), area 2 in three (6) and area 5 in two (7).
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                cutEvenly(0, 2, Line.Direction.VERTICAL);
                cutEvenly(2, 3, Line.Direction.VERTICAL);
                cutEvenly(5, 2, Line.Direction.VERTICAL);
                break;
            case 7:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                // Two areas, then a 2 by 2 grid in area 0 (5), then area 4 in three (7).
                cutGrid(0, 1, 1);
                cutEvenly(4, 3, Line.Direction.VERTICAL);
                break;
            case 8:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                cutGrid(3, 1, 1);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 9 counts the themes, 0 to 8, not the seven areas.
        return 9;
    }
}
