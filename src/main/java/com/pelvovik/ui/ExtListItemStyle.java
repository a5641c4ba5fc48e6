/*
 * Paints a rounded rectangle in the back colour on every draw and, while the view is selected,
 * outlines it in white with a 2 dp stroke. Each setter only stores its value and invalidates, so
 * the next onDraw applies radius, colour and selection together.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rounded frame of a list item: filled with the back colour, outlined while selected.
 */
public class ExtListItemStyle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mRoundRadius;
    private int mBackColor = Color.TRANSPARENT;

    public ExtListItemStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Redraws so the outline follows the new selected state.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 2 * getResources().getDisplayMetrics().density;
        // The rect is inset by half the stroke so the outline's outer edge lands on the view
        // bounds instead of being clipped; at density 2 the stroke is 4 px and the inset 2 px.
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        // One Paint is shared by both passes, so style and colour are reset to fill first;
        // otherwise the stroke settings from a selected frame would carry into the next fill.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackColor);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
        if (isSelected()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
        }
    }
}
