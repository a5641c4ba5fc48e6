package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical line marking the current time in the middle of a timeline; mode 2 also marks both
 * ends with a dot.
 */
public class CenterlineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;

    public CenterlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), mPaint);
        if (mMode == 2) {
            float radius = mPaint.getStrokeWidth() * 2;
            canvas.drawCircle(x, radius, radius, mPaint);
            canvas.drawCircle(x, getHeight() - radius, radius, mPaint);
        }
    }
}
