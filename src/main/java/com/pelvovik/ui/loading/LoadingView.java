/*
 * A half-transparent black background with a centred spinner; setRound changes the background's
 * corner radius in pixels.
 */
package com.pelvovik.ui.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over a dimmed, rounded cover, shown on an item while its file downloads.
 */
public class LoadingView extends FrameLayout {

    private final GradientDrawable mCover = new GradientDrawable();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 128 out of 255, about half opacity.
        mCover.setColor(Color.argb(128, 0, 0, 0));
        setBackground(mCover);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRound(int round) {
        mCover.setCornerRadius(round);
    }
}
