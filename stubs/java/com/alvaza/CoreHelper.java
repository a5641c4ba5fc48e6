/*
 * Stand-in for the video engine's native core bootstrap (outside code that is not available).
 * init() records that the core was started and registers the keys with the licence check.
 */
package com.alvaza;

import android.content.Context;

import com.alvaza.base.auth.AlvaZaAuth;

public class CoreHelper {

    private static boolean sInitialized;
    private static Context sContext;

    public static void init(Context context, String appKey, String appSecret) {
        AlvaZaAuth.init(context, appKey, appSecret, null);
        sContext = context.getApplicationContext();
        sInitialized = true;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    /**
     * Whether transitions overlap the clips on both sides; the stand-in engine does not overlap.
     */
    public static boolean isOverlap() {
        return false;
    }
}
