/*
 * Draws a yellow dot for each beat time, centred vertically with a radius of a quarter of the view
 * height.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.EditValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Beat marks (seconds) under the timeline: time 0 sits at half the screen width and each
 * THUMB_WIDTH covers zoom seconds, as in TimelineView.
 */
public class KadianView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds its own copy of the times; getTimeList returns this live list, so changes made through
     * it show at the next redraw.
     */
    private final ArrayList<Float> mTimeList = new ArrayList<>();
    private float mZoom = 1.0f;
    private int mPosition;

    public KadianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.YELLOW);
    }

    public void setTimeList(List<Float> timeList) {
        mTimeList.clear();
        mTimeList.addAll(timeList);
        invalidate();
    }

    public ArrayList<Float> getTimeList() {
        return mTimeList;
    }

    public float getZoom() {
        return mZoom;
    }

    /**
     * Zoom is a divisor in onDraw, so it must not be zero.
     */
    public void setZoom(float zoom) {
        mZoom = zoom;
        invalidate();
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        for (Float time : mTimeList) {
            // With a screen width of 1080, a thumb width of 100 and zoom 2, time 3 lands at 540 +
            // 100 * 3 / 2 = 690; a larger zoom packs the dots closer together.
            float x = BitmapUtils.SCREEN_WIDTH / 2f + EditValueUtils.THUMB_WIDTH * time / mZoom;
            canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
        }
    }
}
