package com.alvaza.base.lib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public interface IExport2 {
        /**
         * @return true to stop the copy
         */
        boolean onProgress(int current, int max);

        void onError();
    }

    /**
     * Whether path names an existing file; "asset://" and "assets://" paths are looked up in the assets.
     */
    public static boolean isExist(Context context, String path) {
        if (path == null) {
            return false;
        }
        if (path.startsWith("asset")) {
            String name = path.replaceFirst("assets://", "").replaceFirst("asset://", "");
            try (InputStream in = context.getAssets().open(name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).exists();
    }

    /**
     * Deletes file, and everything under it when it is a folder.
     */
    public static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /**
     * Copies src to dst on a background thread, reporting progress in bytes; the last report has current == max.
     */
    public static void AsyncCopyFile(final File src, final File dst, final IExport2 listener) {
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                int max = (int) src.length();
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buffer = new byte[64 * 1024];
                    int current = 0;
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                        current += len;
                        if (current < max && listener.onProgress(current, max)) {
                            return;
                        }
                    }
                } catch (IOException e) {
                    listener.onError();
                    return;
                }
                listener.onProgress(max, max);
            }
        });
    }
}
