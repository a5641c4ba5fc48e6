/*
 * Receives info events as a code, an int argument and an extra.
 */
package com.alvaza.recorder.api;

public interface IRecorderInfoCallBack {

    void onInfo(int what, int arg, Object extra);
}
