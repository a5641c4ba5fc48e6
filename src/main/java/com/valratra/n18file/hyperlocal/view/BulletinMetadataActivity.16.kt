package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.databinding.DialogFeatureimageSizeBinding
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DeletePhotoGallery
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    private var binding: ActivityBulletinMetadataBinding? = null

    private var textonlyPhotosAdapter: HyperlocalMediaAdapter? = null
    private var dialogBinding: DialogPopUpGalleryCameraBinding? = null

    private var mCapturedPhotoFile: File? = null

    var dataModel: BulletinMainModel? = null
    var viewModel: BulletinPreviewViewModel? = null


    private lateinit var toolbar: Toolbar
    private var albumAdapter: AlbumAdapter? = null
    private var albumAdapterMain: AlbumAdapter? = null
    private var albumPos = 0
    private val gson = Gson()
    private var isAlbumImageClick = false

    private var dialogBind: DialogFeatureimageSizeBinding? = null



    private fun initUploadMediaRecyclerView() {}

    override fun onClickConfirmBtn(name: String) {
        dataModel?.project_name = name
        viewModel?.update(dataModel)
    }

    override fun onPause() {
        super.onPause()
        val tempList: ArrayList<UploadMediaModel> = ArrayList()
        dataModel?.localMedia?.let {
            for (mediaMdl in it) {
                if (mediaMdl.imagetype == "FeatureImage" || mediaMdl.imagetype == "SocialImage" || mediaMdl.mediaType.equals(resources.getString(R.string.txt_video), true)) {
                    tempList.add(mediaMdl)
                }
            }
        }

        // localMedia is rebuilt in place. Only feature, social and video entries survive from
        // before, and unmatched adapter items are appended after them.
        dataModel?.localMedia?.clear()

        dataModel?.localMedia?.addAll(tempList)

        // Keep only adapter items that are not already among the server media
        val viewItem = ArrayList<UploadMediaModel>()
        val mediadata: ArrayList<UploadMediaModel>? =
                textonlyPhotosAdapter?.allItem

        mediadata?.iterator()?.let {
            for (item in it) {
                var isMatch = true
                dataModel?.media?.let { serverMedia ->
                    for (serveritem in serverMedia) {
                        if (item.mCustomFileUri!!.contains(serveritem)) {
                            isMatch = false
                        }
                    }
                }
                if (isMatch) viewItem.add(item)
            }
        }

        // If localMedia was null, nothing was kept above. An empty list is created so the adapter
        // items still get stored, but only when dataModel itself exists.
        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }

        dataModel?.localMedia?.addAll(viewItem)

        // Persists the rebuilt model each time the screen pauses, so local picks survive leaving
        // the screen.
        viewModel?.update(dataModel)

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onClickCloseBtn() {
        finish()

    }

    override fun getImage(pos: Int) {
        // Recorded before the permission check so the target position is set whichever path
        // follows.
        isAlbumImageClick = true
        albumPos = pos
        if (checkRuntimePermissions()) {
            openDialog()
        } else {
            requestRuntimePermissions()
        }

    }

    override fun deletePhotoItem(album: AlbumStory) {
        if (Utils.checkInternetConnection(this)) {
            viewModel?.let {
                val item = DeletePhotoGallery()
                item.apply {
                    post_id = album.post_id
                    id = album.id
                    media_url = album.media_url
                }
                it.hitDeletePhotoGalleryImg(Urls.BULLLETIN_PHOTO_GALLERY_DELETE, item)
                // The handler receives the album from this call, so a successful response removes
                // that item.
                it.responseDeleteLiveData?.observe(this) {
                    consumeDeletePhotoGalleryResponse(it, album)
                }
            }
        } else {
            hideProgress()
            Toast.makeText(
                this, resources.getString(R.string.noInternetString), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun consumeDeletePhotoGalleryResponse(it: ApiResponse, models: AlbumStory) {
        when (it.status) {
            Status.LOADING -> {
                showProgress()
            }
            Status.SUCCESS -> {
                hideProgress()
                if (it.data != null) {
                    val model = gson.fromJson(
                        it.data, UpdateStatusResponseModel::class.java
                    )

                    // The image is removed from the album adapter only when status is 1. Any other
                    // status just shows the server message.
                    if (model.status == 1) {
                        model?.message?.let { it1 ->
                            Toast.makeText(
                                this, it1, Toast.LENGTH_SHORT
                            ).show()
                        }
                        albumAdapter?.deleteImg(models)
                    } else {
                        model?.message?.let { it1 ->
                            Toast.makeText(
                                this, it1, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            Status.ERROR -> {
                hideProgress()
                Toast.makeText(
                    this, it.error?.message, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun openMetaPage() {
        binding?.albumProgress?.visibility = View.VISIBLE
        // The album progress is hidden after 3000 ms whether or not loading has finished.
        Handler().postDelayed({ binding?.albumProgress?.visibility = View.GONE }, 3000)
        binding?.albumLayoutMain?.visibility = View.GONE
        binding?.nonAlbumLayout?.visibility = View.VISIBLE
        toolbar.title = resources.getString(R.string.meta_data)
        // Copies the saved items from the main album adapter. If that adapter is null, an empty
        // list is passed instead.
        albumAdapter?.addItems(albumAdapterMain?.allSavedItems ?: ArrayList())
    }


    private fun openDialog() {
        val dialog = Dialog(this)

        val inflater = dialog.layoutInflater
        dialogBinding = DataBindingUtil.inflate<DialogPopUpGalleryCameraBinding>(
            inflater, R.layout.dialog_pop_up_gallery_camera, null, false
        )
        dialog.setContentView(dialogBinding!!.root)

        dialogBinding?.textViewGallery?.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, FileSelectorActivity::class.java)
            intent.putExtra("multi_media", false)
            intent.putExtra("isForAlbum", true)
            // Request code 1800 marks a gallery pick, and 100 marks a camera capture.
            startActivityForResult(intent, 1800)
        }

        dialogBinding?.textViewCamera?.setOnClickListener {
            dialog.dismiss()
            try {
                val takeMediaIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With no camera app to handle the intent, the tap does nothing.
                if (takeMediaIntent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null

                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (photoFile != null) {
                            val photoURI: Uri = FileProvider.getUriForFile(
                                this, "com.valratra.n18file.provider", photoFile
                            )

                            // The camera writes to the EXTRA_OUTPUT file and returns no image
                            // data, so the file is kept to find the photo when the result comes
                            // back.
                            mCapturedPhotoFile = photoFile
                            takeMediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takeMediaIntent, 100)

                        }
                    } else {
                        if (photoFile != null) {
                            val photoURI: Uri = Uri.fromFile(photoFile)

                            mCapturedPhotoFile = photoFile
                            takeMediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takeMediaIntent, 100)
                        }
                    }
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.take_photo_error_response),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        dialog.show()
    }

    /**
     * Get File Size
     */
    private fun getImageSize(path: String): Float {
        val file = File(path)
        // Uses decimal megabytes: 2,500,000 bytes gives 2.5. A missing file has length 0 and gives
        // 0.
        val fileSizeInMB = file.length() / 1000000f
        return fileSizeInMB
    }

    private fun getImageSizeForCameraClick(imagePath: Uri): Float {
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imagePath)
        val bos = ByteArrayOutputStream()
        // Measures the image re-encoded as JPEG at quality 100, not the file on disk. For example,
        // 3,000,000 encoded bytes gives 3.0.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)

        val size = bos.toByteArray().size / 1000f / 1000f
        return size
    }


    private fun showImageSizeAlertDialog() {
        val dialog = Dialog(this)
        val inflater = dialog.layoutInflater
        dialogBind = DataBindingUtil.inflate<DialogFeatureimageSizeBinding>(
            inflater, R.layout.dialog_featureimage_size, null, false
        )
        dialog.setContentView(dialogBind!!.root)

        dialogBind!!.okBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showProgress() {
        // Only switches from GONE, so an INVISIBLE bar is left unchanged. The same applies to
        // hideProgress, which only acts on VISIBLE.
        if (binding?.categoryProgress?.visibility == View.GONE) {
            binding?.categoryProgress?.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        if (binding?.categoryProgress?.visibility == View.VISIBLE) binding?.categoryProgress?.visibility =
                View.GONE
    }

}
