/*
 * Stand-in for the video engine's native media probe and output-size rules (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.view.View;

import com.alvaza.BaseVirtual;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;

import java.util.List;

public class MediaInfoReader {

    public static float readMediaInfo(String path, VideoConfig config, boolean withDecoder) {
        return getMediaInfo(path, config, withDecoder);
    }

    public static float getMediaInfo(String path, VideoConfig config, boolean retry) {
        try {
            MediaObject media = new MediaObject(path);
            config.setVideoSize(media.getWidth(), media.getHeight());
            return media.getIntrinsicDuration();
        } catch (Exception e) {
            return -1;
        }
    }

    public static float getOutSize(List<Scene> scenes, float aspectRatio, BaseVirtual.Size size, boolean withSubTemplate) {
        if (aspectRatio <= 0 && !scenes.isEmpty() && !scenes.get(0).getAllMedia().isEmpty()) {
            MediaObject media = scenes.get(0).getAllMedia().get(0);
            if (media.getWidth() > 0 && media.getHeight() > 0) {
                aspectRatio = media.getWidth() / (float) media.getHeight();
            }
        }
        if (aspectRatio <= 0) {
            aspectRatio = 1;
        }
        setSize(aspectRatio, false, size);
        return aspectRatio;
    }

    public static void setSize(float aspectRatio, boolean hwEncoder, BaseVirtual.Size size) {
        int max = size.max() > 0 ? size.max() : 1280;
        if (aspectRatio >= 1) {
            size.set(max, Math.round(max / aspectRatio));
        } else {
            size.set(Math.round(max * aspectRatio), max);
        }
    }

    public static boolean isLandscape(BaseVirtual.Size size, boolean hwEncoder) {
        return size.width > size.height;
    }

    public static boolean isSuccess(int result) {
        return result >= 0;
    }

    public static void applyView(View view, String path) {
    }
}
