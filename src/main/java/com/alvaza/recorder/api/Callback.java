/*
 * Receives a result code and a file path when an operation ends.
 */
package com.alvaza.recorder.api;

public interface Callback {

    void onResult(int code, String path);
}
