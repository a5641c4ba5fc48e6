/*
 * Stand-in for the video engine's licence check (outside code that is not available).
 * It always refuses: every enable* answers -1 ("not available") and exportEnable() is false,
 * so exports end with -401 and the camera reports -401. No key makes it pass.
 */
package com.alvaza.base.auth;

import android.content.Context;

public class AlvaZaAuth {

    private static final int NOT_AVAILABLE = -1;

    private static boolean sMainInited;

    public static void init(Context context, String appKey, String appSecret, String feature) {
        sMainInited = true;
    }

    public static void initOther(String feature) {
    }

    public static boolean isMainIsInited() {
        return sMainInited;
    }

    public static int enableEditorBase() {
        return NOT_AVAILABLE;
    }

    public static int enablePEAdv() {
        return NOT_AVAILABLE;
    }

    public static int enablePEBase() {
        return NOT_AVAILABLE;
    }

    public static void checkExport() {
    }

    public static boolean exportEnable() {
        return false;
    }

    public static String exportFailedMsg() {
        return "AlvaZa auth failed: no licence";
    }
}
