/*
 * Static helpers for API-level checks, dp-to-pixel conversion, network state and copying an asset
 * to a file. init keeps the application context in a static field.
 */
package com.alvaza.base.lib.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CoreUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so the static field does
        // not hold an activity.
        sContext = context.getApplicationContext();
    }

    public static boolean hasJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasJELLY_BEAN_MR2() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasP() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 0 when there is no connected network, otherwise the connected network's type + 1.
     */
    public static int checkNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity manager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Adding 1 keeps type 0 (mobile) apart from the 0 that means no connection; Wi-Fi, type 1,
        // returns 2.
        return info.getType() + 1;
    }

    public static void assetRes2File(AssetManager assets, String assetsPath, String outPath) {
        File out = new File(outPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // Both streams are closed even when the copy fails.
        try (InputStream in = assets.open(assetsPath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtil.e("CoreUtils", "assetRes2File: " + assetsPath + " " + e);
            // On failure the partly written file is deleted and the error is only logged, so
            // callers learn of it only because the file is missing.
            out.delete();
        }
    }
}
