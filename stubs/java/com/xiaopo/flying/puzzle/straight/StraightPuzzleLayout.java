// Stand-in for the puzzle library's straight layout base (com.xiaopo.flying.puzzle.straight).
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class StraightPuzzleLayout extends PuzzleLayout {
}
