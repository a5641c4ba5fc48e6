/*
 * Stand-in for the video engine's native animation effect node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class AnimationEffects extends VisualM {
    private int effectId;

    public AnimationEffects() {
    }

    public AnimationEffects(int start, int end) {
        setTimeline(start, end);
    }

    public AnimationEffects(int effectId, int start, int end) {
        this(start, end);
        this.effectId = effectId;
    }

    public int getEffectId() {
        return effectId;
    }
}
