/*
 * Draws the current value as text above the thumb, converting the progress by adding minValue and
 * dividing by proportion.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that draws its value above the thumb (progress / proportion, from minValue) unless
 * the prompt is hidden.
 */
public class ExtSeekBar2 extends AppCompatSeekBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHidePrompt = false;
    private int mMinValue = 0;
    private float mProportion = 1;

    public ExtSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(24);
    }

    public void setHidePrompt() {
        mHidePrompt = true;
        invalidate();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        invalidate();
    }

    public void setProportion(float proportion) {
        // A zero or negative proportion is replaced by 1, so the later division never divides by
        // zero or flips the sign.
        mProportion = proportion <= 0 ? 1 : proportion;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a max of 0 or less the thumb position cannot be computed, so no text is drawn.
        if (mHidePrompt || getMax() <= 0) {
            return;
        }
        // Example: progress 30, minValue 10 and proportion 2 give (30 + 10) / 2 = 20, truncated
        // toward zero.
        String text = String.valueOf((int) ((getProgress() + mMinValue) / mProportion));
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) getMax();
        // The text is centred on the thumb x, with its baseline one text size below the top.
        canvas.drawText(text, x - mPaint.measureText(text) / 2, mPaint.getTextSize(), mPaint);
    }
}
