/*
 * Stand-in for the video engine's native bitmap decoder (outside code that is not available).
 */
package com.alvaza.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

public class BitmapExFactory {

    public static class Options extends BitmapFactory.Options {
    }

    public static BitmapEx decodeStream(InputStream stream, Rect outPadding, Options options) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream, outPadding, options);
        return bitmap == null ? null : new BitmapEx(bitmap);
    }
}
