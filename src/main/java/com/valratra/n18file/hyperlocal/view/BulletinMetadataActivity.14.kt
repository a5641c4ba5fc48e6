package com.valratra.n18file.hyperlocal.view

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.DeleteMediaModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.File
import java.io.IOException

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    private var textonlyPhotosAdapter: HyperlocalMediaAdapter? = null
    private var isSocialDropSelected: Boolean = false
    private var isFeaturedImageClick: Boolean = false
    private var isAlbumImageClick: Boolean = false
    internal var viewModel: BulletinPreviewViewModel? = null
    internal var dataModel: BulletinMainModel? = null
    private var isDeleted: Boolean = false
    private var deletededItemPosition: Int? = null
    private var mCapturedPhotoFile: File? = null
    private val gson = Gson()
    private var deleteMediaUrl: String = ""
    private var isFeatureServerDeleted: Boolean = false
    private var isSocialServerDeleted: Boolean = false

    private var dialogBinding: DialogPopUpGalleryCameraBinding? = null

    private fun showOKCancelMessage(msg: String?, okListener: DialogInterface.OnClickListener) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can only be closed with OK or the close icon.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.validation_dialog_ll)

        val dialog_msg_text = dialog.findViewById(R.id.dialog_msg_text) as TextView
        dialog_msg_text.text = msg

        var btnYes = dialog.findViewById(R.id.yes_btn) as MaterialButton
        var btnNo = dialog.findViewById(R.id.no_btn) as MaterialButton
        btnYes.text = resources.getString(R.string.txt_ok)
        btnNo.visibility = View.GONE
        var btnCancelLayoutCrossContainer = dialog.findViewById(R.id.close_btn) as ImageView

        btnCancelLayoutCrossContainer.setOnClickListener {
            dialog.dismiss()

        }
        btnYes.setOnClickListener {
            // Below Android M, permissions are granted at install time, so OK only closes the
            // dialog. The result arrives under request code 200.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.dismiss()
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA), 200)
            }
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()

        }


        dialog.show()
    }

    private fun openAlertDialog() {
        val dialog = Dialog(this)
        val inflater: LayoutInflater = dialog.layoutInflater
        dialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_pop_up_gallery_camera,
            null,
            false
        )
        dialog.setContentView(dialogBinding?.root!!)
        dialogBinding?.textViewGallery?.setOnClickListener {
            dialog.dismiss()
            // Featured or social picks take one photo. An album pick opens the album dialog, and
            // anything else opens the multi-file selector.
            if (isFeaturedImageClick || isSocialDropSelected) {
                choosePhotoFromGallery()
            } else if (isAlbumImageClick) {
                openDialog()
            } else {
                chooseMultiPhotosUploadMedia()
            }
        }
        dialogBinding?.textViewCamera?.setOnClickListener {
            dialog.dismiss()
            // The camera has no album case, so album picks also go through
            // takePhotoForUploadMedia.
            if (isFeaturedImageClick || isSocialDropSelected) {
                takePhotoFromCamera()

            } else {
                takePhotoForUploadMedia()
            }
        }
        dialog.show()
    }

    private fun takePhotoForUploadMedia() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val packageManager: PackageManager = this.packageManager
            if (intent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                // Continue only if the File was successfully created
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // If createImageFile fails, no camera is launched and no message is shown.
                    if (photoFile != null) {
                        val photoURI: Uri = FileProvider.getUriForFile(
                            this, "com.valratra.n18file.provider",
                            photoFile
                        )
                        // The camera writes to EXTRA_OUTPUT and returns no image data, so the file
                        // is kept for the result of request 19.
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(intent, 19)
                    }
                } else {
                    if (photoFile != null) {
                        val photoURI: Uri = Uri.fromFile(photoFile)
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(intent, 19)
                    }
                }
            }
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, resources?.getString(R.string.take_photo_error_response),
                Toast.LENGTH_SHORT).show()
        }
    }

    private fun chooseMultiPhotosUploadMedia() {
        try {
            val intent = Intent(this, FileSelectorActivity::class.java).putExtra("From", "Feature")
            intent.putExtra("multi_media", true)
            // Request code 18 is multi-file selection. Request code 19 is the camera capture for
            // upload media.
            startActivityForResult(intent, 18)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, resources?.getString(R.string.upload_photo_error_response),
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * "hello  world" gives 2 and "   " gives 0, since splitting yields only empty entries and all
     * of them are dropped. Leading whitespace yields an empty first entry, so " a b" gives 3.
     */
    fun countWordsUsingSplit(input: String): Int {
        if (input.isEmpty()) return 0
        // Trailing empty entries are dropped before counting
        val words = input.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return words.size
    }

    override fun onCrossImgClickListener(
        uploadMediaModel: UploadMediaModel?,
        mMediaDataList: java.util.ArrayList<UploadMediaModel>?,
        position: Int,
    ) {
        isDeleted = false
        // A null dataModel also takes this branch, because null != 0. When post_id is 0, media is
        // only removed from the list.
        if (dataModel?.post_id != 0) {

            val fileUri = uploadMediaModel?.fileUri
            // An empty fileUri means the item has no local file, so it is deleted on the server
            // first. Items with a local file are only removed from the adapter.
            if (fileUri.isNullOrEmpty()) {
                deletededItemPosition = 0
                val mediaUrl = if (uploadMediaModel?.isFromOnlineMedia!!) uploadMediaModel?.onlinePath
                    ?: "" else fileUri
                    ?: ""
                // The adapter row is removed only after the server reports status 1.
                deletededItemPosition = position
                val context = this
                val checkInternetConnection = Utils.checkInternetConnection(context)
                if (checkInternetConnection) {
                    viewModel?.let {
                        val deleteMediaModel = DeleteMediaModel()
                        dataModel?.let { data ->
                            deleteMediaModel.post_id = "${data.post_id}"
                        }
                        deleteMediaModel.media_url = mediaUrl
                        it.hitDeleteMedia(Urls.BULLLETIN_MEDIA_DELETE, deleteMediaModel)
                        it.responseDeleteLiveData?.observe(this, Observer { result ->
                            consumeDeleteMediaResponse(result)
                        }
                        )
                    }
                } else {
                    // Clears any progress indicator still showing from an earlier request.
                    hideProgress()
                    Toast.makeText(this,
                        resources?.getString(R.string.noInternetString),
                        Toast.LENGTH_SHORT).show()
                }

            } else {
                textonlyPhotosAdapter?.deleteNotifyAdapter(position)
            }

        } else {
            textonlyPhotosAdapter?.deleteNotifyAdapter(position)
        }
    }

    private fun consumeDeleteMediaResponse(response: ApiResponse) {
        when (response.status) {
            Status.LOADING -> {
                showProgress()
            }
            Status.ERROR -> {
                hideProgress()
                Toast.makeText(this, response.error?.message, Toast.LENGTH_LONG).show()
            }
            Status.SUCCESS -> {
                hideProgress()
                if (response.data != null) {
                    val model: UpdateStatusResponseModel? =
                        gson.fromJson(response.data, UpdateStatusResponseModel::class.java)
                    // Only status 1 counts as success. Any other status only shows the server
                    // message, when there is one.
                    if (model?.status != null && model.status?.toInt() == 1) {
                        if (model.message != null) {
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        }
                        // Each call adds another observer to the same LiveData, and a new observer
                        // is handed the latest value at once, so one SUCCESS can arrive several
                        // times; this flag lets the adapter drop the row only once per request.
                        if (!isDeleted) {
                            isDeleted = true
                            if (textonlyPhotosAdapter != null) {
                                deletededItemPosition?.let {
                                    textonlyPhotosAdapter?.deleteNotifyAdapter(
                                        it
                                    )
                                }

                            }
                        }
                    } else {
                        if (model?.message != null) {
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The URL is stored so the response handler can tell featured media from social media.
     */
    private fun onCrossImgClick(imgUrl: String) {
        deleteMediaUrl = imgUrl
        isDeleted = false
        val context = this
        val checkInternetConnection = Utils.checkInternetConnection(context)
        if (checkInternetConnection) {
            viewModel?.let {
                val deleteMediaModel = DeleteMediaModel()
                dataModel?.let { data ->
                    deleteMediaModel.post_id = "${data.post_id}"
                }
                deleteMediaModel.media_url = imgUrl
                it.hitDeleteMedia(Urls.BULLLETIN_MEDIA_DELETE, deleteMediaModel)
                it.responseDeleteLiveData?.observe(this, Observer { result ->
                    consumeImgDeleteResponse(result)
                }
                )
            }
        } else {
            hideProgress()
            Toast.makeText(this,
                resources?.getString(R.string.noInternetString),
                Toast.LENGTH_SHORT).show()
        }

    }

    private fun consumeImgDeleteResponse(response: ApiResponse) {
        when (response.status) {
            Status.LOADING -> {
                showProgress()
            }
            Status.ERROR -> {
                hideProgress()
                Toast.makeText(this, response.error?.message, Toast.LENGTH_SHORT).show()
            }
            Status.SUCCESS -> {
                hideProgress()
                if (response.data != null) {
                    val model: UpdateStatusResponseModel? =
                        gson.fromJson(response.data, UpdateStatusResponseModel::class.java)
                    if (model?.status != null && model.status?.toInt() == 1) {
                        // Any URL without "FEATURE" counts as social media. Each flag lets the
                        // server message show only on the first success of its kind, since
                        // repeated deliveries from the extra observers would show it again.
                        if (deleteMediaUrl.contains("FEATURE") && !isFeatureServerDeleted) {
                            isFeatureServerDeleted = true
                            if (model.message != null) {
                                Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                            }

                        } else if (!isSocialServerDeleted) {
                            isSocialServerDeleted = true
                            if (model.message != null) {
                                Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                            }
                        }

                    } else {
                        if (model?.message != null) {
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
