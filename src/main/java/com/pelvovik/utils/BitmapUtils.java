/*
 * Media helpers for the editor: a static screen width taken from an Activity, a video check by
 * file extension, frame grabbing from a video, reduced-size photo decoding and JPEG saving.
 * SCREEN_WIDTH starts at 720 and keeps that value until getScreenDimension1 runs.
 * Utils.increaseDistance reads it for its layout math, so getScreenDimension1 should run first.
 * The frame and save methods catch their read and write exceptions and return null or false
 * instead.
 */
package com.pelvovik.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class BitmapUtils {

    /**
     * Shared and mutable; it holds 720 until getScreenDimension1 overwrites it with the real
     * display width in pixels.
     */
    public static int SCREEN_WIDTH = 720;

    public static void getScreenDimension1(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
    }

    public static boolean isVideoFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // The extension is the text after the last dot, lowercased with Locale.US so that
        // "CLIP.MP4" is looked up the same way as "clip.mp4".
        String extension = dot >= 0 ? path.substring(dot + 1) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return mimeType != null && mimeType.startsWith("video/");
    }

    /**
     * The frame nearest to timeMs milliseconds, or null when the video cannot be read.
     */
    public static Bitmap createVideoShot(Context context, String path, long timeMs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500,000. OPTION_CLOSEST_SYNC
            // picks the nearest sync frame, which can lie a little off the requested time.
            return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // The release runs on both the success path and the failure path, so the native
                // retriever is freed either way.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The photo decoded at the smallest power-of-two reduction that still covers width x height.
     */
    public static Bitmap getThumbnailFromPhoto(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The factor doubles while the next halving still covers both targets. For example, a
        // 4000x3000 photo asked for at 900x600 tries 2 (2000x1500) and 4 (1000x750), then stops
        // before 8 (500x375), so inSampleSize is 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
