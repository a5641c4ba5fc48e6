/*
 * Stand-in for the video engine's native binding of a scene to its render group (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.TransitionTrack;

public class ExtScene {
    private MGroup group;
    private TransitionTrack transition;

    public MGroup getMGroup() {
        return group;
    }

    public void setMGroup(MGroup group) {
        this.group = group;
    }

    public void setTransition(TransitionTrack transition) {
        this.transition = transition;
    }
}
