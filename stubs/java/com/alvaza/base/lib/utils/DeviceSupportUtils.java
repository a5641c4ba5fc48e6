/*
 * Stand-in for the camera engine's device support table (outside code that is not available).
 */
package com.alvaza.base.lib.utils;

public class DeviceSupportUtils {

    public static boolean checkSupportAllKeyFrame() {
        return true;
    }
}
