/*
 * Draws one of seventeen five-area shapes chosen by the theme: strips, halves split two and three,
 * a 2 by 2 grid plus one, or a band beside four pieces. layout runs that theme's cuts in order,
 * and later calls name area indices that earlier cuts created, so reordering them changes the
 * shape.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Five areas. Themes 0 to 16; any other theme draws theme 0.
 */
public class GridLayout extends ThemedLayout {

    public GridLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                cutEvenly(0, 5, Line.Direction.HORIZONTAL);
                break;
            case 1:
                cutEvenly(0, 5, Line.Direction.VERTICAL);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Halving makes two areas; splitting area 0 in two gives 3, then splitting area 2
                // in three gives 5.
                cutEvenly(0, 2, Line.Direction.VERTICAL);
                cutEvenly(2, 3, Line.Direction.VERTICAL);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutEvenly(1, 2, Line.Direction.VERTICAL);
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(0, 2, Line.Direction.HORIZONTAL);
                cutEvenly(2, 3, Line.Direction.HORIZONTAL);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(1, 2, Line.Direction.HORIZONTAL);
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                break;
            case 6:
                // The 2 by 2 grid makes four areas, and halving area 0 adds the fifth.
                cutGrid(0, 1, 1);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 7:
                // The two-thirds line makes two areas, and turning area 0 into a 2 by 2 grid gives
                // 1 + 4 = 5.
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                cutGrid(0, 1, 1);
                break;
            case 8:
                // Here the grid goes into area 1, the other side of the one-third line.
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                cutGrid(1, 1, 1);
                break;
            case 9:
                addLine(0, Line.Direction.VERTICAL, 2f / 3);
                cutGrid(0, 1, 1);
                break;
            case 10:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                cutGrid(1, 1, 1);
                break;
            case 11:
                // The ratio cuts must leave an area 3 for the next line to halve into the fifth
                // area.
                cutAtRatios(0, 1f / 3, 1f / 3);
                addLine(3, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 12:
                cutAtRatios(0, 2f / 3, 2f / 3);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 13:
                addLine(0, Line.Direction.HORIZONTAL, 3f / 4);
                // A line at three quarters, then area 0 into four: 1 + 4 = 5.
                cutEvenly(0, 4, Line.Direction.VERTICAL);
                break;
            case 14:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                cutEvenly(1, 4, Line.Direction.VERTICAL);
                break;
            case 15:
                addLine(0, Line.Direction.VERTICAL, 3f / 4);
                cutEvenly(0, 4, Line.Direction.HORIZONTAL);
                break;
            case 16:
                addLine(0, Line.Direction.VERTICAL, 1f / 4);
                cutEvenly(1, 4, Line.Direction.HORIZONTAL);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 17 counts the themes, 0 to 16, not the five areas.
        return 17;
    }
}
