/*
 * Stand-in for the camera engine's microphone capture (outside code that is not available).
 */
package com.alvaza.recorder;

import android.media.AudioFormat;

public class AudioRecorder {

    public interface AudioRecorderListener {
        void onAudioPaused(boolean paused);

        void onAudioFailed();

        void onAudioData(short[] buffer, int size);
    }

    private boolean running;

    public AudioRecorder(AudioFormat format, AudioRecorderListener listener) {
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
