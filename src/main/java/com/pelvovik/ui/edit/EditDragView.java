/*
 * Keeps one rectangle in view pixels plus an angle, draws the rectangle rotated about its centre
 * with a handle circle at its bottom-right corner, and turns touches into moves or resizes of it.
 * Touch points are rotated back by the angle into the rect's own frame for the corner and inside
 * tests, while the deltas applied to the rect are raw view deltas. setData loads a rect and angle;
 * each drag step reports through onRectChange, and a press released without movement reports
 * onClick.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The frame over the preview that a mask or caption rect is moved in (drag inside it) and resized
 * with (drag its bottom-right corner); each change is reported through OnDragListener in view
 * pixels.
 */
public class EditDragView extends View {

    public interface OnDragListener {
        boolean onRectChange(RectF rectF, float angle);

        void onTouchDown();

        void onTouchUp();

        void onClick(boolean edit, float x, float y);

        void onDelete();

        void onEdit();

        void onAlign(int align);

        void onClickOther(int index);

        float getWidth();

        float getHeight();
    }

    /**
     * Half-size, in pixels, of the square around the bottom-right corner that starts a resize; the
     * drawn handle circle has a radius of a quarter of it, 12 px.
     */
    private static final float CORNER = 48;
    /**
     * Smallest width and height a resize can leave, in pixels.
     */
    private static final float MIN_SIDE = 32;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShowRect = new RectF();
    private float mAngle;
    private OnDragListener mListener;
    private boolean mCtrRotation, mCtrDelete, mCtrAlign, mCtrEdit, mControl;
    private boolean mEnabledAngle, mEnabledProportion;
    private boolean mScaling, mMoved;
    private float mLastX, mLastY;

    public EditDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    public void setListener(OnDragListener listener) {
        mListener = listener;
    }

    public void setCtrRotation(boolean show) {
        mCtrRotation = show;
    }

    public void setCtrDelete(boolean show) {
        mCtrDelete = show;
    }

    public void setCtrAlign(boolean show) {
        mCtrAlign = show;
    }

    public void setCtrEdit(boolean show) {
        mCtrEdit = show;
    }

    public void setControl(boolean show) {
        mControl = show;
    }

    public void setEnabledAngle(boolean enabled) {
        mEnabledAngle = enabled;
    }

    public void setEnabledProportion(boolean enabled) {
        mEnabledProportion = enabled;
    }

    public void setData(RectF rectF, float angle) {
        mShowRect.set(rectF);
        // With angles disabled the given angle is dropped and the frame stays axis-aligned, so
        // setEnabledAngle must come before setData to have an effect.
        mAngle = mEnabledAngle ? angle : 0;
        invalidate();
    }

    public RectF getShowRect() {
        return mShowRect;
    }

    /**
     * Rotates a view point by minus the angle around the rect centre, undoing the canvas rotation
     * of onDraw so it can be tested against the unrotated rect; at angle 90 with centre (100,
     * 100), the point (100, 150) maps to (150, 100).
     */
    private float[] toFramePoint(float x, float y) {
        float[] pt = {x, y};
        Matrix matrix = new Matrix();
        matrix.setRotate(-mAngle, mShowRect.centerX(), mShowRect.centerY());
        matrix.mapPoints(pt);
        return pt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The rotation sits between save and restore so it does not leak into later drawing on
        // this canvas.
        canvas.rotate(mAngle, mShowRect.centerX(), mShowRect.centerY());
        canvas.drawRect(mShowRect, mPaint);
        canvas.drawCircle(mShowRect.right, mShowRect.bottom, CORNER / 4, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = toFramePoint(x, y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press within CORNER of the bottom-right corner on both axes starts a resize;
                // any other press starts a move, even one outside the rect.
                mScaling = Math.abs(p[0] - mShowRect.right) < CORNER && Math.abs(p[1] - mShowRect.bottom) < CORNER;
                mMoved = false;
                if (mListener != null) {
                    mListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event's point, stored at the end of every
                // call, so the ACTION_DOWN seeds the starting point.
                float dx = x - mLastX, dy = y - mLastY;
                if (mScaling) {
                    if (mEnabledProportion && mShowRect.width() > 0) {
                        // Keeps the aspect ratio by deriving the vertical change from the
                        // horizontal one: a 200 by 100 rect dragged 20 px right grows 10 px
                        // taller.
                        dy = dx * mShowRect.height() / mShowRect.width();
                    }
                    // Only the right and bottom edges move, so the top-left corner stays fixed,
                    // and each side is held at MIN_SIDE or more.
                    mShowRect.right = Math.max(mShowRect.left + MIN_SIDE, mShowRect.right + dx);
                    mShowRect.bottom = Math.max(mShowRect.top + MIN_SIDE, mShowRect.bottom + dy);
                } else {
                    mShowRect.offset(dx, dy);
                }
                mMoved = true;
                if (mListener != null) {
                    // The boolean returned by onRectChange is not used.
                    mListener.onRectChange(mShowRect, mAngle);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    // Any ACTION_MOVE in between marks the gesture as a drag; otherwise onClick
                    // gets whether the release point, in the rect's frame, lies inside the rect,
                    // plus the raw view coordinates.
                    if (!mMoved) {
                        mListener.onClick(mShowRect.contains(p[0], p[1]), x, y);
                    }
                    mListener.onTouchUp();
                }
                break;
            // Other actions leave the gesture state alone but still update the last point below.
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
