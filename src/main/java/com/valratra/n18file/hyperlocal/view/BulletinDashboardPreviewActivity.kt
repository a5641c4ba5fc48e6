/*
 * Shows a read-only preview of a bulletin passed in through the intent, filling rich editors,
 * images, categories, tags and an ExoPlayer from a BulletinMainModel. Categories come from a
 * per-state cache in PreferenceHelper. When that cache is empty, BulletinMenuViewModel fetches
 * them, consumeCategoryResponse caches them and setData runs again. The EditBulletinDialog
 * callbacks reload the bulletin from the server, insert it locally and download its last video,
 * then open either EditActivity or the metadata screen. The edit-lock helpers choose between a
 * clash dialog and CreateBulletinActivity, and a TrafficSpeedMeasurer runs from onCreate to
 * onDestroy, with its listener attached only while the screen is resumed.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelvovik.activity.EditActivity
import com.pelvovik.model.AudioViolationModel
import com.pelvovik.model.VideoViolationModel
import com.pelvovik.model.ViolationModel
import com.pelvovik.utils.FileUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.R
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinDashboardPreviewBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.GetEditLockResponseModel
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.HyperlocalMediaViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.ITrafficSpeedListener
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.Utils
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.preview.model.UpdateYtStatusModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import com.alvaza.VirtualVideo
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.models.Scene

import java.io.File
import java.io.Serializable
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import jp.wasabeef.richeditor.RichEditor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * Acts as the checkbox listener, the player's visibility callback target and the
 * EditBulletinDialog callback. Most of its state lives in mutable fields that setData, the network
 * consumers and those callbacks all read and write.
 */
