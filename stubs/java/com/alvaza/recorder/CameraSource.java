/*
 * Stand-in for the camera engine's external frame source (outside code that is not available).
 */
package com.alvaza.recorder;

import com.alvaza.VirtualVideoView;
import com.alvaza.recorder.api.IRecorderSourceCustom;

public class CameraSource implements IRecorderSourceCustom {
    private boolean started;
    private boolean audioPreview;

    public CameraSource(VirtualVideoView videoView) {
    }

    public void record(String videoPath, String snapshot, double timeline) throws RecorderException {
        started = true;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    public void setAudioPreview(boolean ready) {
        audioPreview = ready;
    }

    public boolean isPreviewReady() {
        return audioPreview;
    }

    public boolean isSessionReady() {
        return false;
    }

    public void applyMusicFilter() {
    }

    public void applyParameters() {
    }

    public void recycle() {
        started = false;
    }
}
