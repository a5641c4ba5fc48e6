/*
 * Holds a view, a path, and placement and time values for a watermark; only the view and path are
 * set, through the constructor, while the rest keep Java defaults: a null rect, gravity mode off,
 * and zero gravity, offsets and times.
 */
package com.alvaza.models;

import android.graphics.RectF;
import android.view.View;

public class WatermarkBuilder {
    private final View view;
    private final String path;
    private RectF showRect;
    private boolean gravityMode;
    private int gravity;
    private int xAdj;
    private int yAdj;
    private float startTime;
    private float endTime;

    public WatermarkBuilder(View view, String path) {
        this.view = view;
        this.path = path;
    }

    public View getView() {
        return view;
    }

    public String getPath() {
        return path;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public boolean isGravityMode() {
        return gravityMode;
    }

    public int getGravity() {
        return gravity;
    }

    public int getXAdj() {
        return xAdj;
    }

    public int getYAdj() {
        return yAdj;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
