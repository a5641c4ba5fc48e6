package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A range bar whose selection, after setAutoScroll, moves as a whole when the left handle is
 * dragged: the range keeps its length and stops at the end of the track.
 */
public class ExpRangeSeekBar extends RangeSeekBar {

    private boolean mAutoScroll;

    public ExpRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScroll() {
        mAutoScroll = true;
    }

    @Override
    protected void moveMin(int value) {
        if (!mAutoScroll) {
            super.moveMin(value);
            return;
        }
        int length = mMax - mMin;
        mMin = Math.min(value, mDuration - length);
        mMax = mMin + length;
    }
}
