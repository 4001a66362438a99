package app.puzzle.layout;

import com.xiaopo.flying.puzzle.Line;

/**
 * Two areas: one line across or down, at a half, a quarter or three quarters. Themes 0 to 5; any other theme draws theme 0.
 */
public class TwoSplitLayout extends ThemedLayout {

    public TwoSplitLayout(int theme) {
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
            case 2:
                addLine(0, Line.Direction.HORIZONTAL, 1f / 4);
                break;
            case 3:
                addLine(0, Line.Direction.HORIZONTAL, 3f / 4);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 1f / 4);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 3f / 4);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        return 6;
    }
}
