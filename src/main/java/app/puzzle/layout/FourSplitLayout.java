/*
 * Draws one of eight four-area shapes picked by the theme; layout runs that theme's cuts in order,
 * and each later cut names an area index that an earlier cut made.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Four areas. Themes 0 to 7; any other theme draws theme 0.
 */
public class FourSplitLayout extends ThemedLayout {

    public FourSplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                // One line each way makes a 2 by 2 grid: 2 times 2 is 4 areas.
                cutGrid(0, 1, 1);
                break;
            case 1:
                cutEvenly(0, 4, Line.Direction.HORIZONTAL);
                break;
            case 2:
                cutEvenly(0, 4, Line.Direction.VERTICAL);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Halving gives areas 0 and 1, then area 1 becomes three: 1 + 3 = 4.
                cutEvenly(1, 3, Line.Direction.VERTICAL);
                break;
            case 4:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Like theme 3, but here the other half, area 0, is split in three.
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(1, 3, Line.Direction.HORIZONTAL);
                break;
            case 6:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                break;
            case 7:
                cutAtRatio(0, 1f / 3);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 8 counts the themes, 0 to 7, not the areas.
        return 8;
    }
}
