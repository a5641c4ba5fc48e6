/*
 * Shows a horizontal strip whose scroll offset stands for a time position, using mLineWidth pixels
 * for every mDuration units plus a left offset of mTrimLeft. setProgress and getProgress convert
 * between time and offset, and setDuration and setLineWidth must be called before either. Every
 * offset change goes to the ScrollViewListener with the end flag false. Once movement stops and no
 * finger is down, a second call with the end flag true follows 200 ms later. Touch handling keeps
 * a finger-down flag, feeds an optional GestureDetector, and lets the caller choose whether the
 * view intercepts a gesture.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.pelvovik.listener.ScrollViewListener;

public class ThumbHorizontalScrollView extends HorizontalScrollView{
    private Context mContext;
    /**
     * Returned as-is by onInterceptTouchEvent and reset to false on ACTION_UP or ACTION_CANCEL, so
     * setIntercept(true) lasts only for the current gesture.
     */
    private boolean mIsIntercept = false;
    private GestureDetector mGestureDetector;
    private int mDuration = 0;
    private double mLineWidth = 1.0;
    public ScrollViewListener mScrollViewListener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it is passed to the listener and
     * stops end() from posting the scroll-ended callback.
     */
    private boolean mFingerScroll = false;
    private Handler mHandler;
    /**
     * Pixel offset added to every time-to-offset mapping and taken off again in getProgress.
     */
    private int mTrimLeft = 0;

    public ThumbHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ThumbHorizontalScrollView(Context context) {
        this(context,null);
    }

    public ThumbHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void setTrimLeft(float left) {
        // Negative values clamp to 0, and the fraction is dropped by the int cast.
        mTrimLeft = (int) Math.max(0, left);
        requestLayout();
        // Jumps without animation, moving the current offset right by the new trim amount.
        appScrollTo(getScrollX() + mTrimLeft, false);
    }

    public void setIntercept(boolean isIntercept) {
        mIsIntercept = isIntercept;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setLineWidth(int width) {
        // Stored as a double so the time and offset divisions keep their fractions until the final
        // int cast.
        mLineWidth = width + 0.0;
    }

    public void setProgress(int time) {
        // Example: mLineWidth 1000, mDuration 10000 and time 2500 give x 250 plus mTrimLeft.
        // setLineWidth and setDuration must be called first.
        appScrollTo((int) (time * mLineWidth / mDuration) + mTrimLeft, true);
    }

    public void setGestureDetector(GestureDetector.SimpleOnGestureListener listener) {
        mGestureDetector = new GestureDetector(getContext(), listener);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    /**
     * Maps a time to an offset the same way setProgress does but leaves out mTrimLeft, giving a
     * width or distance rather than an absolute position.
     */
    public int getScrollX(int time) {
        return (int) (time * mLineWidth / mDuration);
    }

    /**
     * Inverse of setProgress: offset 350, mTrimLeft 100, mDuration 10000 and mLineWidth 1000 give
     * 250 * 10 = 2500.
     */
    public int getProgress() {
        return (int) ((getScrollX() - mTrimLeft) * (mDuration / mLineWidth));
    }

    public void appScrollTo(int x, boolean smooth) {
        // Skips the call when the view is already at x, so no extra scroll or listener callback is
        // triggered.
        if (getScrollX() != x) {
            if (smooth) smoothScrollTo(x, 0);
            else scrollTo(x, 0);
        }
    }

    public void appScrollBy(int x, boolean smooth) {
        if (smooth) smoothScrollBy(x, 0);
        else scrollBy(x, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Running onTouchEvent here lets the down set mFingerScroll and reach the gesture detector
        // even when a child consumes it; if no child does, super delivers the down a second time.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onTouchEvent(ev);
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mIsIntercept = false;
            mFingerScroll = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mFingerScroll = true;
        }
        else if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            mFingerScroll = false;
        }
        // The detector sees each event before the superclass handles scrolling and flinging.
        if (mGestureDetector != null) mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called for each offset change, whether the finger or an animation caused it, with the
        // end flag false.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(l, mFingerScroll, false);
        }
    }

    private int mLastScrollX;
    /**
     * Reports the settled offset with the end flag true; end() posts it and cancels any earlier
     * copy.
     */
    private Runnable mScrollEndedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScrollViewListener != null) {
                mScrollViewListener.onScrollChanged(getScrollX(), mFingerScroll, true);
            }
        }
    };

    @Override
    public void computeScroll() {
        super.computeScroll();
        int curX = getScrollX();
        // Each frame in which the offset changed cancels the pending end callback and posts it
        // again, so it fires only after 200 ms with no movement.
        if (mLastScrollX != curX) {
            mLastScrollX = curX;
            appScrollTo(curX, true);
            end();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Replaces the superclass's drag interception, so moves reach children unless
        // setIntercept(true) was called for this gesture.
        return mIsIntercept;
    }

    private void end() {
        mHandler.removeCallbacks(mScrollEndedRunnable);
        // While a finger is down, the pending callback is still removed but no new one is posted;
        // the first scroll frame after lift-off posts it.
        if (!mFingerScroll) {
            mHandler.postDelayed(mScrollEndedRunnable, 200);
        }
    }
}
