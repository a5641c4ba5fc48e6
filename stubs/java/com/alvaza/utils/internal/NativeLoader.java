/*
 * Stand-in for the camera engine's native library loader (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.content.Context;

import java.io.File;

public class NativeLoader {

    public static void load(Context context, File packagePath) throws IllegalAccessException {
    }
}
