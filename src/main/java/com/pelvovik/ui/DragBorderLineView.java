/*
 * Draws a 2-pixel white, anti-aliased outline around the rectangle passed to setRect, and nothing
 * until that rectangle is non-empty.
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
 * Draws the border of the picture-in-picture media being dragged.
 */
public class DragBorderLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public DragBorderLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
    }

    public void setRect(RectF rect) {
        // The values are copied into the view's own RectF, so later changes to the caller's rect
        // only show after another setRect.
        mRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-size or default rect counts as empty and keeps the border hidden.
        if (!mRect.isEmpty()) {
            canvas.drawRect(mRect, mPaint);
        }
    }
}
