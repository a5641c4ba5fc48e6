/*
 * Stand-in for the camera engine's native library loader (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;

public class LibraryInitState {

    private static boolean sInitialized;

    public static void init(Context context, String libraryPath) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
