/*
 * Stand-in for the video engine's native transition factory (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.TransitionTrack;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Transition;

public class TransitionFactory {

    public static TransitionTrack create(Transition transition, MGroup before, MGroup after, int durationMs,
                                         boolean overlap) {
        return new TransitionTrack();
    }

    public static VisualM.KeyframeBuilder createKeyframes(Transition transition) {
        return new VisualM.KeyframeBuilder();
    }
}
