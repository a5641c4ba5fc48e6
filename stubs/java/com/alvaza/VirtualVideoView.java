/*
 * Stand-in for the video engine's native preview player view; it keeps the built video and a position but draws no frames (outside code that is not available).
 */
package com.alvaza;

import android.content.Context;
import android.util.AttributeSet;

import com.alvaza.internal.editor.TimelineEditor;
import com.alvaza.utils.internal.PipTrackUtils;

/**
 * Keeps play state, position and built video as plain fields: seekTo and reset only move the
 * stored position, and the preview's longest side is the view's larger side, or 1280 before
 * layout.
 */
public class VirtualVideoView extends BaseVirtualView<VirtualVideo> {
    private final TimelineEditor internalView = new TimelineEditor();
    private PipTrackUtils.Holder trackHolder;
    private VirtualVideo virtualVideo;
    private float aspectRatio;
    private float position;
    private int buildError;
    private boolean playing;

    public VirtualVideoView(Context context) {
        super(context);
    }

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTrackHolder(PipTrackUtils.Holder holder) {
        trackHolder = holder;
    }

    public TimelineEditor getInternalView() {
        return internalView;
    }

    public void setPreviewAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getPreviewAspectRatio() {
        return aspectRatio;
    }

    public int getPreviewMaxWH() {
        return Math.max(getWidth(), getHeight()) > 0 ? Math.max(getWidth(), getHeight()) : 1280;
    }

    public int getVideoWidth() {
        return getPreviewWidth();
    }

    public int getVideoHeight() {
        return getPreviewHeight();
    }

    public void onBuildError(int what, int extra, String message) {
        buildError = what;
    }

    public void reset() {
        position = 0;
    }

    public void finishBuild() {
    }

    public void seekTo(float position) {
        this.position = position;
    }

    public float getCurrentPosition() {
        return position;
    }

    public void setBuildVirtualVideo(VirtualVideo virtualVideo) {
        this.virtualVideo = virtualVideo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
