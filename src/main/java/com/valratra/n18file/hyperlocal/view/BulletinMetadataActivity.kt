/*
 * Edits a bulletin's metadata before it moves on to BulletinQueryActivity. onCreate reads the
 * intent and calls loadData, which takes the model from local storage or, failing that, from the
 * edit API, and loads categories from preferences or from BulletinMenuViewModel. It ends in
 * handleDataModel and setData, which set up and fill the form. Text fields round-trip through
 * EditorActivity into private strings, which isAllFieldsValidated copies into dataModel. Picked or
 * captured images are recorded in dataModel.localMedia, and server images they replace are removed
 * through the delete API. Category checks live in Constant.parentItems and Constant.childItems,
 * which setupReferences builds and createCatList reads.
 */
package com.valratra.n18file.hyperlocal.view

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.pelvovik.api.SdkEntry
import com.pelvovik.utils.FileUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.databinding.DialogFeatureimageSizeBinding
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBinding
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DeletePhotoGallery
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewinno.BulletinQueryActivity
import com.valratra.n18file.hyperlocal.viewinno.FrameCaptureDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.DeleteMediaModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.richtexteditor.EditorActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.utils.SaveImageUtil
import com.valratra.n18file.utils.widget.NoScrollExListView
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Intent extra keys. onCreate reads most of these keys as literal strings, not through these
 * constants, so changing a value here also means changing the matching literal there.
 */
