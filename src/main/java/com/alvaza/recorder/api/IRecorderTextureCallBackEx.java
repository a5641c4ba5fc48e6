/*
 * Texture hook also told when drawing ends and the preview size.
 */
package com.alvaza.recorder.api;

public interface IRecorderTextureCallBackEx extends IRecorderTextureCallBack {

    void onDrawFrameEnd();

    void onGetCameraPreviewSize(int width, int height, int orientation);
}
