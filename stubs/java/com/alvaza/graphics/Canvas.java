/*
 * Stand-in for the video engine's native drawing canvas (outside code that is not available).
 */
package com.alvaza.graphics;

import android.graphics.Rect;

public class Canvas {
    private final Rect clip = new Rect();

    public Rect getClipBounds() {
        return clip;
    }
}
