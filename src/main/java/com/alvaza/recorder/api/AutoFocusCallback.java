/*
 * Receives whether an autofocus attempt succeeded, including failed attempts.
 */
package com.alvaza.recorder.api;

public interface AutoFocusCallback {

    void onAutoFocus(boolean success);
}
