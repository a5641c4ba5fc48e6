/*
 * Stand-in for the video engine's native timeline fragment (outside code that is not available).
 */
package com.alvaza.models.internal;

public class TimelineFragment {
    protected float startTime;
    protected float endTime;

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
