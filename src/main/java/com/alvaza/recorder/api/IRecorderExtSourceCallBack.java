/*
 * Recorder listener whose prepared event also passes a SurfaceTexture.
 */
package com.alvaza.recorder.api;

import android.graphics.SurfaceTexture;

public interface IRecorderExtSourceCallBack extends IRecorderCallBack {

    void onPrepared(int result, String message, SurfaceTexture texture);
}
