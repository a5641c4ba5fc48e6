package com.alvaza.models;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.caption.CaptionLiteObject;

public class DewatermarkObject {

    public enum Type {
        mosaic, blur, watermark
    }

    private final Type type;
    private final float value;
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
        effect.setTimeline((int) (timelineStart * 1000), (int) (timelineEnd * 1000));
        return effect;
    }

    public Object getBindInternalObject() {
        return bindInternalObject;
    }

    public void bindInternalObject(Object object) {
        bindInternalObject = object;
    }

    public void recycle() {
        bindInternalObject = null;
    }

    public DewatermarkObject copy() {
        DewatermarkObject copy = new DewatermarkObject(type, value);
        copy.setTimelineRange(timelineStart, timelineEnd);
        copy.liteObject = liteObject == null ? null : liteObject.copy();
        return copy;
    }
}
