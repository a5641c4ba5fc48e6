/*
 * Stand-in for the camera engine's audio encoder result codes (outside code that is not available).
 */
package com.alvaza.recorder;

public class AudioEncodeResult {
    public final String message;

    private AudioEncodeResult(String message) {
        this.message = message;
    }

    public static AudioEncodeResult fromCode(int code) {
        return new AudioEncodeResult("code " + code);
    }
}
