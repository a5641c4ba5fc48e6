/*
 * Keeps one audio track's timeline range and mixing settings next to the engine Music object, and
 * passes each change on to that object so the two stay in step. The range is stored here in
 * milliseconds and converted with Utils.ms2s only when it is handed to Music. The mix factor and
 * filter setters skip the engine when Music is null, but setTimelineRange calls it
 * unconditionally, so that method needs a non-null music.
 */
package com.pelvovik.model;

import com.alvaza.Music;
import com.alvaza.models.MusicFilterType;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A music, sound effect or voice-over track on the timeline (milliseconds); mode says which list
 * it belongs to (32 music, 33 sound, 34 audio).
 */
public class SoundInfo {

    private final Music mMusic;
    private final int mMode;
    private int mStart;
    private int mEnd;
    /**
     * Sent to Music only through setMixFactor. The constructor leaves the engine's own value
     * untouched.
     */
    private int mMixFactor = 50;
    /**
     * getMixFactorPoints returns this live list, so callers edit it in place. Nothing in this
     * class sends it to Music.
     */
    private final List<Music.MixFactorPoint> mMixFactorPoints = new ArrayList<>();
    private MusicFilterType mMusicFilterType = MusicFilterType.MUSIC_FILTER_NORMAL;
    /**
     * Remembered so that the one-argument setMusicFilterType can reapply the last pitch along with
     * the new filter type.
     */
    private float mPitch = 0.5f;

    public SoundInfo(Music music, int mode, int start, int end) {
        mMusic = music;
        mMode = mode;
        mStart = start;
        mEnd = end;
    }

    public Music getMusic() {
        return mMusic;
    }

    public int getMode() {
        return mMode;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    /**
     * Updates the millisecond fields first, then gives Music the same range in seconds.
     */
    public void setTimelineRange(int start, int end) {
        mStart = start;
        mEnd = end;
        mMusic.setTimelineRange(Utils.ms2s(start), Utils.ms2s(end));
    }

    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
        if (mMusic != null) {
            mMusic.setMixFactor(mixFactor);
        }
    }

    public List<Music.MixFactorPoint> getMixFactorPoints() {
        return mMixFactorPoints;
    }

    public MusicFilterType getMusicFilterType() {
        return mMusicFilterType;
    }

    public void setMusicFilterType(MusicFilterType type) {
        setMusicFilterType(type, mPitch);
    }

    public void setMusicFilterType(MusicFilterType type, float pitch) {
        mMusicFilterType = type;
        mPitch = pitch;
        if (mMusic != null) {
            mMusic.setMusicFilter(type, pitch);
        }
    }

    public float getPitch() {
        return mPitch;
    }
}
