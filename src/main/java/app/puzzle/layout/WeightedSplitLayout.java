/*
 * Splits the layout with a single addLine call whose direction and ratio depend on the inherited
 * theme.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

public class WeightedSplitLayout extends ThemedLayout {
    /**
     * Read only by themes 0 and 1 and by unknown themes, which fall through to theme 0; themes 2
     * to 5 use fixed thirds. A change has to come before layout() runs to move the line.
     */
    public float ratio = 0.5f;

    public WeightedSplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                addLine(0, Line.Direction.HORIZONTAL, ratio);
                break;
            case 1:
                addLine(0, Line.Direction.VERTICAL, ratio);
                break;
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 3);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 2f / 3);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 3);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 2f / 3);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        return 6;
    }
}
