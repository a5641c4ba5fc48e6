/*
 * Player callbacks to the host UI; ExoPlayerManager calls showProgressBar and onPlayError.
 */
package com.valratra.n18file.exoplayer;

public interface PlayerVisibilityListener {
    void showProgressBar(boolean show);

    void onAudioMute(boolean mute);

    void onChannelClicked(int position);

    void onPlayError();
}
