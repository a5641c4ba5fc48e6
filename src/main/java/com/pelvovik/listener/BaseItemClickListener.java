/*
 * Base click listener that drops any click arriving less than 500 ms after the last accepted one
 * and passes the rest to onSingleClick, with the item position set beforehand through setPosition.
 */
package com.pelvovik.listener;

import android.view.View;

public abstract class BaseItemClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    protected int position;
    private long mLastClickTime;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
