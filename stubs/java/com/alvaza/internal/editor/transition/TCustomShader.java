/*
 * Stand-in for the video engine's native shader transition (outside code that is not available).
 */
package com.alvaza.internal.editor.transition;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.TransitionTrack;
import com.alvaza.internal.editor.modal.VisualM;

public class TCustomShader extends TransitionTrack {

    public TCustomShader(MGroup before, MGroup after, int filterId, VisualM.KeyframeBuilder keyframes, int duration) {
    }

    public void setOverlap(boolean overlap) {
    }
}
