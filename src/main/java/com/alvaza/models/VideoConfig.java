/*
 * Output video settings: size, a derived aspect ratio, frame rate, bit rate, a description and a
 * hardware-encoder flag that starts on.
 */
package com.alvaza.models;

import com.alvaza.internal.editor.modal.VideoConfiguration;

public class VideoConfig {
    private int videoWidth;
    private int videoHeight;
    private float aspectRatio;
    private boolean enableHWEncoder = true;
    private String videoDescription;
    private int videoFrameRate;
    private int videoBitRate;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Kept in step with the size; the float cast avoids integer division, so 1280 by 720 gives
        // about 1.778 rather than 1, and any non-positive side gives 0.
        aspectRatio = width > 0 && height > 0 ? (float) width / height : 0;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        videoBitRate = bitRate;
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

    /**
     * Returns a new default VideoConfiguration on each call; the size, rate and bit-rate fields
     * here are not passed into it.
     */
    public VideoConfiguration getVideoConfiguration() {
        return new VideoConfiguration();
    }

    public Object getAudioConfiguration() {
        return null;
    }

    /**
     * Covers size, ratio, frame rate, bit rate and encoder flag, but not the description.
     */
    @Override
    public String toString() {
        return "VideoConfig{" + videoWidth + "x" + videoHeight + ", aspect=" + aspectRatio + ", " + videoFrameRate + "fps, "
                + videoBitRate + "bps, hw=" + enableHWEncoder + "}";
    }
}
