// Stand-in for the puzzle library's PuzzleView (com.xiaopo.flying.puzzle): draws the added
// pieces, in order, into the areas of its layout, with the lines and padding it is given.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint();
    private PuzzleLayout puzzleLayout;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineColor;
    private int selectedLineColor;
    private int handleBarColor;
    private int animateDuration;
    private float piecePadding;
    private int selectedPosition = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        selectedPosition = -1;
        invalidate();
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(new PuzzlePiece(bitmap));
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        linePaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        invalidate();
    }

    /**
     * The duration is kept but never used, since nothing in this view animates.
     */
    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener onPieceSelectedListener) {
        this.onPieceSelectedListener = onPieceSelectedListener;
    }

    // The area at the index in view pixels, inset by the padding.
    private RectF areaRect(int index) {
        RectF unit = puzzleLayout.getAreas().get(index);
        return new RectF(unit.left * getWidth() + piecePadding, unit.top * getHeight() + piecePadding,
                unit.right * getWidth() - piecePadding, unit.bottom * getHeight() - piecePadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) {
            return;
        }
        int count = Math.min(pieces.size(), puzzleLayout.getAreas().size());
        for (int i = 0; i < count; i++) {
            pieces.get(i).draw(canvas, areaRect(i), piecePaint);
        }
        // Each padded area is outlined instead of the layout's own lines being drawn, so with
        // padding the outlines of neighbouring areas stand apart.
        if (needDrawLine) {
            linePaint.setColor(lineColor);
            for (int i = 0; i < puzzleLayout.getAreas().size(); i++) {
                canvas.drawRect(areaRect(i), linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        }
        if (selectedPosition >= 0) {
            RectF selected = areaRect(selectedPosition);
            linePaint.setColor(selectedLineColor);
            canvas.drawRect(selected, linePaint);
            linePaint.setColor(handleBarColor);
            // This draws one bar, a quarter of the area wide, on the selected area's bottom edge;
            // the library draws a bar on each movable line of that area.
            canvas.drawLine(selected.centerX() - selected.width() / 8, selected.bottom, selected.centerX() + selected.width() / 8, selected.bottom, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press selects here: no piece is dragged, swapped or zoomed and no line moves, all
        // of which the library's view allows.
        if (!touchEnable || puzzleLayout == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return touchEnable;
        }
        for (int i = 0; i < Math.min(pieces.size(), puzzleLayout.getAreas().size()); i++) {
            if (areaRect(i).contains(event.getX(), event.getY())) {
                selectedPosition = i;
                invalidate();
                if (onPieceSelectedListener != null) {
                    onPieceSelectedListener.onPieceSelected(pieces.get(i), i);
                }
            }
        }
        return true;
    }
}
