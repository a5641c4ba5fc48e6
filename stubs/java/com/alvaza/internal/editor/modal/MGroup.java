/*
 * Stand-in for the video engine's native group node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class MGroup extends VisualM {

    public void clear() {
    }

    public void insertAt(VisualM anchor, boolean after, boolean clampTrackLayout) {
    }

    public void removeChild(VisualM child) {
    }

    public void update(boolean immediately) {
    }
}
