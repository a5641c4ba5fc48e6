/*
 * Places a media object on the timeline. The object is fixed, while setTimeline moves or resizes
 * its span.
 */
package com.pelvovik.model;

import com.alvaza.models.MediaObject;

/**
 * A picture-in-picture media on the timeline, from start to end in milliseconds.
 */
public class CollageInfo {

    private final MediaObject mMediaObject;
    private float mStart;
    private float mEnd;

    public CollageInfo(MediaObject mediaObject, float start, float end) {
        mMediaObject = mediaObject;
        mStart = start;
        mEnd = end;
    }

    public MediaObject getMediaObject() {
        return mMediaObject;
    }

    public float getStart() {
        return mStart;
    }

    public float getEnd() {
        return mEnd;
    }

    /**
     * Sets both ends together, so start and end are never updated separately.
     */
    public void setTimeline(float start, float end) {
        mStart = start;
        mEnd = end;
    }
}
