/*
 * Lets the user choose an export resolution, frame rate and bitrate preset, shows an estimated
 * output size and the free internal storage, then opens a submit screen and relays its result to
 * this activity's caller. Two number pickers and a seek bar write the chosen values into shared
 * fields, and each resolution or seek bar change recomputes the displayed bitrate and size
 * estimate from EditValueUtils.BIT_RATE_NEW. The proceed button launches SubmitDraftActivity or
 * SubmitVideoActivity depending on the stored EMP_TYPE preference. When that screen returns, the
 * chosen settings are packed into the result intent and the activity finishes.
 */
package com.valratra.n18file.videoeditor.transcode

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelvovik.utils.EditValueUtils
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.submit.SubmitDraftActivity
import com.valratra.n18file.videoeditor.submit.SubmitVideoActivity
import com.shawnlin.numberpicker.NumberPicker

import kotlin.math.roundToInt

//*************************
//* Transcode Activity     *
//*************************
class TranscodeActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    lateinit var seekbar_bitrate: SeekBar
    lateinit var btn_proceed: Button
    lateinit var tv_birate: TextView
    lateinit var tv_about: TextView
    /**
     * Request code for the submit screen; onActivityResult only forwards settings for results that
     * carry this code.
     */
    private val proceed_Request = 100
    private val TAG = TranscodeActivity::class.java.simpleName
    lateinit var img_back: ImageView
    /**
     * Seek bar position, used as the column index into BIT_RATE_NEW. It starts at 1 to match the
     * progress set in onCreate.
     */
    var exportBitrate: Int? = 1
    var export_res: String? = null
    var export_frameRate: String? = null
    var vid_url: String? = null
    /**
     * Bitrate as displayed text. It is the value returned to the caller as "Bitrate", not the seek
     * bar index.
     */
    var bitRate_fnl: String? = null
    /**
     * Taken from the launching intent's "video" extra and handed back unchanged as
     * "submit_status".
     */
    var status: String? = null
    var rem_storage_space: String? = null
    lateinit var tv_storage: TextView
    val res_size = arrayOf("HD 720p", "FHD 1080p")
    val frame_Rate = arrayOf("25", "30", "60")
    lateinit var res_picker: NumberPicker
    lateinit var frame_picker: NumberPicker
    var img: String? = null
    var edit_vid_duration: Int? = 0
    /**
     * Read from preferences at the end of onCreate. A value of 0 routes to the draft screen and
     * marks the result as editing-only; any other value, including the -1 default, takes the video
     * path.
     */
    var empType: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transcode)
        seekbar_bitrate = findViewById(R.id.seekbar_bitrate);
        btn_proceed = findViewById(R.id.btn_proceed)
        tv_birate = findViewById(R.id.tv_bitrate)
        tv_about = findViewById(R.id.tv_about)
        tv_storage = findViewById(R.id.tv_storageSpace)
        img_back = findViewById(R.id.img_back)
        btn_proceed.setOnClickListener(this)
        img_back.setOnClickListener(this)
        getStorageSpace()
        status = intent.getStringExtra("video")
        vid_url = intent.getStringExtra("video_url")
        edit_vid_duration = intent.getIntExtra("Edit_Vid_Duration", 0)
        Log.d(TAG, "onCreate: " + vid_url)
        res_picker = findViewById(R.id.number_picker_res);
        // Picker values are 1-based, so the listener subtracts 1 to index res_size. A value of 1
        // corresponds to "HD 720p", matching export_res below.
        res_picker.setMinValue(1);
        res_picker.setMaxValue(res_size.size);
        res_picker.setDisplayedValues(res_size);
        res_picker.setValue(1);
        res_picker.setFadingEdgeEnabled(true);
        res_picker.setScrollerEnabled(true);
        res_picker.setWrapSelectorWheel(true);
        res_picker.setAccessibilityDescriptionEnabled(true);

        // This runs before the listener is attached, so onProgressChanged does not fire here. That
        // is why the first estimate is computed inline below.
        seekbar_bitrate.setProgress(1, true);

        export_res = res_size[0]
        // These defaults mirror the pickers' starting values: resolution 1 is res_size[0] and
        // frame rate 2 is frame_Rate[1], "30".
        export_frameRate = frame_Rate[1]

        // Row 1 of this table is used for 1080p and row 0 for every other resolution. The column
        // is the seek bar index.
        val bitrate_to_unit = EditValueUtils.BIT_RATE_NEW;
        val bitrate_float: Float
        bitrate_float = if (export_res == "FHD 1080p") {
            bitrate_to_unit[1][exportBitrate!!]
        } else {
            bitrate_to_unit[0][exportBitrate!!]
        }
        // The estimate is bitrate times duration, divided by 1000 and then by 8. For example, 5000
        // × 16 = 80000 → 80 → 10, shown as "about 10 MB".
        val about_to_MB = bitrate_float * edit_vid_duration!!
        val fin_about_to_mb = about_to_MB / 1000
        val about_mb = fin_about_to_mb / 8

        tv_birate.setText("" + bitrate_float);
        bitRate_fnl = "" + bitrate_float
        tv_about.setText("about " + about_mb.roundToInt() + " MB")
        res_picker.setOnClickListener {
        }
        // Changing the resolution keeps the current seek bar index but switches to the other table
        // row, so the bitrate text and size estimate are refreshed here.
        res_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            export_res = res_size[newVal - 1];
            var bitrate_float: Float
            if (export_res.equals("FHD 1080p")) {
                bitrate_float = bitrate_to_unit[1][exportBitrate!!]
            } else {
                bitrate_float = EditValueUtils.BIT_RATE_NEW[0][exportBitrate!!]
            }
            var about_to_MB = bitrate_float * edit_vid_duration!!
            var fin_about_to_mb = about_to_MB / 1000
            var about_mb = fin_about_to_mb / 8
            tv_birate.setText("" + bitrate_float);
            bitRate_fnl = "" + bitrate_float
            tv_about.setText("about " + about_mb.roundToInt() + " MB")
        }
        res_picker.setOnScrollListener { picker, scrollState ->
        }

        frame_picker = findViewById(R.id.number_picker_frame)
        frame_picker.setMinValue(1);
        frame_picker.setMaxValue(frame_Rate.size);
        frame_picker.setDisplayedValues(frame_Rate);
        frame_picker.setValue(2);
        frame_picker.setFadingEdgeEnabled(true);
        frame_picker.setScrollerEnabled(true);
        frame_picker.setWrapSelectorWheel(true);
        frame_picker.setAccessibilityDescriptionEnabled(true);

        frame_picker.setOnClickListener {
        }
        frame_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.d(TAG, "onCreate: " + oldVal + newVal)
            // The frame rate only updates the field. It does not affect the bitrate or size
            // estimate.
            export_frameRate = frame_Rate[newVal - 1];
            Log.d(TAG, "onCreate: " + export_frameRate)
        }

        frame_picker.setOnScrollListener(
                { picker, scrollState: Int ->
                    if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                        Log.d(TAG, "onCreate:  scroll state")
                    }
                })
        seekbar_bitrate.setOnSeekBarChangeListener(this)

        // Must be loaded before the user can press proceed, because onClick and onActivityResult
        // both branch on it.
        empType = PreferenceHelper(this).getInteger("EMP_TYPE")
    }

    private fun getStorageSpace() {
        val stat = StatFs(Environment.getDataDirectory().path)
        val bytesAvailable: Long
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        } else {
            TODO("VERSION.SDK_INT < JELLY_BEAN_MR2")
        }
        // Integer division truncates to whole mebibytes, then multiplying by 0.001 gives
        // gigabytes. For example, 32212254720 bytes → 30720 → 30.72, which rounds to "31 GB free".
        var megAvailable = bytesAvailable / (1024 * 1024)
        var gigAvailable = megAvailable * 0.001
        rem_storage_space = "" + gigAvailable.roundToInt()
        tv_storage.setText(rem_storage_space + " GB free");
        Log.d("Storage", "Available GB : " + gigAvailable.roundToInt())
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The progress value is stored so that a later resolution change reuses the same column.
        // Because progress indexes the table directly, the seek bar's maximum must stay within the
        // row length.
        exportBitrate = progress
        var bitrate_float: Float
        if (export_res.equals("FHD 1080p")) {
            bitrate_float = EditValueUtils.BIT_RATE_NEW[1][progress]
        } else {
            bitrate_float = EditValueUtils.BIT_RATE_NEW[0][progress]
        }
        var about_to_MB = bitrate_float * edit_vid_duration!!
        var fin_about_to_mb = about_to_MB / 1000
        var about_mb = fin_about_to_mb / 8
        tv_birate.setText("" + bitrate_float);
        bitRate_fnl = "" + bitrate_float
        tv_about.setText("about " + about_mb.roundToInt() + " MB")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Settings are only returned when the submit screen reports RESULT_OK and sends back
        // "video" equal to "submit_video". Any other OK result leaves this screen open.
        if (requestCode == proceed_Request && resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("video") == "submit_video") {
                Log.d(
                        TAG,
                        "onActivityResult: " + export_res + "," + export_frameRate + status
                )
                var mIntent: Intent = Intent();
                mIntent.putExtra("Resolution", export_res);
                mIntent.putExtra("frameRate", export_frameRate);
                mIntent.putExtra("Bitrate", bitRate_fnl);
                mIntent.putExtra("submit_status", status);
                // The editing-only flag is derived from the same EMP_TYPE value that chose the
                // draft or video submit screen.
                if (empType == 0) {
                    mIntent.putExtra("is_editing_only", true);
                } else {
                    mIntent.putExtra("is_editing_only", false);
                }
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        } else if (resultCode == 3030) {
            setResult(3030);
            finish();
        }
    }

    override fun onClick(v: View?) {
        Log.d(TAG, "onClick: ")
        when (v?.id) {
            R.id.btn_proceed -> {
                Log.d(
                        TAG, "onClick:  parameters frameRate" + export_frameRate + "resolution"
                        + export_res + "bitrate" + bitRate_fnl
                )
                // Both branches send only the video URL. The chosen settings stay in this activity
                // until the submit screen returns.
                if (empType == 0) {
                    val intent = Intent(this@TranscodeActivity, SubmitDraftActivity::class.java)
                    intent.putExtra("vid_url", vid_url);
                    startActivityForResult(intent, proceed_Request)
                } else {
                    val intent = Intent(this@TranscodeActivity, SubmitVideoActivity::class.java)
                    intent.putExtra("vid_url", vid_url);
                    startActivityForResult(intent, proceed_Request)
                }

            }

            R.id.img_back -> {
                finish()
            }
        }
    }
}
