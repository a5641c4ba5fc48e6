/*
 * Stand-in for the video engine's native overlay node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

public class OverlayObject extends ImageObject {

    public OverlayObject(String path, int width, int height) {
        super(path, 0, width, height);
    }

    public void setFade(int fadeIn, int fadeOut) {
    }
}
