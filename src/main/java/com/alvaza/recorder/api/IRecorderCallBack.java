/*
 * Recorder lifecycle listener; each event gets a result code and message, and status reports give
 * position, recording frame rate and delay.
 */
package com.alvaza.recorder.api;

public interface IRecorderCallBack {

    void onPrepared(int result, String message);

    void onCamera(int result, String message);

    void onRecordBegin(int result, String message);

    void onRecordEnd(int result, String message);

    void onRecordFailed(int result, String message);

    void onGetRecordStatus(int position, int recordFPS, int delayed);

    void onPermissionFailed(int result, String message);
}
