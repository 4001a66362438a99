/*
 * Expands a template type into all themed variants of one layout class, with theme indices
 * counting up from 0. Each call builds a new list of new layout objects.
 */
package app.puzzle.layout;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class TemplateLayoutFactory {

    // Builds one layout per theme for the given template type; unknown types yield an empty list
    public static List<PuzzleLayout> createTemplates(int templateType) {
        List<PuzzleLayout> templates = new ArrayList<>();
        // Themes built per type: 1, 2 and 3 give 6 each, 4 gives 8, 5 gives 17, 6 gives 12, 7
        // gives 9, 8 gives 11, and 9 gives 8. Raising a loop bound past a class's last listed
        // theme adds copies of an existing theme, since ThreeSplitLayout, WeightedSplitLayout and
        // TwelveSplitLayout send unknown themes to their default case.
        switch (templateType) {
            // Type 1 yields TwoSplitLayout themes 0 to 5.
            case 1:
                for (int i = 0; i < 6; i++) {
                    templates.add(new TwoSplitLayout(i));
                }
                break;
            case 2:
                for (int i = 0; i < 6; i++) {
                    templates.add(new WeightedSplitLayout(i));
                }
                break;
            case 3:
                for (int i = 0; i < 6; i++) {
                    templates.add(new ThreeSplitLayout(i));
                }
                break;
            case 4:
                for (int i = 0; i < 8; i++) {
                    templates.add(new FourSplitLayout(i));
                }
                break;
            case 5: {
                for (int i = 0; i < 17; i++) {
                    templates.add(new GridLayout(i));
                }
                break;
            }
            case 6: {
                for (int i = 0; i < 12; i++) {
                    templates.add(new TwelveSplitLayout(i));
                }
                break;
            }
            case 7: {
                for (int i = 0; i < 9; i++) {
                    templates.add(new SevenSplitLayout(i));
                }
                break;
            }
            case 8: {
                for (int i = 0; i < 11; i++) {
                    templates.add(new MosaicLayout(i));
                }
                break;
            }
            case 9: {
                for (int i = 0; i < 8; i++) {
                    templates.add(new PinwheelLayout(i));
                }
                break;
            }
        }
        return templates;
    }
}
