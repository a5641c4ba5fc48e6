/*
 * Stand-in for the video engine's logger (outside code that is not available).
 */
package com.alvaza.internal.editor.utils;

import android.util.Log;

public class EditorLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
