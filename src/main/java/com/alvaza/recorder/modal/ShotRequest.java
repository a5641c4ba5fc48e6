/*
 * State for one pending photo, kept in public mutable fields that the capture code reads and
 * updates as the shot moves from focus to capture. The sender, result callback and ShotInfo are
 * fixed at construction; the rest starts empty, zero or false.
 */
package com.alvaza.recorder.modal;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.alvaza.recorder.api.Callback;
import com.alvaza.recorder.api.ShotPictureCallBack;

/**
 * One pending photo: where it goes, its size and rotation, and how far the capture has come.
 */
public class ShotRequest {
    public final boolean fromCamera;
    public final Callback callback;
    public final ShotInfo shotInfo;
    public boolean waitForFocus;
    public boolean focusDone;
    public boolean captureReady;
    public boolean captureScheduled;
    public String picturePath;
    public String bitmapPath;
    public Bitmap frameBitmap;
    public int width;
    public int height;
    public int rotation;
    public Camera.Size pictureSize;
    public ShotPictureCallBack pictureCallback;

    /**
     * A shot that does not come from the camera and has no callbacks, so it starts not ready for
     * capture.
     */
    public ShotRequest() {
        this(false, null, null);
    }

    public ShotRequest(boolean fromCamera, Callback callback, ShotInfo shotInfo) {
        this.fromCamera = fromCamera;
        this.callback = callback;
        this.shotInfo = shotInfo;
        // Only camera shots start ready to capture; every other shot starts with captureReady
        // false and must be marked ready later.
        this.captureReady = fromCamera;
    }
}
