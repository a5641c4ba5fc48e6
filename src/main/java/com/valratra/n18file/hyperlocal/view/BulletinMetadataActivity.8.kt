package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.pelvovik.api.SdkEntry
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import java.io.File
import java.io.FileNotFoundException

class BulletinMetadataActivity : AppCompatActivity(),
    View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener,
    CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack,
    AlbumAdapter.CallBack {

    /**
     * Request codes must stay distinct from each other. Each one selects a branch in
     * onActivityResult.
     */
    private val ID_GALLERY_CAPTURE: Int = 17
    private val PLAY_TRANSCODE_REQUEST_PREVIEW = 101
    /**
     * Nullable model. Every read in the result handling goes through ?., so a null model simply
     * falls into the non-album, non-social paths.
     */
    var dataModel: BulletinMainModel? = null
    private val PAGE_CONTENT_RESULT = 10
    private val CAMERA_BUTTON = 2
    /**
     * Cached editor contents, empty until an editor returns text. Each one is overwritten only by
     * its own tab's result.
     */
    private var mainheadline: String? = ""
    private var englishheadline: String? = ""
    private var videotext: String? = ""
    private var excerpt: String? = ""
    private var seoDesc: String? = ""
    private var hashtagDesc: String? = ""
    private var yttagDesc: String? = ""
    private var videocontent: String? = ""
    private var imageCaption: String? = ""
    private var displayHeadline: String? = ""


    private val VIDEO_ADD_RESULT_REQUEST = 19
    private val MATCH_GALLERY_IMAGE_REQUEST = 18
    private val ALBUM_CAMERA_IMAGE_REQUEST = 100
    private val ALBUM_GALLERY_IMAGE_REQUEST = 1800

    /**
     * Shared target file for camera and video captures. The matching result branches do nothing
     * while it is null.
     */
    private var mCapturedPhotoFile: File? = null

    private var albumAdapter: AlbumAdapter? = null
    private var albumAdapterMain: AlbumAdapter? = null
    /**
     * Album slot that the next returned album image is written into.
     */
    private var albumPos: Int = 0
    private var binding: ActivityBulletinMetadataBinding? = null
    /**
     * Cleared once a gallery album image has been received.
     */
    private var isAlbumImageClick: Boolean = false
    /**
     * When true, a server-hosted feature image is no longer removed before a new pick is set up.
     */
    private var isFeatureServerDeleted: Boolean = false
    /**
     * Decides whether a gallery or camera image goes to the social slot instead of the feature
     * slot.
     */
    private var isSocialDropSelected: Boolean = false
    private var isSocialServerDeleted: Boolean = false

    /**
     * Each request code goes to its own branch. The editor, gallery and match-gallery results are
     * read whatever the result code is, as long as data is present. The camera, video, album and
     * preview branches act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAGE_CONTENT_RESULT) {
            // Please do not change PAGE_CONTENT_RESULT == 10 requestCode.

            if (data != null && data.hasExtra("page_eng_headline")) {
                // The editor screen reports which field it edited. That name is matched
                // case-insensitively against localized string resources, so it has to match the
                // same resource text used when the editor was opened.
                var tabType = data.getStringExtra("page_eng_headline")
                if (tabType!!.equals(resources.getString(R.string.txt_eng_headline), true)) {
                    if (data.hasExtra("page_content")) {
                        englishheadline = data.getStringExtra("page_content")
                        binding?.reportStoryRichEditorSections?.headlineRichEditor?.html =
                            englishheadline
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_videodetail), true)) {
                    if (data.hasExtra("page_content")) {
                        videotext = data.getStringExtra("page_content")
                        // Only the video detail text is also copied into the model's description.
                        // The other fields stay in this activity's own copies and editors.
                        dataModel?.description = videotext
                        binding?.videodetailRichEditorSections?.videoRichEditor?.html = videotext

                    }
                    if (data.hasExtra("total_words")) {
                        // If the word count is absent, the last value is kept. If the extra is
                        // present but unreadable, it falls back to 0.
                        bodyLength = data.getIntExtra("total_words", 0)
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_title), true)) {
                    if (data.hasExtra("page_content")) {
                        mainheadline = data.getStringExtra("page_content")
                        binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.html =
                            mainheadline
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_display_headline), true)) {
                    if (data.hasExtra("page_content")) {
                        displayHeadline = data.getStringExtra("page_content")
                        binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.html =
                            displayHeadline
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_excerpt), true)) {
                    if (data.hasExtra("page_content")) {
                        excerpt = data.getStringExtra("page_content")
                        binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.html = excerpt
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_seo), true)) {
                    if (data.hasExtra("page_content")) {
                        seoDesc = data.getStringExtra("page_content")
                        binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor?.html = seoDesc
                    }
                } else if (tabType.equals(resources.getString(R.string.hashtag), true)) {
                    if (data.hasExtra("page_content")) {
                        hashtagDesc = data.getStringExtra("page_content")
                        binding?.hashtagRichEditorSections?.hashtagRichEditor?.html = hashtagDesc
                    }
                } else if (tabType.equals(resources.getString(R.string.tag), true)) {
                    if (data.hasExtra("page_content")) {
                        yttagDesc = data.getStringExtra("page_content")
                        // The tag field is filled as plain text through setText, not as HTML like
                        // the other editors.
                        binding?.yttagRichEditorSections?.yttagRichEditor?.setText(yttagDesc)
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_videocontent), true)) {
                    if (data.hasExtra("page_content")) {
                        videocontent = data.getStringExtra("page_content")
                        binding?.videocontentRichEditorSections?.videocontentRichEditor?.html =
                            videocontent
                    }
                } else if (tabType.equals(resources.getString(R.string.txt_caption), true)) {
                    if (data.hasExtra("page_content")) {
                        imageCaption = data.getStringExtra("page_content")
                        binding?.reportStoryCaptionEditorSections?.captionRichEditor?.html =
                            imageCaption
                    }
                }
            }
        } else if (requestCode == ID_GALLERY_CAPTURE) {
            // Result for gallery
            if (resultCode == RESULT_OK && data != null) {
                val images = data.getStringArrayListExtra(
                    "result"
                )
                if (images != null && images.size > 0) {
                    // Every returned path is applied in turn. For the feature and social slots,
                    // each path is set up on top of the one before it.
                    for (i in images.indices) {
                        try {
                            var imagePath = images[i]
                            /**SOCIAL IMAGE**/
                            if (isSocialDropSelected) {
                                // Social image selected from gallery

                                if (dataModel?.social_img_s?.contains("http") == true
                                    && isSocialServerDeleted == false
                                ) {
                                    // An image still hosted on the server (its value contains
                                    // "http") goes through the cross-click removal first, then the
                                    // local pick is set up. The ServerDeleted flag skips this
                                    // removal when it is already true.
                                    onCrossImgClick(dataModel?.social_img_s ?: "")
                                }

                                setupMetaSocialImage(imagePath)

                            } else if (dataModel?.isAlbumStory == true
                                || dataModel?.post_type == "photo_gallery"
                            ) {
                                // for album story image selected from gallery
                                val imgFile = File(imagePath)
                                // The extension check ignores case. For example, "a.JPG" and
                                // "b.jpeg" pass, while "c.webp" gets the toast and leaves the
                                // current image alone.
                                if (imgFile.extension.equals("jpg", true)
                                    || imgFile.extension.equals("jpeg", true)
                                    || imgFile.extension.equals("png", true)
                                ) {

                                    if (dataModel?.feature_img?.contains("http") == true
                                        && isFeatureServerDeleted == false
                                    ) {
                                        onCrossImgClick(dataModel?.feature_img ?: "")
                                    }

                                    setupMetaFeatureImage(imagePath)
                                } else {
                                    Toast.makeText(
                                        this,
                                        "Image format is not valid",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }


                            } else {
                                // for all story except album story image selected from gallery
                                val imgFile = File(imagePath)
                                if (imgFile.extension.equals("jpg", true)
                                    || imgFile.extension.equals("jpeg", true)
                                    || imgFile.extension.equals("png", true)
                                ) {

                                    if (dataModel?.feature_img?.contains("http") == true
                                        && isFeatureServerDeleted == false
                                    ) {
                                        onCrossImgClick(dataModel?.feature_img ?: "")
                                    }

                                    setupMetaFeatureImage(imagePath)
                                } else {
                                    Toast.makeText(
                                        this,
                                        "Image format is not valid",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }


                            }
                        } catch (ex: FileNotFoundException) {
                            // A missing file is logged, and the loop moves on to the next path.
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_BUTTON) {
            // The camera, video-add and album-camera branches all read the single
            // mCapturedPhotoFile. It must point at the file from the capture that produced this
            // result.
            if (mCapturedPhotoFile != null) {
                val filePath = mCapturedPhotoFile!!.absolutePath
                val file: File = File(filePath)

                try {
                    var uri: Uri? = null

                    // If the captured file does not exist, uri stays null. The placeholder is then
                    // shown and null is passed on to the media list.
                    if (file.exists()) {
                        uri = Uri.fromFile(file)
                    }

                    if (isSocialDropSelected) {
                        // social image captured from camera
                        binding?.featureSocialImageLl?.visibility = View.VISIBLE
                        binding?.featureImageSocial?.visibility = View.VISIBLE

                        if (uri != null) {
                            Glide.with(this).load(uri)
                                .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                                .into(binding?.featureSocialImage!!)
                        } else {
                            binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                        }

                        // The same uri is passed in both uri positions.
                        addSocialEntryInMediaList(
                            resources.getString(R.string.txt_photo),
                            null,
                            "",
                            uri,
                            uri
                        )
                    } else if (dataModel?.isAlbumStory == true || dataModel?.post_type == "photo_gallery") {
                        binding?.featureImageLl?.visibility = View.VISIBLE
                        binding?.featureImageText?.visibility = View.VISIBLE
                        binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                            View.VISIBLE
                        binding?.spinnerSourceType?.visibility = View.VISIBLE

                        if (uri != null) {
                            Glide.with(this).load(uri)
                                .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                                .into(binding?.featureImage!!)
                        } else {
                            binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                        }
                    } else {
                        binding?.featureImageLl?.visibility = View.VISIBLE
                        binding?.featureImageText?.visibility = View.VISIBLE
                        binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                            View.VISIBLE
                        binding?.spinnerSourceType?.visibility = View.VISIBLE

                        if (uri != null) {
                            Glide.with(this).load(uri)
                                .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                                .into(binding?.featureImage!!)
                        } else {
                            binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                        }
                        // "FeatureImage" tags this entry as the feature image within the media
                        // list.
                        addFeatureImgInMediaList(
                            resources.getString(R.string.txt_photo),
                            null,
                            "",
                            uri,
                            uri,
                            "FeatureImage"
                        )
                    }

                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
            }
        } else if (requestCode == MATCH_GALLERY_IMAGE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                val images = data.getStringArrayListExtra(
                    "result"
                )
                if (images != null && images.size > 0) {
                    for (i in images.indices) {
                        try {
                            var imagePath = images[i]
                            val uri: Uri? = Uri.fromFile(File(imagePath))
                            if (uri != null)
                                // Every picked match-gallery image is appended as its own photo
                                // entry. Nothing is replaced here.
                                addEntryInMediaList(
                                    resources.getString(R.string.txt_photo),
                                    null,
                                    "",
                                    uri,
                                    uri
                                )
                        } catch (ex: FileNotFoundException) {
                            ex.printStackTrace()
                        }

                    }
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == VIDEO_ADD_RESULT_REQUEST) {
            if (mCapturedPhotoFile != null) {
                val filePath = mCapturedPhotoFile!!.absolutePath
                val file: File = File(filePath)

                try {
                    var uri: Uri? = null

                    if (file.exists()) {
                        uri = Uri.fromFile(file)
                    }

                    addEntryInMediaList(
                        resources.getString(R.string.txt_photo),
                        null,
                        "",
                        uri,
                        uri
                    )

                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == ALBUM_GALLERY_IMAGE_REQUEST) {


            // This request returns one path as a string, not the list used by the other gallery
            // requests. An empty or missing value adds nothing.
            var mUri: String = ""
            if (data!=null) {
                mUri = data.getStringExtra("result") ?: ""
            }
            if (mUri.length > 0) {
                isAlbumImageClick = false
                val uri = Uri.fromFile(File(mUri)).toString()
                // A GONE nonAlbumLayout means the main album adapter is on screen, so the image
                // goes there. Otherwise it goes to albumAdapter. In both cases it lands at
                // albumPos.
                if (binding?.nonAlbumLayout?.visibility == View.GONE) {
                    albumAdapterMain?.addImg(albumPos, uri)
                } else {
                    albumAdapter?.addImg(albumPos,uri)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == ALBUM_CAMERA_IMAGE_REQUEST) {

            val mUri: String
            if (mCapturedPhotoFile != null) {
                mUri = mCapturedPhotoFile!!.absolutePath

                if (binding?.nonAlbumLayout?.visibility == View.GONE) {
                    val uri = Uri.fromFile(File(mUri)).toString()
                    albumAdapterMain?.addImg(albumPos, uri)
                }else{
                    val uri = Uri.fromFile(File(mUri)).toString()
                    albumAdapter?.addImg(albumPos,uri)
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == PLAY_TRANSCODE_REQUEST_PREVIEW) {

            // -1 means there is no draft. After a successful preview the draft is deleted, the
            // returned intent is launched, and this screen finishes.
            if (draftId != -1) {
                SdkEntry.deleteDraft(this, draftId)
            }
            startActivity(data)
            finish()


        }
    }

    /**
     * Word count reported by the video detail editor. It starts at 0.
     */
    var bodyLength: Int = 0
    /**
     * Draft to delete after preview. -1 means there is none.
     */
    var draftId: Int = -1


}
