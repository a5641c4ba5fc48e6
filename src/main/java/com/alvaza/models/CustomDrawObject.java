/*
 * Holds a timeline span whose duration is its end minus its start, plus two lists of groups and
 * audios that callers fill through the live lists the getters return. It also keeps a canvas and
 * paint object passed in together through bindCanvasObjectInternal.
 */
package com.alvaza.models;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomDrawObject {
    private float timelineFrom;
    private float timelineTo;
    private final List<MGroup> groups = new ArrayList<>();
    private final List<AudioObject> originalAudios = new ArrayList<>();
    private Object canvas;
    private Object paint;

    public CustomDrawObject(float timelineFrom, float timelineTo) {
        this.timelineFrom = timelineFrom;
        this.timelineTo = timelineTo;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    /**
     * Negative when the end is below the start, since the two ends are stored as given.
     */
    public float getDuration() {
        return timelineTo - timelineFrom;
    }

    public void bindCanvasObjectInternal(Object canvas, Object paint) {
        this.canvas = canvas;
        this.paint = paint;
    }

    public void fixMediaList(BaseVirtual.Size size) {
    }

    public List<MGroup> getMGroupList() {
        return groups;
    }

    public List<AudioObject> getOriginalAudios() {
        return originalAudios;
    }

    /**
     * Copies only the span; the new object starts with empty group and audio lists and no canvas
     * or paint.
     */
    public CustomDrawObject copy() {
        return new CustomDrawObject(timelineFrom, timelineTo);
    }
}
