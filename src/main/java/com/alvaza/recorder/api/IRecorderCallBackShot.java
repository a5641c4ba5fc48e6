/*
 * Recorder listener that also receives a screenshot's result code and path.
 */
package com.alvaza.recorder.api;

public interface IRecorderCallBackShot extends IRecorderCallBack {

    void onScreenShot(int result, String path);
}
