/*
 * Maps values in 0..duration to x positions across the padded width and back. Touches become
 * handle moves and listener calls, and onDraw paints the track, selected range, progress line and
 * handles through the same mapping. mMin, mMax and mDuration are protected so subclasses can
 * change the range through moveMin. Until setDuration gets a positive value, touches are ignored
 * and every value is drawn at x 0.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over a track of the given duration (ms) with a left and a right handle marking the
 * selected range, and a progress line inside it. The left handle can always be dragged, the right
 * one after canTouchRight. A press reports onActionDown, a drag onRangeSeekBarValuesChanged and
 * the release onPlay from the range start.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, int minValue, int maxValue);

        void onPlay(int start);

        void onActionDown(int progress);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mHandle;
    private OnRangeSeekBarChangeListener mListener;
    protected int mDuration;
    protected int mMin;
    protected int mMax;
    private int mProgress;
    private boolean mCanTouchRight;
    /**
     * Chosen at ACTION_DOWN and kept for the whole gesture, so a drag never switches handles
     * midway.
     */
    private boolean mDragRight;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandle(Bitmap handle) {
        mHandle = handle;
        invalidate();
    }

    public void setDuration(int duration) {
        mDuration = duration;
        invalidate();
    }

    public void setHandleValue(int min, int max) {
        mMin = min;
        mMax = max;
        invalidate();
    }

    public long getSelectedMinValue() {
        return mMin;
    }

    public long getSelectedMaxValue() {
        return mMax;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void resetProgress() {
        setProgress(mMin);
    }

    public void canTouchRight() {
        mCanTouchRight = true;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        mListener = listener;
    }

    private float toX(int value) {
        // Example: left padding 10, width 210, right padding 10 and duration 1000 map value 500 to
        // 10 + 190 * 500 / 1000 = 105.
        return mDuration <= 0 ? 0 : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * value / (float) mDuration;
    }

    private int toValue(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return 0;
        }
        // The inverse of toX, clamped to 0..duration so a finger past either end pins the value
        // there; before layout the width is 0 and the result is 0.
        return (int) Math.max(0, Math.min(mDuration, (x - getPaddingLeft()) * mDuration / width));
    }

    /**
     * Moves the left handle to value, kept before the right one.
     */
    protected void moveMin(int value) {
        // Clamped to mMax, so the left handle can meet the right one but not pass it; values from
        // toValue are already at least 0.
        mMin = Math.min(value, mMax);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDuration <= 0) {
            return false;
        }
        int value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The right handle is taken only when allowed and strictly closer to the touch, so
                // a tie goes to the left handle; with min 200 and max 800, a touch at 700 drags
                // the right handle.
                mDragRight = mCanTouchRight && Math.abs(value - mMax) < Math.abs(value - mMin);
                if (mListener != null) {
                    mListener.onActionDown(mProgress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragRight) {
                    // Keeps the right handle at or after the left one.
                    mMax = Math.max(value, mMin);
                } else {
                    moveMin(value);
                }
                invalidate();
                if (mListener != null) {
                    mListener.onRangeSeekBarValuesChanged(this, mMin, mMax);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // The release reports the range start, not the progress line, as the point to
                    // play from.
                    mListener.onPlay(mMin);
                }
                return true;
        }
        // Other actions, such as a cancel, fall through to the default View handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        mPaint.setColor(Color.GRAY);
        // Layers go back to front: a 4 px grey track, an 8 px white selected range, a 2 px yellow
        // progress line over the full height, then a handle bitmap centred on each end.
        canvas.drawRect(getPaddingLeft(), cy - 2, getWidth() - getPaddingRight(), cy + 2, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(toX(mMin), cy - 4, toX(mMax), cy + 4, mPaint);
        mPaint.setColor(Color.YELLOW);
        canvas.drawRect(toX(mProgress) - 1, 0, toX(mProgress) + 1, getHeight(), mPaint);
        if (mHandle != null) {
            canvas.drawBitmap(mHandle, toX(mMin) - mHandle.getWidth() / 2f, cy - mHandle.getHeight() / 2f, null);
            canvas.drawBitmap(mHandle, toX(mMax) - mHandle.getWidth() / 2f, cy - mHandle.getHeight() / 2f, null);
        }
    }
}
