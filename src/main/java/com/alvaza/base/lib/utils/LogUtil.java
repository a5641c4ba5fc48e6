/*
 * Wraps android.util.Log. Debug and info messages print only after enableDebug(true), while
 * warnings and errors always print.
 */
package com.alvaza.base.lib.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "AlvaZa";
    private static boolean sDebug = false;

    public static void enableDebug(boolean enable) {
        sDebug = enable;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * The one-argument form logs under the fixed AlvaZa tag.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
