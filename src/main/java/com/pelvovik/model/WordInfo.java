/*
 * Pairs a CaptionObject with a start and end time. setTimeline takes milliseconds and converts
 * them with Utils.ms2s, while setTimelineRange stores its values as given. Neither setter touches
 * the caption object.
 */
package com.pelvovik.model;

import com.alvaza.models.caption.CaptionObject;
import com.pelvovik.utils.Utils;

/**
 * A plain caption: its engine object and its place on the timeline.
 */
public class WordInfo {

    private CaptionObject mCaptionObject;
    private float mStart;
    private float mEnd;

    public WordInfo(CaptionObject captionObject) {
        mCaptionObject = captionObject;
    }

    public CaptionObject getCaptionObject() {
        return mCaptionObject;
    }

    public String getCaption() {
        // Gives null instead of failing when no caption object was supplied.
        return mCaptionObject == null ? null : mCaptionObject.getText();
    }

    public void setTimeline(int start, int end) {
        mStart = Utils.ms2s(start);
        mEnd = Utils.ms2s(end);
    }

    public void setTimelineRange(float start, float end, boolean refresh) {
        mStart = start;
        mEnd = end;
    }

    public float getStart() {
        return mStart;
    }

    public float getEnd() {
        return mEnd;
    }
}
