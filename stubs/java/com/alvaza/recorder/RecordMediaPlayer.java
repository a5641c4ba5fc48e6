/*
 * Stand-in for the camera engine's native media player (outside code that is not available).
 */
package com.alvaza.recorder;

public class RecordMediaPlayer {

    public static void native_init() {
    }
}
