/*
 * Describes a watermark image placed either by a show rect or by a gravity with x and y offsets,
 * and shown between a start and an end time. Setting a rect turns gravityMode off and setting a
 * gravity turns it on, so whichever of the two is called last decides placement.
 */
package com.alvaza.models;

import android.graphics.RectF;

public class Watermark {
    /**
     * Values for showMode, which starts at MODE_DEFAULT and has no setter in this class.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CUSTOM_RECT_NONE = 1;
    public static final int MODE_CUSTOM_RECT_FIT = 2;
    public static final int MODE_CUSTOM_RECT_EXPANDING = 3;

    private final String path;
    private RectF showRect;
    private int showMode = MODE_DEFAULT;
    private boolean useLayoutRect;
    private boolean gravityMode;
    private int gravity;
    private int xAdj;
    private int yAdj;
    private float startTime;
    private float endTime;

    public Watermark(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public void setShowRect(RectF showRect) {
        // Keeps the caller's RectF itself, so later edits to that rect change this watermark.
        this.showRect = showRect;
        gravityMode = false;
    }

    public int getShowMode() {
        return showMode;
    }

    public boolean isUseLayoutRect() {
        return useLayoutRect;
    }

    public boolean isGravityMode() {
        return gravityMode;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        gravityMode = true;
    }

    public int getXAdj() {
        return xAdj;
    }

    public void setXAdj(int xAdj) {
        this.xAdj = xAdj;
    }

    public int getYAdj() {
        return yAdj;
    }

    public void setYAdj(int yAdj) {
        this.yAdj = yAdj;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }
}
