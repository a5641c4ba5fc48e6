/*
 * Stand-in for the video engine's native media probe result (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class MediaInfo {
    int width;
    int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
