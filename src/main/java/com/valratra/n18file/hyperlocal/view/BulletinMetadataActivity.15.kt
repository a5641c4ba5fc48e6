package com.valratra.n18file.hyperlocal.view

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.utils.FileUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewinno.FrameCaptureDialog
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Utils
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URI
import java.net.URLEncoder
import java.util.Locale

// Members used here but declared elsewhere in this class:
//   private fun getDashboardCategoryList()
//   private fun handleDataModel()
//   private fun setupMetaFeatureImage(it: String)
//   private fun setupMetaSocialImage(it: String)
//   private fun getRandomNumber(): Int
//   private fun onCrossImgClick(imgUrl: String)
//   private fun showProgress()
//   private fun hideProgress()
class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    private var binding: ActivityBulletinMetadataBinding? = null

    private var preferenceHelper: PreferenceHelper? = null

    var dataModel: BulletinMainModel? = null
    private var value: String? = ""
    private val gson = Gson()

    private var userSelectedVideoUrl: String = ""

    private var isEditing: Boolean = false

    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null

    private var aspectRatio: String? = null
    private lateinit var recentFile: File

    private var isFeatureServerDeleted: Boolean = false

    private var downLocalPath: String = ""

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        value = binding?.cbSendToYt?.isChecked.toString()
        val model = dataModel
        val cb = findViewById<CheckBox>(R.id.cbSendToYt)
        // The flag is stored as the string "1" or "0", both in value and in the model sent later.
        if (cb.isChecked) {
            value = "1"
            model?.send_to_youtube = "1"
        } else {
            value = "0"
            model?.send_to_youtube = "0"
        }
    }

    private fun addVideoSetUserSelectedVideo(
        videoUri: Uri?,
        videoFilepath: String?,
        isChangeInVideo: Boolean
    ) {
        if (userSelectedVideoUrl!=null) {
            preferenceHelper?.putString("PREVIOUS_VIDEO_URI", userSelectedVideoUrl)
        }
        preferenceHelper?.putString("PREVIOUS_VIDEO_PATH", videoFilepath)
        // A null videoUri becomes the string "null" here, because toString() on a null receiver
        // returns "null".
        userSelectedVideoUrl = videoUri.toString()
        if (videoUri != null && isChangeInVideo) {
            addVideoAddEntryInMediaList(
                resources.getString(R.string.txt_video),
                null,
                videoFilepath,
                videoUri,
                videoUri
            )
        }
    }


    private fun addVideoAddEntryInMediaList(
        type: String,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        val mRandomNumber = getRandomNumber()
        var fileName = ""
        if (mCustomUri != null) {
            // File(URI) accepts only an absolute "file:" URI and throws IllegalArgumentException
            // for other schemes, such as "content:", so mCustomUri must point to a local file.
            val file = File(URI(mCustomUri.toString()))
            fileName = file.name
        }
        val mModel = UploadMediaModel(
            type,
            null,
            mfilePath,
            mUri.toString(), mCustomUri?.toString(),
            false, "", "", false, "Default", "", "Media$mRandomNumber$type",
            "", fileName
        )
        // Scans the whole list and keeps the index of the last video entry. Only that entry is
        // removed before the new one is added, which replaces the earlier video selection.
        var isVideoIndex = -1
        dataModel?.localMedia?.let {
            for ((index, item) in it.withIndex()) {
                if (item.mediaType.equals(resources.getString(R.string.txt_video), true)) {
                    isVideoIndex = index
                }
            }
        }
        if (isVideoIndex != -1) {
            dataModel?.localMedia?.removeAt(isVideoIndex)
        }

        // The list is created on first use. If dataModel is null, the new entry is dropped without
        // notice.
        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }
        dataModel?.localMedia?.add(mModel)
    }

    private fun saveMediaToStorage(bitmap: Bitmap) {
        var fos: OutputStream? = null
        var uri: Uri? = null
        // A millisecond timestamp name, for example "1700000000000.jpg", keeps each saved frame
        // distinct.
        val filename = "${System.currentTimeMillis()}.jpg"
        // From Q onward, the image is inserted through MediaStore with a relative Pictures path.
        // Older versions write straight into the public Pictures directory, so uri stays null
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = uri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

        // If no stream could be opened, for example because the insert returned null, nothing is
        // written and the feature image is not updated.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            setupMetaFeatureImage(File(pathUri(uri).toString()).path)
        }
    }

    /**
     * From Q onward, a content URI is mapped to its file path through the DATA column. If the
     * query finds no row, or below Q, the input URI is returned unchanged.
     */
    private fun pathUri(uri: Uri?): Uri? {
        var mUri = uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = uri?.let { contentResolver.query(it, projection, null, null, null) }
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(projection[0])
                val picturePath = cursor.getString(columnIndex)
                mUri = Uri.parse(picturePath)
            }
        }
        return mUri
    }

    private fun consumeContinueEditResponse(apiResponse: ApiResponse?) {
        // The caller must pass a non-null response, and SUCCESS must carry non-null data, or the
        // !! operators throw.
        when(apiResponse!!.status) {
            Status.LOADING -> {
                showProgress()
            }
            Status.SUCCESS -> {
                hideProgress()
                extractData(apiResponse.data!!)
            }
            Status.ERROR -> {
                hideProgress()
                Toast.makeText(this@BulletinMetadataActivity, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun extractData(jsonElement: JsonElement) {
        dataModel = gson.fromJson(jsonElement, BulletinMainModel::class.java)
        // The parsed server payload replaces dataModel entirely, so the aspect ratio held by the
        // activity is copied back onto it.
        dataModel?.aspect_ratio = aspectRatio
        val prefs = PreferenceHelper(this)
        // Categories are cached per state under an upper-cased key. For example, state "delhi"
        // reads "DASHBOARD_CATEGORIES_DELHI". With a cached list, no fetch is made.
        if (prefs.getCategoriesModelList("DASHBOARD_CATEGORIES_${dataModel?.state?.uppercase(Locale.getDefault())}") != null) {
            arCategory = PreferenceHelper(this).getCategoriesModelList("DASHBOARD_CATEGORIES_${dataModel?.state?.uppercase(
                Locale.getDefault())}")
            handleDataModel()
        } else {
            getDashboardCategoryList()
        }
    }

    private fun downloadTask(bulletinMainModel: BulletinMainModel?, isFeature: Boolean, type: Int) {

        var localPath = ""

        if (isEditing) {
            bulletinMainModel?.media?.let {
                if (it.isNotEmpty()) {
                    // If several media entries are videos, the last one wins.
                    for (item in it) {
                        if (Utils.getFileTypeFromPath(item) == "MEDIA_TYPE_VIDEO") {
                            localPath = item
                        }
                    }
                }
            }

            if (localPath.isEmpty()) {
                Toast.makeText(this@BulletinMetadataActivity, "No video file found!!, Please select Pick From Gallery option", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    Toast.makeText(this@BulletinMetadataActivity, "Please wait until the downloading completes", Toast.LENGTH_SHORT).show()
                    // Only the last path segment is URL-encoded, so the scheme and the slashes
                    // stay intact. For example, ".../clips/my clip.mp4" becomes
                    // ".../clips/my+clip.mp4", since URLEncoder turns a space into "+".
                    val extension = localPath.substring(localPath.lastIndexOf('.') + 1)
                    val fileName = localPath.substring(localPath.lastIndexOf('/') + 1, localPath.length)
                    val path = localPath.replace(fileName, "")
                    val encodedFilename = URLEncoder.encode(fileName, "utf-8")
                    val mediaUrl = path + encodedFilename
                    val downUtils = DownLoadUtils(
                        this@BulletinMetadataActivity,
                        0,
                        mediaUrl,
                        PathUtils.getTempFileNameForSdcard("", extension)
                    )
                    Log.d("TAG", "downloadTask: mediaUrl = $mediaUrl")
                    downUtils.DownFile(object : IDownListener {
                        override fun onFailed(mid: Long, result: Int) {
                            binding?.downProgress?.visibility = View.GONE
                            binding?.tvSubmitProgress?.text = "0%"
                            // downLocalPath is set only in Finished, so this removes the file from
                            // an earlier completed download, not the one that just failed.
                            if (!TextUtils.isEmpty(downLocalPath)) {
                                FileUtils.deleteAll(downLocalPath)
                            }
                        }

                        override fun onProgress(mid: Long, progress: Int) {
                            binding?.downProgress?.visibility = View.VISIBLE
                            binding?.tvSubmitProgress?.text = "$progress%"
                        }

                        // recentFile must be set before processFeatureImg or processSocialImg
                        // runs, because both read it. downLocalPath is kept so that a later failed
                        // or cancelled download deletes this file.
                        override fun Finished(mid: Long, localUrl: String) {
                            binding?.downProgress?.visibility = View.GONE
                            binding?.tvSubmitProgress?.text = "0%"
                            downLocalPath = localUrl
                            recentFile = File(localUrl)
                            if (isFeature) {
                                processFeatureImg(type)
                            } else {
                                processSocialImg()
                            }
                        }

                        override fun Canceled(mid: Long) {
                            binding?.downProgress?.visibility = View.GONE
                            binding?.tvSubmitProgress?.text = "0%"
                            if (!TextUtils.isEmpty(downLocalPath)) {
                                FileUtils.deleteAll(downLocalPath)
                            }
                        }
                    })
                } catch (e: Exception) {
                    binding?.downProgress?.visibility = View.GONE
                    binding?.tvSubmitProgress?.text = "${0}%"
                    Toast.makeText(this@BulletinMetadataActivity, e.message, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // No download happens on this path. recentFile must already be assigned, otherwise the
            // lateinit read in processFeatureImg or processSocialImg throws.
            bulletinMainModel?.localMedia?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        if (item.mediaType == "MEDIA_TYPE_VIDEO") {
                            localPath = item.mCustomFileUri.toString()
                        }
                    }
                }
            }

            if (localPath.isEmpty()) {
                Toast.makeText(this@BulletinMetadataActivity, "No video file found!!, Please select Pick From Gallery option", Toast.LENGTH_SHORT).show()
            } else {
                if (isFeature) {
                    processFeatureImg(type)
                } else {
                    processSocialImg()
                }
            }
        }
    }

    private fun processSocialImg() {
        val frameCapture = FrameCaptureDialog.newInstance(recentFile.path)
        frameCapture.setListener(object : FrameCaptureDialog.FrameCaptureListener {
            override fun onCapture(mUri: String) {
                setupMetaSocialImage(mUri)
                frameCapture.dismiss()
            }
        })
        frameCapture.show(supportFragmentManager, null)
    }

    private fun processFeatureImg(type: Int) {
        // Type 0 takes the first frame automatically. Type 1 lets the user pick a frame in
        // FrameCaptureDialog.
        if (type == 0) {
            val bmFrame = MediaMetadataRetriever().run {
                setDataSource(recentFile.path)
                // The time is in microseconds. The !! throws if the retriever can read no frame
                // from the file.
                getFrameAtTime(0)!!
            }
            saveMediaToStorage(bmFrame)
            val img = dataModel?.feature_img
            if (img!=null) {
                // Only a remote feature image (one containing "http") that has not already been
                // deleted on the server is removed, after the new local frame is saved.
                if(img.contains("http") && !isFeatureServerDeleted){
                    onCrossImgClick(dataModel?.feature_img ?: "")
                }
            }
        } else if (type == 1) {
            val frameCapture = FrameCaptureDialog.newInstance(recentFile.path)
            frameCapture.setListener(object : FrameCaptureDialog.FrameCaptureListener {
                override fun onCapture(mUri: String) {
                    setupMetaFeatureImage(mUri)
                    frameCapture.dismiss()
                }
            })
            frameCapture.show(supportFragmentManager, null)
        }
    }

    private fun showProjectNameDialog() {
        val prFrag = AddProjectNameDialog.newInstance("")
        prFrag.setCallBack(this)
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through its
        // own controls and callback.
        prFrag.isCancelable = false
        prFrag.show(supportFragmentManager, "")
    }
}
