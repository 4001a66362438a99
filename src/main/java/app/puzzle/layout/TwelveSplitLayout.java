/*
 * Lays out one of thirteen themes, numbered 0 to 12, by running a fixed sequence of grid, ratio
 * and line cuts chosen by the inherited theme value.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

public class TwelveSplitLayout extends ThemedLayout {

    public TwelveSplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            case 0:
                cutGrid(0, 2, 1);
                break;
            case 1:
                cutGrid(0, 1, 2);
                break;
            // default sits before case 2, so themes below 0 or above 12 get theme 2's cuts.
            default:
            case 2: {
                // Ratios use float literals: 2f / 3 is about 0.667f and 1f / 2 is 0.5f, while the
                // integer forms 2 / 3 and 1 / 2 would both be 0.
                cutAtRatios(0, 2f / 3, 1f / 2);
                addLine(3, Line.Direction.VERTICAL, 1f / 2);
                addLine(2, Line.Direction.VERTICAL, 1f / 2);
                break;
            }
            case 3: {
                cutAtRatios(0, 1f / 2, 2f / 3);
                addLine(3, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            }
            case 4: {
                cutAtRatios(0, 1f / 2, 1f / 3);
                addLine(2, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            }
            case 5: {
                // heightRatio holds the same 1f / 3, about 0.333f, that other cases write inline.
                float heightRatio = 1f / 3;
                cutAtRatios(0, heightRatio, 1f / 2);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            }
            case 6: {
                // Theme 6 is the only one that pairs a decimal ratio, 0.8f, with cutEvenly, which
                // gets the arguments 1 and 5 here.
                addLine(0, Line.Direction.HORIZONTAL, 0.8f);
                cutEvenly(1, 5, Line.Direction.VERTICAL);
                break;
            }
            case 7: {
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                addLine(1, Line.Direction.HORIZONTAL, 2f / 3);
                addLine(1, Line.Direction.VERTICAL, 1f / 4);
                addLine(2, Line.Direction.VERTICAL, 2f / 3);
                addLine(4, Line.Direction.VERTICAL, 1f / 2);
                break;
            }
            case 8: {
                cutAtRatio(0, 1f / 3);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                addLine(4, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            }
            case 9: {
                cutAtRatios(0, 2f / 3, 1f / 3);
                addLine(3, Line.Direction.VERTICAL, 1f / 2);
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            }
            case 10: {
                cutAtRatio(0, 2f / 3);
                addLine(2, Line.Direction.VERTICAL, 1f / 2);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                break;
            }
            case 11: {
                cutAtRatios(0, 1f / 3, 2f / 3);
                addLine(3, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                break;
            }
            // Theme 12 is handled here, but TemplateLayoutFactory builds only themes 0 to 11, so
            // this case is reached through PuzzleLayoutFactory.createLayout with theme 12.
            case 12: {
                cutAtRatio(0, 1f / 3);
                addLine(2, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                break;
            }
        }
    }

    @Override
    public int getAreaCount() {
        // The count is 12 for every theme, not worked out from the cuts made.
        return 12;
    }
}
