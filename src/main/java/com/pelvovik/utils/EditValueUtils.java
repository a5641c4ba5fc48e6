package com.pelvovik.utils;

public class EditValueUtils {

    public static int THUMB_WIDTH = 120;

    public static float ITEM_TIME = 1.0f;

    public static final float COVER_TIME = 0.5f;

    public static final float[][] BIT_RATE_NEW = {
            {2f, 2.5f, 3f, 4f, 5f, 6f, 8f},
            {4f, 5f, 6f, 8f, 10f, 12f, 16f}
    };
}
