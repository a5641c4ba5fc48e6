/*
 * Stand-in for the camera engine's CPU probe (outside code that is not available).
 */
package com.alvaza.base.lib.utils;

public class CpuInfoReader {

    public static void readCpuAllInfo() {
    }
}
