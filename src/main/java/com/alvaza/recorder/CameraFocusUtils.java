/*
 * Turns a touch on the preview into a camera focus and metering area, then starts autofocus and
 * reports the result through AutoFocusCallback. The same callback is used to report a failure when
 * any camera call throws. findBestSize picks a supported size by aspect ratio and then by area.
 * applyPictureSize writes that size into Camera.Parameters only when it differs from the current
 * one, so the caller can skip applying unchanged parameters.
 */
package com.alvaza.recorder;

import android.graphics.Rect;
import android.hardware.Camera;

import com.alvaza.recorder.api.AutoFocusCallback;

import java.util.Collections;
import java.util.List;

public class CameraFocusUtils {

    /**
     * Half the side of the square focus area, in the camera's -1000..1000 units; a 200-unit square
     * covers one tenth of each axis.
     */
    private static final int AREA_HALF = 100;

    /**
     * Focuses on the view point (x, y), mapped into the camera's -1000..1000 focus space. With
     * fillRatio the video frame is taken to fill the view, otherwise the whole view is the frame.
     */
    public static void focusAt(Camera camera, int x, int y, int viewWidth, int viewHeight, int videoWidth, int videoHeight,
                               final AutoFocusCallback callback, boolean fillRatio) {
        // Returns without calling the callback, so a caller waiting on a result gets none here.
        if (camera == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Touch position as a fraction of the view, 0 at the left or top edge and 1 at the right
        // or bottom.
        float fx = x * 1f / viewWidth;
        float fy = y * 1f / viewHeight;
        // When the frame is scaled to cover the view, the view shows only its middle part, so the
        // fraction is pulled toward the centre. For a 1000x1000 view and a 1000x500 video, scale
        // is 2: a touch at x=1000 becomes fx 0.75, while fy is unchanged.
        if (fillRatio && videoWidth > 0 && videoHeight > 0) {
            float scale = Math.max(viewWidth * 1f / videoWidth, viewHeight * 1f / videoHeight);
            fx = 0.5f + (fx - 0.5f) * viewWidth / (videoWidth * scale);
            fy = 0.5f + (fy - 0.5f) * viewHeight / (videoHeight * scale);
        }
        // Fraction 0..1 mapped onto -1000..1000; fx 0.75 gives 500.
        int cx = clamp((int) (fx * 2000 - 1000));
        int cy = clamp((int) (fy * 2000 - 1000));
        // Each edge is clamped on its own, so near a border the area shrinks instead of moving:
        // with cx 950 it spans 850..1000.
        Rect area = new Rect(clamp(cx - AREA_HALF), clamp(cy - AREA_HALF), clamp(cx + AREA_HALF), clamp(cy + AREA_HALF));
        try {
            // Any focus already in progress is stopped before the areas are changed.
            camera.cancelAutoFocus();
            Camera.Parameters parameters = camera.getParameters();
            // Areas are set only when the device accepts at least one, and they get the maximum
            // weight of 1000.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            // Without auto focus support the current focus mode is kept and only the areas change.
            if (CameraParameterUtils.supports(Camera.Parameters.FOCUS_MODE_AUTO, parameters.getSupportedFocusModes())) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (callback != null) {
                        callback.onAutoFocus(success);
                    }
                }
            });
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onAutoFocus(false);
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    /**
     * The largest size whose aspect (long side / short side) is nearest to the view's.
     */
    public static Camera.Size findBestSize(List<Camera.Size> sizes, int viewWidth, int viewHeight) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // When the view has no size the ratio is 0, every diff becomes 0, and the choice falls to
        // the largest area.
        float viewRatio = viewWidth <= 0 || viewHeight <= 0 ? 0
                : Math.max(viewWidth, viewHeight) * 1f / Math.min(viewWidth, viewHeight);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = Math.max(size.width, size.height) * 1f / Math.min(size.width, size.height);
            float diff = viewRatio == 0 ? 0 : Math.abs(ratio - viewRatio);
            // Diffs within 0.01 count as a tie, and the larger area wins the tie. For a 1920x1080
            // view, both 1280x720 and 1920x1080 match 1.778, so 1920x1080 is kept; 640x480 at
            // 1.333 loses.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * @return true when the parameters were changed
     */
    public static boolean applyPictureSize(Camera.Size size, Camera.Parameters parameters) {
        if (size == null) {
            return false;
        }
        // Returning false for an identical size lets the caller skip setParameters.
        Camera.Size current = parameters.getPictureSize();
        if (current != null && current.width == size.width && current.height == size.height) {
            return false;
        }
        parameters.setPictureSize(size.width, size.height);
        return true;
    }
}
