/*
 * Stand-in for the video engine's native audio filter parameter builder (outside code that is not available).
 */
package com.alvaza.utils.internal;

import android.graphics.PointF;

import com.alvaza.models.MusicFilterType;
import com.alvaza.models.internal.MusicFilterParams;

import java.util.ArrayList;
import java.util.List;

public class MusicParamsFactory {

    public static MusicFilterParams build(MusicFilterParams params) {
        return params;
    }

    public static MusicFilterParams create(float rate, String rolePath) {
        MusicFilterParams params = new MusicFilterParams();
        params.setFFmpegFilter(rolePath);
        return params;
    }

    public static MusicFilterParams createCustom(float level, MusicFilterType.MusicReverbOption[] room,
                                                 MusicFilterType.MusicReverbOption[] hall, float rate) {
        MusicFilterParams params = new MusicFilterParams();
        params.setType(MusicFilterType.MUSIC_FILTER_CUSTOM);
        params.setCustom(level, room, hall, null, null);
        return params;
    }

    public static List<PointF> buildMixFactorPoints(List<PointF> points) {
        return points == null ? new ArrayList<PointF>() : points;
    }
}
