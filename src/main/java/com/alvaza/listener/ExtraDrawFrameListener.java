package com.alvaza.listener;

import android.graphics.SurfaceTexture;

import com.alvaza.models.ExtraDrawFrame;

public interface ExtraDrawFrameListener {

    /**
     * @return the texture the listener drew into, or 0 to keep the frame's own texture
     */
    long onDrawFrame(ExtraDrawFrame frame, SurfaceTexture surfaceTexture, Object extra);
}
