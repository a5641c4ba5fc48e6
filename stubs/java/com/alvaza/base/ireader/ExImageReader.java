/*
 * Stand-in for the camera engine's native image reader (outside code that is not available).
 */
package com.alvaza.base.ireader;

public class ExImageReader {

    public static void native_init() {
    }
}
