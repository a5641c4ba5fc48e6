/*
 * Takes over touches once a second finger is down, leaving single-finger gestures to the children,
 * and reports the pinch as a ratio to OnZoomListener. The starting finger distance is recorded at
 * the second finger's down, whether it arrives in onInterceptTouchEvent or onTouchEvent, and
 * cleared when any finger lifts.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Reports two-finger pinches as a scale against the finger distance at the second finger's
 * touch-down; a one-finger touch-down is reported as onSingleDown.
 */
public class EditZoomRelativeLayout extends RelativeLayout {

    public interface OnZoomListener {
        void onDown();

        void onZoom(double scale);

        void onUp();

        void onSingleDown();
    }

    private OnZoomListener mListener;
    private double mStartDistance;

    public EditZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnZoomListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && mListener != null) {
            // The start distance is taken here as well, from the pointer-down seen while a child
            // still holds the gesture.
            mStartDistance = distance(ev);
            mListener.onDown();
        }
        // Any event with more than one pointer is taken away from the children.
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mListener.onSingleDown();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mStartDistance = distance(event);
                mListener.onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && mStartDistance > 0) {
                    // Fingers 200 px apart at the start and 300 px now give a scale of 1.5; the
                    // distance check skips moves after a lift reset it to 0, or when both fingers
                    // began on the same spot.
                    mListener.onZoom(distance(event) / mStartDistance);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Zeroed so later moves report no zoom until a new pointer-down starts another
                // pinch.
                mStartDistance = 0;
                mListener.onUp();
                break;
        }
        return true;
    }

    private double distance(MotionEvent event) {
        // Measures between the first two pointers only, so it needs at least two and ignores any
        // third finger.
        return Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
