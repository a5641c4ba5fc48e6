/*
 * Stand-in for the video engine's native render target (a view or a group) (outside code that is not available).
 */
package com.alvaza.utils.internal.render;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

public class ViewTarget {
    protected final List<VisualM> visuals = new ArrayList<>();

    public void add(VisualM visual, VisualM insertAt, boolean toBack, boolean update) {
        addVisual(visual, insertAt, toBack, update);
    }

    public void remove(VisualM visual, boolean update) {
        removeVisual(visual, update);
    }

    public void addVisual(VisualM visual, VisualM insertAt, boolean toBack, boolean update) {
        int index = insertAt == null ? -1 : visuals.indexOf(insertAt);
        if (index < 0) {
            visuals.add(visual);
        } else {
            visuals.add(index, visual);
        }
    }

    public void appendVisual(VisualM visual, boolean update) {
        visuals.add(visual);
    }

    public void removeVisual(VisualM visual, boolean update) {
        visuals.remove(visual);
    }

    public void addEffect(VisualM effect, boolean update) {
        visuals.add(effect);
    }

    public void removeEffect(VisualM effect, boolean update) {
        visuals.remove(effect);
    }

    public void clearMusic() {
    }

    public void addAudio(AudioObject audio) {
    }
}
