/*
 * Stand-in for the video engine's native caption/pip timeline track (outside code that is not available).
 */
package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.caption.CaptionExtObject;

import java.util.ArrayList;
import java.util.List;

public class SceneTimeline {
    protected final List<Object> items = new ArrayList<>();

    public void addSubtitle(Object caption) {
        if (!items.contains(caption)) {
            items.add(caption);
        }
    }

    public int indexOf(Object caption) {
        return items.indexOf(caption);
    }

    public VisualM getVisualAt(int index) {
        return null;
    }

    public VisualM getHeadVisual() {
        return null;
    }

    public VisualM getTailVisual() {
        return null;
    }

    public void updateCaptionExt(CaptionExtObject caption, VisualM insertAt, boolean update) {
        addSubtitle(caption);
    }

    public void updateCaptionExt(CaptionExtObject caption, VisualM insertAt, int index, boolean after, int anchor,
                                 boolean update) {
        addSubtitle(caption);
    }

    public void release() {
        items.clear();
    }
}
