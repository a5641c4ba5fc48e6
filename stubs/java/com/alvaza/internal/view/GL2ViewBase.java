/*
 * Stand-in for the video engine's GL preview surface (outside code that is not available).
 */
package com.alvaza.internal.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public abstract class GL2ViewBase extends SurfaceView implements SurfaceHolder.Callback {

    public GL2ViewBase(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    protected abstract void initialize(boolean translucent, int depthSize, int stencilSize);

    protected void setEGLContextClientVersion(int version) {
    }

    protected void setupEglConfig(boolean translucent, int depthSize, int stencilSize) {
    }

    protected void setRenderer(Object renderer) {
    }

    public boolean isPreviewRecording() {
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
