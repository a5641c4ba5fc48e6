/*
 * Stand-in for the video engine's native drawing paint (outside code that is not available).
 */
package com.alvaza.graphics;

public class Paint {
    private boolean antiAlias;
    private int color;

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
