// Stand-in for the puzzle library's slant layout base (com.xiaopo.flying.puzzle.slant).
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
}
