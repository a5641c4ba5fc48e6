/*
 * Wraps an ExoPlayer instance for one PlayerView and keeps the playback position across player
 * rebuilds. The constructor creates the data source factory, track selector and related objects
 * once. Each init() builds a new player on top of them, attaches it to the view and loads either
 * one URL or a playlist. If a position was saved, init() then seeks to it. reset() and release()
 * save the current window and position before releasing, and the next init() resumes there. An
 * inner listener drives the progress bar and keep-screen-on flag through PlayerVisibilityListener.
 */
package com.valratra.n18file.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valratra.n18file.R;

import java.util.ArrayList;

public class ExoPlayerManager {
    private final Context context;
    public PlayerView simpleExoPlayerView;
    public SimpleExoPlayer player;
    /**
     * Read by init() to decide whether to seek. It is set by updateVideoResumePosition to true
     * when the player reports a current window index.
     */
    public boolean haveResumePosition;
    PlayerVisibilityListener playerVisibilityListener;
    private DefaultExtractorsFactory extractorsFactory;
    private DefaultBandwidthMeter bandwidthMeter;
    private AdaptiveTrackSelection.Factory videoTrackSelectionFactory;
    private DefaultTrackSelector trackSelector;
    private LoadControl loadControl;
    private DataSource.Factory dataSourceFactory;
    private int resumeWindow;
    /**
     * Milliseconds within resumeWindow; updateResumePosition sets it to 0 so playback restarts
     * that window.
     */
    private long resumePosition;
    private long contentPosition;
    private String videoUrl;

    /**
     * context must be an Activity, because the event listener casts it to reach the window flags.
     */
    public ExoPlayerManager(PlayerView simpleExoPlayerView, Context context, PlayerVisibilityListener playerVisibilityListener) {
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.context = context;
        this.playerVisibilityListener = playerVisibilityListener;

        bandwidthMeter = new DefaultBandwidthMeter();
        // User agent is built from the app name, and the bandwidth meter is shared with this
        // factory; every player from init() reuses it.
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)), bandwidthMeter);
        videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        loadControl = new DefaultLoadControl();
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * isPlaylist is unboxed, so a null value throws. mediaList is read only when isPlaylist is
     * true, while url is used only otherwise.
     */
    public void init(String url, ArrayList<String> mediaList, Boolean isPlaylist) {
        videoUrl = url;

        RenderersFactory renderersFactory = ExoplayerUtil.buildRenderersFactory(context, false);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

        player = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build();

        player.addListener(new PlayerEventListener());

        simpleExoPlayerView.setPlayer(player);
        // Set before loading, so the single-item branch starts by itself once prepare() finishes
        // buffering.
        player.setPlayWhenReady(true);
        if (isPlaylist) {
            for (int i = 0; i < mediaList.size(); i++) {
                // Entries are appended in list order; each string is parsed to a Uri without
                // validation.
                player.addMediaItem(createMediaItemFromIntent(Uri.parse(mediaList.get(i))));
            }
            player.prepare();
            player.play();
        } else {

            player.setMediaItem(createMediaItemFromIntent(Uri.parse(videoUrl)));
            player.prepare();
        }
        if (haveResumePosition) {
            // Runs after prepare(). For example, after reset() at window 2 and 15000 ms, the next
            // init() resumes window 2 at 15000 ms; the index applies to the newly loaded list.
            player.seekTo(resumeWindow, resumePosition);
        }


    }


    /**
     * Same as release() but also snapshots contentPosition; both null the player, so repeat calls
     * are no-ops and init() must run again before playback.
     */
    public void reset() {
        if (player != null) {
            contentPosition = player.getContentPosition();
            updateVideoResumePosition();
            player.release();
            player = null;
        }
    }

    public void release() {
        if (player != null) {
            updateVideoResumePosition();
            player.release();
            player = null;
        }
    }

    /**
     * Keeps the window but rewinds to its start and leaves haveResumePosition unchanged, so a
     * later init() seeks there only if the flag was already true.
     */
    public void updateResumePosition() {
        if (player != null) {
            resumeWindow = player.getCurrentWindowIndex();
            resumePosition = 0;
        }
    }

    public void updateVideoResumePosition() {
        if (player != null) {
            resumeWindow = player.getCurrentWindowIndex();
            // Negative positions are clamped to 0.
            resumePosition = Math.max(0, player.getContentPosition());
            // False when the player has no current window (C.INDEX_UNSET), so init() will not
            // seek.
            haveResumePosition = resumeWindow != C.INDEX_UNSET;
        }
    }


    public static MediaItem createMediaItemFromIntent(@NonNull Uri uri) {
        // Only the URI is set; DefaultMediaSourceFactory infers the media type from it.
        return new MediaItem.Builder().setUri(uri).build();
    }


    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // On end, the screen may sleep again, the progress bar is hidden and the position
            // rewinds to the start of the current window.
            if (playbackState == Player.STATE_ENDED) {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playerVisibilityListener.showProgressBar(false);
                updateResumePosition();
            }
            // Buffering keeps the screen on and shows the progress bar.
            if (playbackState == Player.STATE_BUFFERING) {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playerVisibilityListener.showProgressBar(true);

                // 缓冲变化
            }
            if (playbackState == Player.STATE_IDLE) {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                playerVisibilityListener.showProgressBar(false);
            }
            // Ready only hides the progress bar; the keep-screen-on flag set while buffering stays
            // on.
            if (playbackState == Player.STATE_READY) {

                playerVisibilityListener.showProgressBar(false);


            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Stores the current window at position 0 and notifies the host; the player itself is
            // not released here.
            updateResumePosition();
            playerVisibilityListener.onPlayError();
        }

    }
}
