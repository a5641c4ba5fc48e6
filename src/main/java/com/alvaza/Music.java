/*
 * Holds the settings of one music track for the editor: its source path, trim range in the source,
 * placement on the timeline, mix factor, speed and filter settings. The setters only store values,
 * except setMixFactor, which also pushes the value to a bound AudioObject. bindAudioObject does
 * not push anything, so a mix factor set before binding reaches the object only if setMixFactor is
 * called again afterwards.
 */
package com.alvaza;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.models.MusicFilterType;

public class Music {

    /**
     * Immutable pair of a time and the mix factor for that time; the fields are public and final,
     * so the getters only mirror them.
     */
    public static class MixFactorPoint {
        public final float time;
        public final int factor;

        public MixFactorPoint(float time, int factor) {
            this.time = time;
            this.factor = factor;
        }

        public float getTime() {
            return time;
        }

        public int getFactor() {
            return factor;
        }
    }

    private final String path;
    private float trimStart;
    private float trimEnd;
    private float timelineFrom;
    private float timelineTo;
    /**
     * Stays 100 until setMixFactor is called; any int is stored as given.
     */
    private int mixFactor = 100;
    private float speed = 1f;
    private MusicFilterType musicFilter = MusicFilterType.MUSIC_FILTER_NORMAL;
    private float filterFactor;
    private float apulsatorDB;
    private String ffmpegFilter;
    private AudioObject audioObject;

    public Music(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    public void setTimelineRange(float from, float to) {
        timelineFrom = from;
        timelineTo = to;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
        // The value is forwarded only once an AudioObject is bound; before that, only the field
        // changes.
        if (audioObject != null) {
            audioObject.setMixFactor(mixFactor);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMusicFilter(MusicFilterType type, float factor) {
        // A null type falls back to MUSIC_FILTER_NORMAL, so musicFilter is never null: it starts
        // as NORMAL and is assigned only here.
        musicFilter = type == null ? MusicFilterType.MUSIC_FILTER_NORMAL : type;
        filterFactor = factor;
    }

    /**
     * Delegates to the two-argument form, so only the type and factor end up in the fields.
     */
    public void setMusicFilter(MusicFilterType type, float factor, MusicFilterType.MusicReverbOption[] reverbOptions,
                               MusicFilterType.MusicReverbOption[] durationOptions) {
        setMusicFilter(type, factor);
    }

    public void setApulsatorDB(float apulsatorDB) {
        this.apulsatorDB = apulsatorDB;
    }

    public void setFFmpegFilter(String ffmpegFilter) {
        this.ffmpegFilter = ffmpegFilter;
    }

    public void bindAudioObject(AudioObject audioObject) {
        this.audioObject = audioObject;
    }
}
