package com.alvaza.models;

import android.graphics.Bitmap;

import com.alvaza.models.internal.RendererHandle;

/**
 * One preview frame handed to an extra-draw listener: its texture, size, rotation and flags.
 */
public class ExtraDrawFrame {
    public int textureId;
    public int width;
    public int height;
    public int degress;
    public int flags;
    public RendererHandle internalObj;

    /**
     * Reads the frame's pixels into the bitmap.
     */
    public void asBitmap(Bitmap bitmap) {
        if (internalObj != null) {
            internalObj.readPixels(textureId, bitmap);
        }
    }
}
