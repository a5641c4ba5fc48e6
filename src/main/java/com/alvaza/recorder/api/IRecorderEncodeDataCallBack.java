/*
 * Receives encoded bytes, their length, and whether they are video.
 */
package com.alvaza.recorder.api;

public interface IRecorderEncodeDataCallBack {

    void onEncodeData(byte[] data, int size, boolean video);
}
