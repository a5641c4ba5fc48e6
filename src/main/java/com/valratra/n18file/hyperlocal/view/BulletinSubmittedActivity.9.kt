package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BulletinSubmittedActivity : AppCompatActivity(),CompoundButton.OnCheckedChangeListener, PlayerVisibilityListener,
    EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack,VideoUploadDialog.ReUploadCallBack{
    private var binding: ActivityBulletinSubmittedBinding?=null
    var bulletinMainModel: BulletinMainModel? = null
    companion object {
        var countDownTimer: CountDownTimer? = null
    }

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onReUploadBulletin(postId: Int?, dataBull: BulletinMainModel?) {
        val intent = Intent(
            this,
            FileSelectorActivity::class.java
        )
        // Request code 1001 must match the check in onActivityResult, or the picked file is never
        // added.
        intent.putExtra("isreupload",true)
        intent.putExtra("multi_media",false)
        startActivityForResult(intent, 1001);

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // A missing intent or missing "result" extra becomes an empty path, and nothing is
            // added.
            val mVideoImageUrl: String = data?.getStringExtra("result")?: ""

            if (mVideoImageUrl.length > 0) {
                addVideoAddEntryInMediaList(
                    resources.getString(R.string.txt_video),
                    null, File(mVideoImageUrl).path, Uri.fromFile(File(mVideoImageUrl)),Uri.fromFile(File(mVideoImageUrl))
                )
            }

        }
    }
    private fun addVideoAddEntryInMediaList(
        mediaType: String,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        var imagerendomnumber: Int = getRandomNumber()
        // Takes only the file name from the custom URI, or empty when there is no URI.
        var mImageCustomFileName = if (mCustomUri != null) File(URI(mCustomUri.toString())).name else ""

        val uploadImage = UploadMediaModel(
            mediaType,
            null,
            mfilePath,
            "${mUri}",
            mCustomUri?.toString(),
            false,
            "",
            "",
            false,
            "Default",
            "",
            "Media" + imagerendomnumber + mediaType,
            "",
            mImageCustomFileName
        )

        // The loop keeps the index of the last video entry, so at most one video is removed.
        var removeDublicateIndex: Int = -1
        //remove dublicate entry
        bulletinMainModel?.localMedia?.forEachIndexed { index, uploadMedia ->
            if (uploadMedia.mediaType.equals(resources.getString(R.string.txt_video), true))
                removeDublicateIndex = index
        }
        // Removal happens after the loop so the list is not changed while being iterated.
        if (removeDublicateIndex != -1) {
            bulletinMainModel?.localMedia?.removeAt(removeDublicateIndex!!)
        }

        // The list is created only when missing, so existing non-video entries are kept.
        if (bulletinMainModel?.localMedia == null)
            bulletinMainModel?.localMedia = arrayListOf()

        bulletinMainModel?.localMedia?.add(uploadImage)
        Toast.makeText(this,"Uploading started",Toast.LENGTH_SHORT).show()
        binding?.uploadView?.visibility = View.GONE
        bulletinMainModel?.submitted = true

        uiScope.launch {
            // The background upload runs on the IO dispatcher and is started from the main-thread
            // scope.
            withContext(Dispatchers.IO) {
                addVideoAddEntryInMediaListInBackground(this@BulletinSubmittedActivity)
            }
        }
    }
    /**
     * Returns a value from 1 to 500 (e.g. 0.999 * 500 = 499, plus 1 = 500). If both attempts fail,
     * 467 is returned.
     */
    private fun getRandomNumber(): Int {
        var random = 467
        try {
            random = (Math.random() * 500).toInt() + 1
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                random = (System.currentTimeMillis() / 10000).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return random
    }

    override fun onAudioMute(isMute: Boolean) {

    }

    override fun onPlayError() {

    }

    override fun showProgressBar(isVisible: Boolean) {

    }

    override fun onChannelClicked(pos: Int) {

    }
}
