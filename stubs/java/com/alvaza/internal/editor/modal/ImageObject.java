/*
 * Stand-in for the video engine's native image node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import android.graphics.Rect;

public class ImageObject extends VisualM {
    private final String path;
    private final int width;
    private final int height;

    public ImageObject(String path, int durationMs, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        setTimeline(0, durationMs);
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setRect(Rect src, Rect dst) {
    }

    public void setScaleMode(int mode) {
    }

    public void setWatermark(boolean watermark) {
    }

    public void setStaticImage(boolean staticImage) {
    }
}
