/*
 * Chooses sizes from a camera's supported list: an exact match in either orientation, the smallest
 * area, or the area nearest a wanted size. The fit and clip methods write their result into the
 * given size object instead of returning one. clipPreviewSize first narrows the list by aspect
 * ratio, then hands the narrowed list to fitPreviewSize.
 */
package com.alvaza.recorder;

import android.hardware.Camera;

import java.util.List;

public class CameraSizeUtils {

    /**
     * A supported size of exactly width x height, in either orientation, or null.
     */
    public static Camera.Size findPictureSize(List<Camera.Size> sizes, int height, int width) {
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if ((size.width == width && size.height == height) || (size.width == height && size.height == width)) {
                    return size;
                }
            }
        }
        return null;
    }

    public static RecorderController.PreviewSize pickLowPreviewSize(Camera camera, List<Camera.Size> sizes) {
        Camera.Size lowest = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Uses a strict comparison, so among equal areas the first one is kept; a null or
                // empty list gives null.
                if (lowest == null || size.width * size.height < lowest.width * lowest.height) {
                    lowest = size;
                }
            }
        }
        return lowest == null ? null : new RecorderController.PreviewSize(lowest.width, lowest.height);
    }

    /**
     * Sets size to the supported size nearest to it in area, keeping its orientation.
     */
    public static void fitPreviewSize(Camera.Size size, List<Camera.Size> sizes) {
        Camera.Size best = null;
        // A null or empty list leaves size unchanged. Otherwise it takes the nearest area in the
        // supported size's shape, turned to size's orientation: for 720x1280 and a best of
        // 1280x720, size stays 720x1280.
        int wanted = size.width * size.height;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || Math.abs(s.width * s.height - wanted) < Math.abs(best.width * best.height - wanted)) {
                    best = s;
                }
            }
        }
        if (best != null) {
            // A square size counts as landscape.
            boolean landscape = size.width >= size.height;
            size.width = landscape ? Math.max(best.width, best.height) : Math.min(best.width, best.height);
            size.height = landscape ? Math.min(best.width, best.height) : Math.max(best.width, best.height);
        }
    }

    /**
     * Like {@link #fitPreviewSize}, but among the sizes whose aspect, turned by the sensor
     * orientation, is nearest to the video's (or, without one, the view's).
     */
    public static void clipPreviewSize(float videoRatio, int orientation, Camera.Size size, List<Camera.Size> sizes, float previewRatio) {
        // A NaN ratio, such as RecorderConfig2.getVideoRatio gives with no size set, falls back to
        // previewRatio.
        float ratio = Float.isNaN(videoRatio) || videoRatio <= 0 ? previewRatio : videoRatio;
        if (sizes == null || ratio <= 0) {
            fitPreviewSize(size, sizes);
            return;
        }
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // At 90 or 270 degrees the sensor's width and height are swapped: 1280x720 gives
            // 0.5625, matching a 720x1280 portrait video.
            float r = orientation % 180 == 90 ? s.height * 1f / s.width : s.width * 1f / s.height;
            bestDiff = Math.min(bestDiff, Math.abs(r - ratio));
        }
        java.util.ArrayList<Camera.Size> closest = new java.util.ArrayList<>();
        for (Camera.Size s : sizes) {
            float r = orientation % 180 == 90 ? s.height * 1f / s.width : s.width * 1f / s.height;
            // Keeps every size within 0.01 of the best difference. For a non-empty list the best
            // size itself passes, so the narrowed list is never empty.
            if (Math.abs(r - ratio) - bestDiff < 0.01f) {
                closest.add(s);
            }
        }
        fitPreviewSize(size, closest);
    }
}
