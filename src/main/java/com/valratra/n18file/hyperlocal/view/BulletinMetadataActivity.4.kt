package com.valratra.n18file.hyperlocal.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.pelvovik.network.Constant
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewinno.BulletinQueryActivity
import com.valratra.n18file.hyperlocal.viewinno.FrameCaptureDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.richtexteditor.EditorActivity
import com.valratra.n18file.utils.SaveImageUtil
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    var viewModel: BulletinPreviewViewModel? = null
    private var textonlyPhotosAdapter: HyperlocalMediaAdapter? = null
    var dataModel: BulletinMainModel? = null
    private var albumAdapter: AlbumAdapter? = null
    private val permission: ArrayList<String> = arrayListOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var isImageClick = false
    private var isFeaturedImageClick = false

    private var isSocialDropSelected = false
    private var isSocialServerDeleted = false

    private var hashtagDesc: String = ""
    private var yttagDesc: String? = ""
    private var isEditing = false
    private var isCategorySelected = false
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private var binding: ActivityBulletinMetadataBinding? = null
    private lateinit var recentFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBulletinMetadataBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)

        // If the extra is missing, dataModel stays null and the save button skips all model
        // updates.
        if (intent != null && intent.hasExtra("BULLETIN_MODEL")) {
            // Get The data
            dataModel = intent.getSerializableExtra("BULLETIN_MODEL") as BulletinMainModel
        }

        isEditing = intent.getBooleanExtra("EDIT", false)

        binding?.featureImgDownloadBtn?.setOnClickListener {
            // Storage permissions are only requested from API 23 up to API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // On API 23 to 28 this click only asks for the storage permissions, each with
                // request code 1, and downloads nothing.
                for (item in permission) {
                    SaveImageUtil.checkPermission(this, item, 1)
                }
            } else {
                dataModel?.feature_img?.let { featureImg ->
                    val imageName = featureImg.substring(featureImg.lastIndexOf("/") + 1)
                    val encodedImageName = URLEncoder.encode(imageName, "UTF-8")
                    var imageUrl = featureImg.replace(imageName, encodedImageName)
                    // GlobalScope is not tied to this activity, so the download keeps running
                    // after the screen is finished.
                    GlobalScope.launch(Dispatchers.IO) {
                        SaveImageUtil.downloadImage(this@BulletinMetadataActivity, imageUrl)
                    }
                }
            }
        }

        binding?.saveChangesBtn?.setOnClickListener {
            if (dataModel != null) {
                // saveAdditionalImages clears and rebuilds localMedia, so it runs before the
                // gallery images are added.
                saveAdditionalImages()
                if (dataModel?.isAlbumStory() == true) {
                    savePhotoGalleryImg()
                } else if (dataModel?.post_type == "photo_gallery") {
                    savePhotoGalleryImg()
                } else if (!dataModel?.photo_gallery_json_ss.isNullOrEmpty()) {
                    savePhotoGalleryImg()
                }

                dataModel?.videoDetail_filename = Constant.VIDEO_FILENAME
                dataModel?.videoDetail_duration = Constant.VIDEO_DURATION
                dataModel?.videoDetail_width = Constant.VIDEO_HEIGHT
                dataModel?.videoDetail_height = Constant.VIDEO_WIDTH
                if (viewModel != null) viewModel?.update(dataModel)
            }
            // Gson prints "null" here when dataModel is null, because this runs outside the null
            // check.
            val gson = GsonBuilder().setPrettyPrinting().create()
            val json = gson.toJson(dataModel)

            println("=================save==================================")

            println(json)

            createCatList()
            Log.i("Media--->", textonlyPhotosAdapter?.getMediaList().toString())
            // metadataFilled = 1 is stored through the view model before moving on, so the
            // completed state persists.
            if (isAllFieldsValidated() && isCategorySelected) {
                dataModel?.metadataFilled = 1
                viewModel?.update(dataModel)

                val mIntent = Intent(this, BulletinQueryActivity::class.java)
                mIntent.putExtra("BULLETIN_MODEL", dataModel as Parcelable?)
                mIntent.putExtra("META_DATA_COMPLETED", 1)
                mIntent.putExtra("Editing", isEditing)
                val list: ArrayList<UploadMediaModel> = textonlyPhotosAdapter?.getAllItem() ?: ArrayList<UploadMediaModel>()
                mIntent.putParcelableArrayListExtra("ADDITIONAL_IMAGE", list)
                startActivityForResult(mIntent, 101)
            } else {
                // A null yttagDesc counts as length 0 and gets the mandatory-field message. Other
                // tag lengths must be between 2 and 500.
                if (yttagDesc?.length ?: 0 > 0) {
                    if (yttagDesc?.length ?: 0 > 500) {
                        showsnackbar(resources.getString(R.string.tag_field))
                    }
                    if (yttagDesc?.length ?: 0 < 2) {
                        showsnackbar(resources.getString(R.string.tag_field_min))
                    }
                } else {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                }
            }
        }

        // A click on a category without children is consumed here instead of expanding it
        binding?.categoryExpandableList?.setOnGroupClickListener { _, _, groupPosition, _ ->
            arCategory != null && arCategory?.size!! > 0 && arCategory!![groupPosition].children == null
        }

        binding?.addAdditionalImgBtn?.setOnClickListener {
            isFeaturedImageClick = false
            isSocialDropSelected = false
            isImageClick = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForRuntimePermissions()
            } else {
                openAlertDialog()
            }
        }

        binding?.yttagRichEditorSections?.yttagRichEditor?.setOnClickListener {
            val mIntent = Intent(this, EditorActivity::class.java)
            mIntent.putExtra("page_title", resources.getString(R.string.tag))
            mIntent.putExtra("page_eng_headline", resources.getString(R.string.tag))
            // REORDER_TO_FRONT brings an existing EditorActivity to the front instead of stacking
            // a new one.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            mIntent.putExtra("page_content", binding?.yttagRichEditorSections?.yttagRichEditor?.text)
            // This 500 matches the 500 limit that the save button checks.
            mIntent.putExtra("total_keywords", 500)
            startActivityForResult(mIntent, 10)
        }
    }


    private fun savePhotoGalleryImg() {
        if (dataModel != null) {
            dataModel?.photo_gallery = albumAdapter?.allSavedItems
        }
        albumAdapter?.allSavedItems?.let {
            try {
                // The first failing item ends the loop for all remaining items, and the exception
                // is dropped.
                it.forEach {
                    val fileUri = Uri.fromFile(File(it.media_url))
                    if (fileUri != null) {
                        addPhotoGalleryImgInMediaList(
                            resources?.getString(R.string.txt_photo), null, "", it.media_url, it.media_url
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Keeps only the feature, social and video entries of localMedia, then appends adapter items
     * that are not yet among the server media.
     */
    private fun saveAdditionalImages() {

        val fImg = ArrayList<UploadMediaModel>()

        var fImg1: ArrayList<UploadMediaModel>? = null
        if (dataModel != null) {
            if (dataModel?.localMedia != null) {
                for (f in dataModel?.localMedia!!) {
                    // The video check ignores case.
                    if (f.imagetype == "FeatureImage" || f.imagetype == "SocialImage" || f.mediaType.equals(resources.getString(R.string.txt_video), true)) {
                        fImg.add(f)
                    }
                }
            }
        }
        if (dataModel != null) {
            dataModel?.localMedia?.clear()
        }
        if (dataModel != null) {
            dataModel?.localMedia?.addAll(fImg)
        }
        var isNotInList = true
        fImg1 = ArrayList()
        val allItems = textonlyPhotosAdapter?.getAllItem()
        if (allItems != null) {
            for (pst in allItems) {
                isNotInList = true
                // When dataModel is null, media is empty, so every adapter item is appended.
                for (media in dataModel?.media.orEmpty()) {
                    // This is a substring match, and mCustomFileUri must not be null, or `!!`
                    // throws.
                    if (pst.mCustomFileUri!!.contains(media)) {
                        isNotInList = false
                        break
                    }
                }
                if (isNotInList) {
                    fImg1.add(pst)
                }
            }
        }

        // localMedia may still be null here, because the clear and addAll above do nothing on
        // null.
        if (dataModel?.localMedia == null) dataModel?.localMedia = ArrayList()
        dataModel?.localMedia?.addAll(fImg1)

        // The `_s` fields and the plain fields always get the same tag text.
        dataModel?.yt_tags_s = yttagDesc
        dataModel?.hash_tags_s = hashtagDesc
        dataModel?.yt_tags = yttagDesc
        dataModel?.hash_tags = hashtagDesc


        if (viewModel != null) viewModel?.update(dataModel)

    }

    private fun doSocialImgChange(position: Int) {
        // Album, photo gallery and text stories always open the picker, whatever the position.
        if ((dataModel?.isAlbumStory() == true || dataModel?.post_type == "photo_gallery") || (dataModel?.isTextStory() == true)) {
            isFeaturedImageClick = false
            isSocialDropSelected = true
            isImageClick = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForRuntimePermissions()
            } else {
                openAlertDialog()
            }
            return
        }

        if (position == 1) {
            // The "http" check also matches "https", and it treats the social image as one already
            // stored on the server.
            var isFeaturePhoto = if (dataModel?.social_img_s?.contains("http") == true) true else false
            // The server copy is removed at most once, while isSocialServerDeleted is false.
            if(isFeaturePhoto && !isSocialServerDeleted) onCrossImgClick(dataModel?.social_img_s ?: "")
        }
        when (position) {
            0 -> {
                isFeaturedImageClick = false
                isSocialDropSelected = true
                isImageClick = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkForRuntimePermissions()
                } else {
                    openAlertDialog()
                }
            }

            1 -> {
                // recentFile is lateinit, so Kotlin throws here if it was never assigned before
                // position 1 is chosen.
                if (recentFile.path.isNotEmpty()) {
                    val dialog = FrameCaptureDialog.newInstance(recentFile.path)
                    dialog.setListener(object : FrameCaptureDialog.FrameCaptureListener {
                        override fun onCapture(path: String) {
                            setupMetaSocialImage(path)
                            dialog.dismiss()
                        }
                    })
                    dialog.show(supportFragmentManager, null)
                } else {
                    // Without a local file, the image is fetched through downloadTask instead of
                    // the frame capture dialog.
                    downloadTask(dataModel, false, position)
                }
            }
        }
    }




}
