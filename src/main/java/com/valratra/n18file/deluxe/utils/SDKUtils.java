/*
 * Static helpers: file presence check, asset copying, video playback via SdkEntry, Glide image
 * loading, and timestamp formatting.
 */
package com.valratra.n18file.deluxe.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvovik.api.SdkEntry;
import com.alvaza.base.lib.utils.CoreUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SDKUtils {
    public static boolean isValidFile(String filePath) {
        // Null or empty path yields false.
        if (TextUtils.isEmpty(filePath))
            return false;

        File file = new File(filePath);
        // An existing but zero-length file also counts as invalid.
        return file.exists() && file.length() > 0;
    }

    public static void assetRes2File(AssetManager assets, String assetsPath, String outPath) {
        CoreUtils.assetRes2File(assets, assetsPath, outPath);

    }

    public static void onPlayVideo(Context context, String path) {
        SdkEntry.playVideo(context, path);
    }

    public static void setCover(ImageView cover, String url) {
        // Glide.with(view) ties the request to that view, so the load is tied to the view's
        // lifecycle.
        Glide.with(cover)
                .load(url)
                .into(cover);
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss fixed to GMT+8, independent of device
     * zone; e.g. 0 gives 1970-01-01 08:00:00.
     */
    public static String getDate(long pTime){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String date;
        try {
            date = sdf.format(pTime);
        } catch (Exception e) {
            date = sdf.format(System.currentTimeMillis());
        }
        return date;
    }
}
