/*
 * Scroll view whose scrolling can be switched off; while off it neither intercepts nor handles
 * touch events, so it does not scroll and gestures reach its children.
 */
package com.pelvovik.inno.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LayerScrollView extends ScrollView {
    private boolean enableScrolling = true;

    public LayerScrollView(Context context) {
        super(context);
    }

    public LayerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the whole gesture to the child views instead of
        // taking it over for a scroll.
        if (scrollingEnabled()) return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollingEnabled()) return super.onTouchEvent(ev);
        else return false;
    }

    private boolean scrollingEnabled() {
        return enableScrolling;
    }

    /**
     * Read on every touch event, so a change applies from the next event on.
     */
    public void setScrolling(boolean value) {
        enableScrolling = value;
    }
}
