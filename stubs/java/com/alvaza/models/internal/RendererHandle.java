/*
 * Stand-in for the video engine's renderer handle (outside code that is not available).
 */
package com.alvaza.models.internal;

import android.graphics.Bitmap;

import com.alvaza.internal.editor.SurfaceRenderer;

public class RendererHandle {

    public RendererHandle(SurfaceRenderer renderer) {
    }

    public void readPixels(int textureId, Bitmap bitmap) {
    }
}
