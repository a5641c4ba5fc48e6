/*
 * Builds paths under one app root that initialize chooses, so initialize has to run before any
 * other method here. Named subfolders such as "temp", "download" and "anim" are created on first
 * use. Temp file names carry a System.nanoTime stamp.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class PathUtils {

    private static String sRootPath;

    public static void initialize(Context context, String customPath) {
        // The custom path wins when it is non-empty. Otherwise the app's external files folder is
        // used, and the internal files folder is used when getExternalFilesDir returns null
        // because external storage is unavailable.
        File root = TextUtils.isEmpty(customPath) ? context.getExternalFilesDir(null) : new File(customPath);
        if (root == null) {
            root = context.getFilesDir();
        }
        sRootPath = root.getAbsolutePath();
    }

    private static String getDir(String name) {
        File dir = new File(sRootPath, name);
        if (!dir.exists()) {
            // The result of mkdirs is ignored, so the returned path may not exist if creation
            // failed.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getTempFileNameForSdcard(String prefix, String extension) {
        return getTempFileNameForSdcard(getDir("temp"), prefix, extension);
    }

    public static String getTempFileNameForSdcard(String path, String prefix, String extension) {
        // For example, prefix "clip" with extension "mp4" gives "clip_<nanoTime>.mp4", and an
        // empty extension adds no dot.
        String name = prefix + "_" + System.nanoTime();
        if (!TextUtils.isEmpty(extension)) {
            name += "." + extension;
        }
        return new File(path, name).getAbsolutePath();
    }

    public static String getDownloadZip(String name) {
        // A name such as "pack" becomes "pack.zip" inside the download folder.
        return new File(getDir("download"), name + ".zip").getAbsolutePath();
    }

    public static String getAnimPath(String name) {
        return new File(getDir("anim"), name).getAbsolutePath();
    }
}
