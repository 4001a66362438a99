/*
 * Draws a color swatch: a rounded rectangle filled with backColor over the whole view, with the
 * icon_select bitmap centered on top while selected. The starting color comes from the backColor
 * XML attribute, or the appColor resource when that attribute is absent. setBackColor and
 * setSelect change the state later and request a redraw.
 */
package com.account.watermark.watermark_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.account.watermark.R;
import com.dasc.base_self_innovate.base_.BaseApplication;

import app.base.common.util.DensityUtil;

public class ColorView extends View {

    public Context context;
    public int backColor;
    public Paint paint;
    public Bitmap selectIcon;
    /**
     * A 2 dp corner radius, converted to pixels once through the application context when the view
     * is constructed.
     */
    public int cornerRadius = DensityUtil.dp2px(BaseApplication.getContext(), 2);
    public boolean selected = false;

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorView);
        // The attribute must be read before recycle, and initPaint runs afterward so the paint
        // starts with this color.
        backColor = typedArray.getColor(R.styleable.ColorView_backColor, getResources().getColor(R.color.appColor));
        typedArray.recycle();
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor);
        paint.setAntiAlias(true);
        // The select icon is decoded once here and reused by every draw, so onDraw does no
        // decoding.
        selectIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_select);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        // The paint holds its own color value, so it is updated along with the field; invalidate
        // then schedules onDraw.
        paint.setColor(backColor);
        invalidate();
    }

    public int getBackColor() {
        return backColor;
    }

    public void setSelect(boolean select) {
        this.selected = select;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas uses the view's own coordinates, so the background starts at 0,0
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (selected) {
            // These are the icon's top-left offsets that center it. For example, a 60 px wide view
            // and a 24 px icon give 60/2 - 24/2 = 18.
            int iconCenterX = getMeasuredWidth() / 2 - selectIcon.getWidth() / 2;
            int iconCenterY = getMeasuredHeight() / 2 - selectIcon.getHeight() / 2;
            canvas.drawBitmap(selectIcon, iconCenterX, iconCenterY, null);
        }
    }
}
