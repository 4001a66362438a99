/*
 * Draws one of eleven eight-area shapes chosen by the theme; layout runs that theme's cuts in
 * order, and later calls name area indices that earlier cuts made.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Eight areas. Themes 0 to 10; any other theme draws theme 0.
 */
public class MosaicLayout extends ThemedLayout {

    public MosaicLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                // One line across and three down make 2 times 4 = 8 areas; theme 1 swaps the two
                // counts.
                cutGrid(0, 1, 3);
                break;
            case 1:
                cutGrid(0, 3, 1);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                // Halving gives 2 areas; area 0 into three makes 4, then area 3 into five makes 8.
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                cutEvenly(3, 5, Line.Direction.VERTICAL);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                cutEvenly(1, 3, Line.Direction.VERTICAL);
                cutEvenly(0, 5, Line.Direction.VERTICAL);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                cutEvenly(3, 5, Line.Direction.HORIZONTAL);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                cutEvenly(1, 3, Line.Direction.HORIZONTAL);
                cutEvenly(0, 5, Line.Direction.HORIZONTAL);
                break;
            case 6:
                cutAtRatio(0, 1f / 2);
                cutAtRatio(0, 1f / 2);
                // This line needs area 6, which exists only after the two ratio cuts.
                addLine(6, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            case 7:
                // The grid makes six areas, and halving areas 2 and 4 brings the total to 8.
                cutGrid(0, 2, 1);
                addLine(2, Line.Direction.VERTICAL, 1f / 2);
                addLine(4, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 8:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                // The quarter line makes 2 areas, the grid turns area 1 into six for 7, and
                // halving area 0 gives 8.
                cutGrid(1, 1, 2);
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 9:
                addLine(0, Line.Direction.HORIZONTAL, 3f / 4);
                cutGrid(0, 1, 2);
                addLine(6, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 10:
                cutAtRatios(0, 1f / 3, 2f / 3);
                // Splitting area 3 in five adds four, so the ratio cuts must leave four areas.
                cutEvenly(3, 5, Line.Direction.VERTICAL);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 11 counts the themes, 0 to 10, not the eight areas.
        return 11;
    }
}
