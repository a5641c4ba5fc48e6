/*
 * Holds what a client asks of the recorder. Each setter returns this so calls can be chained, and
 * none of them validates its input. Defaults are 30 fps and hardware encoding on, with a 0x0 size
 * until setVideoSize is called.
 */
package com.alvaza.recorder.api;

/**
 * What a client asks of the camera recorder: frame size and rate, and hardware encoding.
 */
public class RecorderConfig {
    /**
     * Protected, so subclasses read these fields directly instead of through the getters.
     */
    protected int videoWidth;
    protected int videoHeight;
    protected int videoFrameRate = 30;
    protected boolean enableHW = true;

    public RecorderConfig setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public RecorderConfig setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
        return this;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public RecorderConfig setEnableHW(boolean enable) {
        enableHW = enable;
        return this;
    }

    public boolean isEnableHW() {
        return enableHW;
    }
}
