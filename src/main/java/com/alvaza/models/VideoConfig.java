package com.alvaza.models;

import com.alvaza.internal.editor.modal.VideoConfiguration;

public class VideoConfig {
    private int videoWidth;
    private int videoHeight;
    private float aspectRatio;
    private int frameRate = 30;
    private int bitrate = 4000 * 1000;
    private boolean enableHWEncoder = true;
    private String videoDescription;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getVideoFrameRate() {
        return frameRate;
    }

    public void setVideoFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getVideoEncodingBitRate() {
        return bitrate;
    }

    public void setVideoEncodingBitRate(int bitrate) {
        this.bitrate = bitrate;
    }

    public boolean isEnableHWEncoder() {
        return enableHWEncoder;
    }

    public void enableHWEncoder(boolean enable) {
        enableHWEncoder = enable;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public VideoConfiguration getVideoConfiguration() {
        return new VideoConfiguration();
    }

    public Object getAudioConfiguration() {
        return null;
    }

    @Override
    public String toString() {
        return "VideoConfig{" + videoWidth + "x" + videoHeight + ", aspect=" + aspectRatio + ", fps=" + frameRate
                + ", bitrate=" + bitrate + ", hw=" + enableHWEncoder + "}";
    }
}
