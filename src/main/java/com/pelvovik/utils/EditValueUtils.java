/*
 * Holds shared editing values: a mutable thumbnail width and item time, a fixed cover time, and a
 * two-row table with seven rising values in each row.
 */
package com.pelvovik.utils;

public class EditValueUtils {

    public static int THUMB_WIDTH = 120;

    public static float ITEM_TIME = 1.0f;

    public static final float COVER_TIME = 0.5f;

    public static final float[][] BIT_RATE_NEW = {
            {2000f, 2500f, 3000f, 4000f, 5000f, 6000f, 8000f},
            {4000f, 5000f, 6000f, 8000f, 10000f, 12000f, 16000f}
    };
}
