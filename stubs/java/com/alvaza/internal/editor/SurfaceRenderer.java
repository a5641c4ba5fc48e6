/*
 * Stand-in for the video engine's native surface renderer (outside code that is not available).
 */
package com.alvaza.internal.editor;

import android.graphics.Bitmap;

import com.alvaza.internal.view.GL2ViewBase;

/**
 * Every method has an empty body, so the listeners set here are dropped and never called.
 */
public class SurfaceRenderer {

    public interface RenderListener {
        void onInitializing(SurfaceRenderer renderer, int width, int height);

        void onInitialized(SurfaceRenderer renderer);

        int onPrepareFrame(SurfaceRenderer renderer);

        void onFrameDrawn(SurfaceRenderer renderer, long pts);

        void onDestroy(SurfaceRenderer renderer);
    }

    public interface UpdateListener {
        void onUpdate(SurfaceRenderer renderer, int width, int height, Object key);
    }

    public interface DrawListener {
        long onDrawFrame(SurfaceRenderer renderer, int textureId, int flags, Object key);
    }

    public interface SnapshotListener {
        void onSnapshot(SurfaceRenderer renderer, Bitmap bitmap);
    }

    public SurfaceRenderer(GL2ViewBase view) {
    }

    public void setFitMode(int mode) {
    }

    public void setAspectRatio(float ratio) {
    }

    public void setMaxTextureSize(int size) {
    }

    public void setRenderListener(RenderListener listener) {
    }

    public void setUpdateListener(UpdateListener listener) {
    }

    public void setDrawListener(DrawListener listener) {
    }

    public void setSnapshotListener(SnapshotListener listener) {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
