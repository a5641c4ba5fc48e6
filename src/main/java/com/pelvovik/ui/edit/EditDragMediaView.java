package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The layer over the preview on which a picture-in-picture media is moved; its rect is kept in
 * view coordinates.
 */
public class EditDragMediaView extends FrameLayout {

    private final RectF mShowRect = new RectF();
    private float mLastX;
    private float mLastY;

    public EditDragMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowRect(RectF rect) {
        mShowRect.set(rect);
    }

    public RectF getShowRect() {
        return mShowRect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mShowRect.offset(event.getX() - mLastX, event.getY() - mLastY);
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
