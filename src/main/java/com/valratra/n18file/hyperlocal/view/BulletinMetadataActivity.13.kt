package com.valratra.n18file.hyperlocal.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    private var binding: ActivityBulletinMetadataBinding? = null
    var dataModel: BulletinMainModel? = null
    private var mCapturedPhotoFile: File? = null
    private var textonlyPhotosAdapter: HyperlocalMediaAdapter? = null
    private var mUploadImageArrayList: ArrayList<UploadMediaModel> = ArrayList()
    private var adapterItemCount: Int = 0
    private var isAlbumImageClick: Boolean = false
    private fun showAdditionalImage() {
        // Cleared first so repeated calls rebuild the list instead of duplicating entries.
        mUploadImageArrayList.clear()
        if (dataModel != null) {
            dataModel?.media?.let {
                for (i in it) {
                    // Leaves out the feature and social images and anything whose path contains
                    // ".mp4" (case-sensitive), so only extra photos reach the additional list.
                    if (i != dataModel?.feature_img && i != dataModel?.social_img_s && !i.contains(
                            ".mp4"
                        )
                    ) {
                        val uploadMediaModel = UploadMediaModel(
                            resources?.getString(R.string.txt_photo),
                            null, i, "", i,
                            true, "", "", false, "Default", "",
                            "Media + id + type", "AdditionalImage", i.substringAfterLast("/")
                        )
                        mUploadImageArrayList.add(uploadMediaModel)
                    }
                }
            }
        }

        if (mUploadImageArrayList != null) {
            // The adapter is only created once at least one image exists.
            if (mUploadImageArrayList.size > 0) {
                sendDataToMediaAdapter(mUploadImageArrayList)
            }
        }
    }

    /**
     * Math.random() is in [0, 1), so this yields 1..500, for example 0.73 * 500 + 1 = 366.0 + 1 →
     * 367. The ids built from it are short, not unique.
     */
    private fun getRandomNumber(): Int {
        var random = 467
        try {
            var rand = Math.random()
            rand *= 500
            rand += 1
            random = rand.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                random = (System.currentTimeMillis() / 10000).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return random
        }
        return random
    }


    private fun addFeatureImgInMediaList(
        type: String?, imgBitmap: Bitmap?, mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?, imageType: String?
    ) {
        val randomNumber = getRandomNumber()
        var feature_path = ""
        if (mCustomUri != null) {
            // URI(...) must be an absolute hierarchical file: URI, or File(URI) throws
            // IllegalArgumentException. Only the last path segment is kept.
            val isMedia = File(URI(mCustomUri.toString())).name
            // For example, a custom URI ending in img.jpg gives "FEATUREimg.jpg".
            feature_path = "FEATURE" + isMedia
        }

        val localMedia = UploadMediaModel(
            type, null, mfilePath, mUri.toString(), mCustomUri?.toString(), false,
            "", "",
            false, "Default", "",
            "Media" + randomNumber + type, imageType, feature_path
        )
        // Only the last FeatureImage index is removed, and the new one is appended at the end.
        // With at most one feature entry before the call, there is exactly one after it.
        var imagePosition = -1
        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }
        if (dataModel != null && dataModel?.localMedia != null) {
            dataModel?.localMedia?.forEachIndexed { index, uploadMediaModel ->
                if (uploadMediaModel.imagetype == "FeatureImage") {
                    imagePosition = index
                }
            }
        }

        if (imagePosition != -1) {
            dataModel?.localMedia?.removeAt(imagePosition)
        }
        dataModel?.localMedia?.add(localMedia)
    }

    private fun addSocialEntryInMediaList(
        type: String?,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        val randomNumber = getRandomNumber()
        var social_path = ""
        if (mCustomUri != null) {
            social_path = File(URI(mCustomUri.toString())).name

        }

        val localMedia = UploadMediaModel(
            type, null, mfilePath, mUri.toString(), mCustomUri?.toString(), false, "", "",
            false, "Default", "",
            "Media" + randomNumber + type, "SocialImage", social_path
        )
        // Same replace-then-append rule as the feature image, keyed on "SocialImage".
        var imagePosition = -1
        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }
        if (dataModel!= null && dataModel?.localMedia != null) {
            dataModel?.localMedia?.forEachIndexed { index, uploadMediaModel ->
                if (uploadMediaModel.imagetype == "SocialImage") {
                    imagePosition = index
                }
            }
        }

        if (imagePosition != -1) {
            dataModel?.localMedia?.removeAt(imagePosition)
        }
        dataModel?.localMedia?.add(localMedia)
    }

    private fun addEntryInMediaList(
        type: String?,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        var filePathValue = ""
        if (mCustomUri != null) {
            filePathValue = File(URI(mCustomUri.toString())).name
        }

        var isMedia = true
        // Duplicates are detected per type: photos by fileUri against mUri's string, videos by
        // onlinePath against mfilePath. Other types are always added.
        if (mUploadImageArrayList != null && !mUploadImageArrayList.isEmpty()) {
            val size = mUploadImageArrayList.size
            for (i in 0 until size) {
                if (type == "Photo") {
                    val uriPath = mUri.toString()
                    if (mUploadImageArrayList[i].fileUri?.equals(uriPath)!!) {
                        isMedia = false
                        break
                    }
                } else if (type == "Video") {
                    val path = mfilePath
                    if (mUploadImageArrayList[i].onlinePath?.equals(path)!!) {
                        isMedia = false
                        break
                    }
                }
            }
            if (isMedia) {
                val randomNumber = getRandomNumber()
                val localMedia = UploadMediaModel(
                    type,
                    null, mfilePath, mUri.toString(), mCustomUri?.toString(),
                    false, "", "", false, "Default", "",
                    "Media" + randomNumber + type, "AdditionalImage", filePathValue
                )
                mUploadImageArrayList.add(localMedia)
            } else {
                Toast.makeText(
                    this,
                    resources?.getString(R.string.same_media_added), Toast.LENGTH_SHORT
                ).show()

            }
        } else {
            // The first entry into an empty list stores "" as its file path, unlike later entries,
            // which keep mfilePath.
            val randomNumber = getRandomNumber()
            val localMedia = UploadMediaModel(
                type, null, "", mUri.toString(), mCustomUri?.toString(), false, "", "",
                false, "Default", "",
                "Media" + randomNumber + type, "AdditionalImage", filePathValue
            )
            mUploadImageArrayList.add(localMedia)
        }
        sendDataToMediaAdapter(mUploadImageArrayList)
    }

    private fun addPhotoGalleryImgInMediaList(
        type: String?,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: String?,
        mCustomUri: String?
    ) {
        var filePathValue = ""
        if (mCustomUri != null) {
            filePathValue = File(URI(mCustomUri.toString())).name
        }

        val randomNumber = getRandomNumber()
        val localMedia = UploadMediaModel(
            type, null, "", mUri.toString(), mCustomUri?.toString(), false, "", "",
            false, "Default", "", "Media"
                    + randomNumber + type, "PhotoGallery", filePathValue
        )

        // Gallery photos are appended without replacing earlier ones. If localMedia is null,
        // nothing is added.
        if (dataModel != null) {
            dataModel?.localMedia?.add(localMedia)
        }
    }

    private fun sendDataToMediaAdapter(mUploadMediaArrayList: ArrayList<UploadMediaModel>?) {
        // The adapter is built once and keeps this same list instance, so later calls only notify
        // it and never rebind.
        if (textonlyPhotosAdapter == null) {
            if (mUploadMediaArrayList != null) {
                binding?.hyperlocalMediaRecyclervw?.visibility = View.VISIBLE
                textonlyPhotosAdapter = HyperlocalMediaAdapter(this, mUploadMediaArrayList)
                binding?.hyperlocalMediaRecyclervw?.adapter = textonlyPhotosAdapter
                textonlyPhotosAdapter?.setOnCrossImgClickListener(this)
                // Captured from the size at creation. Later notifications start from this index.
                adapterItemCount = mUploadMediaArrayList.size - 1
            }
        } else {
            binding?.hyperlocalMediaRecyclervw?.visibility = View.VISIBLE
            textonlyPhotosAdapter?.notifyItemRangeChanged(
                adapterItemCount,
                mUploadMediaArrayList!!.size + 1
            )
        }
    }


    private fun choosePhotoFromGallery() {
        try {
            val intent = Intent(this, FileSelectorActivity::class.java)
            intent.putExtra("From", "Feature")
            intent.putExtra("multi_media", false)
            // The picked file comes back with request code 17, single-selection only.
            startActivityForResult(intent, 17)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                this,
                resources?.getString(R.string.upload_photo_error_response), Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun takePhotoFromCamera() {
        try {
            val takePlcIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With no camera app to resolve the intent, nothing happens and no message is shown.
            if (takePlcIntent.resolveActivity(packageManager!!) != null) {
                var imageFile: File? = null
                try {
                    imageFile = createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (imageFile != null) {
                        val outputUri = FileProvider.getUriForFile(
                            this,
                            "com.valratra.n18file.provider", imageFile
                        )
                        // The camera writes to EXTRA_OUTPUT and returns no path, so the target
                        // file is kept here for when request code 2 returns.
                        mCapturedPhotoFile = imageFile
                        takePlcIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                        startActivityForResult(takePlcIntent, 2)
                    }
                } else {
                    if (imageFile != null) {
                        val outputUri = Uri.fromFile(imageFile)
                        mCapturedPhotoFile = imageFile
                        takePlcIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                        startActivityForResult(takePlcIntent, 2)
                    }
                }
            }
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                this, resources?.getString(R.string.take_photo_error_response),
                Toast.LENGTH_SHORT
            ).show()


        }
    }

    private fun createImageFile(): File {
        // A 14-digit timestamp down to the second. createTempFile also inserts a random part
        // before ".jpg", so two captures in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        // If getExternalFilesDir returns null, createTempFile falls back to the default temp
        // directory.
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private fun checkForRuntimePermissions() {
        if (checkRuntimePermissions()) {
            openAlertDialog()
        } else {
            requestRuntimePermissions()
        }
    }

    private fun checkRuntimePermissions(): Boolean {
        val readStorage =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)

        val writeStorage =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val camera =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)

        // All three permissions must be held. Any one missing triggers a request for the whole
        // set.
        return readStorage == PackageManager.PERMISSION_GRANTED &&
                writeStorage == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED
    }

    private fun requestRuntimePermissions() {
        // Below M, permissions are granted at install time and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                ), 200
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            200 -> {
                if (grantResults.isNotEmpty()) {
                    // Indices follow the order of the array in requestRuntimePermissions: 0 read
                    // storage, 1 write storage, 2 camera.
                    val readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (readStorage && writeStorage) {
                        // The flag decides whether the grant continues into the album dialog or
                        // the media chooser.
                        if (isAlbumImageClick) {
                            openDialog()
                        } else {
                            openAlertDialog()
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Rationale is true after a plain denial, so an explanation can be
                            // shown and the request retried.
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                resources?.getString(R.string.prompt_to_allow_read_storage_permission)?.let {
                                    showOKCancelMessage(it, DialogInterface.OnClickListener { dialog, which ->
                                    })
                                }
                            } else {
                                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                                    resources?.getString(R.string.prompt_to_allow_read_storage_permission)?.let {
                                        showOKCancelMessage(it, DialogInterface.OnClickListener { dialog, which ->
                                        })
                                    }
                                } else {
                                    // With no rationale for either permission, the user chose not
                                    // to be asked again. Only the app details screen in Settings
                                    // can grant it now.
                                    val snackbar =
                                        resources?.getString(R.string.prompt_to_allow_read_storage_permission)?.let {
                                            Snackbar.make(
                                                findViewById<View>(android.R.id.content),
                                                it,
                                                Snackbar.LENGTH_LONG
                                            ).setAction("Settings") {
                                                startActivity(
                                                    Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                        Uri.parse("package:com.valratra.n18file")
                                                    )
                                                )
                                            }
                                        }
                                    val snackbarView = snackbar?.view
                                    val textView =
                                        snackbarView?.findViewById<View>(R.id.snackbar_text) as TextView
                                    // Lets the long permission prompt wrap to up to five lines.
                                    textView.setMaxLines(5)
                                    snackbar?.show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
