/*
 * Small helpers: checking a permission for the current process, converting between seconds and
 * milliseconds, rounding down to a multiple, and collecting the pixels of one colour.
 */
package com.alvaza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;

public class MiscUtils {

    public static int checkSelfPermission(Context context, String permission) {
        // Returns the platform's granted or denied code for this process and user id.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static int s2ms(float seconds) {
        // The cast truncates toward zero, so 1.9999 seconds gives 1999 ms.
        return (int) (seconds * 1000);
    }

    public static float ms2s(int ms) {
        return ms / 1000f;
    }

    /**
     * Rounds value down to a multiple of align.
     */
    public static int alignValue(int value, int align) {
        // Integer division truncates: 1083 with 16 gives 1072, -5 with 4 gives -4, and an align of
        // 0 throws ArithmeticException.
        return value / align * align;
    }

    /**
     * The pixels of the given colour, as points.
     */
    public static ArrayList<PointF> bitmapToPath(Bitmap bitmap, int color) {
        // Scans row by row, so points come in row-major order. A pixel matches only when all four
        // ARGB channels are equal to the colour, alpha included.
        ArrayList<PointF> points = new ArrayList<>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    points.add(new PointF(x, y));
                }
            }
        }
        return points;
    }
}
