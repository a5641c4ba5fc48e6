/*
 * Stand-in for the AWS Android SDK (not served): only the members the app calls. Uploads really go
 * over HTTP: to the n18file.server origin when that setting is set, else to the S3 endpoint.
 */
package com.amazonaws.mobile.auth.core.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
