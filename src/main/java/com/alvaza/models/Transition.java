/*
 * Immutable transition: a type, a duration and a filter id, which Scene writes to and reads from
 * parcels field by field.
 */
package com.alvaza.models;

public class Transition {
    private final TransitionType type;
    private final float duration;
    private final int filterId;

    /**
     * Uses -1 as the filter id when none is given.
     */
    public Transition(TransitionType type, float duration) {
        this(type, duration, -1);
    }

    public Transition(TransitionType type, float duration, int filterId) {
        this.type = type;
        this.duration = duration;
        this.filterId = filterId;
    }

    public TransitionType getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }

    public int getFilterId() {
        return filterId;
    }
}
