/*
 * Stand-in for the camera engine's native video recorder (outside code that is not available).
 */
package com.alvaza.recorder;

import android.opengl.EGLContext;

import com.alvaza.internal.editor.SurfaceRenderer;

public class Recorder {

    public interface RecordListener {
        void onRecordStopped(int result, String message);
    }

    private boolean recording;

    public Recorder(int state) {
    }

    public static void native_init() {
    }

    public static int apiRDVideoEncypt(String path) {
        return -1;
    }

    public static int apiIsRDEncyptVideo(String path) {
        return -1;
    }

    public void setRecordListener(RecordListener listener) {
    }

    public void setSurfaceRenderer(SurfaceRenderer renderer) {
    }

    public void setEglContext(EGLContext context) {
    }

    public void uninitializeTransmit() {
    }

    public void release() {
    }

    public void startRecording(String videoPath, String audioPath, double duration) throws RecorderException {
        recording = true;
    }

    public boolean stopRecording(boolean notify) {
        boolean was = recording;
        recording = false;
        return was;
    }

    public void setRotation(int rotation) {
    }

    public int getStatus() {
        return recording ? 1 : 0;
    }

    public int getElapsed() {
        return 0;
    }

    public void setCameraPaused(boolean paused) {
    }

    public void setRecordingEnabled(boolean enabled) {
    }

    public void startAudioCapture() throws RecorderException {
    }

    public void setAudioPaused(boolean paused) {
    }

    public int audioEncodeAndTransmit(short[] buffer, int size) {
        return size;
    }

    public boolean isRotationLocked() {
        return false;
    }

    public boolean isAudioReady() {
        return false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPaused(boolean paused) {
    }

    public boolean isReady() {
        return true;
    }

    public void setFilterConfigs(int musicFilter) {
    }

    public void setOsd(int cameraIndex) {
    }

    public void setSaturation(int saturation) {
    }
}
