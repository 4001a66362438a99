// Stand-in for the puzzle library's PuzzlePiece (com.xiaopo.flying.puzzle): one picture, drawn
// centre-cropped into its area.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class PuzzlePiece {
    private final Bitmap bitmap;

    public PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * This always draws a fixed centre crop; the library's piece can also be dragged and zoomed.
     */
    public void draw(Canvas canvas, RectF area, Paint paint) {
        float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        int w = Math.round(area.width() / scale);
        int h = Math.round(area.height() / scale);
        int left = (bitmap.getWidth() - w) / 2;
        int top = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), area, paint);
    }
}
