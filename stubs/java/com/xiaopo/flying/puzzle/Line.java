// Stand-in for the puzzle library's Line (com.xiaopo.flying.puzzle): the direction of a cut.
package com.xiaopo.flying.puzzle;

public class Line {
    public enum Direction {
        HORIZONTAL, VERTICAL
    }
}
