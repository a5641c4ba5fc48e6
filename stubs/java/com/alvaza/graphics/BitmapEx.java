/*
 * Stand-in for the video engine's native bitmap (outside code that is not available).
 */
package com.alvaza.graphics;

import android.graphics.Bitmap;

public class BitmapEx {
    private final Bitmap bitmap;

    public BitmapEx(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isRecycled() {
        return bitmap.isRecycled();
    }

    public int getByteCount() {
        return bitmap.getByteCount();
    }

    public void recycle() {
        bitmap.recycle();
    }
}
