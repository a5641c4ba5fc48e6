/*
 * Small helpers for Camera.Parameters: a support check that accepts a null list, choosing a
 * preview fps range, clamping and applying exposure compensation, and reading a sensor's
 * orientation.
 */
package com.alvaza.recorder;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

public class CameraParameterUtils {

    public static boolean supports(String value, List<String> supported) {
        // A null list, which the camera returns for an unsupported feature, counts as not
        // supported.
        return supported != null && supported.contains(value);
    }

    /**
     * Picks the supported fps range (scaled by 1000) whose upper end is closest to the wanted rate.
     */
    public static void setPreviewFps(Camera.Parameters parameters, int fps) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        if (ranges == null || ranges.isEmpty()) {
            return;
        }
        // Only the upper end of each range is compared, and ties keep the earlier range. Ranges
        // are in fps times 1000, so 30 fps should be passed as 30000.
        int[] best = ranges.get(0);
        for (int[] range : ranges) {
            if (Math.abs(range[1] - fps) < Math.abs(best[1] - fps)) {
                best = range;
            }
        }
        parameters.setPreviewFpsRange(best[0], best[1]);
    }

    /**
     * The value is clamped to the camera's range. False without a camera or when it refuses.
     */
    public static boolean setExposureCompensation(Camera camera, int exposure) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Clamps into the camera's range: with a range of -12..12, a request of 20 is applied
            // as 12.
            int value = Math.max(parameters.getMinExposureCompensation(), Math.min(exposure, parameters.getMaxExposureCompensation()));
            parameters.setExposureCompensation(value);
            camera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Returns the CameraInfo orientation in degrees for the given camera id.
     */
    public static int getSensorOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }
}
