/*
 * Extends the client's RecorderConfig with the camera, preview, audio and stabilization settings
 * the recorder works from. applyChange copies in a new client's size, frame rate and hardware flag
 * while keeping the rest. The video ratio comes from the inherited size fields and is NaN until a
 * size is set.
 */
package com.alvaza.recorder;

import android.media.AudioFormat;

import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.recorder.api.RecorderConfig;
import com.alvaza.recorder.modal.VideoConfig2;

/**
 * The recorder's working configuration: the client's {@link RecorderConfig} plus the camera and
 * preview settings the recorder keeps.
 */
public class RecorderConfig2 extends RecorderConfig {
    /**
     * Final, so one VideoConfig2 lives as long as this config and is changed only through its own
     * setters.
     */
    private final VideoConfig2 videoConfiguration = new VideoConfig2();
    private boolean enableBeautify;
    private int keyFrameTime;
    private int exposureCompensation;
    private boolean enableSimulateRecord;
    /**
     * Keeps the aspect ratio unless changed.
     */
    private AspectRatioFitMode aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO;
    /**
     * Both size limits default to 1280.
     */
    private int maxVideoSize = 1280;
    private int maxPreviewSize = 1280;
    private AudioFormat audioConfig;
    private boolean enableRecordingHint;
    private boolean toggleVideoStabilization;
    private String whiteBalance;
    private boolean enableLowPreview;
    /**
     * Camera auto clipping is on unless changed.
     */
    private boolean enableCameraAutoClip = true;

    /**
     * Only these three values are copied; beautify, exposure and every other recorder setting keep
     * their current values.
     */
    public void applyChange(RecorderConfig config) {
        setVideoSize(config.getVideoWidth(), config.getVideoHeight());
        setVideoFrameRate(config.getVideoFrameRate());
        setEnableHW(config.isEnableHW());
    }

    public VideoConfig2 getVideoConfiguration() {
        return videoConfiguration;
    }

    /**
     * Width / height of the recorded video; NaN while no size is set.
     */
    public float getVideoRatio() {
        // Float division: 0/0 gives NaN, and a width with a zero height gives Infinity. 720x1280
        // gives 0.5625.
        return videoWidth * 1f / videoHeight;
    }

    public void setEnableBeautify(boolean enable) {
        enableBeautify = enable;
    }

    public boolean isEnableBeautify() {
        return enableBeautify;
    }

    public int getKeyFrameTime() {
        return keyFrameTime;
    }

    /**
     * Stored as given; nothing here clamps it to a camera's range.
     */
    public void setExposureCompensation(int exposure) {
        exposureCompensation = exposure;
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public boolean isEnableSimulateRecord() {
        return enableSimulateRecord;
    }

    public AspectRatioFitMode getAspectRatioFitMode() {
        return aspectRatioFitMode;
    }

    public int getMaxVideoSize() {
        return maxVideoSize;
    }

    public int getMaxPreviewSize() {
        return maxPreviewSize;
    }

    public AudioFormat getAudioConfig() {
        return audioConfig;
    }

    /**
     * The preview uses the same rate as the recorded video.
     */
    public int getPreviewFrameRate() {
        return videoFrameRate;
    }

    public boolean isEnableRecordingHint() {
        return enableRecordingHint;
    }

    public boolean isToggleVideoStabilization() {
        return toggleVideoStabilization;
    }

    public String getWhiteBalance() {
        return whiteBalance;
    }

    public boolean isEnableLowPreview() {
        return enableLowPreview;
    }

    public boolean isEnableCameraAutoClip() {
        return enableCameraAutoClip;
    }
}
