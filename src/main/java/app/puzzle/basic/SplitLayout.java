/*
 * Picks one of four three-area shapes by the theme given at construction; layout runs that theme's
 * cuts in order.
 */
package app.puzzle.basic;

import com.xiaopo.flying.puzzle.Line;

import app.puzzle.core.layout.ratio.RatioPuzzleLayout;

/**
 * Three areas: even strips, or one half with the other half split. Unknown themes draw theme 0.
 */
public class SplitLayout extends RatioPuzzleLayout {

    public SplitLayout(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        switch (theme) {
            default:
            case 0:
                cutEvenly(0, 3, Line.Direction.HORIZONTAL);
                break;
            case 1:
                cutEvenly(0, 3, Line.Direction.VERTICAL);
                break;
            case 2:
                // The halving line makes areas 0 and 1, and the next line needs area 1 to exist
                // already: 2 areas plus one more gives 3.
                addLine(0, Line.Direction.HORIZONTAL, 1f / 2);
                addLine(1, Line.Direction.VERTICAL, 1f / 2);
                break;
            case 3:
                addLine(0, Line.Direction.VERTICAL, 1f / 2);
                addLine(1, Line.Direction.HORIZONTAL, 1f / 2);
                break;
        }
    }

    @Override
    public int getAreaCount() {
        // 4 is the number of themes, 0 to 3, not the three areas each theme draws; LayoutRegistry
        // builds that many.
        return 4;
    }
}
