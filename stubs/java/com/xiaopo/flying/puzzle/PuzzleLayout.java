// Stand-in for the puzzle library's PuzzleLayout (com.xiaopo.flying.puzzle): a unit square cut
// into areas by the cuts that layout() makes.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<RectF> areas = new ArrayList<>();

    public abstract void layout();

    public abstract int getAreaCount();

    /**
     * The areas in unit coordinates, laid out on first use.
     */
    public List<RectF> getAreas() {
        if (areas.isEmpty()) {
            areas.add(new RectF(0, 0, 1, 1));
            layout();
        }
        return areas;
    }

    // Splits one area in two; a horizontal line at ratio of its height, a vertical one of its width.
    protected void addLine(int areaIndex, Line.Direction direction, float ratio) {
        cut(areaIndex, direction, ratio);
    }

    protected void cutEvenly(int areaIndex, int pieces, Line.Direction direction) {
        cut(areaIndex, direction, even(pieces));
    }

    protected void cutGrid(int areaIndex, int horizontalLines, int verticalLines) {
        grid(areaIndex, even(horizontalLines + 1), even(verticalLines + 1));
    }

    protected void cutAtRatios(int areaIndex, float horizontalRatio, float verticalRatio) {
        grid(areaIndex, new float[]{horizontalRatio}, new float[]{verticalRatio});
    }

    protected void cutAtRatio(int areaIndex, float ratio) {
        cutAtRatios(areaIndex, ratio, ratio);
    }

    private static float[] even(int pieces) {
        float[] ratios = new float[pieces - 1];
        for (int i = 1; i < pieces; i++) {
            ratios[i - 1] = (float) i / pieces;
        }
        return ratios;
    }

    // Rows first, then each row into columns: the new areas run row by row from areaIndex.
    private void grid(int areaIndex, float[] rows, float[] columns) {
        cut(areaIndex, Line.Direction.HORIZONTAL, rows);
        for (int row = rows.length; row >= 0; row--) {
            cut(areaIndex + row, Line.Direction.VERTICAL, columns);
        }
    }

    // Replaces the area with its pieces, in order, from the same index on.
    private void cut(int areaIndex, Line.Direction direction, float... ratios) {
        RectF area = areas.remove(areaIndex);
        float from = 0;
        for (int i = 0; i <= ratios.length; i++) {
            float to = i < ratios.length ? ratios[i] : 1;
            RectF piece = new RectF(area);
            if (direction == Line.Direction.HORIZONTAL) {
                piece.top = area.top + area.height() * from;
                piece.bottom = area.top + area.height() * to;
            } else {
                piece.left = area.left + area.width() * from;
                piece.right = area.left + area.width() * to;
            }
            areas.add(areaIndex + i, piece);
            from = to;
        }
    }
}
