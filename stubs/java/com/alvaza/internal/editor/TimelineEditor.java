/*
 * Stand-in for the video engine's native timeline editor (outside code that is not available).
 */
package com.alvaza.internal.editor;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.OverlayObject;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

public class TimelineEditor {
    protected final List<Object> nodes = new ArrayList<>();

    public void addAnimation(AnimationEffects effects) {
        nodes.add(effects);
    }

    public void addOverlay(OverlayObject overlay) {
        nodes.add(overlay);
    }

    public void addVisual(VisualM visual) {
        nodes.add(visual);
    }
}
