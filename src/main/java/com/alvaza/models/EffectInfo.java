/*
 * Describes one effect by either a numeric filter id or an EffectType, together with an apply
 * range, a timeline span and two caller-owned objects.
 */
package com.alvaza.models;

public class EffectInfo {
    /**
     * Stays -1 when the object is built from an EffectType; effectType stays null when it is built
     * from an id.
     */
    private int filterId = -1;
    private EffectType effectType;
    /**
     * Starts at 1 and has no setter in this class.
     */
    private int applyRange = 1;
    private float timelineStart;
    private float timelineEnd;
    private Object tag;
    private Object bindObject;

    public EffectInfo(int filterId) {
        this.filterId = filterId;
    }

    public EffectInfo(EffectType effectType) {
        this.effectType = effectType;
    }

    public int getFilterId() {
        return filterId;
    }

    public EffectType getEffectType() {
        return effectType;
    }

    public int getApplyRange() {
        return applyRange;
    }

    public void setTimelineRange(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getBindObject() {
        return bindObject;
    }

    public void bindObject(Object bindObject) {
        this.bindObject = bindObject;
    }
}
