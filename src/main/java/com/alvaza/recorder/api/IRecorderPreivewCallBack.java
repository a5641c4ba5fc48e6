/*
 * Receives preview frame bytes together with the frame's width and height.
 */
package com.alvaza.recorder.api;

public interface IRecorderPreivewCallBack {

    void onPreviewFrame(byte[] data, int width, int height);
}
