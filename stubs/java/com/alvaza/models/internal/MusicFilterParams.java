/*
 * Stand-in for the video engine's native audio filter parameters (outside code that is not available).
 */
package com.alvaza.models.internal;

import com.alvaza.models.MusicFilterType;

public class MusicFilterParams {
    private MusicFilterType type = MusicFilterType.MUSIC_FILTER_NORMAL;
    private float factor;
    private MusicFilterType.MusicReverbOption[] reverbOptions;
    private MusicFilterType.MusicReverbOption[] durationOptions;
    private float apulsatorDB;
    private String ffmpegFilter;

    public MusicFilterType getType() {
        return type;
    }

    public void setType(MusicFilterType type) {
        this.type = type;
    }

    public void setCustom(float factor, MusicFilterType.MusicReverbOption[] reverbOptions,
                          MusicFilterType.MusicReverbOption[] durationOptions, int[] freqs, float[] eqs) {
        this.factor = factor;
        this.reverbOptions = reverbOptions;
        this.durationOptions = durationOptions;
    }

    public float getFactor() {
        return factor;
    }

    public MusicFilterType.MusicReverbOption[] getReverbOptions() {
        return reverbOptions;
    }

    public MusicFilterType.MusicReverbOption[] getDurationOptions() {
        return durationOptions;
    }

    public float getApulsatorDB() {
        return apulsatorDB;
    }

    public void setApulsatorDB(float apulsatorDB) {
        this.apulsatorDB = apulsatorDB;
    }

    public String getFFmpegFilter() {
        return ffmpegFilter;
    }

    public void setFFmpegFilter(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }
}
