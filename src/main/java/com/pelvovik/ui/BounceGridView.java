/*
 * A GridView that allows overscroll in every state and caps how far its content can be pulled past
 * the top or bottom edge at 60 dp.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid that springs back after being pulled past its top or bottom edge.
 */
public class BounceGridView extends GridView {

    private static final int MAX_OVERSCROLL_DP = 60;
    private final int mMaxOverScroll;

    public BounceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cap is converted to pixels once, from the display density, and truncated; at density
        // 2.75 it is 165 px.
        mMaxOverScroll = (int) (MAX_OVERSCROLL_DP * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced by the cap; the horizontal limit passes through as
        // given.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, mMaxOverScroll, isTouchEvent);
    }
}
