/*
 * Stand-in for the video engine's native custom-draw node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import com.alvaza.graphics.Canvas;

public abstract class CustomDrawM extends VisualM {
    private final int duration;

    public CustomDrawM(int duration) {
        this.duration = duration;
    }

    public abstract void draw(Canvas canvas, float progress);

    @Override
    public int getDuration() {
        return duration;
    }

    public void finish() {
    }
}