class BulletinDashboardPreviewActivity() : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,PlayerVisibilityListener,
    EditBulletinDialog.EditBullCallBack {

    /**
     * Filled from the "IsEdit" extra in getintent and left false when that extra is absent.
     */
    private var isEditing:Boolean = false
    /**
     * The bulletin being previewed. It is set from the "DATA" extra and replaced by
     * consumeResponse, and the category, chat, navigation and continue-edit paths read it.
     */
    private var bulletinMainModel: BulletinMainModel? = null
    /**
     * Category tree for the bulletin's state, read from PreferenceHelper under
     * "DASHBOARD_CATEGORIES_" plus the upper-cased state. For example, state "up" uses the key
     * "DASHBOARD_CATEGORIES_UP". showCatSeletion marks entries in this list as selected in place.
     */
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private val selectedCat: ArrayList<Int>? = null
    /**
     * Built by setupReferences as one map per top-level category. childItems holds the matching
     * list of child maps at the same index.
     */
    private var parentItems: ArrayList<HashMap<String?, String?>>? = null
    private var childItems: ArrayList<ArrayList<HashMap<String?, String?>>>? = null
    private var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter? = null
    private val adapter: CategorySelectionAdapter? = null
    private lateinit var toolbar: Toolbar
    /**
     * Value of the "BULLETIN_COMING" extra, or empty when the extra is absent.
     */
    private var comingFrom: String = ""
    private var allMediaList: ArrayList<UploadMediaModel> = arrayListOf()
    /**
     * Local record id from the "BULLETIN_ID" extra. Only a value above 0 makes onCreate observe
     * that record's upload progress. It is also the id that the lock path sends to hitEditLockApi.
     */
    private var bulletinID: Int = 0
    private var storyList: ArrayList<BulletinMainModel> = arrayListOf()
    private var userRole = ""

    private var newValue = ""
    /**
     * Stays true until setData sees a non-empty send_to_youtube. While it is true, setData
     * initialises the player and onCheckedChanged sends no update.
     */
    private var isFirst = true
    /**
     * YouTube flag as 0 or 1. It is copied as a string into the update request and into the
     * bulletin.
     */
    private var value = 0
    private var gson: Gson = Gson()

    private var playerManager: ExoPlayerManager? = null
    private var userViewModel: DashboardViewModel? = null

    private var userId: String? = ""
    private var role: String? = ""
    private var getEditLockResponseModel: GetEditLockResponseModel? = null
    private var getEditLockUser: String = ""
    private var getEditLockUserId: Int? = 0
    private var getEditLockTime: String? = ""
    private var mCapturedPhotoFile: File? = null
    private var bulletinApprovedOrRejected: Boolean = false
    private var viewModel: BulletinPreviewViewModel? = null
    private var multiMediaList: ArrayList<MultipleUploadMediaModel> = arrayListOf()
    private var finalMediaList: ArrayList<UploadMediaModel> = arrayListOf()
    private var newAddedMediaList: ArrayList<UploadMediaModel> = arrayListOf()
    /**
     * post_id of the displayed bulletin, set in setData. onCheckedChanged does nothing while this
     * is null.
     */
    private var postId: Int? = null
    private var rejectDialog: Dialog? = null
    private var updateResponseModel: UpdateStatusResponseModel? = null
    private var userType: String = ""
    private var mediaCount = 0
    private var chatCount = 0
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    private var updatedStatusName: String = ""
    private var mUploadImageArrayList = arrayListOf<UploadMediaModel>()
    private var mAdditionalList = arrayListOf<UploadMediaModel>()
    /**
     * Handle for the category Flow collector. It is cancelled before a new collector starts and
     * again in onDestroy, so this screen keeps at most one collector running.
     */
    private var categoryJob: Job? = null

    fun getUserViewModel(): DashboardViewModel? {
        return userViewModel
    }

    fun setUserViewModel(userViewModel: DashboardViewModel?) {
        this.userViewModel = userViewModel
    }

    fun getMultiMediaList(): ArrayList<MultipleUploadMediaModel> {
        return multiMediaList
    }

    fun setMultiMediaList(multiMediaList: ArrayList<MultipleUploadMediaModel>) {
        this.multiMediaList = multiMediaList
    }

    /**
     * Set by the dialog callbacks. When a download finishes, true sends the video to the metadata
     * screen and false sends it to EditActivity.
     */
    private var goToMeta: Boolean = false



    companion object {
        /**
         * With false the speed listener formats raw byte rates. With true it multiplies each rate
         * by 8 first.
         */
        private const val SHOW_SPEED_IN_BITS = false // false for Byte
    }
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null

    /**
     * Formats each reading and writes it to the two speed labels inside runOnUiThread, so the view
     * updates happen on the main thread whichever thread delivers the reading. For example, with
     * bits on, an upStream of 1000.0 is passed to parseSpeed as 8000.0.
     */
    private val mStreamSpeedListener: ITrafficSpeedListener = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            runOnUiThread {
                val nUploadStream: String
                val nDownloadStream: String
                if (SHOW_SPEED_IN_BITS) {
                    nUploadStream = Utils.parseSpeed(
                        upStream * 8,
                        true
                    )
                    nDownloadStream = Utils.parseSpeed(
                        downStream * 8,
                        true
                    )
                } else {
                    nUploadStream = Utils.parseSpeed(
                        upStream, false
                    )
                    nDownloadStream = Utils.parseSpeed(
                        downStream, false
                    )
                }
                binding?.downSpeed?.text = "Download : " + nDownloadStream
                binding?.upSpeed?.text = "Upload : " + nUploadStream
            }
        }
    }

    /**
     * Detaches the speed listener, which onResume attaches again, and stops playback so the video
     * does not keep running behind other screens. The measurer itself keeps running until
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener)
        playerManager?.player?.stop()
    }

    /**
     * Set in onCreate. Every view access goes through ?. on this binding, so a callback that
     * arrives without it does nothing.
     */
    private var binding: ActivityBulletinDashboardPreviewBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_bulletin_dashboard_preview)
        // The keyboard stays hidden because every editor on this screen is disabled for input.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        viewModel =
            ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        bulletinMenuViewModel =
            ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        userId = PreferenceHelper(this).getString("user_id")
        role =PreferenceHelper(this).getString("role")
        val empType = PreferenceHelper(this).getInteger("EMP_TYPE")
        Log.i("EMPTYPE",empType.toString())
        // For example, EMP_TYPE 0 gives "CON", 1 gives "EMP", and any other stored value, such as
        // 2, gives "HYP".
        userType = if (empType == 0) "CON" else if (empType == 1) "EMP" else "HYP"
        toolbar = binding?.toolbarSubmit?.toolbar as Toolbar
        toolbar.title = resources?.getString(R.string.preview)
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Created before getintent and setData because setData calls playerManager.init with the
        // collected video paths.
        playerManager = ExoPlayerManager(
            binding?.exoplayer,
            this,
            this
        )
        intent
        // ChatCount extra, later forwarded to EditActivity. The !! requires the launching intent
        // to carry extras.
        chatCount = intent?.extras?.getInt("ChatCount", 0)!!
        // Overlay button toggle: pausing shows the button again, and playing hides it so it does
        // not cover the video.
        binding?.playBtn?.setOnClickListener {
            if (playerManager?.player != null && playerManager?.player?.isPlaying!!) {
                playerManager?.player?.pause()
                binding?.playBtn?.visibility = View.VISIBLE
            } else {
                playerManager?.player?.play()
                binding?.playBtn?.visibility = View.GONE
            }
        }
        // The player's own play control. It seeks to 0 first when playback has ended, so pressing
        // play replays the video from the start instead of staying at the end.
        findViewById<ImageButton>(R.id.exo_play)?.setOnClickListener {
            if (playerManager?.player != null && playerManager?.player?.playbackState == Player.STATE_ENDED) {
                playerManager?.player?.seekTo(0)
                playerManager?.player?.play()
            } else
                playerManager?.player?.play()
            binding?.playBtn?.visibility = View.GONE
        }

        findViewById<ImageButton>(R.id.exo_pause)?.setOnClickListener {
            playerManager?.player?.pause()
            binding?.playBtn?.visibility = View.VISIBLE
        }

        // getintent has to run before the bulletinMainModel check below, because it fills
        // bulletinMainModel, bulletinID and mAdditionalList.
        getintent()
        // Resets upload state shared through Constant, so file names and images left by an earlier
        // screen do not carry over into this one.
        Constant.uploadFileName = arrayListOf()
        Constant.featureImage = ""
        Constant.socialImage = ""
        Log.e("jdoe", "BDPA  bulletinMainModel $bulletinMainModel")
        binding?.laySubmitted?.visibility = View.VISIBLE
        // If categories for this state are cached, the screen fills at once. Otherwise they are
        // fetched and setData runs from consumeCategoryResponse when they arrive. Without a
        // bulletin, nothing is filled.
        if (bulletinMainModel != null) {
            if ((PreferenceHelper(this).getCategoriesModelList(
                    "DASHBOARD_CATEGORIES_"+ bulletinMainModel?.state?.uppercase()
                ) != null)) {
                arCategory = PreferenceHelper(this).getCategoriesModelList(
                    "DASHBOARD_CATEGORIES_"+ bulletinMainModel?.state?.uppercase()
                )
                setData(bulletinMainModel)
            } else {
                getDashboardCategoryList()
            }
        }

        userRole = PreferenceHelper.get(this).getString("role").toString()

        if (userRole == "approver") {
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        } else{
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        }

        // A tap collects the bulletin's video media paths. When the bulletin has no media, a
        // snackbar reports that no video is available.
        binding?.imgThumb?.setOnClickListener {
            if (bulletinMainModel?.media != null && bulletinMainModel?.media?.size!! > 0) {
                val media = ArrayList<String>()
                for (path in bulletinMainModel?.media!!) {
                    if ((com.valratra.n18file.network.Utils.getFileTypeFromPath(path) == "MEDIA_TYPE_VIDEO")) {
                        media.add(path)
                    }
                }
            } else {
                showsnackbar("Video Not Available")
            }
        }

        if (bulletinID > 0) {
            // The LiveData re-emits whenever the local record changes, so the upload bar follows
            // each media item's progress while uploads run.
            viewModel?.getRecord(bulletinID.toString())?.observe(this, Observer {

                // Progress is the sum of each item's percentage divided by the item count, using
                // integer division. For example, two items at 40 and 100 give 20 + 50 = 70. The
                // bar is rewritten on each loop pass, so the last pass shows the total.
                var downloadProgress = 0
                var isAllUploaded = true

                if (it != null && it.localMedia != null && it.localMedia?.isNotEmpty()!!) {
                    for (localMediaModel in it.localMedia!!) {
                        if (localMediaModel.uploadingStatus != "Success") isAllUploaded = false

                        if (localMediaModel.uploadingProgress > 0) {
                            downloadProgress += (localMediaModel.uploadingProgress / it.localMedia!!.size)
                        }

                        binding?.uploadProgressbarDraft?.progress = downloadProgress
                        binding?.tvProgress?.text = "$downloadProgress % "

                        Log.e("!!!Submitted Activity: ","${localMediaModel.uploadingProgress} % ")
                        // The bar shows only between 0 and 100 exclusive. Once every item reports
                        // "Success", it is hidden whatever the total is.
                        if (downloadProgress != 0 && downloadProgress != 100) {
                            binding?.uploadProgressbarDraft?.visibility = View.VISIBLE
                            binding?.tvProgress?.visibility = View.VISIBLE
                        } else {
                            binding?.uploadProgressbarDraft?.visibility = View.GONE
                            binding?.tvProgress?.visibility = View.GONE
                        }

                        if (isAllUploaded){
                            binding?.uploadProgressbarDraft?.visibility = View.GONE
                            binding?.tvProgress?.visibility = View.GONE
                        }
                    }
                }

            })
        }

        // Measures all traffic from here until onDestroy stops it. Readings reach the labels only
        // while onResume has the listener registered.
        val trafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer = trafficSpeedMeasurer
        trafficSpeedMeasurer.startMeasuring()

    }

    /**
     * The toolbar's up arrow behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Stops the measurer and cancels the category collector, so neither keeps working for a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTrafficSpeedMeasurer?.stopMeasuring()
        categoryJob?.cancel()
        Log.i("Destroy", "ondestroy")
    }

    /**
     * The player callbacks below need no action on this screen.
     */
    override fun onAudioMute(isMute: Boolean) {
    }

    override fun onPlayError() {
    }

    override fun showProgressBar(isVisible: Boolean) {
    }

    override fun onChannelClicked(pos: Int) {
    }

    /**
     * Copies each extra only when it is present, so fields keep their defaults otherwise. For
     * ADDITIONAL_IMAGE, the !! requires a present key to hold a list.
     */
    fun getintent(){
        if (intent != null) {
            if (intent.hasExtra("BULLETIN_COMING")) {
                comingFrom = intent.getStringExtra("BULLETIN_COMING") ?: ""
            }

            if (intent.hasExtra("DATA")) {
                bulletinMainModel = intent.getParcelableExtra<BulletinMainModel>("DATA")
            }
            if (intent.hasExtra("BULLETIN_ID")) {
                bulletinID = intent.getIntExtra("BULLETIN_ID",0)
            }
            if (intent.hasExtra("IsEdit")) {
                isEditing = intent.getBooleanExtra("IsEdit",false)
            }
            if (intent.hasExtra("ADDITIONAL_IMAGE")) {
                mAdditionalList = intent.getParcelableArrayListExtra("ADDITIONAL_IMAGE")!!
            }

        }
    }

    /**
     * Fills every section from the model and hides each optional section whose value is null or
     * empty. The feature, social and image helpers it calls dereference localMedia with !!, so a
     * bulletin reaching them needs a non-null localMedia.
     */
    private fun setData(it: BulletinMainModel?) {
        if ((PreferenceHelper(this@BulletinDashboardPreviewActivity).getCategoriesModelList(
                "DASHBOARD_CATEGORIES_"+ it?.state?.uppercase()
            ) != null)) {
            arCategory = PreferenceHelper(this).getCategoriesModelList(
                "DASHBOARD_CATEGORIES_"+ it?.state?.uppercase()
            )
        }

        postId = it?.post_id

        if (it?.media != null && it.media!!.size > 0) {
            if (userRole.equals("approver", ignoreCase = true)) {
                for (obj in it.media!!) {
                    if ((com.valratra.n18file.network.Utils.getFileTypeFromPath(obj) == "MEDIA_TYPE_VIDEO")) {
                        binding?.cbPreviewSendToYt?.visibility = View.GONE
                        binding?.dividerView?.visibility = View.GONE
                    } else {
                        binding?.cbPreviewSendToYt?.visibility = View.GONE
                        binding?.dividerView?.visibility = View.GONE
                    }
                }
            }
        }

        // Picks out local video files by checking each item's mediaType, and keeps their file URIs
        // for the player.
        val videoPathList = ArrayList<String>()
        if ((it?.localMedia != null) && it.localMedia!!.size > 0) {
            for (obj in it.localMedia!!) {
                if ((com.valratra.n18file.network.Utils.getFileTypeFromPath(obj.mediaType) == "MEDIA_TYPE_VIDEO")) {
                    videoPathList.add(obj.fileUri ?: "")
                }
            }
        }

        if (it !=null && it.isTextStory==true && videoPathList.isEmpty()){
            binding?.videoView?.visibility=View.GONE
        }

        // The label shows the first video's file name, for example "clip.mp4" from
        // "/storage/a/clip.mp4". When there is no video, the first local file is both added to the
        // list and named, so the player gets a path whenever localMedia is not empty.
        if (videoPathList.isNotEmpty()) {
            binding?.tvFileName?.text = videoPathList[0].substringAfterLast("/")
        } else if (it?.localMedia != null && it.localMedia!!.isNotEmpty()) {
            it.localMedia?.get(0)?.fileUri?.let { videoPathList.add(it) }
            binding?.tvFileName?.text = it.localMedia?.get(0)?.fileUri?.substringAfterLast("/")
        }

        // The player is set up and paused straight away, so the preview does not start playing on
        // its own.
        if (isFirst) {
            playerManager?.init(null, videoPathList, true)
            playerManager?.player?.pause()
        }

        if (it?.media != null && it.media!!.size > 0) {
            // Paths containing "http" get the fixed placeholder drawable instead of a load. Other
            // paths are treated as local and loaded through Glide with the same placeholder.
            if (it.media?.get(0)?.contains("http")!! || it.media?.get(0)?.contains("https")!!) {
                binding?.imgThumb?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_icon_big_placeholder,
                        null
                    )
                )
            } else {
                Glide.with(this)
                    .load(it.media!![0])
                    .apply(RequestOptions().placeholder(R.drawable.video_icon_big_placeholder))
                    .into(binding?.imgThumb!!)
            }

        } else {
            // Loading an empty string leaves only the placeholder visible.
            Glide.with(this)
                .load("")
                .apply(RequestOptions().placeholder(R.drawable.video_icon_big_placeholder))
                .into(binding?.imgThumb!!)
        }

        // Each rich editor is disabled so the preview stays read-only. setDataInWebView then sets
        // its HTML.
        val richEditorTitle = binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor
        richEditorTitle?.isEnabled =false
        if (it?.title != null && it.title!!.isNotEmpty()){
                binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor.let { it1 ->
                    it.title!!.let { it2 -> setDataInWebView(it1, it2) }
                }
        } else {
            binding?.flTitle?.visibility = View.GONE
        }
        val richEditor = binding?.reportStoryRichEditorSections?.headlineRichEditor
        richEditor?.isEnabled =false
        if (it?.english_title != null && it.english_title!!.isNotEmpty()){
                binding?.reportStoryRichEditorSections?.headlineRichEditor.let { it1 ->
                    it.english_title!!.let { it2 -> setDataInWebView(it1, it2) }
                }
        } else {
            binding?.flEngTitle?.visibility = View.GONE
        }

        if (it?.url != null && it.url!!.isNotEmpty()){
            binding?.tvUrl?.setText(it.url)
        } else {
            binding?.tvUrlView?.visibility = View.GONE
        }

        setDataFeatureLocal(it)

        val richEditorDisplay = binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor
        richEditorDisplay?.isEnabled =false
        if (it?.display_headline != null && it.display_headline!!.isNotEmpty()){
                binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor.let { it1 ->
                    it.display_headline!!.let { it2 -> setDataInWebView(it1, it2) }
                }
        } else {
            binding?.flHeadline?.visibility = View.GONE
        }

        val richEditorCaption = binding?.reportStoryCaptionEditorSections?.captionRichEditor
        richEditorCaption?.isEnabled =false
        if (it?.img_caption != null && it.img_caption!!.isNotEmpty()){
                binding?.reportStoryCaptionEditorSections?.captionRichEditor.let { it1 ->
                    it.img_caption!!.let { it2 -> setDataInWebView(it1, it2) }
                }
        } else {
            binding?.flCaption?.visibility = View.GONE
        }
        if (it?.img_source != null && it.img_source!!.isNotEmpty()){
            binding?.tvImgSource?.setText(it.img_source)
        } else {
            binding?.viewImgSource?.visibility = View.GONE
        }

        setDataSocialLocal(it)

        // Tags containing both "<" and ">" are treated as HTML and flattened to plain text. For
        // example, "<p>a, b</p>" shows "a, b", while "a, b" shows unchanged. API 24 and above pass
        // the legacy mode flag.
        if (it?.tags != null && it.tags!!.isNotEmpty()){
            if ((it.tags!!.contains("<", ignoreCase = true) && it.tags!!.contains(">", ignoreCase = true))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding?.tvKeyword?.setText(Html.fromHtml(it.tags,Html.FROM_HTML_MODE_LEGACY).toString())
                } else {
                    binding?.tvKeyword?.setText(Html.fromHtml(it.tags).toString())
                }
            } else {
                binding?.tvKeyword?.setText(it.tags)
            }
        } else {
            binding?.viewKeyword?.visibility = View.GONE
        }

        val richEditorExcerpt = binding?.excerptDataRichEditorSections?.excerptDataRichEditor
        richEditorExcerpt?.isEnabled =false
        if (it?.excerpt != null && it.excerpt!!.isNotEmpty()){
                binding?.excerptDataRichEditorSections?.excerptDataRichEditor.let { it1 ->
                    it.excerpt!!.let { it2 -> setDataInWebView(it1, it2) }
                }
        } else {
            binding?.flExcerpt?.visibility = View.GONE
        }

        // Video content uses the same HTML check and flattening as the tags above.
        if (it?.video_content != null && it.video_content!!.isNotEmpty()){
            if ((it.video_content!!.contains("<", ignoreCase = true) && it.video_content!!.contains(">", ignoreCase = true))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding?.tvVideoContent?.setText(Html.fromHtml(it.video_content,Html.FROM_HTML_MODE_LEGACY).toString())
                } else {
                    binding?.tvVideoContent?.setText(Html.fromHtml(it.video_content).toString())
                }
            } else {
                binding?.tvVideoContent?.setText(it.video_content)
            }
        } else {
            binding?.tvVideoContentView?.visibility = View.GONE
        }

        val richEditorVideo = binding?.videodetailRichEditorSections?.videoRichEditor
        richEditorVideo?.isEnabled = false
        if (it?.description != null && it.description!!.isNotEmpty()) {
                binding?.videodetailRichEditorSections?.videoRichEditor.let { it1 ->
                    setDataInWebView(it1, it.description!!)
                }
        } else {
            binding?.flDetails?.visibility = View.GONE
        }

        // "1" ticks the checkbox, and any non-empty value clears isFirst. The checkbox is set
        // before isFirst changes, so an onCheckedChanged caused by this line sends nothing. toInt
        // throws on a non-numeric value.
        if (it?.send_to_youtube != null && it.send_to_youtube!!.isNotEmpty()) {
            value = it.send_to_youtube!!.toInt()
            if(value==1)
            {
                binding?.cbPreviewSendToYt?.isChecked=true
            }
            isFirst = false
        }

        // Marks the bulletin's category ids inside arCategory and rebuilds the expandable list.
        if (it?.cat != null && it.cat!!.size > 0) {
            showCatSeletion(it.cat!!)
        }

        setDataImages(it)
    }

    /**
     * The stored state may be a comma-separated list. For example, "UP,MP" makes two multi-state
     * calls, while "UP" makes one plain call. The !! requires a stored state.
     */
    private fun getDashboardCategoryList() {
        if (PreferenceHelper(this).getString("state")!!.split(",").size > 1) {
            val multistate = PreferenceHelper(this).getString("state")!!
            for (obj in multistate.split(",")) {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(obj)
            }

        } else {
            bulletinMenuViewModel?.hitCategoryApi(PreferenceHelper(this).getString("state")!!)
        }

        // The collector runs on the main thread and keeps collecting until the screen is
        // destroyed, so every later Success emission reaches consumeCategoryResponse.
        categoryJob?.cancel()
        categoryJob = CoroutineScope(Dispatchers.Main).launch {
            // Only Success carries the response and its state, so other UI states are ignored
            // here.
            bulletinMenuViewModel!!.stateCategory.collect { uiState ->
                if (uiState is BulletinMenuViewModel.UIState.Success) {
                    consumeCategoryResponse(uiState.data, uiState.state)
                }
            }
        }
    }

    /**
     * Caches a non-empty category list under the state that came with the response. It then
     * rereads arCategory for the bulletin's own state and refills the screen. With responses for
     * "MP" and then "UP" for an "up" bulletin, the first response may leave arCategory null, and
     * the second fills it. An empty body changes nothing except hiding the progress bar.
     */
    fun consumeCategoryResponse(
        apiResponse: Response<JsonElement>,
        state: String,
    ) {
        // The progress bar change is posted to the main thread.
        runOnUiThread { binding?.submitProgress?.visibility = View.GONE }
        if (apiResponse.body() != null) {
            val dashboardCategoryModel =
                gson.fromJson(
                    apiResponse.body(),
                    BulletinCMSCategoryModel::class.java
                )

            if (dashboardCategoryModel?.category != null && dashboardCategoryModel.category?.size!! > 0) {
                PreferenceHelper(this@BulletinDashboardPreviewActivity).putCategoriesModelList(
                    "DASHBOARD_CATEGORIES_" + state.uppercase(),
                    dashboardCategoryModel.category
                )
                arCategory = (PreferenceHelper(this@BulletinDashboardPreviewActivity).getCategoriesModelList(
                    "DASHBOARD_CATEGORIES_"+ bulletinMainModel?.state?.uppercase()
                ))

                setData(bulletinMainModel)
            }
        }
    }

    /**
     * Builds mUploadImageArrayList from two sources. The first is local items whose imagetype
     * contains "AdditionalImage". The second is server media that is not ".mp4" and not the
     * feature or social image. For example, ["a.jpg", "v.mp4", "f.jpg"] with feature_img "f.jpg"
     * adds only "a.jpg". Caption, source and alt come from addmore_media at the same index. The
     * recycler is then shown with mAdditionalList.
     */
    private fun setDataImages(it: BulletinMainModel?) {
        mUploadImageArrayList.clear()
        for (i in 0 until it?.localMedia?.size!!) {
            if (it.localMedia?.get(i)?.imagetype?.contains("AdditionalImage") == true) {
                mUploadImageArrayList.add(UploadMediaModel("Photo", null, "", it.localMedia?.get(i)?.fileUri, it.localMedia?.get(i)?.fileUri, false, "", "", false, "Default",addmore_img_caption = it.addmore_media?.get(i)?.caption, addmore_img_source = it.addmore_media?.get(i)?.source, addmore_img_alt = it.addmore_media?.get(i)?.alt) )
            }
        }

        for (i in 0 until it.media?.size!!) {
            if ((!it.media?.get(i)?.contains(".mp4")!!)&&(!it.media?.get(i)?.equals(it.feature_img)!!) && (!it.media?.get(i)?.equals(it.social_img_s)!!)) {
                mUploadImageArrayList.add(UploadMediaModel("Photo", null, it.media?.get(i), "", it.media?.get(i), true, "", "", false, "Default",addmore_img_caption = it.addmore_media?.get(i)?.caption, addmore_img_source = it.addmore_media?.get(i)?.source, addmore_img_alt = it.addmore_media?.get(i)?.alt))
            }
        }

        addToRecyclerView(mAdditionalList)

    }

    /**
     * Sets up a horizontal list of images. When the list is empty, both the label and the list are
     * hidden.
     */
    private fun addToRecyclerView(mUploadImageArrayList: ArrayList<UploadMediaModel>) {
        val manager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding?.additionalMediaRecycler?.layoutManager = manager
        if (mUploadImageArrayList.isNotEmpty()) {
            binding?.tvImageList?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.adapter = HyperlocalMediaViewAdapter(this, mUploadImageArrayList)
        } else {
            binding?.tvImageList?.visibility = View.GONE
            binding?.additionalMediaRecycler?.visibility = View.GONE
        }

    }


    /**
     * A local "FeatureImage" item takes priority, and if there are several, the last one loaded
     * stays on screen. Without one, a non-empty feature_img is loaded and a null one shows the
     * placeholder. An empty string leaves the image as it was.
     */
    private fun setDataFeatureLocal(it: BulletinMainModel?) {
        var flag = true
        for (dataModel in it?.localMedia!!) {
            if (dataModel.imagetype == "FeatureImage") {
                flag = false
                Glide.with(this).load(dataModel.fileUri).placeholder(resources.getDrawable(R.drawable.small_placeholder)).into(binding?.featureImage!!)
            }
        }
        if (flag) {
            if (it?.feature_img != null) {
                if (it?.feature_img!!.isNotEmpty()) {
                    Glide.with(this).load(it?.feature_img).placeholder(resources.getDrawable(R.drawable.small_placeholder)).into(binding?.featureImage!!)
                }
            } else {
                binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))

            }
        }
    }

    /**
     * Same order as the feature image: a local "SocialImage" first, then social_img_s. The social
     * section is shown only when one of them supplies an image, and is hidden otherwise.
     */
    private fun setDataSocialLocal(it: BulletinMainModel?) {
        var flag = true
        for (dataModel in it?.localMedia!!) {
            if (dataModel.imagetype == "SocialImage") {
                flag = false
                Glide.with(this).load(dataModel.fileUri).placeholder(resources.getDrawable(R.drawable.small_placeholder)).into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            }
        }
        if (flag) {
            if (it.social_img_s != null && it.social_img_s != "") {

                Glide.with(this).load(it.social_img_s).placeholder(resources.getDrawable(R.drawable.small_placeholder)).into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                binding?.featureSocialImageLl?.visibility = View.GONE
                binding?.featureImageSocial?.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the response to the continue-edit request. LOADING shows 0%, SUCCESS passes the data
     * to downloadTask, and ERROR hides the progress views and shows the error message. On SUCCESS
     * the !! requires data to be present.
     */
    private fun consumeContinueEditResponse(apiResponse: ApiResponse) {
        Log.e("consumeEditResponse: ",Gson().toJson(apiResponse).toString())
        when (apiResponse.status) {

            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
                binding?.tvSubmitProgress?.visibility = View.VISIBLE
                binding?.tvSubmitProgress?.text = "0%"
            }
            Status.SUCCESS -> {
                val data: JsonElement = apiResponse.data!!
                downloadTask(data)
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.text = "0%"
                updateResponseModel?.message
                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun downloadTask(data: JsonElement) {
        //load Data in BulletinMainModel
        val bulletinMainModel = gson.fromJson(data, BulletinMainModel::class.java)

        //update time of creation in bulletinMainModel
        bulletinMainModel?.creation_time = CreateTime.creationTime

        //update roomdb with the previous record
        if (viewModel != null) {
            // The value returned by insert becomes _id, so the later update in callMataDataPage
            // and the extras sent to EditActivity refer to this local row.
            val insert = viewModel?.insert(bulletinMainModel)
            bulletinMainModel._id = insert!!.toInt()
        }

        //get videoPath from manipulating server response
        val match : String = if(bulletinMainModel?.media!=null&& bulletinMainModel.media?.size!!>0) {
            // Takes the last media path classified as video. For example, ["a.jpg", "v1.mp4",
            // "v2.mp4"] gives "v2.mp4". No media, or no video among it, gives an empty string.
            bulletinMainModel.media!!.lastOrNull { it -> com.valratra.n18file.network.Utils.getFileTypeFromPath(it) == "MEDIA_TYPE_VIDEO" } ?: ""
        }else{""}
        // With no video there is nothing to download, so it goes straight to the metadata screen
        // with an empty local path.
        if (match.isEmpty()) {
            binding?.submitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.text = "0%"
            callMataDataPage(bulletinMainModel,"")
        }else{
            //read the moderation results from the response json into VideoViolationModel & AudioViolationModel
            try {
                val json = JSONObject(data.toString())
                // Missing or JSON-null moderation flags count as 0. Missing or null moderation
                // objects become null in the ViolationModel.
                val hasAudioModerate = json.has("audio_moderate_b") && !json.isNull("audio_moderate_b");
                val hasVideoModerate = json.has("video_moderate_b") && !json.isNull("video_moderate_b");
                val audio_moderate = if(hasAudioModerate){json.getInt("audio_moderate_b")}else{0}
                val video_moderation = if(hasVideoModerate){json.getInt("video_moderate_b")}else{0}
                val video: VideoViolationModel? = if(json.has("video_modration") && !json.isNull("video_modration")){
                    gson.fromJson(json.getJSONObject("video_modration").toString(), VideoViolationModel::class.java)}else{null}
                val audio: AudioViolationModel? = if(json.has("audio_modration") && !json.isNull("audio_modration")){
                    gson.fromJson(json.getJSONObject("audio_modration").toString(), AudioViolationModel::class.java)}else{null}
                val modrationModel = ViolationModel(audio_moderate, video_moderation, audio, video,"")

                //download the video from the videoPath & prepare the data

                val ext: String = match.substring(match.lastIndexOf('.') + 1)
                val mediaName = match.substring(match.lastIndexOf('/') + 1, match.length)
                val mediaUrl = match.replace(mediaName, "") + URLEncoder.encode(mediaName, "utf-8")

                // Downloads to a temporary file name that keeps the same extension, so the editor
                // receives a file of the same type.
                val downLoadUtils = DownLoadUtils(
                    this@BulletinDashboardPreviewActivity, 0,
                    mediaUrl, PathUtils.getTempFileNameForSdcard(
                        "", ext)
                )

                Log.d("TAG", "downloadTask: mediaUrl = $mediaUrl")

                downLoadUtils.DownFile(object : IDownListener {
                    // Shows the download percentage, for example "45%", in the submit progress
                    // views.
                    override fun onProgress(mid: Long, progress: Int) {
                        binding?.submitProgress?.visibility = View.VISIBLE
                        binding?.tvSubmitProgress?.visibility = View.VISIBLE
                        binding?.tvSubmitProgress?.text = "$progress%"
                    }

                    // Hides the progress views and deletes whatever modrationModel.localPath
                    // names, when that path is not empty.
                    override fun onFailed(mid: Long, errMsg: Int) {

                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.text = "0%"

                        //delete cache data
                        if (!TextUtils.isEmpty(modrationModel.localPath)) {
                            FileUtils.deleteAll(modrationModel.localPath)
                        }

                    }

                    // On success, wraps the downloaded file in a single VirtualVideo scene and
                    // records its path on the moderation model. goToMeta then decides the next
                    // screen.
                    override fun Finished(mid: Long, localPath: String) {

                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.text = "0%"

                        //provide the roomDB data here, including modrationModel
                        val scene = VirtualVideo.createScene()
                        scene.addMedia(localPath)
                        val list = ArrayList<Scene>()
                        list.add(scene)

                        modrationModel.localPath = localPath

                        if (goToMeta) {
                            callMataDataPage(bulletinMainModel, localPath)
                        } else {
                            // Opens the editor with request code 987 and a "16:9" ratio, passing
                            // the bulletin ids, chat count, moderation results, stored token and
                            // role. finish removes this preview from the back stack.
                            EditActivity.selectMediaWithParam(
                                this@BulletinDashboardPreviewActivity,
                                false,
                                list,
                                987,
                                "16:9",
                                bulletinMainModel.bulletin_id,
                                false,
                                bulletinMainModel.post_id,
                                chatCount,
                                true,
                                bulletinMainModel?.creation_time,
                                modrationModel,
                                PreferenceHelper(applicationContext).getString("accesstoken"),
                                "https://api.example/api/v1/",
                                PreferenceHelper(applicationContext).getString("role"),
                                bulletinMainModel.title,
                                bulletinMainModel._id,
                                false
                            )
                            finish()
                        }
                    }

                    // A cancelled download cleans up the same way as a failed one.
                    override fun Canceled(mid: Long) {

                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.text = "0%"

                        //delete cache data
                        if (!TextUtils.isEmpty(modrationModel.localPath)) {
                            FileUtils.deleteAll(modrationModel.localPath)
                        }
                    }
                })
            } catch (e: Exception) {
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.text = "0%"
                Toast.makeText(
                    this@BulletinDashboardPreviewActivity,
                    e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * Handles the result of hitEditApi. It replaces the bulletin with the server copy and refills
     * the screen, fetching categories first when this state has none cached.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {

            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                if (apiResponse.data != null) {


                    bulletinMainModel =
                        Gson().fromJson(apiResponse.data, object : TypeToken<BulletinMainModel>() {}.type)
                    if ((PreferenceHelper(this).getCategoriesModelList(
                            "DASHBOARD_CATEGORIES_"+ bulletinMainModel?.state?.uppercase()
                        ) != null)) {
                        arCategory = PreferenceHelper(this).getCategoriesModelList(
                            "DASHBOARD_CATEGORIES_"+ bulletinMainModel?.state?.uppercase()
                        )
                        setData(bulletinMainModel)
                    } else {
                        getDashboardCategoryList()
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Handles the YouTube status update. A status of 1 sets bulletinApprovedOrRejected and shows
     * the server's message, while errors show the error message.
     */
    private fun consumeApproveResponse(url: String, apiResponse: ApiResponse) {

        when (apiResponse.status) {

            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                if (apiResponse.data != null) {
                    val updateStatusResponseModel =
                        Gson().fromJson(
                            apiResponse.data,
                            UpdateStatusResponseModel::class.java
                        )
                    if (updateStatusResponseModel != null && updateStatusResponseModel.status != null && updateStatusResponseModel.status == 1) {
                        bulletinApprovedOrRejected = true
                        updateStatusResponseModel.message?.let {
                            Toast.makeText(this, updateStatusResponseModel.message, Toast.LENGTH_SHORT)
                                .show()
                            url.contains(Urls.BULLETIN_UPDATE_STATUS)
                        }


                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * post puts the HTML assignment on the editor's message queue, so it runs on the UI thread
     * once the view can take it. Any exception is swallowed, leaving the editor empty.
     */
    private fun setDataInWebView(richEditor: RichEditor?, it: String) {
        try {
            richEditor?.post(Runnable { richEditor.html = it })
        } catch (e: Exception) {

        }
    }

    /**
     * Requires the binding to be set, because its root view is dereferenced with !!.
     */
    fun showsnackbar(msg: String) {
        val snackbar = Snackbar.make(binding?.rootView!!, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Sends the edit request, then hands every emission of responseLiveData to consumeResponse,
     * with an observer tied to this activity's lifecycle.
     */
    fun hitEditApi(dashboardPostID: Int) {
        viewModel?.hitBulletinEditApi(Urls.BULLETIN_EDIT + dashboardPostID)
        viewModel?.responseLiveData?.observe(this) {
            consumeResponse(it)
        }

    }

    /**
     * Sends the lock request with the current time formatted as "yyyy.MM.dd HH:mm:ss" in US
     * locale. Each response goes to editLockStatusResponse.
     */
    fun hitEditLockApi(postId: Int) {
        val url = Urls.BULLETIN_EDITLOCK + postId
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US)
        val currentTime = sdf.format(Date())
        userViewModel?.hitEditLockApi(url, currentTime)
        userViewModel?.editLockStatusLiveData?.observe(this) {
            editLockStatusResponse(it)
        }
    }

    /**
     * First step of the lock check. getEditLockResponse reads the lock holder and time,
     * checkDateTimeDiff turns the time into an age in minutes, and checkEditLock opens either the
     * editor or the clash dialog.
     */
    fun hitGetEditLockApi(postId: Int) {
        val url = Urls.BULLETIN_CHECK_EDITLOCK + postId
        viewModel?.hitGetEditLockApi(url)
        viewModel?.getEditLockLiveData?.observe(this) {
            getEditLockResponse(it)
        }

    }

    override fun onStop() {
        super.onStop()
        Log.i("Stop", "OnStop")
    }

    /**
     * Shows the server message for the lock request on success, whatever its status is, and the
     * error message on failure.
     */
    private fun editLockStatusResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {

            Status.SUCCESS -> {
                if (apiResponse.data != null) {
                    updateResponseModel = gson.fromJson(
                        apiResponse.data,
                        UpdateStatusResponseModel::class.java
                    )

                    if (updateResponseModel != null && updateResponseModel?.status != null && updateResponseModel?.status == 1) {
                        if (updateResponseModel != null && updateResponseModel?.message != null) {
                            Toast.makeText(
                                this,
                                updateResponseModel?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } else {
                        Toast.makeText(this, updateResponseModel?.message, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            }
            Status.ERROR -> {

                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    /**
     * Stores the lock holder's id, time and name, with the name built as capitalised first name, a
     * space, then capitalised last name. It then checks how old the lock is.
     */
    private fun getEditLockResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {

            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                if (apiResponse.data != null) {
                    getEditLockResponseModel = Gson().fromJson(
                        apiResponse.data,
                        object : TypeToken<GetEditLockResponseModel?>() {}.type
                    )

                    getEditLockUserId = getEditLockResponseModel?.editlock_user_id
                    getEditLockTime = getEditLockResponseModel?.editlock_datetime
                    getEditLockUser =
                        "${
                            com.valratra.n18file.network.Utils.capitalizeFirstLetter(
                                getEditLockResponseModel?.user?.first_name
                            )
                        } ${
                            com.valratra.n18file.network.Utils.capitalizeFirstLetter(
                                getEditLockResponseModel?.user?.last_name
                            )
                        }"
                    checkDateTimeDiff(getEditLockUserId, getEditLockTime, getEditLockUser)
                }
            }
            Status.ERROR -> {
                Toast.makeText(this, apiResponse.error?.message, Toast.LENGTH_LONG)
                    .show()
            }
            else -> {}
        }
    }

    /**
     * Parses the lock time with "yyyy-MM-dd HH:mm:ss" in the default locale, and a null time makes
     * parse throw. The age uses integer division. For example, 150000 ms gives 150 s and then 2
     * min, and 179999 ms also gives 2 min.
     */
    private fun checkDateTimeDiff(editlockuserId: Int?, dateTime: String?, name: String) {
        val currentTime = Date().time
        Log.i("CurrentTime-->", currentTime.toString())
        val oldTime: Long =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).time
        Log.i("ApiTime-->", oldTime.toString())
        val diff = currentTime - oldTime
        Log.i("Diff-->", diff.toString())
        val diffInMin = diff / 1000 / 60
        Log.i("DiffInMin-->", diffInMin.toString())
        checkEditLock(diffInMin, editlockuserId, name)

    }

    private fun checkEditLock(diffInMin: Long, editlockuserId: Int?, name: String) {
        // 0 means not attached to anyone, means editable
        // a lock younger than 2 minutes held by another user opens the clash dialog
        if (editlockuserId == 0) {
            navigateToScreen()
        } else {
            // For example, with userId "42", a lock held by 42 always goes ahead. A lock held by 7
            // that is 2 minutes old opens the dialog, while one that is 3 minutes old is taken
            // over. parseInt throws if userId is not numeric.
            if (diffInMin <= 2 && (editlockuserId != (userId?.let { Integer.parseInt(it) }))) {
                showChatClashDialog(name)
            } else {
                hitEditLockApi(bulletinID)
                navigateToScreen()
            }
        }
    }

    /**
     * Requests the lock, then opens CreateBulletinActivity in edit mode with the bulletin as a
     * Parcelable. The NEW_TASK and CLEAR_TOP flags are set and this screen is finished.
     */
    private fun navigateToScreen() {
        hitEditLockApi(bulletinID)
        val intent = Intent(this, CreateBulletinActivity::class.java)
        intent.putExtra("BULLETIN_ITEM", bulletinMainModel as Parcelable?)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("isEditing",true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Turns the category tree into the string maps that CategoriesExpandableListAdapter expects. A
     * selected value of null becomes "false", and any other value is copied as it is. Nothing
     * happens for a null or empty list.
     */
    private fun setupReferences(catList: ArrayList<BulletinCMSCategoryDataModel>?) {
        parentItems = ArrayList()
        childItems = ArrayList()

        if (catList != null && catList.size > 0) {
            for (model in catList) {
                val subCatList = ArrayList<HashMap<String?, String?>>()

                val parent = HashMap<String?, String?>()
                parent["category_name"] = model.name
                parent["category_id"] = model.term_id.toString()

                if (model.children != null && model.children!!.size > 0) {
                    for (subCatModel in model.children!!) {
                        val children = HashMap<String?, String?>()
                        children["sub_category_name"] = subCatModel.name
                        children["sub_id"] = subCatModel.term_id.toString()
                        if (subCatModel.selected == null) {
                            children["is_checked"] = "false"
                        } else {
                            children["is_checked"] = subCatModel.selected
                        }
                        if (subCatModel.selected
                                .equals("true", ignoreCase = true)
                        ) {

                        }
                        subCatList.add(children)
                    }

                    if (model.selected == null) {
                        parent["is_checked"] = "false"
                    } else {
                        parent["is_checked"] = model.selected
                    }
                    childItems?.add(subCatList)

                } else {
                    // A category without children gets one placeholder child named "NULL" and
                    // unchecked, so every group still has a child row at the same index.
                    val children = HashMap<String?, String?>()
                    children["sub_category_name"] = "NULL"
                    children["is_checked"] = "false"

                    subCatList.add(children)

                    if (model.selected == null) {
                        parent["is_checked"] = "false"
                    } else {
                        parent["is_checked"] = model.selected
                    }
                    childItems?.add(subCatList)
                }
                parentItems?.add(parent)
            }
            // Shares the built lists through Constant, so other screens see the same category
            // state.
            Constant.parentItems = parentItems
            Constant.childItems = childItems

            myCategoriesExpandableListAdapter =
                CategoriesExpandableListAdapter(
                    this,
                    parentItems as ArrayList<HashMap<String, String>>?,
                    childItems as ArrayList<ArrayList<HashMap<String, String>>>?,
                    false
                )
            binding?.lvCategorySubmit?.setAdapter(myCategoriesExpandableListAdapter)

            // Only groups with real children are expanded. Groups holding just the placeholder
            // stay collapsed.
            for (i in catList.indices) {
                if (catList[i].children != null && catList[i].children!!.size > 0) {
                    binding?.lvCategorySubmit?.expandGroup(i)
                }
            }
        }
    }

    /**
     * For each selected id, marks any top-level category and any child whose term_id matches it,
     * using the string "true". For example, selecting [12] ticks category 12 and also any child
     * with id 12. The marked tree is then rebuilt into the list.
     */
    private fun showCatSeletion(selectCat: ArrayList<Int>) {

        for (integer in selectCat) {
            if (arCategory != null && arCategory?.size!! > 0) {
                for (i in arCategory!!.indices) {
                    val catObj: BulletinCMSCategoryDataModel = arCategory!![i]
                    if (catObj.term_id != null) {
                        integer?.let {
                            if (it == catObj.term_id) {
                                catObj.selected = "true"
                            }
                        }
                    }
                    if (catObj.children != null && catObj.children!!.size > 0) {
                        for (j in catObj.children!!.indices) {
                            val subCatObj = catObj.children!![j]
                            if (subCatObj.term_id != null) {
                                integer?.let {
                                    if (it == subCatObj?.term_id) {
                                        subCatObj.selected = "true"
                                        catObj.children?.set(j, subCatObj)
                                    }
                                }
                            }
                        }
                    }
                    arCategory?.set(i, catObj)
                }
            }
        }
        setupReferences(arCategory)
    }

    /**
     * Runs only after setData has cleared isFirst and a postId is known. It reads the checkbox
     * directly instead of using the argument, mirrors the 0 or 1 value into the bulletin, and
     * sends it to the YouTube status endpoint.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (!isFirst && postId != null) {
            val url = Urls.BULLETIN_YT_STATUS_UPDATE + postId
            val updateYtStatusModel = UpdateYtStatusModel()

            if (findViewById<CheckBox>(R.id.cbPreviewSendToYt).isChecked) {
                value = 1
                updateYtStatusModel.send_to_youtube = value.toString()
                bulletinMainModel?.send_to_youtube = value.toString()
            } else {
                value = 0
                updateYtStatusModel.send_to_youtube = value.toString()
                bulletinMainModel?.send_to_youtube = value.toString()
            }

            viewModel?.hitUpdateYtStatusApi(url, updateYtStatusModel)
            viewModel?.ytStatusResponseLiveData?.observe(this@BulletinDashboardPreviewActivity) {
                consumeApproveResponse(url, it)
            }
        }
    }

    /**
     * role holds the lock holder's name from checkEditLock and appears twice in the message. The
     * dialog cannot be cancelled by back or an outside tap, but close and OK dismiss it. Chat
     * opens ChatRoomActivity for this post and leaves the dialog open.
     */
    private fun showChatClashDialog(role: String) {

        val dialog = Dialog(this@BulletinDashboardPreviewActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_layout)
        val txtTitle = dialog.findViewById<View>(R.id.title_textview) as TextView
        txtTitle.text = "$role is currently editing the bulletin.Try later or send $role a message"
        val btnCloseDialog =
            dialog.findViewById<View>(R.id.image_cancel) as ImageView
        val btnOk = dialog.findViewById<View>(R.id.btn_ok) as Button
        val btnChat = dialog.findViewById<View>(R.id.btn_chat) as LinearLayout
        btnCloseDialog.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        btnChat.setOnClickListener {
            val chatRoomActivityIntent =
                Intent(this@BulletinDashboardPreviewActivity, ChatRoomActivity::class.java)
            chatRoomActivityIntent.putExtra("POST ID", bulletinMainModel?.post_id.toString())
            chatRoomActivityIntent.putExtra("POST TITLE", bulletinMainModel?.title)
            startActivity(chatRoomActivityIntent)
        }
        dialog.show()
    }

    /**
     * Attaches the speed listener again, to match its removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }

    /**
     * Stamps the creation time and sets video_quality to the first entry of R.array.resolutions.
     * It writes the bulletin back to the local database, then opens BulletinMetadataActivity with
     * request code 2020, the local row id and the video path.
     */
    fun callMataDataPage(bulletinModel: BulletinMainModel?, videoPath: String?) {

        bulletinModel?.creation_time = CreateTime.creationTime
        val array = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = array[0]

        if (viewModel != null) {
            viewModel?.update(bulletinModel)
        }

        val intent = Intent(this, BulletinMetadataActivity::class.java)
        intent.putExtra("bulletinModel", bulletinModel?.bulletin_id as Serializable?)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("postID", bulletinModel?.post_id as Serializable?)
        intent.putExtra("isEditing", true)
        intent.putExtra("time", bulletinModel?.creation_time)
        intent.putExtra("export_path", "")
        intent.putExtra("draft_id", -1)
        intent.putExtra("aspect_ratio", "")
        intent.putExtra("local_path", videoPath)
        intent.putExtra("db_id", bulletinModel?._id as Serializable?)
        startActivityForResult(intent, 2020)
    }

    /**
     * Requests the server copy of the current bulletin, using bulletinMainModel's post_id rather
     * than the postId argument. Old observers are removed first, so each emission reaches
     * consumeContinueEditResponse only once, and the flow ends in EditActivity.
     */
    override fun onSelectVideoBulletin(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = false
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id)
        viewModel?.editMediaResponseLiveData?.removeObservers(this)
        viewModel?.editMediaResponseLiveData?.observe(this) {
            consumeContinueEditResponse(it)
        }
    }

    /**
     * Same request as onSelectVideoBulletin, but goToMeta is true, so a finished download leads to
     * the metadata screen.
     */
    override fun onSelectMetadata(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = true
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id)
        viewModel?.editMediaResponseLiveData?.removeObservers(this)
        viewModel?.editMediaResponseLiveData?.observe(this) {
            consumeContinueEditResponse(it)
        }
    }

}
