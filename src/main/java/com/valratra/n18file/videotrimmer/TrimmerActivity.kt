/*
 * onCreate reads the item and its list position from the intent, measures the clip's length with
 * MediaMetadataRetriever, and points the preview and both seek bars at it. One listener serves
 * both bars: it keeps the start at or before the end, seeks the preview to the bar that moved and
 * refreshes the labels through showRange. The trim button then hands the result back.
 */
package com.valratra.n18file.videotrimmer

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityTrimmerBinding
import com.valratra.n18file.databinding.ActivityTrimmerBindingImpl
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant

/**
 * Lets the user choose the start and end of a report-story video. The item and its position come
 * back unchanged, with the chosen range in milliseconds under TRIM_START_MS and TRIM_END_MS.
 */
class TrimmerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTrimmerBinding
    private var videoItem: UploadMediaModel? = null
    /**
     * -1 when the intent has no position extra; it is returned as received.
     */
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimmerBindingImpl(DataBindingUtil.getDefaultComponent(), layoutInflater.inflate(R.layout.activity_trimmer, null))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.trim_video)

        videoItem = intent.getParcelableExtra(Constant.VIDEO_TO_TRIM_ITEM)
        position = intent.getIntExtra(Constant.VIDEO_TO_TRIM_POS, -1)

        // Stays 0 when the item has no URI or its length cannot be read, which disables the trim
        // button below.
        var durationMs = 0
        videoItem?.fileUri?.takeIf { it.isNotEmpty() }?.let { fileUri ->
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(this, Uri.parse(fileUri))
                // A missing or non-numeric duration also gives 0.
                durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                // Released in finally, so the retriever is freed even when setDataSource throws.
                retriever.release()
            }
            binding.videoView.setVideoURI(Uri.parse(fileUri))
        }

        // Both bars count milliseconds from 0 to the clip length, and the end bar starts at the
        // length, so the first range is the whole clip.
        binding.sbStart.max = durationMs
        binding.sbEnd.max = durationMs
        binding.sbEnd.progress = durationMs
        binding.btnTrim.isEnabled = durationMs > 0
        showRange()

        val rangeListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A bar that crosses the other snaps back, e.g. with the end at 3000, dragging the
                // start to 4000 sets it to 3000. That set calls this listener again with a value
                // that passes both checks.
                if (seekBar == binding.sbStart && progress > binding.sbEnd.progress) {
                    seekBar.progress = binding.sbEnd.progress
                } else if (seekBar == binding.sbEnd && progress < binding.sbStart.progress) {
                    seekBar.progress = binding.sbStart.progress
                }
                // seekBar.progress is read after any clamping, so the preview shows the allowed
                // position.
                binding.videoView.seekTo(seekBar.progress)
                showRange()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.sbStart.setOnSeekBarChangeListener(rangeListener)
        binding.sbEnd.setOnSeekBarChangeListener(rangeListener)

        binding.btnTrim.setOnClickListener {
            val data = Intent()
            data.putExtra(Constant.TRIMMED_VIDEO_ITEM, videoItem)
            data.putExtra(Constant.TRIMMED_VIDEO_ITEM_POS, position)
            data.putExtra(TRIM_START_MS, binding.sbStart.progress)
            data.putExtra(TRIM_END_MS, binding.sbEnd.progress)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun showRange() {
        // Progress is in milliseconds and formatElapsedTime takes seconds, e.g. 75000 becomes 75
        // and shows as 01:15.
        binding.tvStart.text = getString(R.string.trim_start, DateUtils.formatElapsedTime(binding.sbStart.progress / 1000L))
        binding.tvEnd.text = getString(R.string.trim_end, DateUtils.formatElapsedTime(binding.sbEnd.progress / 1000L))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val TRIM_START_MS = "trim_start_ms"
        const val TRIM_END_MS = "trim_end_ms"
    }
}
