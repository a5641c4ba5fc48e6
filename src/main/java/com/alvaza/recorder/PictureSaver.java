package com.alvaza.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.alvaza.recorder.modal.ShotRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a shot's JPEG to the shot's picture path, turned by the shot's rotation.
 */
public class PictureSaver {
    private final Context context;
    private final ShotRequest shot;

    public PictureSaver(Context context, ShotRequest shot) {
        this.context = context.getApplicationContext();
        this.shot = shot;
    }

    /**
     * @return the written path, or null when the data could not be decoded or written
     */
    public String save(byte[] data) {
        String path = TextUtils.isEmpty(shot.picturePath)
                ? new File(context.getCacheDir(), "shot_" + System.currentTimeMillis() + ".jpg").getAbsolutePath()
                : shot.picturePath;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        try {
            if (shot.rotation % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(shot.rotation);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = rotated;
            }
            savePicture(shot, bitmap, path);
            return path;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap as JPEG, or PNG for a ".png" path, scaled to the shot's size when one is set.
     */
    public static void savePicture(ShotRequest shot, Bitmap bitmap, String path) throws IOException {
        Bitmap out = bitmap;
        if (shot.width > 0 && shot.height > 0 && (bitmap.getWidth() != shot.width || bitmap.getHeight() != shot.height)) {
            out = Bitmap.createScaledBitmap(bitmap, shot.width, shot.height, true);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            out.compress(format, 90, stream);
        } finally {
            if (out != bitmap) {
                out.recycle();
            }
        }
    }
}
