/*
 * Stand-in for the camera engine's native core (outside code that is not available).
 */
package com.alvaza.recorder.api;

public class RecorderCore {

    public static void clearAllResource(boolean all) {
    }

    public static boolean isFaceFront() {
        return false;
    }
}
