/*
 * Holds the two optional listeners for a photo: one that gets a result code and path, and one that
 * gets the Bitmap or a failure. Both start null and are set and read through plain accessors.
 */
package com.alvaza.recorder.modal;

import com.alvaza.recorder.api.Callback;
import com.alvaza.recorder.api.ShotPictureCallBack;

/**
 * The callbacks a filter chain registered for the next photo.
 */
public class ShotInfo {
    private Callback callback;
    private ShotPictureCallBack bitmapCallback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ShotPictureCallBack getBitmapCallback() {
        return bitmapCallback;
    }

    public void setBitmapCallback(ShotPictureCallBack bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }
}
