/*
 * Stand-in for the video engine's native preview/export renderer and encoder; it renders nothing: snapshots come out in the background colour and export reports that no encoder is present (outside code that is not available).
 */
package com.alvaza.internal.editor;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvaza.CoreHelper;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.VideoConfiguration;

/**
 * snapshot fills the bitmap with the colour last given to setLayout, opaque black until then;
 * getSnapshot and saveSnapshot answer false, and reset and release only empty the inherited node
 * list.
 */
public class EnhanceVideoEditor extends TimelineEditor {

    public static final int ERROR_NO_ENCODER = -257;

    public static class IntSize {
        public int width;
        public int height;

        public IntSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface ExportCallback {
        void onStart(EnhanceVideoEditor editor);

        void onProgress(EnhanceVideoEditor editor, int progress, int max);

        void onEnd(EnhanceVideoEditor editor, int result);
    }

    private int background = 0xFF000000;

    public static Context getContext() {
        return CoreHelper.getContext();
    }

    public static M createMediaObject(String path) {
        return new ImageObject(path, 0, 0, 0);
    }

    public static int getMediaInfo(String path, MediaInfo info, Object extra) {
        return getMediaInfo(path, info, extra, false);
    }

    public static int getMediaInfo(String path, MediaInfo info, Object extra, boolean image) {
        return ERROR_NO_ENCODER;
    }

    public static boolean getSnapshot(String path, Bitmap bitmap, int timeMs, boolean fast) {
        return false;
    }

    public static boolean saveSnapshot(String path, Bitmap bitmap, int timeMs, boolean fast) {
        return false;
    }

    public static boolean isAllKeyFrame(String path) {
        return false;
    }

    public void reset() {
        nodes.clear();
    }

    public void release() {
        nodes.clear();
    }

    public void cancel() {
    }

    public void clearCache() {
    }

    public void setOutputSize(int size) {
    }

    public void setRotation(boolean rotation) {
    }

    public void setLayout(boolean snapshot, float aspectRatio, boolean background, boolean a, boolean b, int color) {
        this.background = color;
    }

    public boolean snapshot(int timeMs, Bitmap bitmap, boolean crop) {
        bitmap.eraseColor(background);
        return true;
    }

    public int export(String path, VideoConfiguration video, Object audio, ExportCallback callback, int a, boolean b,
                      String description) {
        return ERROR_NO_ENCODER;
    }
}
