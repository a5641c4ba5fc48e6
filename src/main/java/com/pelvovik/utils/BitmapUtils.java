package com.pelvovik.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class BitmapUtils {

    public static int SCREEN_WIDTH = 720;

    public static void getScreenDimension1(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
    }
}
