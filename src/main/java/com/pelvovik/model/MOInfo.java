/*
 * Holds a privacy mask's settings together with the engine object that draws it, and keeps the two
 * in step: setValue, the three-argument setTimelineRange and setShowRectF also push their values
 * into the DewatermarkObject. The copy constructor gives the copy its own rectangle but shares the
 * same engine object.
 */
package com.pelvovik.model;

import android.graphics.RectF;

import com.alvaza.models.DewatermarkObject;

/**
 * A privacy mask (blur, mosaic or pixelate) over a rectangle of the frame for a time range.
 */
public class MOInfo {

    private int mId;
    private String mName;
    private int mStyleId;
    private int mType;
    private float mValue;
    private int mStart;
    private int mEnd;
    private RectF mShowRectF = new RectF();
    /**
     * Starts as a blur object with value 0.5 until setObject replaces it.
     */
    private DewatermarkObject mObject = new DewatermarkObject(DewatermarkObject.Type.blur, 0.5f);

    public MOInfo() {
    }

    public MOInfo(MOInfo info) {
        mId = info.mId;
        mName = info.mName;
        mStyleId = info.mStyleId;
        mType = info.mType;
        mValue = info.mValue;
        mStart = info.mStart;
        mEnd = info.mEnd;
        mShowRectF = new RectF(info.mShowRectF);
        mObject = info.mObject;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getStyleId() {
        return mStyleId;
    }

    public void setStyleId(int styleId) {
        mStyleId = styleId;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int type) {
        mType = type;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
        mObject.setValue(value);
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public void setTimelineRange(int start, int end) {
        // Only updates the stored range. The engine object keeps its old range until the
        // three-argument form runs.
        mStart = start;
        mEnd = end;
    }

    public void setTimelineRange(int start, int end, boolean apply) {
        setTimelineRange(start, end);
        // The object takes seconds, so 1500 and 4000 ms become 1.5 and 4.0.
        mObject.setTimelineRange(start / 1000f, end / 1000f);
        mObject.quitEditCaptionMode(apply);
    }

    public RectF getShowRectF() {
        return mShowRectF;
    }

    public void setShowRectF(RectF showRectF) {
        // The object's rectangle receives a copy of the values, while mShowRectF keeps the
        // caller's instance, so later changes to that instance reach getShowRectF but not the
        // object.
        mObject.getShowRect().set(showRectF);
        mShowRectF = showRectF;
    }

    public DewatermarkObject getObject() {
        return mObject;
    }

    public void setObject(DewatermarkObject object) {
        mObject = object;
    }
}
