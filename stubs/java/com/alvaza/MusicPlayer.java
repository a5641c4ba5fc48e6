/*
 * Stand-in for the editor SDK's audio preview player (a device of the native engine, not available).
 * It keeps the player state and reports prepare at build(); no sound is played.
 */
package com.alvaza;

import android.content.Context;

/**
 * start sets the playing flag only when a data source is set, and pause, stop and reset clear it;
 * the progress and completion listeners are stored but never called.
 */
public class MusicPlayer {

    public interface OnProgressListener {
        void onProgress(MusicPlayer musicPlayer, float progress);
    }

    public interface OnPreparedListener {
        void onPrepared(MusicPlayer musicPlayer);
    }

    public interface OnCompletionListener {
        void onCompletion(MusicPlayer musicPlayer);
    }

    private String mDataSource;
    private float mStart;
    private float mEnd;
    private boolean mPlaying;
    private OnProgressListener mProgressListener;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;

    public MusicPlayer(Context context) {
    }

    public void setDataSource(String path) {
        mDataSource = path;
    }

    public void setTimeRange(float start, float end) {
        mStart = start;
        mEnd = end;
    }

    public void setProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void build() {
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        mPlaying = mDataSource != null;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    public void reset() {
        mPlaying = false;
        mDataSource = null;
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(float position) {
    }
}
