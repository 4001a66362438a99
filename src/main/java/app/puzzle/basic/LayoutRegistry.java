/*
 * Lists the basic puzzle layouts offered for a number of pictures, one instance per theme.
 */
package app.puzzle.basic;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class LayoutRegistry {

    // The basic layouts for one to three pieces, one per theme; none for other counts
    public static List<PuzzleLayout> createLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        // Counts other than one to three match no case and answer an empty list, never null.
        switch (pieceCount) {
            case 1:
                layouts.add(new SingleLayout(0));
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    layouts.add(new HalfLayout(i));
                }
                break;
            case 3:
                // The bound 4 covers SplitLayout's themes 0 to 3; its getAreaCount answers the
                // same number.
                for (int i = 0; i < 4; i++) {
                    layouts.add(new SplitLayout(i));
                }
                break;
        }
        return layouts;
    }
}
