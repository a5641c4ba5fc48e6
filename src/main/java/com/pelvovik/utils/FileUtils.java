/*
 * File helpers: an existence check, recursive delete, and zip extraction from either a file path
 * or an app asset. Both public unzip methods open a stream and hand it to the private stream
 * version. That version writes each entry under a canonical output root and stops at the first
 * entry whose resolved path leaves the root. The path variant reports that case as false. The
 * asset variant turns it into an IOException and otherwise returns the output directory.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void deleteAll(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteAll(new File(path));
    }

    private static void deleteAll(File file) {
        // Children are deleted before their folder because File.delete fails on a non-empty
        // directory. listFiles returns null for a plain file, so a plain file is simply deleted.
        // Each delete's result is ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    public static boolean unzip(String zipPath, String outDir) throws IOException {
        try (InputStream in = new FileInputStream(zipPath)) {
            return unzip(in, outDir);
        }
    }

    public static String unzip(Context context, String assetPath, String outDir) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath.replaceFirst("^asset://", ""))) {
            if (!unzip(in, outDir)) {
                throw new IOException("Zip entry outside " + outDir);
            }
        }
        return outDir;
    }

    private static boolean unzip(InputStream in, String outDir) throws IOException {
        File root = new File(outDir).getCanonicalFile();
        root.mkdirs();
        // The trailing separator keeps a sibling such as "/out/dir2" from passing as being inside
        // "/out/dir".
        String rootPrefix = root.getPath().endsWith(File.separator) ? root.getPath() : root.getPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // The canonical form resolves ".." and symbolic links. An entry named "../x"
                // therefore resolves outside the root and ends extraction, and entries written
                // before it stay on disk.
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.equals(root) && !target.getPath().startsWith(rootPrefix)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created for file entries even when the zip lists no entries
                // for their directories.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
        return true;
    }
}
