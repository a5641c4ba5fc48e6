/*
 * Runs the same preview-and-decide screen as the draft screen, but on the activity_submit_video
 * layout. It reads the "vid_url" extra, chooses BitmapUtils.createVideoShot or a photo thumbnail
 * depending on whether the path is a video file, and shows the image. Submit returns RESULT_OK
 * with video=submit_video, save returns 3030 after a toast, and back finishes without a result, so
 * the caller gets RESULT_CANCELED.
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

class SubmitVideoActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var btn_proceed: Button
    lateinit var btn_save_project: Button
    lateinit var vid_thumbnail: ImageView
    lateinit var img_back: ImageView
    private var imgPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_video)

        btn_proceed = findViewById(R.id.btn_submit)
        btn_save_project = findViewById(R.id.btn_save_project)
        vid_thumbnail = findViewById(R.id.img_vid_thumbnail)
        img_back = findViewById(R.id.img_back)

        btn_proceed.setOnClickListener(this)
        btn_save_project.setOnClickListener(this)
        img_back!!.setOnClickListener(this)

        imgPath = intent.getStringExtra("vid_url")
        // isVideoFile decides between extracting a frame from the video and scaling a still image.
        if(BitmapUtils.isVideoFile(imgPath)) {
            val fbmp = BitmapUtils.createVideoShot(this, imgPath, 0)
            vid_thumbnail.setImageBitmap(fbmp)
        } else {
            // A missing "vid_url" extra that falls into this branch makes the !! throw and stops
            // the screen during onCreate.
            val fbmp = BitmapUtils.getThumbnailFromPhoto(this, imgPath!!, 100, 50)
            vid_thumbnail.setImageBitmap(fbmp)
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id) {
            R.id.btn_submit -> {
                val intent = Intent()
                // The caller reads the "video" extra from the result Intent to recognise a submit.
                intent.putExtra("video", "submit_video")
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.btn_save_project -> {
                Toast.makeText(this, "Bulletin saved to draft successfully", Toast.LENGTH_SHORT).show()
                // A plain result code with no data lets the caller treat this outcome as a draft
                // save rather than a submit.
                setResult(3030)
                finish()
            }
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
