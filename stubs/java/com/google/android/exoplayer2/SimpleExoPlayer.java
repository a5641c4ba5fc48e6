/*
 * Stand-in for ExoPlayer (a media player; not served by the registry): only the members the app calls.
 * It plays nothing: it keeps the media items and walks the player states.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<MediaItem> mediaItems = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long position;
    private int window;

    private SimpleExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context, RenderersFactory renderersFactory) {
        }

        public Builder setMediaSourceFactory(DefaultMediaSourceFactory mediaSourceFactory) {
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addMediaItem(MediaItem mediaItem) {
        mediaItems.add(mediaItem);
    }

    /**
     * Keeps the window and position, unlike ExoPlayer, which resets both; a window above 0 then
     * makes getCurrentMediaItem throw.
     */
    public void setMediaItem(MediaItem mediaItem) {
        mediaItems.clear();
        mediaItems.add(mediaItem);
    }

    public void prepare() {
        // Skips the STATE_BUFFERING that ExoPlayer passes through before STATE_READY.
        setState(mediaItems.isEmpty() ? STATE_ENDED : STATE_READY);
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    @Override
    public void seekTo(long positionMs) {
        position = positionMs;
        if (playbackState == STATE_ENDED) {
            setState(STATE_READY);
        }
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * The index goes unchecked, unlike ExoPlayer, which throws IllegalSeekPositionException past
     * the playlist.
     */
    public void seekTo(int windowIndex, long positionMs) {
        window = windowIndex;
        seekTo(positionMs);
    }

    /**
     * Only the last sought position; ExoPlayer's advances while playing.
     */
    public long getContentPosition() {
        return position;
    }

    public int getCurrentWindowIndex() {
        return mediaItems.isEmpty() ? C.INDEX_UNSET : window;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(window);
    }

    public void next() {
        if (window + 1 < mediaItems.size()) {
            window++;
            position = 0;
        }
    }

    private void setState(int state) {
        playbackState = state;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
