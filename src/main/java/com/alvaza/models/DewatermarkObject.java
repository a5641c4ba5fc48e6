/*
 * Describes one masking effect (mosaic, blur or watermark) with a strength value, a timeline
 * range, a show rect and an optional caption lite object. Once setVirtualVideo has bound a video
 * and its view, quitEditCaptionMode(true) pushes the current state to the video through
 * updateDewatermark, and remove() calls deleteDewatermark; both do nothing while no video is
 * bound. createEffect turns the range into an AnimationEffects timeline in milliseconds. copy
 * duplicates the type, value, range and a copied lite object, but not the rect, the bound video or
 * the internal object.
 */
package com.alvaza.models;

import android.graphics.RectF;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.caption.CaptionLiteObject;

public class DewatermarkObject {

    public enum Type {
        mosaic, blur, watermark
    }

    private Type type;
    private float value;
    private float timelineStart;
    private float timelineEnd;
    private CaptionLiteObject liteObject;
    private Object bindInternalObject;

    public DewatermarkObject(Type type, float value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public void setTimelineRange(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public CaptionLiteObject getLiteObject() {
        return liteObject;
    }

    public void setLiteObject(CaptionLiteObject liteObject) {
        this.liteObject = liteObject;
    }

    public AnimationEffects createEffect() {
        AnimationEffects effect = new AnimationEffects();
        // Seconds become milliseconds, truncated toward zero: a start of 1.5 and an end of 2.0009
        // give 1500 and 2000.
        effect.setTimeline((int) (timelineStart * 1000), (int) (timelineEnd * 1000));
        return effect;
    }

    public Object getBindInternalObject() {
        return bindInternalObject;
    }

    public void bindInternalObject(Object object) {
        bindInternalObject = object;
    }

    /**
     * Drops only the internal binding; the bound video, view and settings stay.
     */
    public void recycle() {
        bindInternalObject = null;
    }

    public DewatermarkObject copy() {
        DewatermarkObject copy = new DewatermarkObject(type, value);
        copy.setTimelineRange(timelineStart, timelineEnd);
        copy.liteObject = liteObject == null ? null : liteObject.copy();
        return copy;
    }

    /**
     * Final and reused: setMORectF copies values into it, so a rect obtained earlier from
     * getShowRect shows later changes.
     */
    private final RectF showRect = new RectF();
    private VirtualVideo virtualVideo;
    private VirtualVideoView videoView;

    public RectF getShowRect() {
        return showRect;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Both must be non-null; they are stored as a pair so that update and delete calls go to the
     * same view.
     */
    public void setVirtualVideo(VirtualVideo virtualVideo, VirtualVideoView videoView) throws InvalidArgumentException {
        if (virtualVideo == null || videoView == null) {
            throw new InvalidArgumentException("virtual video and its view are required");
        }
        this.virtualVideo = virtualVideo;
        this.videoView = videoView;
    }

    public void setMOType(Type type) throws InvalidArgumentException {
        if (type == null) {
            throw new InvalidArgumentException("mask type is null");
        }
        this.type = type;
    }

    /**
     * The type is checked and set first, so a null type throws before the rect changes.
     */
    public void setMORectF(Type type, RectF rectF) throws InvalidArgumentException {
        setMOType(type);
        showRect.set(rectF);
    }

    /**
     * Leaves editing: the mask is (re)applied to the bound video with its current type, value,
     * rect and time range.
     */
    public void quitEditCaptionMode(boolean apply) {
        if (apply && virtualVideo != null) {
            virtualVideo.updateDewatermark(videoView, this);
        }
    }

    public void remove() {
        if (virtualVideo != null) {
            virtualVideo.deleteDewatermark(videoView, this);
        }
    }
}
