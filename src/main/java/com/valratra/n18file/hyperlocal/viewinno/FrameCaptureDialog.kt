/*
 * Shows a video in a dialog and saves the frame on screen as a JPEG in the shared Pictures
 * collection. The video path comes in through the fragment arguments set by newInstance and is
 * read in onCreate. It is then handed to an ExoPlayerManager, which onViewCreated builds and
 * onDestroyView releases. Tapping capture pauses playback and copies the player's SurfaceView into
 * a bitmap with PixelCopy on a background HandlerThread. saveMediaToStorage then writes the bitmap
 * and passes the resulting path to the listener set through setListener, if there is one.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.exoplayer2.ui.PlayerView
import com.valratra.n18file.R
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Bundle key that newInstance writes the video path under and onCreate reads it back from.
 */
private const val ARG_VIDEO = "param1"

/**
 * A dialog that plays a video and lets the user capture the current frame as an image.
 * The saved image path is reported through [FrameCaptureDialog.FrameCaptureListener].
 */
class FrameCaptureDialog : DialogFragment(), PlayerVisibilityListener {
    /**
     * Created in onViewCreated and released and nulled in onDestroyView, so every use goes through
     * a safe call.
     */
    private var playerManager: ExoPlayerManager? = null
    /**
     * Optional; when it is null a captured frame is still saved, but no one receives its path.
     */
    private var frameListener: FrameCaptureListener? = null
    /**
     * Null when the dialog has no arguments, in which case the player gets an empty string as its
     * only item.
     */
    private var videoFile: String? = null

