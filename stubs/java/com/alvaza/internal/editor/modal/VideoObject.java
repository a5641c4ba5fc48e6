/*
 * Stand-in for the video engine's native video node (outside code that is not available).
 */
package com.alvaza.internal.editor.modal;

import android.graphics.PointF;

import com.alvaza.models.internal.MusicFilterParams;

import java.util.List;

public class VideoObject extends ImageObject {
    private int trimStart;
    private int trimEnd;

    public VideoObject(String path, int durationMs, int width, int height, boolean hasAudio) {
        super(path, durationMs, width, height);
        trimEnd = durationMs;
    }

    public int getTrimStart() {
        return trimStart;
    }

    public int getTrimEnd() {
        return trimEnd;
    }

    public void setTrimRange(int start, int end) {
        trimStart = start;
        trimEnd = end;
    }

    public void setLoop(boolean loop) {
    }

    public void setAudioMute(boolean mute) {
    }

    public void setMixFactor(int mixFactor) {
    }

    public void setMixFactorPoints(List<PointF> points) {
    }

    public void setSpeed(float speed, boolean holdPitch) {
    }

    public void setSpeedCurvePoints(List<PointF> points) {
    }

    public void setForceSWDecoder(boolean force) {
    }

    public void setMixMode(int mode) {
    }

    public void setMusicFilter(int type, MusicFilterParams params) {
    }
}
