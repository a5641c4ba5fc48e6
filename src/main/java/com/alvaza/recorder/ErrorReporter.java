package com.alvaza.recorder;

import android.util.Log;

/**
 * Logs recorder failures that are handled and not passed on.
 */
public class ErrorReporter {

    public static void report(Throwable e) {
        Log.e("RecorderCore", "error", e);
    }
}