    override fun onResume() {
        super.onResume()
        // Applied in onResume, when the dialog window exists; the dialog fills the screen width,
        // is only as tall as its content and has a transparent window background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setListener(listener: FrameCaptureListener) {
        frameListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoFile = it.getString(ARG_VIDEO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frame_capture_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The manager binds to the PlayerView in the inflated layout, and this dialog receives its
        // PlayerVisibilityListener callbacks.
        playerManager = ExoPlayerManager(requireView().findViewById(R.id.video_view), requireContext(), this)
        val data = ArrayList<String>()
        // The single video path becomes the one-item list that init expects.
        data.add(videoFile.orEmpty())
        playerManager?.init(null, data, true)
        // Playback stays paused until the user taps one of the play controls.
        playerManager?.player?.pause()

        requireView().findViewById<TextView>(R.id.btn_capture)?.setOnClickListener {
            // Pausing first holds the frame that is visible when the button is tapped, so the copy
            // matches what the user saw.
            playerManager?.player?.pause()
            val videoSurfaceView = requireView().findViewById<PlayerView>(R.id.video_view).videoSurfaceView
            // The cast requires the PlayerView to render into a SurfaceView, which is the source
            // this PixelCopy overload takes.
            usePixelCopy(videoSurfaceView as SurfaceView)
        }

        val playBtn = requireView().findViewById<ImageView>(R.id.play_btn)
        playBtn?.setOnClickListener {
            // The overlay play_btn toggles playback: pausing shows it again and playing hides it.
            if (playerManager?.player?.isPlaying == true) {
                playerManager?.player?.pause()
                playBtn.visibility = View.VISIBLE
            } else {
                playerManager?.player?.play()
                playBtn.visibility = View.GONE
            }
        }
        (requireView().findViewById<ImageButton>(R.id.exo_play))?.setOnClickListener {
            // The player's own play and pause buttons also update play_btn, so the overlay stays
            // in step with playback.
            playerManager?.player?.play()
            playBtn?.visibility = View.GONE
        }
        (requireView().findViewById<ImageButton>(R.id.exo_pause))?.setOnClickListener {
            playerManager?.player?.pause()
            playBtn?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Releasing the player and dropping the reference means later safe calls on it do nothing.
        playerManager?.release()
        playerManager = null
        super.onDestroyView()
    }

    private fun usePixelCopy(videoView: SurfaceView) {
        // The bitmap matches the surface's current pixel size; for example, 1080 by 608 pixels at
        // ARGB_8888 takes 1080*608*4 = 2,626,560 bytes.
        val bitmap: Bitmap = Bitmap.createBitmap(videoView.width, videoView.height, Bitmap.Config.ARGB_8888)
        // PixelCopy.request throws IllegalArgumentException for an invalid surface; it is caught
        // here and nothing is saved.
        // A dedicated thread receives the copy result, so JPEG encoding and storage writes run
        // off the main thread.
        val handlerThread = HandlerThread("PixelCopier")
        try {
            handlerThread.start()
            // PixelCopy exists only from API 24; on older devices the thread is stopped and
            // nothing is captured.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PixelCopy.request(videoView, bitmap, { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        // Only a successful copy is saved; any other result code drops the bitmap
                        // without notice.
                        saveMediaToStorage(bitmap)
                    }
                    // Quitting inside the callback ends the thread once its single copy job has
                    // finished.
                    handlerThread.quitSafely()
                }, Handler(handlerThread.looper)
                )
            } else {
                handlerThread.quitSafely()
            }
        } catch (e: IllegalArgumentException) {
            // The failure path also stops the thread so it does not stay alive.
            handlerThread.quitSafely()
            e.printStackTrace()
        }
    }

    /**
     * On Q and later, looks up the DATA column of the MediaStore row behind the Uri and turns that
     * file path into a Uri. Below Q, or when the Uri is null or no row is found, the input is
     * returned unchanged.
     */
    private fun pathUri(uri: Uri?): Uri? {
        var uri = uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cur: Cursor? = if (null != uri) {
                requireActivity().contentResolver.query(uri, projection, null, null, null)
            } else null
            if (null != cur && cur.moveToFirst()) {
                val columnIndex = cur.getColumnIndex(projection[0])
                uri = Uri.parse(cur.getString(columnIndex))
            }
            // The cursor is closed whether or not a row was found.
            cur?.close()
        }
        return uri
    }

    private fun saveMediaToStorage(bitmap: Bitmap) {
        //Generating a file name
        val filename = "${System.currentTimeMillis()}.jpg"
        //Output stream
        var fos: OutputStream? = null
        // Holds a content Uri on Q and later and a path-only Uri before that; pathUri and
        // File(...).path turn either into a file path for the listener.
        var imageUri: Uri? = null

        //For devices running android >= Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //getting the contentResolver
            requireActivity().contentResolver?.also { resolver ->

                //Content resolver will process the contentvalues
                val contentValues = ContentValues().apply {

                    //putting file information in content values
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    // RELATIVE_PATH puts the image under Pictures in shared storage, the same
                    // folder the pre-Q branch writes to directly.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                //Inserting the contentValues to contentResolver and getting the Uri
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                //Opening an outputstream with the Uri that we got
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            //These for devices running on android < Q
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(imagesDir, filename)
            // Parsing an absolute path gives a Uri whose string is that same path, so
            // File(...).path later recovers it.
            imageUri = Uri.parse(file.absolutePath)
            fos = FileOutputStream(file)
        }
        // If insert or openOutputStream returned null, fos is null and nothing is written or
        // reported; use closes the stream after the block.
        fos?.use { fos ->
            //Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            // This runs on the PixelCopier thread, so the listener is called off the main thread.
            if (frameListener != null) {
                frameListener?.onCapture(File(pathUri(imageUri).toString()).path)
            }
        }
    }

    /**
     * Receives the file path of a captured frame.
     */
    interface FrameCaptureListener {
        fun onCapture(path: String)
    }

    companion object {

        /**
         * The path is stored in the arguments Bundle, which the framework restores when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(videoFile: String) =
            FrameCaptureDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_VIDEO, videoFile)
                }
            }
    }

    /**
     * This dialog ignores the progress, channel, mute and error callbacks from the player.
     */
    override fun showProgressBar(isVisible: Boolean) {

    }

    override fun onChannelClicked(pos: Int) {

    }

    override fun onAudioMute(isMute: Boolean) {

    }

    override fun onPlayError() {

    }


}
