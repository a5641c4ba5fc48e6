/*
 * Shows a preview of the media path passed in the "vid_url" extra and lets the user submit it,
 * save it as a draft, or leave. A video path gets a frame from BitmapUtils.createVideoShot, and
 * any other path gets a photo thumbnail. Each choice finishes the activity with its own result:
 * RESULT_OK with video=submit_video, the custom code 3030 after a toast, or no result at all for
 * back, which reaches the caller as RESULT_CANCELED.
 */
package com.valratra.n18file.videoeditor.submit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.pelvovik.utils.BitmapUtils
import com.valratra.n18file.R

class SubmitDraftActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var btn_proceed: Button
    lateinit var btn_save_project: Button
    lateinit var vid_thumbnail: ImageView
    lateinit var img_back: ImageView
    private var imgPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_draft)

        btn_proceed = findViewById(R.id.btn_submit)
        btn_save_project = findViewById(R.id.btn_save_project)
        vid_thumbnail = findViewById(R.id.img_vid_thumbnail)
        img_back = findViewById(R.id.img_back)

        btn_proceed.setOnClickListener(this)
        btn_save_project.setOnClickListener(this)
        img_back!!.setOnClickListener(this)

        imgPath = intent.getStringExtra("vid_url")
        if (BitmapUtils.isVideoFile(imgPath)) {
            val fbmp = BitmapUtils.createVideoShot(this, imgPath, 0)
            vid_thumbnail.setImageBitmap(fbmp)
        } else {
            // The !! throws NullPointerException if a null path reaches this branch, for example
            // when the extra was never supplied.
            val fbmp = BitmapUtils.getThumbnailFromPhoto(this, imgPath!!, 100, 50)
            vid_thumbnail.setImageBitmap(fbmp)
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_submit -> {
                val intent = Intent()
                intent.putExtra("video", "submit_video")
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.btn_save_project -> {
                Toast.makeText(this, "Bulletin saved to draft successfully", Toast.LENGTH_SHORT).show()
                // 3030 is set without an Intent, so the caller can tell a draft save from a submit
                // only by the result code.
                setResult(3030)
                finish()
            }
            R.id.img_back -> {
                finish()
            }
        }
    }

    /**
     * Only delegates, so the system back key behaves like img_back and sets no result.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