const val ARG_MODEL = "bulletinModel"
const val ARG_DRAFT = "draft_id"
const val ARG_POST_ID = "postID"
const val ARG_EXPORT_PATH = "export_path"
const val ARG_IS_EDIT = "isEditing"
const val ARG_FRESH_STORY = "isFreshStory"
const val SELECTED_ASPECT_RATIO = "aspect_ratio"
const val DB_ID = "db_id"
const val LOCAL_PATH = "local_path"

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,HyperlocalMediaAdapter.OnCrossImgClickListener,CompoundButton.OnCheckedChangeListener,AddProjectNameDialog.CallBack,
    AlbumAdapter.CallBack
{

    /**
     * using databinding for loading the layout
     */
    private var binding: ActivityBulletinMetadataBinding? = null
    // Collection of BulletinMenuViewModel.stateCategory. getDashboardCategoryList cancels the
    // previous collection before starting a new one, and onDestroy cancels it.
    private var categoryJob: Job? = null
    // One inner list per parent category, at the same index as its parent in parentItems. Each map
    // holds sub_category_name, sub_id and is_checked as strings. A childless category gets a
    // single placeholder map named NULL instead.
    private var childItems: ArrayList<ArrayList<HashMap<String, String>>>? = null
    // One map per top-level category, holding category_name, category_id and is_checked as
    // strings. setupReferences builds it and also publishes it as Constant.parentItems.
    private var parentItems: ArrayList<HashMap<String, String>>? = null
    private var adapter: CategorySelectionAdapter? = null

    // Adapter over parentItems and childItems that drives the lvCategory expandable list. It is
    // replaced each time setupReferences runs.
    private var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter? = null

    // Category tree for the bulletin's state, read from preferences under DASHBOARD_CATEGORIES_
    // followed by the upper-cased state. showCatSeletion marks entries as selected in place before
    // the list is rebuilt.
    private var arCategory:ArrayList<BulletinCMSCategoryDataModel>? = null

    // Assigned to the feature image view on each validation. Validation treats a non-null drawable
    // on this view as meaning that a feature image exists.
    lateinit var featureImageView:ImageView

    private lateinit var toolbar: Toolbar

    // Binding of the gallery-or-camera chooser dialog. openAlertDialog and openDialog each replace
    // it with a fresh inflation.
    var dialogBinding:DialogPopUpGalleryCameraBinding? = null

    private var preferenceHelper:PreferenceHelper?=null

    // Adapter for additional images, created by the first sendDataToMediaAdapter call. Its items
    // are what onSaveClick and onPause merge into dataModel.localMedia.
    private var textonlyPhotosAdapter:HyperlocalMediaAdapter?=null

    // albumAdapter backs the album list inside the metadata form, and albumAdapterMain backs the
    // full-screen album layout that album stories show first. openMetaPage copies the main
    // adapter's saved items into albumAdapter.
    var albumAdapter:AlbumAdapter?=null
    var albumAdapterMain:AlbumAdapter?=null

    // Album slot that a picked or captured image goes into. getImage sets it before the picker
    // opens, and onActivityResult reads it back.
    var albumPos: Int = 0

    private var dialogBind:DialogFeatureimageSizeBinding?=null


    // Choices for the image source dropdown. onCreate replaces this list with the one stored under
    // BULLETIN_IMG_SOURCE when one exists.
    var imgSourceList = ArrayList<String>()

    // These flags tell the chooser dialog which picker it serves: isImageClick for additional
    // images, isAlbumImageClick for album slots, isFeaturedImageClick for the feature image.
    // openAlertDialog and onActivityResult read them, so each entry point sets them before the
    // dialog opens.
    private var isImageClick: Boolean=false
    private var isAlbumImageClick: Boolean=false
    private var isFeaturedImageClick: Boolean=false

    // True while the social image is being chosen. onActivityResult checks it before the
    // feature-image paths, so it wins if both flags were left set.
    private var isSocialDropSelected: Boolean=false

    /**
     * for editing bulletin
     */
    private var isEditing: Boolean = false

    // Set once a server delete of the social or feature image succeeds, in
    // consumeImgDeleteResponse. While a flag is false and the model's image is an http URL,
    // replacing that image first asks for confirmation and deletes the server copy.
    private var isSocialServerDeleted: Boolean=false
    private var isFeatureServerDeleted: Boolean=false

    // Called for bulletin lookups and inserts in loadDataBody, for update with dataModel after
    // changes, and for the edit and delete requests whose LiveData this screen observes. It is
    // internal because the extension functions in the other files use it.
    internal var viewModel: BulletinPreviewViewModel?=null

    // Requests category lists per state and exposes them as stateCategory, which
    // getDashboardCategoryList collects.
    private var bulletinMenuViewModel: BulletinMenuViewModel?=null


    // The bulletin being edited. It stays null until loadDataBody or extractData sets it. Most
    // handlers use safe calls, so actions taken before it loads leave no trace on the model.
    internal var dataModel: BulletinMainModel?=null


    var fileStoryModel:FIleStory?=null
    // True when bulletin_type contains the digital-story prompt string. Such stories need a body
    // of at least 250 words, and their body editor is opened with 250 as total_keywords.
    private var isDigitalStory: Boolean=false


    private var userRole = ""

    // Reset before each additional-image delete request and set after the first successful answer;
    // see consumeDeleteMediaResponse.
    private var isDeleted: Boolean=false

    // Adapter position of the additional image whose server delete is pending.
    private var deletededItemPosition: Int?=null

    // The video the bulletin was made from, taken from export_path. An empty path means there is
    // no local video, so frame-based image choices go through downloadTask instead. It is assigned
    // in onCreate only when the bulletinModel extra is present, and again when a download
    // finishes.
    private lateinit var recentFile: File

    // bulletinModel and createTime identify the local record when no db id is given. postId is
    // appended to the edit URL when the model has to be fetched from the server.
    var bulletinModel:Int?=null
    var postId:Int?=null
    var createTime:String?=null
    // Term ids of the checked categories and sub-categories. createCatList rebuilds it and stores
    // it in dataModel.cat.
    private var selectedCat:ArrayList<Int>?=null

    // Aspect ratio from the intent. It is copied into dataModel.aspect_ratio whenever the model is
    // loaded or configured.
    private var aspectRatio = ""

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private val projection2 = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)


    // Working copies of the rich-text fields. setData fills them from the model, and
    // onActivityResult updates them from EditorActivity. isAllFieldsValidated writes them back
    // into dataModel and checks their lengths. The editors only display these values; their
    // contents are never read back.
    private var mainheadline = ""
    private var englishheadline = ""
    private var englishkeywork = ""
    private var videotext = ""
    private var url = ""
    private var excerpt = ""
    private var seoDesc = ""
    private var hashtagDesc = ""
    private var yttagDesc = ""
    private var videocontent = ""
    private var others = ""
    // The send_to_youtube value, "1" or "0", kept in step with the YouTube checkbox.
    private var value = ""
    // Set by createCatList when any parent or child row is checked. Both saving and back
    // navigation require it for a completed result.
    private var isCategorySelected : Boolean = false
    // Category name from the METADATA_CATEGORY extra. Validation writes it to dataModel.category,
    // and an empty value fails the category rule there.
    private var selcategory: String? = ""
    private var imageCaption = ""
    private var imageSource = ""
    private var displayHeadline = ""
    val gson = Gson()
    // Local database id from db_id. A value of 0 means none, so loadDataBody looks the record up
    // by bulletin id and time instead.
    internal var dbId = 0
    // True when BULLETIN_COMING is set. In that case the local lookup is skipped, the model comes
    // from the edit API, and images are shown from server URLs rather than from localMedia.
    internal var isFetchFromNet: Boolean=false

    // Result of the most recent isAllFieldsValidated run.
    private var isValidate:Boolean = false

    // Target file of the last camera capture. The CAMERA_BUTTON, VIDEO_ADD_RESULT_REQUEST and
    // ALBUM_CAMERA_IMAGE_REQUEST results all read it, so only the most recent capture's file is
    // used.
    private var mCapturedPhotoFile: File? = null

    // Path of the exported video, which onCreate turns into recentFile.
    private var exportPath: String? = ""
    // Local file of the last finished video download. A failed or cancelled download deletes the
    // file at this path if it is set.
    private var downLocalPath = ""
    private var viewModelJob= Job()

    // Main-thread scope tied to viewModelJob; declared after it so the job exists when the scope is built
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    // Draft linked to this bulletin, or -1 for none. When BulletinQueryActivity returns OK, the
    // draft is deleted before the returned intent is started.
    internal var draftId = -1

    // Recorded once, when the media adapter is created, as the last index of its first list. Later
    // updates notify a range of rows that starts there.
    private var adapterItemCount: Int = 0
    // Word count of the body. It comes from countWordsUsingSplit on load or from total_words
    // returned by EditorActivity, and digital stories need at least 250.
    private var bodyLength: Int = 0
    // URL of the feature or social image whose server delete is pending. consumeImgDeleteResponse
    // checks it for FEATURE to decide which flag to set.
    private var deleteMediaUrl = ""
    private var maximumImageSizeAllowed = 6
    private var userSelectedVideoUrl=""

    // Storage permissions that the feature image download asks for on API 23 to 28.
    private val permission: ArrayList<String> = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)


    // Additional images handed to textonlyPhotosAdapter. addEntryInMediaList refuses duplicates
    // before adding to it.
    private var mUploadImageArrayList: ArrayList<UploadMediaModel> = arrayListOf()

    // Request codes that route onActivityResult. In order: gallery pick for the feature or social
    // image, BulletinQueryActivity preview, EditorActivity content, camera for the feature or
    // social image, camera for additional images, gallery for additional images, then camera and
    // gallery for album slots.
    private val ID_GALLERY_CAPTURE: Int = 17
    private val PLAY_TRANSCODE_REQUEST_PREVIEW = 101
    private val PAGE_CONTENT_RESULT = 10
    private val CAMERA_BUTTON = 2
    private val VIDEO_ADD_RESULT_REQUEST = 19
    private val MATCH_GALLERY_IMAGE_REQUEST = 18
    private val ALBUM_CAMERA_IMAGE_REQUEST = 100
    private val ALBUM_GALLERY_IMAGE_REQUEST = 1800

    // Sets up the toolbar, view models and album adapters, wires the dropdowns and editor touch
    // handlers, reads the intent and starts loadData. Loading is asynchronous, so the form is
    // filled later, when handleDataModel runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView<ActivityBulletinMetadataBinding>(this, R.layout.activity_bulletin_metadata)

        // toolbar is lateinit and is assigned here, before handleDataModelStep and openMetaPage
        // change its title.
        toolbar = binding?.toolbar?.toolbar as Toolbar
        toolbar.title = resources?.getString(R.string.meta_data)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        preferenceHelper = PreferenceHelper(this)

        albumAdapter = AlbumAdapter(this, false)
        albumAdapterMain  = AlbumAdapter(this, true)


        // Both album adapters report image requests, deletions and page switches back to this
        // activity through the CallBack methods at the end of the class.
        albumAdapter?.setCallBack(this)
        albumAdapterMain?.setCallBack(this)

        binding?.rvAlbum?.setAdapter(albumAdapter)
        binding?.rvAlbumMain?.setAdapter(albumAdapterMain)

        val featureImgDropdown = findViewById<TextInputLayout>(R.id.feature_text_layout)
        val autoComplete = featureImgDropdown.editText as AutoCompleteTextView
        // Choosing an entry in the feature image dropdown. If the current feature image is on the
        // server and not yet deleted, the user must confirm first, because replacing it deletes
        // the server copy.
        autoComplete.setOnItemClickListener { _, _, position, _ ->
            if ((dataModel?.feature_img?.contains("http") == true) && !isFeatureServerDeleted) {
                showMediaDecisionDialog(position, true)
            } else {
                doFeatureChange(position)
            }
        }

        val socialMediaImgDropdown = findViewById<TextInputLayout>(R.id.feature_social_layout)
        val socialComplete = socialMediaImgDropdown.editText as AutoCompleteTextView
        // Same confirmation rule for the social image, using the social server-deleted flag.
        socialComplete.setOnItemClickListener { _, _, position, _ ->
            if ((dataModel?.social_img_s?.contains("http") == true) && !isSocialServerDeleted) {
                showMediaDecisionDialog(position, false)
            } else {
                doSocialImgChange(position)
            }
        }

        intent?.let {
            // Everything below depends on the bulletinModel extra. Without it, loadData never runs
            // and recentFile is never assigned.
            if (intent.hasExtra("bulletinModel")) {
                bulletinModel = intent.getIntExtra("bulletinModel", -1)
                postId = intent.getIntExtra("postID", -1)
                createTime = intent.getStringExtra("time")
                exportPath = intent.getStringExtra("export_path")
                draftId = intent.getIntExtra("draft_id", -1)
                aspectRatio = intent.getStringExtra("aspect_ratio") ?: ""
                dbId = intent.getIntExtra("db_id", 0)
                if (it.hasExtra("isEditing")) {
                    isEditing = intent.getBooleanExtra("isEditing", false)
                }

                // An empty export_path gives a File with an empty path, which the image choosers
                // treat as having no local video.
                recentFile = File(exportPath)
                isFetchFromNet = intent.getBooleanExtra("BULLETIN_COMING", false)

                // The progress bar shown here is hidden by consumeContinueEditResponse once the
                // edit API answers.
                if (isFetchFromNet) {
                    showProgress()
                }

                // A missing time extra closes the screen with a toast, because loadDataBody needs
                // the time to find the local record.
                if (bulletinModel == null || createTime == null) {
                    Toast.makeText(this, "Error...Bulletin time is empty !!!", Toast.LENGTH_SHORT).show()
                    finish()

                } else {
                    loadData()
                }
            }

            // Default category name used by validation; it is empty when the extra is absent.
            selcategory = if (intent.hasExtra("METADATA_CATEGORY")) {
                intent.getStringExtra("METADATA_CATEGORY")
            } else {
                ""
            }
        }

        // Touches on the rich editors go to onTouch, which opens EditorActivity for the touched
        // field when the finger lifts.
        binding?.reportStoryRichEditorSections?.headlineRichEditor?.setOnTouchListener(this)
        binding?.videodetailRichEditorSections?.videoRichEditor?.setOnTouchListener(this)

        binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.setOnTouchListener(this)
        binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.setOnTouchListener(this)
        binding?.reportStoryCaptionEditorSections?.captionRichEditor?.setOnTouchListener(this)
        binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.setOnTouchListener(this)
        binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor?.setOnTouchListener(this)
        binding?.videocontentRichEditorSections?.videocontentRichEditor?.setOnTouchListener(this)
        binding?.hashtagRichEditorSections?.hashtagRichEditor?.setOnTouchListener(this)
        binding?.yttagRichEditorSections?.yttagRichEditor?.setOnTouchListener(this)
        // onCheckedChanged mirrors the YouTube checkbox into value and dataModel.send_to_youtube.
        binding?.cbSendToYt?.setOnCheckedChangeListener(this)

        binding?.tvFeatureDownload?.setOnClickListener(::onFeatureDownloadClick)
        binding?.saveBtn?.setOnClickListener(::onSaveClick)


        val imgSourceDropdown = binding?.sourceTypeDropdown

        // Reads through a new PreferenceHelper on the application context. When nothing is stored,
        // the empty default list is kept.
        val imgSourceList = PreferenceHelper(applicationContext).getStringArrayList("BULLETIN_IMG_SOURCE")

        if (imgSourceList != null) {
            this.imgSourceList = imgSourceList
        }

        val sourceAdapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, this.imgSourceList)
        imgSourceDropdown?.tag = "sourceAdapter"

        imgSourceDropdown?.setAdapter(sourceAdapter)
        sourceAdapter.setNotifyOnChange(true)

        // Self is preselected when it is offered, both in the dropdown and in imageSource. Passing
        // false to setText keeps the dropdown from filtering its items.
        if (this.imgSourceList.contains("Self")) {
            binding?.sourceTypeDropdown?.setText(this.imgSourceList[this.imgSourceList.indexOf("Self")], false)
            imageSource = "Self"
        }

        // onCategoryGroupClick decides whether a group click is consumed or expands the group.
        findViewById<NoScrollExListView>(R.id.lvCategory).setOnGroupClickListener { parent, v, groupPosition, id ->
            onCategoryGroupClick(parent, v, groupPosition, id)
        }


        val relativeUploadMedia: RelativeLayout? = findViewById(R.id.hyperlocal_upload_media_ll)
        relativeUploadMedia?.setOnClickListener(::onUploadMediaClick)
        userRole = PreferenceHelper.get(this).getString("role").toString()
        // The YouTube option is only offered to approvers for video posts
        if (userRole == "approver" && dataModel?.post_type=="video") {
            binding?.cbSendToYt?.visibility = View.VISIBLE
            binding?.viewDivider?.visibility = View.VISIBLE
        } else {
            binding?.cbSendToYt?.visibility = View.GONE
            binding?.viewDivider?.visibility = View.GONE
        }

        // The tag editor also opens EditorActivity on a plain click, in addition to the touch path
        // in onTouch.
        binding!!.yttagRichEditorSections.yttagRichEditor.setOnClickListener(::onYttagClick)
    }

    private fun onFeatureDownloadClick(view: View) {
        // Storage permissions are only requested from API 23 up to API 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On API 23 to 28 this click first asks for the storage permissions that are still
            // denied, each with request code 1; the download runs when both are already granted.
            for (item in permission) {
                SaveImageUtil.checkPermission(this, item, 1)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            || permission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            dataModel?.feature_img?.let { featureImg ->
                val imageName = featureImg.substring(featureImg.lastIndexOf("/") + 1)
                val encodedImageName = URLEncoder.encode(imageName, "UTF-8")
                var imageUrl = featureImg.replace(imageName, encodedImageName)
                // The download runs in an IO coroutine in GlobalScope, which is not tied to this
                // screen's lifecycle.
                GlobalScope.launch(Dispatchers.IO) {
                    downloadFeatureImage(imageUrl)
                }
            }
        }
    }

    // Folds the adapter images and album items into localMedia, copies the video details and
    // updates the model. Only when validation passes and a category is checked is the model marked
    // complete and sent, with the additional images, to BulletinQueryActivity. That screen's OK
    // result deletes the draft and forwards its intent.
    private fun onSaveClick(view: View) {
        if (dataModel != null) {
            // saveAdditionalImages runs first and drops earlier PhotoGallery entries from
            // localMedia, so the album entries added next do not pile up over repeated saves.
            saveAdditionalImages()
            // Album stories, photo galleries and stories with gallery JSON all save their album
            // items the same way.
            if (dataModel?.isAlbumStory == true) {
                savePhotoGalleryImg()
            } else if (dataModel?.post_type == "photo_gallery") {
                savePhotoGalleryImg()
            } else if (!dataModel?.photo_gallery_json_ss.isNullOrEmpty()) {
                savePhotoGalleryImg()
            }

            // The video details come from the imported network Constant object, not from this
            // screen.
            dataModel?.videoDetail_filename = com.pelvovik.network.Constant.VIDEO_FILENAME
            dataModel?.videoDetail_duration = com.pelvovik.network.Constant.VIDEO_DURATION
            dataModel?.videoDetail_width = com.pelvovik.network.Constant.VIDEO_WIDTH
            dataModel?.videoDetail_height = com.pelvovik.network.Constant.VIDEO_HEIGHT
            if (viewModel != null) viewModel?.update(dataModel)
        }
        // Pretty-printed dump of the model to standard output.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val json = gson.toJson(dataModel)

        println("=================save==================================")

        println(json)

        // createCatList must run before the check below, because it is what sets
        // isCategorySelected.
        createCatList()
        Log.i("Media--->", textonlyPhotosAdapter?.getMediaList().toString())
        if (isAllFieldsValidated() && isCategorySelected) {
            dataModel?.metadataFilled = 1
            viewModel?.update(dataModel)

            val mIntent = Intent(this, BulletinQueryActivity::class.java)
            mIntent.putExtra("BULLETIN_MODEL", dataModel as Parcelable?)
            mIntent.putExtra("META_DATA_COMPLETED", 1)
            mIntent.putExtra("Editing", isEditing)
            // If the adapter was never created, an empty list is sent.
            val list: ArrayList<UploadMediaModel> = textonlyPhotosAdapter?.getAllItem() ?: ArrayList<UploadMediaModel>()
            mIntent.putParcelableArrayListExtra("ADDITIONAL_IMAGE", list)
            startActivityForResult(mIntent, PLAY_TRANSCODE_REQUEST_PREVIEW)
        } else {
            // When tags were entered, a length over 500 or under 2 gets its own message, and tags
            // of 2 to 500 characters add no message here. When there are no tags, the generic
            // mandatory-field message is shown.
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
    private fun onCategoryGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        // Returning true stops ExpandableListView from toggling the group. Groups with children
        // return false and expand or collapse as usual.
        return arCategory != null && arCategory?.size!! > 0 && arCategory!![groupPosition].children == null
    }

    // Marks the pick as an additional image before the permission check, so the chooser routes to
    // the multi-select gallery or to the camera-for-media path.
    private fun onUploadMediaClick(view: View) {
        isFeaturedImageClick = false
        isSocialDropSelected = false
        isImageClick = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForRuntimePermissions()
        } else {
            openAlertDialog()
        }
    }

    // Same editor launch as the tag branch of onTouch. It passes the editor's plain text rather
    // than HTML, with 500 as total_keywords.
    private fun onYttagClick(view: View) {
        val mIntent = Intent(this, EditorActivity::class.java)
        mIntent.putExtra("page_title", resources.getString(R.string.tag))
        mIntent.putExtra("page_eng_headline", resources.getString(R.string.tag))
        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        mIntent.putExtra("page_content", binding?.yttagRichEditorSections?.yttagRichEditor?.text)
        mIntent.putExtra("total_keywords", 500)
        startActivityForResult(mIntent, PAGE_CONTENT_RESULT)
    }

    // Stores albumAdapter's saved items as dataModel.photo_gallery and adds a PhotoGallery
    // localMedia entry for each media_url. An exception from any item, for example a media_url
    // that File(URI(...)) rejects, ends the loop and is ignored, so later items are not added.
    private fun savePhotoGalleryImg() {
        if (dataModel != null) {
            dataModel?.photo_gallery = albumAdapter?.getAllSavedItems()
        }
        albumAdapter?.getAllSavedItems()?.let {
            try {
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

    private fun saveAdditionalImages() {

        val fImg = ArrayList<UploadMediaModel>()

        var fImg1: ArrayList<UploadMediaModel>? = null
        if (dataModel != null) {
            if (dataModel?.localMedia != null) {
                for (f in dataModel?.localMedia!!) {
                    // The video entry is recognised by its mediaType matching the video label,
                    // ignoring case, because its imagetype is left empty.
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
        // An adapter item counts as already on the server when its mCustomFileUri contains any of
        // the dataModel.media URLs.
        var isNotInList = true
        fImg1 = ArrayList()
        val allItems = textonlyPhotosAdapter?.getAllItem()
        if (allItems != null) {
            for (pst in allItems) {
                isNotInList = true
                for (media in dataModel?.media.orEmpty()) {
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

        if (dataModel?.localMedia == null) dataModel?.localMedia = ArrayList()
        dataModel?.localMedia?.addAll(fImg1)

        dataModel?.yt_tags_s = yttagDesc
        dataModel?.hash_tags_s = hashtagDesc
        dataModel?.yt_tags = yttagDesc
        dataModel?.hash_tags = hashtagDesc


        if (viewModel != null) viewModel?.update(dataModel)

    }

    // Album, photo gallery and text stories have no video, so any choice goes straight to the
    // gallery-or-camera chooser. For other stories, position 0 opens the chooser, and position 1
    // grabs a frame from the video: from recentFile when it has a path, otherwise after
    // downloadTask has fetched the video.
    private fun doSocialImgChange(position: Int) {
        if ((dataModel?.isAlbumStory == true || dataModel?.post_type == "photo_gallery") || (dataModel?.isTextStory == true)) {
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

        // With position 1, a social image that is on the server and not yet deleted is removed
        // first. For position 0 the same removal happens in onActivityResult, once a new image has
        // actually been picked.
        if (position == 1) {
            var isFeaturePhoto = if (dataModel?.social_img_s?.contains("http") == true) true else false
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
                    downloadTask(dataModel, false, position)
                }
            }
        }
    }

    // Follows the same split as doSocialImgChange, but video stories have three choices. Position
    // 0 uses the video's first frame, position 1 lets the user pick a frame in FrameCaptureDialog,
    // and position 2 opens the chooser. Without a local video, positions 0 and 1 go through
    // downloadTask.
    private fun doFeatureChange(position: Int) {
        if (dataModel?.isAlbumStory == true || dataModel?.post_type == "photo_gallery" || dataModel?.isTextStory == true) {
            isFeaturedImageClick = true
            isSocialDropSelected = false
            isImageClick = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkForRuntimePermissions()
            } else openAlertDialog()
            return
        }
        // A feature image already hosted on the server is removed before it gets replaced
        if (position == 1 && dataModel?.feature_img?.contains("http") == true && !isFeatureServerDeleted) onCrossImgClick(
            dataModel?.feature_img ?: ""
        )
        when (position) {
            // getFrameAtTime(0) returns the frame at 0 microseconds. saveMediaToStorage writes it
            // to the gallery and shows it as the feature image, and then any server feature image
            // not yet deleted is removed.
            0 -> if (recentFile.path.length > 0) {
                val retriev = MediaMetadataRetriever()
                retriev.setDataSource(recentFile.path)
                val firstFrame = retriev.getFrameAtTime(0);
                saveMediaToStorage(firstFrame!!)
                if (dataModel?.feature_img?.contains("http") == true && !isFeatureServerDeleted) onCrossImgClick(
                    dataModel?.feature_img ?: ""
                )
            } else downloadTask(dataModel, true, position)
            1 -> if (recentFile.path.length > 0) {
                val framedialog = FrameCaptureDialog.newInstance(recentFile.path)
                framedialog.setListener(object : FrameCaptureDialog.FrameCaptureListener {
                    override fun onCapture(path: String) {
                        setupMetaFeatureImage(path)
                        framedialog.dismiss()
                    }
                })
                framedialog.show(supportFragmentManager, null)
            } else downloadTask(dataModel, true, position)
            2 -> {
                isFeaturedImageClick = true
                isSocialDropSelected = false
                isImageClick = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkForRuntimePermissions()
                } else openAlertDialog()
            }
        }
    }

    // Confirmation before an image stored on the server is replaced. Proceed reruns the chosen
    // dropdown action; Cancel leaves the selection unapplied.
    private fun showMediaDecisionDialog(itemId: Int, isFeatureImage: Boolean) {
        AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle).apply {
            setMessage("Replacing image will delete existing image from the server, Are you sure you want to continue?")
            setPositiveButton("Proceed") { dialog, _ ->
                if (isFeatureImage) {
                    doFeatureChange(itemId)
                } else {
                    doSocialImgChange(itemId)
                }
                dialog.dismiss()
            }
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    // Runs loadDataBody on the IO dispatcher, then, back on the main thread, takes the categories
    // cached for the model's state or requests them. If dataModel is still null, the key ends in
    // "null"; in either case handleDataModel later sees the null model and asks the edit API for
    // it, once categories are available.
    private fun loadData() {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                this@BulletinMetadataActivity.loadDataBody()
            }
            // Errors from this point on are only printed; the screen stays open.
            try {
                dataModel?.aspect_ratio = aspectRatio
                if (PreferenceHelper(this@BulletinMetadataActivity).getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.uppercase()) != null) {
                    arCategory =
                        PreferenceHelper(this@BulletinMetadataActivity).getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.uppercase())
                    handleDataModel()
                } else {
                    getDashboardCategoryList()
                }
            } catch (e: Exception) {
                println("===================== " + e.message)
            }
        }
    }

    // Requests categories for each comma-separated state in the saved state preference, or for the
    // single state when there is no comma. For example, "A,B" sends two multi-state requests.
    // Collection then starts in a coroutine on the IO dispatcher; Success results go to
    // consumeCategoryResponse, and every other state is ignored.
    private fun getDashboardCategoryList() {
        if (PreferenceHelper(this).getString("state")!!.split(",").size > 1) {
            val states: MutableList<String> =
                PreferenceHelper(this).getString("state")!!.split(",").toMutableList()
            for (state in states) {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(state)
            }
        } else {
            bulletinMenuViewModel?.hitCategoryApi(PreferenceHelper(this).getString("state")!!)
        }
        // The previous collection is cancelled so that repeated calls do not stack collectors.
        categoryJob?.cancel()
        categoryJob = CoroutineScope(Dispatchers.IO).launch {
            bulletinMenuViewModel!!.stateCategory.collect { categoryResponse ->
                when (categoryResponse) {
                    is BulletinMenuViewModel.UIState.Success -> {
                        consumeCategoryResponse(categoryResponse.data, categoryResponse.state)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Parses the body as BulletinCMSCategoryModel. When it has categories, it caches them under
    // DASHBOARD_CATEGORIES_ plus the response's state, then reads arCategory back under the key
    // for dataModel's state before calling handleDataModel. With several states, each response is
    // cached separately. An empty body or category list does nothing further. This method is
    // public so that the category collector classes can call it.
    fun consumeCategoryResponse(apiResponse: Response<JsonElement>, state: String) {
        if (apiResponse.body() != null) {
            val bulletinCMSCategoryModel: BulletinCMSCategoryModel? = gson.fromJson(
                apiResponse.body(),
                BulletinCMSCategoryModel::class.java
            )
            if (bulletinCMSCategoryModel?.category != null && bulletinCMSCategoryModel.category?.size!! > 0) {
                PreferenceHelper(this@BulletinMetadataActivity).putCategoriesModelList(
                    "DASHBOARD_CATEGORIES_" + state.uppercase(),
                    bulletinCMSCategoryModel.category
                )
                arCategory = PreferenceHelper(this@BulletinMetadataActivity)
                    .getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.uppercase())
                handleDataModel()
            }
        }
    }

    // Runs handleDataModelStep on the UI thread, since one caller is the IO collector started in
    // getDashboardCategoryList.
    private fun handleDataModel() {
        runOnUiThread {
            handleDataModelStep(this)
        }
    }

    // With a model, this sets the layout: YouTube and hashtag sections appear only for the states
    // named by R.string.maharashtra or R.string.westbengal, labels and media sections follow the
    // story type, album stories switch to the album layout, and the dropdowns get their choices
    // before setData is called. Without a model, it requests the bulletin from the edit API and
    // observes the reply. Any exception shows a toast and closes the screen.
    private fun handleDataModelStep(activity: BulletinMetadataActivity) {
        try {
            if (activity.dataModel != null) {
                when (activity.dataModel?.state == activity.getString(R.string.maharashtra) || activity.dataModel?.state == activity.getString(
                                R.string.westbengal)){
                    true -> {
                        activity.binding?.yttagRichEditorSections?.root?.visibility = View.VISIBLE
                        activity.binding?.hashtagRichEditorSections?.root?.visibility = View.VISIBLE
                    }
                    else -> {
                        activity.binding?.yttagRichEditorSections?.root?.visibility = View.GONE
                        activity.binding?.hashtagRichEditorSections?.root?.visibility = View.GONE
                    }
                }

                activity.dataModel?.aspect_ratio = activity.aspectRatio

                // isTextStory has three cases. true shows the additional-image section and may ask
                // for a project name, while false and null hide that section. Only the body label
                // differs between true and false.
                when {
                    (activity.dataModel?.isTextStory != null) -> when (activity.dataModel?.isTextStory!!) {
                        true -> {
                            activity.binding?.tiMain?.hint =
                                    activity.resources.getString(R.string.et_title)
                            activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                    activity.resources.getString(R.string.txt_headline)
                            activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                    activity.resources.getString(R.string.txt_body_detail)

                            activity.binding?.hyperlocalUploadMediaLl?.visibility = View.VISIBLE
                            activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.VISIBLE
                            // A new text story without a project name asks for one, and the dialog
                            // cannot be cancelled by tapping outside it.
                            if (activity.dataModel?.project_name?.isEmpty() == true && !activity.isEditing) {
                                activity.showProjectNameDialog()
                            }
                        }
                        false -> {
                            activity.binding?.tiMain?.hint =
                                    activity.resources.getString(R.string.et_title)
                            activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                    activity.resources.getString(R.string.txt_headline)
                            activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                    activity.resources.getString(R.string.txt_video_detail)

                            activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                            activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.GONE

                        }
                    }
                    else -> {
                        activity.binding?.tiMain?.hint =
                                activity.resources.getString(R.string.et_title)
                        activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                activity.resources.getString(R.string.txt_headline)
                        activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                activity.resources.getString(R.string.txt_video_detail)

                        activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                        activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.GONE
                    }
                }

                if (activity.dataModel?.isAlbumStory == true) {
                    activity.toolbar.title = activity.resources?.getString(R.string.img_gallery)
                    activity.binding?.nonAlbumLayout?.visibility = View.GONE
                    activity.binding?.albumLayoutMain?.visibility = View.VISIBLE
                    activity.binding?.albumLayout?.visibility = View.VISIBLE
                    activity.albumAdapterMain?.add()
                } else {
                    activity.toolbar.title = activity.resources?.getString(R.string.meta_data)
                    activity.binding?.nonAlbumLayout?.visibility = View.VISIBLE
                    activity.binding?.albumLayoutMain?.visibility = View.GONE
                    activity.binding?.albumLayout?.visibility = View.GONE
                }

                when {
                    // Stories without video get the no-video choice list in both dropdowns.
                    // doFeatureChange and doSocialImgChange send these story types to the chooser
                    // whatever position is chosen.
                    activity.dataModel?.isTextStory == true || activity.dataModel?.isAlbumStory == true || activity.dataModel?.post_type == "photo_gallery" -> {
                        val featureList =
                                activity.resources.getStringArray(R.array.feature_list_no_video)
                        val arrayAdapter =
                                ArrayAdapter(activity, R.layout.layout_feature_list, featureList)
                        activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                        val featureSocialList =
                                activity.resources.getStringArray(R.array.feature_list_no_video)
                        val arrayAdapterSocial =
                                ArrayAdapter(
                                        activity,
                                        R.layout.layout_feature_list,
                                        featureSocialList
                                )
                        activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapterSocial)


                    }
                    else -> {
                        val featureList = activity.resources.getStringArray(R.array.feature_list)
                        val arrayAdapter =
                                ArrayAdapter(activity, R.layout.layout_feature_list, featureList)
                        activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                        val featureSocialList =
                                activity.resources.getStringArray(R.array.feature_social_list)
                        val arrayAdapterSocial =
                                ArrayAdapter(
                                        activity,
                                        R.layout.layout_feature_list,
                                        featureSocialList
                                )
                        activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapterSocial)


                    }
                }
                activity.setData(activity.dataModel!!)
            } else {
                // no local model yet: load the bulletin being edited from the server
                activity.viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + activity.postId)
                // The reply goes through consumeContinueEditResponse. On success, extractData sets
                // dataModel and leads back here, this time with a model.
                activity.viewModel?.editMediaResponseLiveData?.observe(activity, Observer { response ->
                    handleDataModelResponse(activity, response)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                    activity,
                    "Something went wrong, please try again!! ${e.message}",
                    Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
    }

    private fun handleDataModelResponse(
            activity: BulletinMetadataActivity,
            response: ApiResponse
    ) {
        activity.consumeContinueEditResponse(response)
    }

    // The toolbar's up arrow takes the same path as the back button.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Back always returns RESULT_OK with the model, and META_DATA_COMPLETED is 1 or 0 depending on
    // validation and whether a category is checked. The screen closes either way.
    override fun onBackPressed() {
        createCatList()
        when (isAllFieldsValidated() && isCategorySelected) {
            true -> {
                dataModel?.metadataFilled = 1
                val resultIntent = Intent()
                resultIntent.putExtra("BULLETIN_MODEL", dataModel)
                resultIntent.putExtra("META_DATA_COMPLETED", 1)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            else -> {
                dataModel?.metadataFilled = 0
                val resultIntent = Intent()
                resultIntent.putExtra("BULLETIN_MODEL", dataModel)
                resultIntent.putExtra("META_DATA_COMPLETED", 0)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    // Builds the category and sub-category lists for the expandable view, marks the
    // selected entries, and opens the rich text editor screens for each metadata field.
    //Category section: expandable list with parent child hierarchy
    private fun setupReferences(catList:ArrayList<BulletinCMSCategoryDataModel>?) {
        // Both lists start empty on every call. Checked state comes only from model.selected and
        // from the state and district matches below.
        parentItems = ArrayList()
        childItems = ArrayList()
        if (catList != null && catList.size > 0) {
            for (model in catList) {
                val child = ArrayList<HashMap<String, String>>()
                val parent = HashMap<String, String>()
                // The maps store every value as a string. createCatList parses category_id and
                // sub_id back with toInt.
                parent["category_name"] = model.name
                parent["category_id"] = model.term_id.toString()

                // A category whose slug, with dashes turned into spaces, matches the model's state
                // ignoring case is preselected; "west-bengal" matches "West Bengal". Children are
                // matched against the model's district in the same way. The is_checked set here is
                // overwritten below from model.selected, which now holds the same value.
                if (dataModel?.state.equals(model.slug.replace("-"," "), true)) {
                    parent["is_checked"] = "true"
                    model.selected = "true"
                }
                run {
                    if (model.children != null && model.children?.size!! > 0) {
                        for (m in model.children!!) {
                            val count = HashMap<String, String>()
                            if (dataModel?.district.equals(m.slug.replace("-"," "), true)) {
                                count["is_checked"] = "true"
                                m.selected = "true"
                            }
                            count["sub_category_name"] = m.name
                            count["sub_id"] = m.term_id.toString()

                            if (m.selected == null) {
                                count["is_checked"] = "false"
                            } else {
                                count["is_checked"] = m.selected!!
                            }

                            m.selected.equals("true", true)

                            child.add(count)
                        }

                        if (model.selected == null) {
                            parent["is_checked"] = "false"
                        } else {
                            parent["is_checked"] = model.selected!!
                        }
                        childItems?.add(child)
                    } else {
                        val count = HashMap<String, String>()
                        count["sub_category_name"] = "NULL"
                        count["is_checked"] = "false"
                        child.add(count)

                        if (model.selected == null) {
                            parent["is_checked"] = "false"
                        } else {
                            parent["is_checked"] = model.selected!!
                        }
                        childItems?.add(child)
                    }
                }
                parentItems?.add(parent)
            }

            // Published through Constant because createCatList reads these shared lists, not this
            // activity's fields.
            Constant.parentItems = parentItems
            Constant.childItems = childItems
            myCategoriesExpandableListAdapter = CategoriesExpandableListAdapter(this, parentItems, childItems, true)
            findViewById<NoScrollExListView>(R.id.lvCategory).setAdapter(myCategoriesExpandableListAdapter)
            val size = catList.size
            var j =0
            // Groups with children start expanded. Childless groups stay collapsed, and
            // onCategoryGroupClick consumes clicks on them.
            while (j<size) {
                if (catList[j].children != null && catList[j].children?.size!! > 0) {
                    findViewById<NoScrollExListView>(R.id.lvCategory).expandGroup(j)
                }
                j++
            }
        }
    }

    // Marks as selected, directly in arCategory, every category and sub-category whose term id
    // appears in selectCat, then rebuilds the list from it. For selectCat [12], a parent with
    // term_id 12 and any child with term_id 12 are both marked. Nothing is unmarked here.
    private fun showCatSeletion(selectCat:ArrayList<Int>) {
        for (item in selectCat){
            if(arCategory != null && arCategory?.size!! > 0){
                for(i in arCategory?.indices!!){
                    val model = arCategory!![i]
                    if(item == model.term_id){
                        model.selected = "true"
                    }

                    if(model.children != null && model.children?.size!! > 0){
                        for(j in  model.children?.indices!!){
                            val subItem = model.children!![j]
                            if(item == subItem.term_id){
                                subItem.selected = "true"
                                model.children?.set(j,subItem)
                            }
                        }
                    }
                    arCategory?.set(i,model)
                }

            }

        }
        setupReferences(arCategory)

    }

    // When the finger lifts, opens EditorActivity for the touched rich editor with its current
    // HTML (plain text for tags) and a title. page_eng_headline carries the label that
    // onActivityResult uses to route the returned content to the right field. total_keywords is
    // 200 for the headlines, 350 for the excerpt, 80 for the caption and 500 for tags; for the
    // body it is 250 on digital stories and 0 otherwise. SEO, hashtag and video content pass none.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
                when (v?.id) {
                     R.id.bulletin_title_rich_editor -> {
                            //RichTextEditor
                         val intent = Intent(this, EditorActivity::class.java)
                         intent.putExtra("page_title", resources.getString(R.string.txt_title))
                         intent.putExtra("page_eng_headline", resources.getString(R.string.txt_title))
                         intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                         intent.putExtra("page_content", binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.html)
                         intent.putExtra("total_keywords", 200)
                         startActivityForResult(intent, PAGE_CONTENT_RESULT)
                     }
                    R.id.headline_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_eng_headline))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_eng_headline))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryRichEditorSections?.headlineRichEditor?.html)
                        intent.putExtra("total_keywords", 200)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.displayheadline_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_display_headline))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_display_headline))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.html)
                        intent.putExtra("total_keywords", 200)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.excerptData_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_excerpt))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_excerpt))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.html)
                        intent.putExtra("total_keywords", 350)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.seoKeywords_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_seo))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_seo))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor?.html)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.hashtag_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.hashtag))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.hashtag))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.hashtagRichEditorSections?.hashtagRichEditor?.html)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.yttag_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.tag))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.tag))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.yttagRichEditorSections?.yttagRichEditor?.text)
                        intent.putExtra("total_keywords", 500)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.videocontent_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_videocontent))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_videocontent))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.videocontentRichEditorSections?.videocontentRichEditor?.html)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.caption_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtra("page_title", resources.getString(R.string.txt_caption))
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_caption))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.reportStoryCaptionEditorSections?.captionRichEditor?.html)
                        intent.putExtra("total_keywords", 80)
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                    R.id.video_rich_editor -> {
                        //RichTextEditor
                        val intent = Intent(this, EditorActivity::class.java)
                        // Here the title and page_eng_headline differ. onActivityResult matches
                        // txt_videodetail, so the label, not the title, decides where the returned
                        // content lands.
                        intent.putExtra("page_eng_headline", resources.getString(R.string.txt_videodetail))
                        intent.putExtra("page_title", resources.getString(R.string.txt_body_text))
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("page_content", binding?.videodetailRichEditorSections?.videoRichEditor?.html)
                        if (isDigitalStory) {
                            intent.putExtra("total_keywords", 250)
                        } else {
                            intent.putExtra("total_keywords", 0)
                        }
                        startActivityForResult(intent, PAGE_CONTENT_RESULT)
                    }
                }
            }
        }
        // Returning false lets the view handle the event as well.
        return false
    }

    // Dispatches on request code: editor content; gallery and camera picks for feature, social,
    // additional and album images; and the BulletinQueryActivity result. Most branches require
    // RESULT_OK. The editor branch does not check the result code and only needs the returned
    // extras.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAGE_CONTENT_RESULT) {
            // Please do not change PAGE_CONTENT_RESULT == 10 requestCode.

            if (data != null && data.hasExtra("page_eng_headline")) {
                // The label sent as page_eng_headline comes back and is compared, ignoring case,
                // with each field's string. Content with an unmatched label is dropped.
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
                        // Only the body goes into dataModel at once; the other fields wait for
                        // isAllFieldsValidated.
                        dataModel?.description = videotext
                        binding?.videodetailRichEditorSections?.videoRichEditor?.html = videotext

                    }
                    if (data.hasExtra("total_words")) {
                        // total_words is read only for the body, where it feeds the 250-word check
                        // for digital stories.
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
                        // Tags are plain text, so this editor gets setText rather than html.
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
                // Gallery result for the feature or social image. Each returned path is handled in
                // turn, so the last one processed is the image left shown.
                val images = data.getStringArrayListExtra(
                    "result"
                )
                if (images != null && images.size > 0) {
                    for (i in images.indices) {
                        try {
                            var imagePath = images[i]
                            /**SOCIAL IMAGE**/
                            if (isSocialDropSelected) {
                                // Social image selected from gallery

                                if (dataModel?.social_img_s?.contains("http") == true
                                    && isSocialServerDeleted == false
                                ) {
                                    onCrossImgClick(dataModel?.social_img_s ?: "")
                                }

                                setupMetaSocialImage(imagePath)

                            } else if (dataModel?.isAlbumStory == true
                                || dataModel?.post_type == "photo_gallery"
                            ) {
                                // for album story image selected from gallery
                                val imgFile = File(imagePath)
                                // Only jpg, jpeg and png extensions are accepted, in any letter
                                // case; any other file gets a toast.
                                if (imgFile.extension.equals("jpg", true)
                                    || imgFile.extension.equals("jpeg", true)
                                    || imgFile.extension.equals("png", true)
                                ) {

                                    // A server feature image not yet deleted is removed before the
                                    // new image is set.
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
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_BUTTON) {
            // Camera result for the feature or social image, reading the file set by
            // takePhotoFromCamera. If that file is missing, the placeholder is shown and the null
            // URI is recorded, which the add methods turn into the string "null".
            if (mCapturedPhotoFile != null) {
                val filePath = mCapturedPhotoFile!!.absolutePath
                val file: File = File(filePath)

                try {
                    var uri: Uri? = null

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
                        addFeatureImgInMediaList(
                            resources.getString(R.string.txt_photo),
                            null,
                            "",
                            uri,
                            uri,
                            "FeatureImage"
                        )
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
                            // Multi-select gallery result for additional images. Each path becomes
                            // a file: URI, and addEntryInMediaList refuses duplicates.
                            val uri: Uri? = Uri.fromFile(File(imagePath))
                            if (uri != null)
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
            // Camera result for an additional image, reading the file set by
            // takePhotoForUploadMedia.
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


            // Album gallery pick. The single path in result becomes a file: URI string and goes
            // into slot albumPos of the album list on screen; the main album is used when
            // nonAlbumLayout is hidden.
            var mUri: String = ""
            if (data!=null) {
                mUri = data.getStringExtra("result") ?: ""
            }
            if (mUri.length > 0) {
                isAlbumImageClick = false
                val uri = Uri.fromFile(File(mUri)).toString()
                if (binding?.nonAlbumLayout?.visibility == View.GONE) {
                    albumAdapterMain?.addImg(albumPos, uri)
                } else {
                    albumAdapter?.addImg(albumPos,uri)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == ALBUM_CAMERA_IMAGE_REQUEST) {

            // Album camera capture, placed in the slot the same way as a gallery pick.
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

            // BulletinQueryActivity returned OK. The linked draft, if any, is deleted, and the
            // returned intent is started as the next screen before this one closes.
            if (draftId != -1) {
                SdkEntry.deleteDraft(this, draftId)
            }
            startActivity(data)
            finish()


        }
    }

    // Shows the image at path as the feature image on the UI thread, reveals the caption and
    // source fields, and hides the download link. It then records the image as the FeatureImage
    // entry in localMedia, replacing the previous one. The album and non-album branches do the
    // same thing. An empty path shows the placeholder, but an entry is still recorded.
    private fun setupMetaFeatureImage(path: String?) {
        runOnUiThread {

            val uri = Uri.fromFile(File(path))
            if (dataModel?.isAlbumStory == true || dataModel?.post_type == "photo_gallery") {
                if (path != null && !path.equals("")) {
                    Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding?.featureImage!!)
                    binding?.featureImageLl?.visibility = View.VISIBLE
                    binding?.featureImageText?.visibility = View.VISIBLE
                    binding?.tvFeatureDownload?.visibility = View.GONE
                    binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                        View.VISIBLE
                    binding?.spinnerSourceType?.visibility = View.VISIBLE

                } else {
                    binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                }
            } else {
                if (path != null && !path.equals("")) {

                    Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding?.featureImage!!)
                    binding?.featureImageLl?.visibility = View.VISIBLE
                    binding?.featureImageText?.visibility = View.VISIBLE
                    binding?.tvFeatureDownload?.visibility = View.GONE
                    binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                        View.VISIBLE
                    binding?.spinnerSourceType?.visibility =
                        View.VISIBLE
                } else {
                    binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                }
            }

            addFeatureImgInMediaList(
                resources.getString(R.string.txt_photo),
                null, "", uri, uri, "FeatureImage")

        }


    }

    // Social counterpart of setupMetaFeatureImage. It shows the image, then records a SocialImage
    // entry that replaces the previous one.
    private fun setupMetaSocialImage(path: String?) {
        runOnUiThread {

            val uri = Uri.fromFile(File(path))
            if (path != null && !path.equals("")) {

                Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
            }

            addSocialEntryInMediaList(
                resources.getString(R.string.txt_photo),
                null, "", uri, uri)

        }
    }

    // Sets the content as HTML without escaping it, unlike the SetDataRunnable classes. Exceptions
    // from posting are ignored.
    private fun setDataInWebView(richEditor : RichEditor?,content: String?) {
        if (richEditor != null) {
            try {
                // Sets the HTML once the editor's view is ready
                richEditor.post(Runnable {
                    richEditor.setHtml(content)
                })
            } catch (e: Exception) {
            }
        }


    }

    // Validation routine that checks the form fields and copies their values
    // into the data model.
    private fun isAllFieldsValidated(): Boolean {
        isValidate = false
        adapter?.getSelected()?.name?.let { selcategory = it }
        if (binding != null) {
            // Field values are copied into the model on every call, even when validation then
            // fails. When the "others" field is filled, it overrides the dropdown as the image
            // source.
            url = binding?.etUrl?.text.toString()
            // The SEO editor's content also serves as the tags value.
            englishkeywork = seoDesc
            others = binding?.etOthers?.text.toString()
            if (others.length > 0 && others != null) {
                imageSource = others
            } else {
                imageSource = binding?.sourceTypeDropdown?.text.toString()
            }
            featureImageView = binding!!.featureImage

        }


// setting data to model.
        dataModel?.title = mainheadline
        dataModel?.url = url
        dataModel?.tags = englishkeywork
        dataModel?.english_title = englishheadline
        dataModel?.excerpt = excerpt
        dataModel?.seo_description = seoDesc
        dataModel?.hash_tags_s = hashtagDesc
        dataModel?.yt_tags_s = yttagDesc
        dataModel?.hash_tags = hashtagDesc
        dataModel?.yt_tags = yttagDesc
        dataModel?.video_content = videocontent
        selcategory?.let { dataModel?.category = it }
        dataModel?.description = videotext
        dataModel?.img_caption = imageCaption
        dataModel?.img_source = imageSource
        dataModel?.display_headline = displayHeadline
        dataModel?.send_to_youtube = value

        // Text stories are updated here already. For other types, onSaveClick updates the model
        // after this method returns.
        if (dataModel?.isTextStory != null) {
            if (dataModel?.isTextStory!!) {
                if (viewModel != null) {
                    viewModel?.update(dataModel)
                }

            }
        }

        // Fast path, which needs all of: headline and English headline of 1 to 200 characters, SEO
        // text and body present, display headline of 1 to 200, caption of at most 80, and for
        // digital stories a body of 250 words or more. After that, text stories need an image, a
        // caption and a source; other stories that show an image need a caption; and tags, if any,
        // must be 2 to 500 characters.
        if (!mainheadline.isNullOrEmpty() && mainheadline.length > 0 && mainheadline.length <= 200 && !englishheadline.isNullOrEmpty() && englishheadline.length > 0 && englishheadline.length <= 200 && !englishkeywork.isNullOrEmpty() && englishkeywork.length > 0 && !videotext.isNullOrEmpty() && videotext.length > 0 && (isDigitalStory && bodyLength >= 250 || !isDigitalStory) && !displayHeadline.isNullOrEmpty() && displayHeadline.length > 0 && displayHeadline.length <= 200 && imageCaption.length <= 80) {
            if (dataModel?.isTextStory == true) {

                // For text stories the checks run in order: image present, caption non-empty,
                // caption at most 80, source non-empty. Each failure shows its own message and
                // returns.
                isValidate = featureImageView?.drawable != null
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {
                    isValidate = imageCaption.length > 0
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {

                    isValidate = imageCaption.length <= 80
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.caption_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {
                    isValidate = imageSource.length > 0
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
            } else if (featureImageView?.drawable != null && imageCaption.length == 0) {
                isValidate = false
                showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                return isValidate
            } else {
                isValidate = true
            }
            if (yttagDesc.length > 0) {
                if (yttagDesc.length > 500) {
                    isValidate = false
                    showsnackbar(resources.getString(R.string.tag_field))
                    return isValidate
                } else if (yttagDesc.length < 2) {
                    isValidate = false
                    showsnackbar(resources.getString(R.string.tag_field_min))
                    return isValidate

                }
            }

            return isValidate

        } else if (mainheadline.isNullOrEmpty() || mainheadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (mainheadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.title_field))
            return isValidate

        } else if (englishheadline.isNullOrEmpty() || englishheadline.length == 0) {
            isValidate = false
            binding?.etTitle?.error
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (englishheadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.englistitle_field))
            return isValidate

        } else if (featureImageView?.drawable == null && dataModel?.isTextStory == true) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (featureImageView?.drawable == null && dataModel?.isAlbumStory == true) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (featureImageView?.drawable != null && imageCaption?.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (displayHeadline.isNullOrEmpty() || displayHeadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (displayHeadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.display_field))
            return isValidate

        } else if (imageCaption.length > 80) {
            isValidate = false
            showsnackbar(resources.getString(R.string.caption_field))
            return isValidate

        } else if (excerpt.length > 350) {
            isValidate = false
            showsnackbar(resources.getString(R.string.excerpt_field))
            return isValidate

        } else if (englishheadline.isNullOrEmpty() || englishheadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (englishkeywork.isNullOrEmpty() || englishkeywork.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (dataModel?.isAlbumStory != true && dataModel?.post_type != "photo_gallery" && dataModel?.photo_gallery_json_ss.isNullOrEmpty() && videotext.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (videotext.isNullOrEmpty()) {
            // album or gallery stories need no description text
            isValidate = true
            return isValidate

        } else if (selcategory?.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_cat))
            return isValidate

        } else if (isDigitalStory && bodyLength < 250) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_body_length))
            return isValidate

        } else if (yttagDesc.length > 0) {
            if (yttagDesc.length > 500) {
                isValidate = false
                showsnackbar(resources.getString(R.string.tag_field))
                return isValidate
            } else if (yttagDesc.length < 2) {
                isValidate = false
                showsnackbar(resources.getString(R.string.tag_field_min))
                return isValidate
            }
        }

        // Falling through every branch returns false, the value set at the top.
        return isValidate

    }

    // Shows a long snackbar on the binding's root view.
    fun showsnackbar(msg: String){
        Snackbar.make(binding?.rootView!!, msg, Snackbar.LENGTH_LONG).show()
    }

    //region: Create a List of selected categories and sub categories
    fun createCatList() {
        selectedCat = ArrayList()
        isCategorySelected = false
        for (i in Constant.parentItems.indices) {
            val model: HashMap<String, String> = Constant.parentItems.get(i)
            if (model["is_checked"].equals("true", ignoreCase = false)) {
                isCategorySelected = true
                if (selectedCat != null) {
                    selectedCat!!.add(model["category_id"]!!.toInt())
                }
            }
            for (j in 0 until Constant.childItems.get(i).size) {
                val subCatModel: Map<String, String?> = Constant.childItems.get(i)[j]
                if (subCatModel["is_checked"]
                        .equals("true", ignoreCase = false)
                ) {
                    isCategorySelected = true
                    if (subCatModel["sub_category_name"] != "NULL") {
                        if (selectedCat != null) {
                            selectedCat!!.add(
                                subCatModel["sub_id"]!!.toInt()
                            )
                        }
                    }
                }
            }
        }
        dataModel?.cat = selectedCat
    }

    //endregion


    //region: Post data to ui thread for latest details in ui
    fun setData(data: BulletinMainModel) {
        // Public, and posts to the UI thread, so it can be called from any thread.
        val activity = this
        runOnUiThread {
            applyBulletinData(activity, data)
        }
    }
    //endregion

    // Fills the metadata form (images, categories, text fields, video, album and feature lists) from the bulletin data.
    private fun applyBulletinData(activity: BulletinMetadataActivity, data: BulletinMainModel) {
        try {
            // Network bulletins show the feature and social images from their URLs and rebuild
            // additional images from media. Local bulletins read the FeatureImage, SocialImage and
            // AdditionalImage entries from localMedia.
            if (activity.isFetchFromNet) {

                if(data.feature_img!=null && data.feature_img!="") {
                    Glide.with(activity).load(data.feature_img)
                        .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                        .into(activity.binding?.featureImage!!)
                    activity.binding?.featureImageLl?.visibility = View.VISIBLE
                    activity.binding?.featureImageText?.visibility = View.VISIBLE
                    activity.binding?.tvFeatureDownload?.visibility = View.VISIBLE
                    activity.binding?.reportStoryCaptionEditorSections?.root?.visibility = View.VISIBLE
                    activity.binding?.spinnerSourceType?.visibility=View.VISIBLE
                } else {
                    activity.binding?.featureImageLl?.visibility = View.GONE
                    activity.binding?.featureImageText?.visibility = View.GONE
                    activity.binding?.tvFeatureDownload?.visibility = View.GONE
                }
                if(data.social_img_s!=null && data.social_img_s!="") {
                    Glide.with(activity).load(data.social_img_s)
                        .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                        .into(activity.binding?.featureSocialImage!!)
                    activity.binding?.featureSocialImageLl?.visibility = View.VISIBLE
                    activity.binding?.featureImageSocial?.visibility = View.VISIBLE
                } else {
                    activity.binding?.featureSocialImageLl?.visibility = View.GONE
                    activity.binding?.featureImageSocial?.visibility = View.GONE
                }
                // Additional images are rebuilt only when isAlbumStory is false; a null value
                // skips them.
                if (data.isAlbumStory == false) {
                    activity.showAdditionalImage()
                }
            }else{
                activity.binding?.featureImageLl?.visibility = View.GONE
                activity.binding?.featureImageText?.visibility = View.GONE
                activity.binding?.tvFeatureDownload?.visibility = View.GONE
                activity.binding?.featureSocialImageLl?.visibility = View.GONE
                activity.binding?.featureImageSocial?.visibility = View.GONE
                activity.mUploadImageArrayList.clear()
                var mUploadMediaArrayList = data.localMedia
                mUploadMediaArrayList?.let {
                    for (mUploadMediaModel in it) {
                        if (mUploadMediaModel.imagetype == "FeatureImage") {
                            Glide.with(activity).load(mUploadMediaModel.mCustomFileUri)
                                .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                                .into(activity.binding?.featureImage!!)
                            activity.binding?.featureImageLl?.visibility = View.VISIBLE
                            activity.binding?.featureImageText?.visibility = View.VISIBLE
                            activity.binding?.reportStoryCaptionEditorSections?.root?.visibility = View.VISIBLE
                            activity.binding?.spinnerSourceType?.visibility=View.VISIBLE
                        } else if (mUploadMediaModel.imagetype == "SocialImage") {
                            Glide.with(activity).load(mUploadMediaModel.mCustomFileUri)
                                .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                                .into(activity.binding?.featureSocialImage!!)
                            activity.binding?.featureSocialImageLl?.visibility = View.VISIBLE
                            activity.binding?.featureImageSocial?.visibility = View.VISIBLE
                        } else if (mUploadMediaModel.imagetype == "AdditionalImage") {
                            activity.mUploadImageArrayList.add(mUploadMediaModel)
                        }
                    }
                }
                if(activity.mUploadImageArrayList.size>0)
                    activity.sendDataToMediaAdapter(activity.mUploadImageArrayList)
            }

            // Saved category ids mark the list before it is built. With none, the list is built
            // unmarked except for the state and district matches in setupReferences.
            if (data.cat != null) {

                if (data.cat!!.size > 0) {
                    activity.showCatSeletion(data.cat!!)
                }else{
                    activity.setupReferences(activity.arCategory)
                }
            }else{
                activity.setupReferences(activity.arCategory)
            }

            // A bulletin_type that contains the digital-story prompt text, in any letter case,
            // makes this a digital story.
            activity.isDigitalStory = if(data.bulletin_type!=null && data.bulletin_type!!.isNotEmpty()){
                data.bulletin_type!!.contains( activity.resources.getString(R.string.prompt_digital_story ),true)
            } else {
                false
            }

            data.description?.let{
                if(it.isNotEmpty())
                    // The stored body's word count seeds bodyLength, so an unedited body can still
                    // pass the 250-word check.
                    activity.bodyLength = activity.countWordsUsingSplit(it)
            }

            if (!data.title.isNullOrEmpty()) {
                activity.mainheadline = data.title!!
                activity.setDataInWebView(activity.binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor, data.title!!)
            }

            if (!data.english_title.isNullOrEmpty()) {
                activity.englishheadline = data.english_title!!
                activity.setDataInWebView(activity.binding?.reportStoryRichEditorSections?.headlineRichEditor, data.english_title!!)
            }
            if (!data.url.isNullOrEmpty()) {
                activity.binding?.etUrl?.setText(data.url)
            } else {
                activity.binding?.laySlug?.visibility = View.GONE

            }

            if (!data.seo_description.isNullOrEmpty()) {
                activity.seoDesc = data.seo_description!!
                activity.setDataInWebView(activity.binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor, data.seo_description!!)
            }

            if (!data.hash_tags_s.isNullOrEmpty()) {
                activity.hashtagDesc = data.hash_tags_s!!
                activity.setDataInWebView(activity.binding?.hashtagRichEditorSections?.hashtagRichEditor, data.hash_tags_s!!)
            }

            if (!data.yt_tags_s.isNullOrEmpty()) {
                activity.yttagDesc = data.yt_tags_s!!
                activity.binding?.yttagRichEditorSections?.yttagRichEditor!!.setText(activity.yttagDesc)
            }

            // tags, when present, overwrite the SEO text just loaded from seo_description, because
            // both feed the same editor.
            if (!data.tags.isNullOrEmpty()) {
                activity.seoDesc = data.tags!!
                activity.setDataInWebView(activity.binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor, data.tags!!)
            }

            if (!data.video_content.isNullOrEmpty()) {
                activity.videocontent = data.video_content!!
                activity.setDataInWebView(activity.binding?.videocontentRichEditorSections?.videocontentRichEditor, data.video_content!!)
            }

            if (!data.description.isNullOrEmpty()) {
                activity.videotext = data.description!!
                activity.setDataInWebView(activity.binding?.videodetailRichEditorSections?.videoRichEditor, data.description!!)
            }

            if (!data.display_headline.isNullOrEmpty()) {
                activity.displayHeadline = data.display_headline!!
                activity.setDataInWebView(activity.binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor, data.display_headline!!)
            }

            if (!data.excerpt.isNullOrEmpty()) {
                activity.excerpt = data.excerpt!!
                activity.setDataInWebView(activity.binding?.excerptDataRichEditorSections?.excerptDataRichEditor, data.excerpt!!)
            }

            if (!data.img_caption.isNullOrEmpty()) {
                activity.imageCaption = data.img_caption!!
                activity.setDataInWebView(activity.binding?.reportStoryCaptionEditorSections?.captionRichEditor, data.img_caption!!)
            }

            if (!data.img_source.isNullOrEmpty()) {
                activity.binding?.sourceTypeDropdown?.setText(data.img_source,false)
            }

            // A send_to_youtube of "1" checks the box; any other non-empty value leaves it
            // unchecked.
            if (!data.send_to_youtube.isNullOrEmpty()) {
                activity.value=data.send_to_youtube.toString()
                activity.binding?.cbSendToYt?.isChecked = activity.value == "1"
            }

            // A local video is registered again as the video entry in localMedia each time the
            // form is filled.
            if(activity.recentFile.path.isNotEmpty()){
                val uri = Uri.fromFile(activity.recentFile)
                activity.addVideoSetUserSelectedVideo(uri, activity.recentFile.path, true)
            }

            // Album-like stories hide the social, video and additional-image sections and show
            // albumLayout. Server gallery items are flagged isFromServer before being added; with
            // no gallery items, one empty slot is added instead.
            if (data.isAlbumStory == true || data.post_type == "photo_gallery" || !data.photo_gallery_json_ss.isNullOrEmpty()){
                activity.binding?.featureSocialLayout?.visibility = View.GONE
                activity.binding?.featureImageSocial?.visibility = View.GONE
                activity.binding?.featureSocialImageLl?.visibility = View.GONE
                activity.binding?.videocontentRichEditorSections?.root?.visibility = View.GONE
                activity.binding?.videodetailRichEditorSections?.root?.visibility = View.GONE
                activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                activity.binding?.hyperlocalMediaRecyclervw?.visibility=View.GONE
                activity.binding?.albumLayout?.visibility = View.VISIBLE
                if(data.photo_gallery_json_ss.isNullOrEmpty()){
                    activity.albumAdapter?.add()
                }else{
                    data.photo_gallery_json_ss?.forEach {
                        it.isFromServer = true
                    }
                    activity.albumAdapter?.addItems(data.photo_gallery_json_ss?:ArrayList())
                }
            }

            // Installs the same dropdown choices that handleDataModelStep does.
            if (data.isTextStory == true || data.isAlbumStory == true || data.post_type == "photo_gallery"){
                val features_list = activity.resources.getStringArray(R.array.feature_list_no_video)
                val arrayAdapter = ArrayAdapter(activity,R.layout.layout_feature_list,features_list)
                activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                val features_social_list = activity.resources.getStringArray(R.array.feature_list_no_video)
                val arrayAdapter2 = ArrayAdapter(activity,R.layout.layout_feature_list,features_social_list)
                activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapter2)
            }else {
                val features_list = activity.resources.getStringArray(R.array.feature_list)
                val arrayAdapter = ArrayAdapter(activity,R.layout.layout_feature_list,features_list)
                activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                val features_social_list = activity.resources.getStringArray(R.array.feature_social_list)
                val arrayAdapter2 = ArrayAdapter(activity,R.layout.layout_feature_list,features_social_list)
                activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapter2)
            }

        } catch (e: Exception) {
            println("============================" + e.message)
        }
    }

    private fun showAdditionalImage() {
        mUploadImageArrayList.clear()
        if (dataModel != null) {
            dataModel?.media?.let {
                for (i in it) {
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
            if (mUploadImageArrayList.size > 0) {
                sendDataToMediaAdapter(mUploadImageArrayList)
            }
        }
    }

    // Returns an integer from 1 to 500. Math.random() in [0,1) is scaled by 500, shifted by 1 and
    // truncated, so 0.25 gives 126. The value goes into the Media<number><type> ids of new media
    // entries, and it can repeat.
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
            val isMedia = File(URI(mCustomUri.toString())).name
            feature_path = "FEATURE" + isMedia
        }

        val localMedia = UploadMediaModel(
            type, null, mfilePath, mUri.toString(), mCustomUri?.toString(), false,
            "", "",
            false, "Default", "",
            "Media" + randomNumber + type, imageType, feature_path
        )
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

    // Same as addFeatureImgInMediaList but for the SocialImage entry, and the name is the bare
    // file name.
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

    // Appends an AdditionalImage to mUploadImageArrayList unless it repeats an existing one. For
    // type "Photo", a row with the same fileUri counts as a duplicate; for "Video", a row with the
    // same onlinePath does. A duplicate shows a toast instead. No other type is ever treated as a
    // duplicate. The adapter is refreshed in every case.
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

    // Appends a PhotoGallery entry to localMedia without any duplicate check. Its name is the file
    // name of mCustomUri parsed as a URI. If localMedia is null, nothing is added.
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

        if (dataModel != null) {
            dataModel?.localMedia?.add(localMedia)
        }
    }

    // The first call creates HyperlocalMediaAdapter over the given list, registers this activity
    // for its delete clicks, and records adapterItemCount. Later calls only ask the existing
    // adapter to redraw a range of rows starting at that recorded index.
    private fun sendDataToMediaAdapter(mUploadMediaArrayList: ArrayList<UploadMediaModel>?) {
        if (textonlyPhotosAdapter == null) {
            if (mUploadMediaArrayList != null) {
                binding?.hyperlocalMediaRecyclervw?.visibility = View.VISIBLE
                textonlyPhotosAdapter = HyperlocalMediaAdapter(this, mUploadMediaArrayList)
                binding?.hyperlocalMediaRecyclervw?.adapter = textonlyPhotosAdapter
                textonlyPhotosAdapter?.setOnCrossImgClickListener(this)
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

    // Single-item pick in FileSelectorActivity for the feature or social image. The paths come
    // back under result, with request code ID_GALLERY_CAPTURE.
    private fun choosePhotoFromGallery() {
        try {
            val intent = Intent(this, FileSelectorActivity::class.java)
            intent.putExtra("From", "Feature")
            intent.putExtra("multi_media", false)
            startActivityForResult(intent, ID_GALLERY_CAPTURE)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                this,
                resources?.getString(R.string.upload_photo_error_response), Toast.LENGTH_SHORT
            ).show()
        }

    }

    // Captures a photo into a new file in the app's Pictures directory. From API 24 the file is
    // shared through the app's FileProvider authority, because file: URIs cannot be handed to
    // other apps there; before that it is passed as a file: URI. mCapturedPhotoFile is set only
    // when the file was created. Nothing happens if no camera app resolves.
    private fun takePhotoFromCamera() {
        try {
            val takePlcIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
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
                        mCapturedPhotoFile = imageFile
                        takePlcIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                        startActivityForResult(takePlcIntent, CAMERA_BUTTON)
                    }
                } else {
                    if (imageFile != null) {
                        val outputUri = Uri.fromFile(imageFile)
                        mCapturedPhotoFile = imageFile
                        takePlcIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                        startActivityForResult(takePlcIntent, CAMERA_BUTTON)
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

    // Temp file named JPEG_ plus a yyyyMMddHHmmss timestamp, then random digits, with a .jpg
    // suffix, in the app's external Pictures directory. createTempFile adds the digits, so two
    // captures in the same second still get different files.
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    // Opens the chooser when all three permissions are granted, and otherwise requests them. After
    // a request, the chooser opens from onRequestPermissionsResult.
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

        return readStorage == PackageManager.PERMISSION_GRANTED &&
                writeStorage == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED
    }

    private fun requestRuntimePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                ), Constant.PERMISSION_REQUEST_CODE
            )
        }
    }

    // When both storage permissions are granted, opens the album chooser or the general chooser;
    // camera is not required at this point. Indices 0 and 1 follow the order in which the
    // permissions were requested: read, then write. Otherwise it explains with a dialog when the
    // system allows a rationale, and when it does not, shows a snackbar that links to the app's
    // settings page.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constant.PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty()) {
                    val readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (readStorage && writeStorage) {
                        if (isAlbumImageClick) {
                            openDialog()
                        } else {
                            openAlertDialog()
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                resources?.getString(R.string.prompt_to_allow_read_storage_permission)?.let {
                                    // The dialog's own OK button asks for the permissions again.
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
                                    // Five lines let the long permission text show in full.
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

    // Non-cancelable dialog with a message and a single OK button, which dismisses it and, on API
    // 23 and up, requests the storage and camera permissions again. The close icon only dismisses
    // it.
    private fun showOKCancelMessage(msg: String?, okListener: DialogInterface.OnClickListener) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.dismiss()
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA), Constant.PERMISSION_REQUEST_CODE)
            }
            dialog.dismiss()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()

        }


        dialog.show()
    }

    // Gallery-or-camera chooser whose target depends on the pick flags. For feature or social
    // picks, the gallery does a single pick and the camera goes to CAMERA_BUTTON. On the gallery
    // side, album picks open the album chooser and anything else opens the multi-select picker. On
    // the camera side, every pick except feature or social goes to takePhotoForUploadMedia.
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
            if (isFeaturedImageClick || isSocialDropSelected) {
                takePhotoFromCamera()

            } else {
                takePhotoForUploadMedia()
            }
        }
        dialog.show()
    }

    // Captures a photo for an additional image, with the same FileProvider rule as
    // takePhotoFromCamera. The result arrives under VIDEO_ADD_RESULT_REQUEST.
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
                    if (photoFile != null) {
                        val photoURI: Uri = FileProvider.getUriForFile(
                            this, "com.valratra.n18file.provider",
                            photoFile
                        )
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(intent, VIDEO_ADD_RESULT_REQUEST)
                    }
                } else {
                    if (photoFile != null) {
                        val photoURI: Uri = Uri.fromFile(photoFile)
                        mCapturedPhotoFile = photoFile
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(intent, VIDEO_ADD_RESULT_REQUEST)
                    }
                }
            }
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, resources?.getString(R.string.take_photo_error_response),
                Toast.LENGTH_SHORT).show()
        }
    }

    // Multi-select pick for additional images, answered under MATCH_GALLERY_IMAGE_REQUEST.
    private fun chooseMultiPhotosUploadMedia() {
        try {
            val intent = Intent(this, FileSelectorActivity::class.java).putExtra("From", "Feature")
            intent.putExtra("multi_media", true)
            startActivityForResult(intent, MATCH_GALLERY_IMAGE_REQUEST)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, resources?.getString(R.string.upload_photo_error_response),
                Toast.LENGTH_SHORT).show()
        }
    }

    // Counts whitespace-separated words, so "one  two three" gives 3. A leading space produces an
    // empty first entry that is also counted, so " one" gives 2.
    fun countWordsUsingSplit(input: String): Int {
        if (input.isEmpty()) return 0
        // Trailing empty entries are dropped before counting
        val words = input.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return words.size
    }

    // Delete click from the additional-image adapter. For an unsaved post (post_id 0), or a row
    // that has a local fileUri, the row is simply removed from the adapter. Otherwise the media
    // URL (onlinePath for online rows) is deleted on the server, and the row is removed once
    // consumeDeleteMediaResponse sees success. Without internet, only a toast is shown.
    override fun onCrossImgClickListener(
        uploadMediaModel: UploadMediaModel,
        mMediaDataList: java.util.ArrayList<UploadMediaModel>?,
        position: Int,
    ) {
        isDeleted = false
        if (dataModel?.post_id != 0) {

            val fileUri = uploadMediaModel?.fileUri
            if (fileUri.isNullOrEmpty()) {
                deletededItemPosition = 0
                val mediaUrl = if (uploadMediaModel?.isFromOnlineMedia!!) uploadMediaModel?.onlinePath
                    ?: "" else fileUri
                    ?: ""
                deletededItemPosition = position
                val checkInternetConnection = Utils.checkInternetConnection(this)
                if (checkInternetConnection) {
                    viewModel?.let {
                        val deleteMediaModel = DeleteMediaModel()
                        dataModel?.let { data ->
                            deleteMediaModel.post_id = "${data.post_id}"
                        }
                        deleteMediaModel.media_url = mediaUrl
                        it.hitDeleteMedia(Urls.BULLLETIN_MEDIA_DELETE, deleteMediaModel)
                        // Old observers are removed first so that only this request's handler
                        // answers. The same LiveData also carries the feature, social and album
                        // deletes.
                        it.responseDeleteLiveData?.removeObservers(this)
                        it.responseDeleteLiveData?.observe(this, Observer { result ->
                            consumeDeleteMediaResponse(result)
                        }
                        )
                    }
                } else {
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

    // LOADING shows the spinner and ERROR shows a toast. SUCCESS with status 1 removes the pending
    // row; any other status only shows the server's message.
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
                    if (model?.status != null && model.status == 1) {
                        if (model.message != null) {
                            Toast.makeText(this, model.message, Toast.LENGTH_SHORT).show()
                        }
                        // Each delete replaces the observers of the shared LiveData, so an earlier
                        // request's handler does not act on this answer; this flag lets the
                        // adapter drop the row only once per request.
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

    // Deletes a feature or social image on the server by URL, keeping the URL in deleteMediaUrl
    // for the response handler. Without internet it only shows a toast.
    private fun onCrossImgClick(imgUrl: String) {
        deleteMediaUrl = imgUrl
        isDeleted = false
        val checkInternetConnection = Utils.checkInternetConnection(this)
        if (checkInternetConnection) {
            viewModel?.let {
                val deleteMediaModel = DeleteMediaModel()
                dataModel?.let { data ->
                    deleteMediaModel.post_id = "${data.post_id}"
                }
                deleteMediaModel.media_url = imgUrl
                it.hitDeleteMedia(Urls.BULLLETIN_MEDIA_DELETE, deleteMediaModel)
                it.responseDeleteLiveData?.removeObservers(this)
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

    // A status other than 1 leaves both server-deleted flags unchanged, so the next replacement
    // tries the delete again.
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
                    if (model?.status != null && model.status == 1) {
                        // Any URL without "FEATURE" counts as social media. Each flag lets the
                        // server message show only on the first success of its kind.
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

    // Mirrors the checkbox into value and into the model as "1" or "0". Validation also copies
    // value into the model.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        value = binding?.cbSendToYt?.isChecked.toString()
        val model = dataModel
        val cb = binding!!.cbSendToYt
        if (cb.isChecked) {
            value = "1"
            model?.send_to_youtube = "1"
        } else {
            value = "0"
            model?.send_to_youtube = "0"
        }
    }

    // Saves the previous video URI and the new path in preferences under PREVIOUS_VIDEO_URI and
    // PREVIOUS_VIDEO_PATH, and remembers the new URI. When isChangeInVideo is set, it also records
    // the video in localMedia.
    private fun addVideoSetUserSelectedVideo(
        videoUri: Uri?,
        videoFilepath: String?,
        isChangeInVideo: Boolean
    ) {
        if (userSelectedVideoUrl!=null) {
            preferenceHelper?.putString("PREVIOUS_VIDEO_URI", userSelectedVideoUrl)
        }
        preferenceHelper?.putString("PREVIOUS_VIDEO_PATH", videoFilepath)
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

    // Replaces the video entry in localMedia. The last entry whose mediaType equals the video
    // label, ignoring case, is removed, and the new one is appended with an empty imagetype. The
    // file name comes from mCustomUri, which must be a file: URI.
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

        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }
        dataModel?.localMedia?.add(mModel)
    }

    // Writes the bitmap as a full-quality JPEG named by the current time in milliseconds, then
    // shows the saved file as the feature image. If no stream opens, nothing is written and the
    // feature image is left unchanged. use closes the stream afterwards.
    private fun saveMediaToStorage(bitmap: Bitmap) {
        var fos: OutputStream? = null
        var uri: Uri? = null
        val filename = "${System.currentTimeMillis()}.jpg"
        // From Q onward, the image is inserted through MediaStore with a relative Pictures path.
        // Older versions write straight into the public Pictures directory, and uri holds that
        // file's path, in the form pathUri gives from Q onward.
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
            uri = Uri.parse(image.absolutePath)
            fos = FileOutputStream(image)
        }

        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            setupMetaFeatureImage(File(pathUri(uri).toString()).path)
        }
    }

    // From Q onward, looks up the DATA column of the content URI to get a file path, because
    // setupMetaFeatureImage builds a file: URI from a path. If the lookup finds no row, the
    // content URI is returned unchanged. Before Q, the argument already holds a path.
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

    // Handles the edit API reply: spinner for LOADING, a toast for ERROR, and extractData for
    // SUCCESS.
    private fun consumeContinueEditResponse(apiResponse: ApiResponse?) {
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

    // Parses the server JSON into dataModel, then follows the same category path as loadData.
    // Because dataModel is now set, handleDataModel fills the form instead of fetching again.
    private fun extractData(jsonElement: JsonElement) {
        dataModel = gson.fromJson(jsonElement, BulletinMainModel::class.java)
        dataModel?.aspect_ratio = aspectRatio
        val prefs = PreferenceHelper(this)
        if (prefs.getCategoriesModelList("DASHBOARD_CATEGORIES_${dataModel?.state?.uppercase(Locale.getDefault())}") != null) {
            arCategory = PreferenceHelper(this).getCategoriesModelList("DASHBOARD_CATEGORIES_${dataModel?.state?.uppercase(
                Locale.getDefault())}")
            handleDataModel()
        } else {
            getDashboardCategoryList()
        }
    }

    // Finds the video to take frames from. When editing, it scans dataModel.media for video URLs,
    // the last one winning. It then downloads that video to a temp file with its file name
    // URL-encoded, stores the result as recentFile, and continues with processFeatureImg or
    // processSocialImg. When not editing, it looks for a localMedia entry of type MEDIA_TYPE_VIDEO
    // and continues directly.
    private fun downloadTask(bulletinMainModel: BulletinMainModel?, isFeature: Boolean, type: Int) {

        var localPath = ""

        if (isEditing) {
            bulletinMainModel?.media?.let {
                if (it.isNotEmpty()) {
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
                    // The listener callbacks drive the progress bar and percentage. A failed or
                    // cancelled download deletes the file at downLocalPath if that is set.
                    downUtils.DownFile(object : IDownListener {
                        override fun onFailed(mid: Long, result: Int) {
                            binding?.downProgress?.visibility = View.GONE
                            binding?.tvSubmitProgress?.text = "0%"
                            if (!TextUtils.isEmpty(downLocalPath)) {
                                FileUtils.deleteAll(downLocalPath)
                            }
                        }

                        override fun onProgress(mid: Long, progress: Int) {
                            binding?.downProgress?.visibility = View.VISIBLE
                            binding?.tvSubmitProgress?.text = "$progress%"
                        }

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

    // Opens FrameCaptureDialog on recentFile, and the path of the captured frame becomes the
    // social image.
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

    // Type 0 saves the video's first frame as the feature image and then removes a server feature
    // image not yet deleted. Type 1 lets the user pick a frame. Other values do nothing. These
    // match positions 0 and 1 of doFeatureChange.
    private fun processFeatureImg(type: Int) {
        if (type == 0) {
            val bmFrame = MediaMetadataRetriever().run {
                setDataSource(recentFile.path)
                getFrameAtTime(0)!!
            }
            saveMediaToStorage(bmFrame)
            val img = dataModel?.feature_img
            if (img!=null) {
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

    // Project name prompt that cannot be cancelled by tapping outside. onClickConfirmBtn stores
    // the name, and onClickCloseBtn closes this screen.
    private fun showProjectNameDialog() {
        val prFrag = AddProjectNameDialog.newInstance("")
        prFrag.setCallBack(this)
        prFrag.isCancelable = false
        prFrag.show(supportFragmentManager, "")
    }

    private fun initUploadMediaRecyclerView() {}

    override fun onClickConfirmBtn(name: String) {
        dataModel?.project_name = name
        viewModel?.update(dataModel)
    }

    // Runs on every pause, including when EditorActivity or a picker opens. localMedia keeps its
    // feature, social and video entries and gains the adapter images that are not already among
    // dataModel.media, and then the model is updated. PhotoGallery entries added by a save are
    // dropped here, and onSaveClick adds them again.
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

        dataModel?.localMedia?.clear()

        dataModel?.localMedia?.addAll(tempList)

        // Keep only adapter items that are not already among the server media
        val viewItem = ArrayList<UploadMediaModel>()
        val mediadata: ArrayList<UploadMediaModel>? =
                textonlyPhotosAdapter?.getAllItem()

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

        if (dataModel?.localMedia == null) {
            dataModel?.localMedia = ArrayList()
        }

        dataModel?.localMedia?.addAll(viewItem)

        viewModel?.update(dataModel)

    }

    override fun onStop() {
        super.onStop()

    }

    // Stops the category collection, which runs in its own scope rather than in a lifecycle scope.
    override fun onDestroy() {
        categoryJob?.cancel()
        super.onDestroy()
    }

    override fun onClickCloseBtn() {
        finish()

    }

    // AlbumAdapter asks for an image for slot pos. The slot and the album flag are stored before
    // permissions are checked, so onRequestPermissionsResult can still open the album chooser.
    override fun getImage(pos: Int) {
        isAlbumImageClick = true
        albumPos = pos
        if (checkRuntimePermissions()) {
            openDialog()
        } else {
            requestRuntimePermissions()
        }

    }

    // Deletes an album photo on the server by post id, id and URL. The album row is removed only
    // after a status 1 reply.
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
                it.responseDeleteLiveData?.removeObservers(this)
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

    // Removes the photo from albumAdapter, not albumAdapterMain, only when the server answers with
    // status 1. Other statuses and errors only show a toast.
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

    // Leaves the full-screen album view for the metadata form. The album progress bar shows for 3
    // seconds, and the main album's saved items are copied into albumAdapter.
    override fun openMetaPage() {
        binding?.albumProgress?.visibility = View.VISIBLE
        Handler().postDelayed({ binding?.albumProgress?.visibility = View.GONE }, 3000)
        binding?.albumLayoutMain?.visibility = View.GONE
        binding?.nonAlbumLayout?.visibility = View.VISIBLE
        toolbar.title = resources.getString(R.string.meta_data)
        albumAdapter?.addItems(albumAdapterMain?.getAllSavedItems() ?: ArrayList())
    }

    // Chooser for one album slot. The gallery opens FileSelectorActivity in album mode for
    // ALBUM_GALLERY_IMAGE_REQUEST. The camera captures into a new file for
    // ALBUM_CAMERA_IMAGE_REQUEST, with the same FileProvider rule as the other camera paths.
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
            startActivityForResult(intent, ALBUM_GALLERY_IMAGE_REQUEST)
        }

        dialogBinding?.textViewCamera?.setOnClickListener {
            dialog.dismiss()
            try {
                val takeMediaIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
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

                            mCapturedPhotoFile = photoFile
                            takeMediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takeMediaIntent, ALBUM_CAMERA_IMAGE_REQUEST)

                        }
                    } else {
                        if (photoFile != null) {
                            val photoURI: Uri = Uri.fromFile(photoFile)

                            mCapturedPhotoFile = photoFile
                            takeMediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            startActivityForResult(takeMediaIntent, ALBUM_CAMERA_IMAGE_REQUEST)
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
        return file.length() / 1000000f
    }

    private fun getImageSizeForCameraClick(imagePath: Uri): Float {
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imagePath)
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)

        return bos.toByteArray().size / 1000f / 1000f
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

    // The category progress bar also serves as the indicator for loading and delete requests.
    private fun showProgress() {
        if (binding?.categoryProgress?.visibility == View.GONE) {
            binding?.categoryProgress?.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        if (binding?.categoryProgress?.visibility == View.VISIBLE) binding?.categoryProgress?.visibility =
                View.GONE
    }
}
