/*
 * Holds the camera frame's preset and actual sizes, both 1280x720 at the start, and whether the
 * front camera is in use, which is true at the start. The preview getters return the actual size,
 * so setSize changes the frame and the preview together.
 */
package com.alvaza.recorder.modal;

/**
 * The camera's video frame: preset and actual size, and which camera faces the scene.
 */
public class VideoConfig2 {
    private int presetWidth = 1280;
    private int presetHeight = 720;
    private int width = 1280;
    private int height = 720;
    private boolean frontFacing = true;

    public void setPresetSize(int width, int height) {
        presetWidth = width;
        presetHeight = height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Same value as getWidth; the preview has no size of its own here.
     */
    public int getPreviewWidth() {
        return width;
    }

    public int getPreviewHeight() {
        return height;
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public void setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }
}
