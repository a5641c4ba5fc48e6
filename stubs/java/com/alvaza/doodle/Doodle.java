/*
 * Stand-in for the video engine's native doodle layer (outside code that is not available).
 */
package com.alvaza.doodle;

import com.alvaza.internal.editor.modal.VisualM;

public class Doodle {
    private final VisualM object = new VisualM();

    public void setPreviewSize(int width, int height) {
    }

    public VisualM getDoodleObject() {
        return object;
    }

    public VisualM getVisualM() {
        return object;
    }

    public void refreshConfig(boolean update) {
    }

    public void refresh(boolean all, boolean update) {
    }

    public void recycle() {
    }

    public Doodle copy() {
        return new Doodle();
    }
}
