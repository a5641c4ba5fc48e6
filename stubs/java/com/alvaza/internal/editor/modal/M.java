/*
 * Stand-in for the video engine's native timeline node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class M {
    protected int timelineStart;
    protected int timelineEnd;

    public void setTimeline(int start, int end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public void setTimelineRange(int start, int end) {
        setTimeline(start, end);
    }

    public int getTimelineStart() {
        return timelineStart;
    }

    public int getTimelineEnd() {
        return timelineEnd;
    }

    public int getDuration() {
        return timelineEnd - timelineStart;
    }

    public void recycle() {
    }

    public void release() {
    }
}
