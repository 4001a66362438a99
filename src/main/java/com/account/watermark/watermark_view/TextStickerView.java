/*
 * Draws a text watermark sized to its text, plus a red delete dot that is drawn only while no
 * ancestor has its drawing cache enabled. onMeasure sizes the view from the text paint, and onDraw
 * paints the text and then the dot. onTouchEvent moves the view by translation, and on a tap
 * without a drag it calls the listener's onDelete or onEdit. setText re-measures and redraws,
 * while setTextColor only redraws.
 */
package com.account.watermark.watermark_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.EditText;

import app.base.common.util.DensityUtil;

/**
 * A text watermark sized to its text, with a delete corner at the top right on screen. A tap on the
 * corner deletes it, a tap elsewhere edits it, a drag moves it.
 */
public class TextStickerView extends View {

    public String mText = "请输入水印";
    public int textColor = Color.parseColor("#ECEEED");
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int padding;
    public int deleteRadius;
    public EditText mEditText;
    public OnEditClickListener listener;
    /**
     * Raw screen coordinates, because dragging shifts the view and would shift its local
     * coordinates along with it.
     */
    public float downX, downY, lastX, lastY;
    /**
     * Set once the finger strays past the touch slop from the down point, and stays set until the
     * next down.
     */
    public boolean moved;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = DensityUtil.dp2px(context, 8);
        deleteRadius = DensityUtil.dp2px(context, 8);
        textPaint.setTextSize(DensityUtil.dp2px(context, 20));
        textPaint.setColor(textColor);
        deletePaint.setColor(Color.RED);
    }

    public void setText(String text) {
        mText = text;
        // The size depends on the text, so a layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public String getmText() {
        return mText;
    }

    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
        // A colour change leaves the size as it is, so a redraw is enough.
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The measure specs are ignored. The width is the text plus padding on both sides plus one
        // radius for the dot: at density 2, padding and radius are 16 px each, so 200 px of text
        // gives 248 px.
        int width = (int) textPaint.measureText(mText) + padding * 2 + deleteRadius;
        // Font height plus padding above and below.
        int height = (int) (fm.descent - fm.ascent) + padding * 2;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // ascent is negative, so padding minus ascent sets the baseline where the text's top meets
        // the padding.
        canvas.drawText(mText, padding, padding - textPaint.getFontMetrics().ascent, textPaint);
        if (!isCaptured()) {
            // The dot covers the last two radii of the width; with padding equal to the radius it
            // starts where the text ends (248 minus 32 is 216, which is 16 plus 200).
            canvas.drawCircle(getWidth() - deleteRadius, deleteRadius, deleteRadius, deletePaint);
        }
    }

    /** The delete corner is the editor's: a capture of the picture (a parent's drawing cache) leaves it out. */
    public boolean isCaptured() {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).isDrawingCacheEnabled()) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // |= keeps moved set even if the finger comes back near where it started.
                moved |= Math.abs(lastX - downX) > slop || Math.abs(lastY - downY) > slop;
                break;
            case MotionEvent.ACTION_UP:
                if (moved) break;
                // Local coordinates: a square two radii wide at the top right, the dot's bounding
                // box, deletes; anywhere else edits.
                if (event.getX() >= getWidth() - deleteRadius * 2 && event.getY() <= deleteRadius * 2) {
                    listener.onDelete(this);
                } else {
                    listener.onEdit(this);
                }
                break;
        }
        // Every event is consumed, so the later move and up events arrive here.
        return true;
    }

    public interface OnEditClickListener {
        void onDelete(TextStickerView textStickerView);

        void onEdit(View view);
    }
}
