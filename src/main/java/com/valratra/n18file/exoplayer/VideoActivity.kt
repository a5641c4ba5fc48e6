/*
 * Shows a video player screen. It reads a URL, a page title and an optional playlist from the
 * launching intent and hands them to ExoPlayerManager, which drives the player view and reports
 * back through the PlayerVisibilityListener callbacks below. The progress bar and default image
 * swap visibility as the manager reports loading or errors, and again when the activity pauses. On
 * pause the manager is reset; on resume it is rebuilt only under the condition checked in
 * onResume; onDestroy releases it. getIntentData must run before init, since init reads the fields
 * it fills.
 */
package com.valratra.n18file.exoplayer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valratra.n18file.R
import com.valratra.n18file.databinding.VideoActivityBinding

class VideoActivity : AppCompatActivity(), PlayerVisibilityListener {

    private var videoUrl: String? = ""
    private var pageTitle: String? = ""
    /**
     * Set true only by getIntentData, and only when the VIDEO_PLAYLIST extra holds a list.
     */
    var playlist: Boolean = false
    private var videoList: ArrayList<String>? = ArrayList<String>()
    private var playerManager: ExoPlayerManager? = null
    private var videoBinding: VideoActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoBinding = DataBindingUtil.setContentView(this, R.layout.video_activity);
        setSupportActionBar(videoBinding?.toolbar?.toolbar);
        videoBinding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        getIntentData();
        playerManager = ExoPlayerManager(videoBinding?.exoplayer, this, this)
        // If neither branch below runs, init is never called and the progress bar stays shown
        // until onPause hides it.
        videoBinding?.progressBar?.visibility = View.VISIBLE
        // A non-empty URL takes precedence, but both branches pass all three values, so the
        // manager chooses between the URL and the list. For example, an empty URL with a two-item
        // list falls to the second branch.
        if (!videoUrl.isNullOrEmpty() && (videoUrl?.length ?: 0) > 0) {
            videoBinding?.defaultImg?.visibility = View.GONE
            playerManager?.init(videoUrl, videoList, playlist)
        } else if (videoList != null && (videoList?.size ?: 0) > 0) {
            videoBinding?.defaultImg?.visibility = View.GONE
            playerManager?.init(videoUrl, videoList, playlist)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun getIntentData() {
        if (intent.hasExtra("VIDEO_URL")) {
            videoUrl = intent.getStringExtra("VIDEO_URL")
        }
        if (intent.hasExtra("page_title")) {
            pageTitle = intent.getStringExtra("page_title")
        }
        // A list under this extra turns playlist mode on, even when it is empty; a null one leaves
        // the single URL to play.
        if (intent.getStringArrayListExtra("VIDEO_PLAYLIST") != null) {
            playlist = true
            videoList = intent.getStringArrayListExtra("VIDEO_PLAYLIST")
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds playback only when the manager reports a saved position and holds no player.
        // The first resume after onCreate is left to the init call there.
        if (playerManager?.haveResumePosition == true && playerManager?.player == null) {
            fetchAndPlayOnResume(videoUrl ?: "")
        }
    }

    private fun fetchAndPlayOnResume(url: String) {
        videoBinding?.defaultImg?.visibility = View.GONE
        if (playerManager != null && playerManager != null) {
            playerManager?.release()
        }
        // In playlist mode init runs even with an empty URL; with neither, the manager stays
        // released.
        if (!url.isNullOrEmpty() || playlist)
            playerManager?.init(url, videoList, playlist)
    }

    override fun onAudioMute(isMute: Boolean) {
    }

    override fun onChannelClicked(pos: Int) {
    }

    override fun showProgressBar(isVisible: Boolean) {
        if (isVisible) {
            videoBinding?.progressBar?.visibility = View.VISIBLE
        } else {
            videoBinding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Releases the player and shows the default image in place of the progress bar.
     */
    override fun onPlayError() {
        playerManager?.release()
        videoBinding?.progressBar?.visibility = View.GONE
        videoBinding?.defaultImg?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        videoBinding?.progressBar?.visibility = View.GONE
        videoBinding?.defaultImg?.visibility = View.VISIBLE
        // Puts the UI in the same state as after an error before resetting the manager.
        playerManager?.reset()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the player is freed while the activity still exists.
        playerManager?.release()
        super.onDestroy()
    }
}
