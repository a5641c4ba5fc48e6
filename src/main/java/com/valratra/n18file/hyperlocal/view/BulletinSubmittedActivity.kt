/*
 * Shows one bulletin for preview and lets contributors and approvers act on it: approve or reject,
 * open violations, chat, toggle the send-to-YouTube flag, play its video, or go back into media or
 * metadata editing. getintent reads the launch extras first, and comingFrom then picks one of two
 * routes. On the final-submit route the model comes from the intent, is saved locally, rendered by
 * setData, and then either its pending local media go to BgUpService or the final-submit API is
 * called. On every other route the bulletin is fetched through hitEditApi and consumeResponse
 * before setData renders it. Editing first checks the server edit lock (hitGetEditLockApi, then
 * checkDateTimeDiff, then checkEditLock) and keeps the lock alive with a 30-second CountDownTimer.
 * The dialog callbacks reload the bulletin, download its video and hand it to EditActivity or the
 * metadata screen.
 */
package com.valratra.n18file.hyperlocal.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.VirtualVideo
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.models.Scene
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
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.backgroundservice.BgUpService
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.GetEditLockResponseModel
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.hyperlocal.viewinno.AlbumViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.HyperlocalMediaViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.ITrafficSpeedListener
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.main.view.InternalWebViewActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.preview.model.UpdateYtStatusModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.FileSelectorActivity
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Preview screen for one bulletin. It handles the final-submit confirmation, approver actions
 * (approve, reject, violations), edit, chat, media playback and a live network speed readout.
 *
 * Screen for a submitted bulletin. From here the user can toggle sending to YouTube, reject the
 * bulletin, or go back into media or metadata editing.
 */
class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack,
    VideoUploadDialog.ReUploadCallBack {

    /**
     * Static state and helpers. Anything stored here outlives a single activity instance, so a
     * timer started by one screen can still be running after that screen finishes.
     */
    companion object {
        /**
         * Passed as the second argument of parseSpeed for both the upload and the download value,
         * so the two readouts always use the same unit setting.
         */
        private const val SHOW_SPEED_IN_BITS = false
        /**
         * Holds the edit-lock renewal timer. timerMethod assigns a new timer here on every call.
         * onBackPressed cancels the stored timer only on the routes that return to the main
         * screen.
         */
        var countDownTimer: CountDownTimer? = null

        /**
         * Each of the three handlers forwards to the instance's consumeFinalResponse, so every one
         * of them gets the same LOADING, SUCCESS and ERROR handling.
         */
        private fun handleSetDataResponse(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }

        private fun handleSetDataResponseSecond(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }

        private fun handleSetDataResponseThird(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }
    }

    private lateinit var toolbar: Toolbar
    private var binding: ActivityBulletinSubmittedBinding? = null
    /**
     * Screen view model. It serves the edit fetch, final submit, local record reads and writes,
     * the edit-lock check and the continue-edit media fetch through several LiveData fields.
     */
    internal var viewModel: BulletinPreviewViewModel? = null
    /**
     * Used for status updates (approve and reject) and for claiming the edit lock. onApproveClick
     * and onClickRejectConfirmBtn do nothing while this is null.
     */
    var userViewModel: DashboardViewModel? = null
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    /**
     * The bulletin shown on screen. It is replaced by the intent extra, the server response in
     * consumeResponse, and every emission of the local record observed in onCreate, so later
     * actions use whichever copy arrived last.
     */
    internal var bulletinMainModel: BulletinMainModel? = null
    /**
     * Set from the BULLETIN_COMING extra. The value BULLETIN_FINALSUBMIT switches setData to local
     * media and submission. The values BULLETIN_FINALSUBMIT and BULLETIN_NOTIFICATION make back
     * navigation restart the main screen.
     */
    internal var comingFrom = ""
    /**
     * Starts from the IsEdit extra and becomes true when Edit is tapped. It is forwarded as the
     * EDIT extra to both background upload services.
     */
    private var isEditing = false
    /**
     * Blocks repeated Edit taps while a lock check is running. The click sets it to true, and
     * getEditLockResponse resets it to false on SUCCESS or ERROR.
     */
    private var isLockCheckPending = false
    private var categoryJob: Job? = null
    /**
     * Read from the BULLETIN_ID extra and 0 when absent. It feeds the edit fetch and both lock
     * calls, and it drives the local record lookup only when it is greater than 0.
     */
    private var bulletinID: Int = 0
    /**
     * Set after a status update answers with status 1. From then on, back navigation restarts the
     * main screen instead of simply returning.
     */
    private var bulletinApprovedOrRejected: Boolean = false
    /**
     * Stays true until setData finds a non-empty send_to_youtube value. While it is true, setData
     * initialises the player, and onCheckedChanged ignores the checkbox. This stops setData's own
     * isChecked = true from calling the status API.
     */
    private var isFirst = true
    private var userId: String? = ""
    /**
     * Role text read from preferences in onCreate. The value approver shows the approver panel,
     * sends uploads to the metadata page and enables the approver visibility rules in setData.
     */
    private var userRole = ""
    private var role = ""
    /**
     * One of CON, EMP or HYP, derived from EMP_TYPE in onCreate. It is sent as USERTYPE to both
     * background services.
     */
    private var userType = ""
    private var newValue = ""
    private var updatedStatusName = ""
    /**
     * These three fields are filled from the edit-lock check response. getEditLockUser holds the
     * capitalised first and last name shown in the clash dialog.
     */
    private var getEditLockUser: String? = ""
    private var getEditLockTime: String? = ""
    private var getEditLockUserId: Int? = 0
    private var getEditLockResponseModel: GetEditLockResponseModel? = null
    private var updateResponseModel: UpdateStatusResponseModel? = null
    /**
     * Chosen by the dialog callback: true after onSelectMetadata, false after
     * onSelectVideoBulletin. downloadTask skips the video download when it is true, and
     * consumeContinueEditResponse hides the size text.
     */
    private var goToMeta = false
    /**
     * Counts final-submit local media entries that already have https paths. When it equals the
     * local media count, setData calls the final submit directly instead of starting the upload
     * service.
     */
    private var mediaCount = 0
    /**
     * Holds 0 or 1, mirroring send_to_youtube as last read in setData or set by the checkbox.
     */
    private var value = 0
    /**
     * Copied from the model in setData. Until then it is null, and approve, reject and the YouTube
     * toggle do nothing.
     */
    private var postId: Int? = null
    private var mCapturedPhotoFile: File? = null
    private var gson = Gson()

    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var playerManager: ExoPlayerManager? = null
    private var albumAdapter: AlbumViewAdapter? = null

    private var chatCount: Int = 0

    private lateinit var selectedCat: ArrayList<Int>
    private lateinit var rejectDialog: Dialog

    /**
     * Built by setupReferences as parallel lists: one parent map per category, and the child list
     * at the same index.
     */
    private var parentItems: ArrayList<HashMap<String, String>>? = null
    private var childItems: ArrayList<ArrayList<HashMap<String, String>>>? = null
    private lateinit var adapter: CategorySelectionAdapter
    /**
     * Category tree for the bulletin's state, cached in preferences under DASHBOARD_CATEGORIES_
     * followed by the upper-cased state name. showCatSeletion marks its entries selected in place.
     */
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter? = null

    /**
     * Final-submit local media that still needs uploading. It is collected in setData and passed
     * as UPLOADLIST by uploadinBackground.
     */
    private var allMediaList = ArrayList<UploadMediaModel>()
    private var storyList = ArrayList<BulletinMainModel>()
    var multiMediaList = ArrayList<MultipleUploadMediaModel>()
    private var finalMediaList = ArrayList<UploadMediaModel>()
    private var newAddedMediaList = ArrayList<UploadMediaModel>()
    private var mUploadImageArrayList = ArrayList<UploadMediaModel>()
    /**
     * Filled from the ADDITIONAL_IMAGE extra in getintent.
     */
    private var mAdditionalList = ArrayList<UploadMediaModel>()

    // Shows the measured upload and download speed on the UI thread
    private val mStreamSpeedListener: ITrafficSpeedListener? = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            runOnUiThread {
                val upStreamSpeed = com.valratra.n18file.hyperlocal.viewinno.Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                val downStreamSpeed = com.valratra.n18file.hyperlocal.viewinno.Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                binding?.downSpeed?.text = "Download : $downStreamSpeed"
                binding?.upSpeed?.text = "Upload : $upStreamSpeed"
            }
        }
    }

    /**
     * Parent Job of uiScope, so cancelling it would cancel the work launched by
     * addVideoAddEntryInMediaList.
     */
    private var viewModelJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Mirrors onResume by detaching the speed listener. It also pauses playback so the video does
     * not keep playing behind another screen.
     */
    override fun onPause() {
        super.onPause()
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener!!)
        playerManager?.player?.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_bulletin_submitted
        )
        // Keeps the soft keyboard hidden on entry; every rich editor on this screen is read-only.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        val context: Context = this
        // The user id is read as text. checkEditLock later converts it with toInt to compare it
        // with the lock holder's id.
        userId = PreferenceHelper(context).getString("user_id")

        role = PreferenceHelper(context).getString("role") ?: ""

        // Employee type 0 is a contributor, 1 an employee, anything else hyperlocal
        val emp = PreferenceHelper(context).getInteger("EMP_TYPE")
        Log.i("EMPTYPE", emp.toString())
        // A missing EMP_TYPE (null) gives HYP, the same as any value other than 0 or 1.
        userType = if (emp != null) {
            when (emp) {
                0 -> {
                    "CON"
                }
                1 -> {
                    "EMP"
                }
                else -> {
                    "HYP"
                }
            }
        } else {
            "HYP"
        }

        val activity = this

        toolbar = binding?.toolbarSubmit?.toolbar as Toolbar
        toolbar.title = resources?.getString(R.string.preview)
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The player manager gets the layout's player view and this activity as its listener; the
        // listener overrides at the end of the class have empty bodies.
        playerManager = ExoPlayerManager(binding?.exoplayer, activity, this)

        intent
        val extrasChat = intent
        // The intent must carry an extras bundle, otherwise the non-null assertion throws.
        // ChatCount defaults to 0 and is forwarded later to EditActivity.
        chatCount = extrasChat?.extras?.getInt("ChatCount", 0)!!

        // The overlay play button toggles playback. It stays visible while paused and is hidden
        // once playing.
        binding?.playBtn?.setOnClickListener(View.OnClickListener {
            val isPlaying: Boolean = playerManager?.player?.isPlaying == true;
            if (isPlaying) {
                playerManager?.player?.pause()
                binding?.playBtn?.visibility = View.VISIBLE
            } else {
                playerManager?.player?.play()
                binding?.playBtn?.visibility = View.GONE
            }
        })
        // The player's own play and pause controls are looked up by id with null-safe calls, so a
        // layout without them just skips these listeners.
        val mOnclickExoPlay = findViewById<ImageButton>(R.id.exo_play)
        mOnclickExoPlay?.setOnClickListener {
            playerManager?.player?.play()
        }

        val mOnclickPause = findViewById<ImageButton>(R.id.exo_pause)
        mOnclickPause?.setOnClickListener {
            playerManager?.player?.pause()
        }
        albumAdapter = AlbumViewAdapter(context)
        binding?.rvAlbum?.adapter = albumAdapter

        // getintent must run before the checks below. Until it runs, comingFrom is empty and
        // bulletinID is 0, so the screen would always take the fetch route.
        getintent()

        // Clears the shared static upload file names and the feature and social image paths in
        // Constant before this screen adds any of its own.
        Constant.uploadFileName = ArrayList()
        Constant.featureImage = ""
        Constant.socialImage = ""

        // Final-submit route. A null intent model renders nothing. Otherwise creation_time is
        // stamped and the model saved locally. With cached categories, setData runs at once;
        // without them, the categories are fetched and consumeCategoryResponse calls setData once
        // they arrive.
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            binding?.laySubmitted?.visibility = View.VISIBLE
            bulletinMainModel?.let {

                it.creation_time = CreateTime.creationTime
                viewModel?.upsert(bulletinMainModel)

                if (PreferenceHelper(
                        context
                    ).getCategoriesModelList("DASHBOARD_CATEGORIES_${bulletinMainModel?.state?.uppercase(Locale.getDefault())}")
                            != null
                ) {
                    arCategory =
                        PreferenceHelper(context).getCategoriesModelList("DASHBOARD_CATEGORIES_${bulletinMainModel?.state?.uppercase(Locale.getDefault())}")
                    setData(bulletinMainModel)
                } else {
                    getDashboardCategoryList()
                }

            }
        } else {
            // Fetch route. With a connection, hitEditApi loads the bulletin and consumeResponse
            // renders it. Without one, the error layout appears with a retry button.
            binding?.laySubmitted?.visibility = View.GONE

            if (com.valratra.n18file.network.Utils.checkInternetConnection(context)) {
                hitEditApi(bulletinID)
            } else {
                showErrorLayout(bulletinID)
            }
        }
        userRole = PreferenceHelper.get(context).getString("role").toString()
        // The send-to-YouTube checkbox is hidden for every role here; only the approver panel
        // depends on the role.
        if (userRole == "approver") {
            binding?.viewApprover?.visibility = View.VISIBLE
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        } else {
            binding?.viewApprover?.visibility = View.GONE
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        }
        binding?.cbPreviewSendToYt?.setOnCheckedChangeListener(this)

        binding?.btnApprove?.setOnClickListener { view: View? ->
            onApproveClick(view)
        }

        binding?.btnReject?.setOnClickListener { view: View? ->
            onRejectClick(view)
        }

        binding?.btnViolations?.setOnClickListener { view: View? ->
            onModerationClick(view)
        }

        // The lock check runs only when no check is already pending. isEditing is set before the
        // request, so a later upload service call reports editing.
        binding?.btnEdit?.setOnClickListener { view: View? ->
            if (!isLockCheckPending) {
                isLockCheckPending = true
                isEditing = true
                hitGetEditLockApi(bulletinID)
            }
        }

        binding?.btnChat?.setOnClickListener { view: View? ->
            onChatClick(view)
        }

        binding?.imgThumb?.setOnClickListener { view: View? ->
            onVideoClick(view)
        }

        // Observes the local record only for a positive id. Each emission replaces
        // bulletinMainModel, including after setData has already rendered a server copy.
        if (bulletinID > 0)
            viewModel?.getRecord(bulletinID.toString())?.observe(this) { model ->
                bulletinMainModel = model
            }

        // Measurement starts once per creation and stops in onDestroy. Readings reach the screen
        // only while the listener is attached between onResume and onPause.
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer!!.startMeasuring()

        binding?.uploadBtn?.setOnClickListener {
            onUploadClick(it)
        }
    }

    /**
     * Restarts from the beginning when playback has reached STATE_ENDED; otherwise play resumes
     * from the current position.
     */
    private fun onPlayClick(view: View?) {
        if (playerManager?.player != null && playerManager?.player?.getPlaybackState() == Player.STATE_ENDED) {
            playerManager?.player?.seekTo(0)
        }
        playerManager?.player?.play()
        binding?.playBtn?.setVisibility(View.GONE)
    }

    private fun onPauseClick(view: View?) {
        playerManager?.player?.pause()
        binding?.playBtn?.setVisibility(View.VISIBLE)
    }

    /**
     * Only acts when postId and userViewModel are set and post_status is not exactly PUBLISH (the
     * match is case-sensitive). It sends post_status approved with an empty comment to the status
     * URL, and consumeApproveResponse handles the reply.
     */
    private fun onApproveClick(view: View?) {
        playerManager?.player?.pause()
        if (postId != null && userViewModel != null) {
            if (bulletinMainModel?.post_status != "PUBLISH") {
                updatedStatusName = "APPROVED"
                // The URL is BULLETIN_UPDATE_STATUS followed by the post id.
                // consumeApproveResponse checks for this prefix to decide whether to disable Edit.
                val url: String = (Urls.BULLETIN_UPDATE_STATUS + postId)
                val updateStatusParam = UpdateStatusModel()
                updateStatusParam.post_status = "approved"
                updateStatusParam.comment = ""

                // hit update status API
                userViewModel?.hitUpdateStatusApi(url, updateStatusParam)

                // update status Observer
                userViewModel?.updateStatusLiveData?.observe(
                    this as LifecycleOwner
                ) { apiResponse -> consumeApproveResponse(url, apiResponse) }
            } else {
                Toast.makeText(this, "This bulletin status already changed", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Opens RejectStoryDialog for the post. The reason entered there comes back through
     * onClickRejectConfirmBtn, which sends the actual status update.
     */
    private fun onRejectClick(view: View?) {
        playerManager?.player?.pause()
        if (postId != null) {
            if (bulletinMainModel?.post_status != "PUBLISH") {
                showRejectDialog(postId!!)
            } else {
                Toast.makeText(this, "This bulletin status already changed", Toast.LENGTH_SHORT)
                    .show()

            }
        }
        bulletinMainModel?.post_status
    }

    private fun onModerationClick(view: View?) {
        playerManager?.player?.pause()
        // Builds the address as modration_web_url plus ?id= plus post_id. Kotlin string
        // concatenation writes a null value as the text null. setData shows this button only when
        // the URL is non-empty.
        val url =
            bulletinMainModel?.modration_web_url + "?id=" + bulletinMainModel?.post_id
        val intent = Intent(this, InternalWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("dimension", "")
        startActivity(intent)
    }

    /**
     * Approvers always go to the metadata page. For other roles, text stories and photo galleries
     * also go there. Any other bulletin is scanned for a video. With at least one,
     * EditBulletinDialog offers media or metadata editing. With none, VideoUploadDialog offers a
     * new upload. For example, media a.jpg and b.mp4 opens EditBulletinDialog.
     */
    private fun onUploadClick(view: View?) {
        playerManager?.player?.pause()
        if (userRole == "approver") {

            callMataDataPage(bulletinMainModel, "")
        } else {
            if (bulletinMainModel == null || (bulletinMainModel as BulletinMainModel).isTextStory != true) {
                if (bulletinMainModel?.post_type != "photo_gallery") {
                    var isVideoAvailable = false
                    // The loop does not stop at the first match, and any video entry sets the
                    // flag. media must be non-null here because of the non-null assertion.
                    for (item in bulletinMainModel?.media!!) {
                        if (Utils.getFileTypeFromPath(item) == "MEDIA_TYPE_VIDEO")
                            isVideoAvailable = true
                    }
                    if (isVideoAvailable) {
                        val updateEditDialog = EditBulletinDialog.newInstance(-1, null)
                        updateEditDialog.setCallBack(this)
                        updateEditDialog.show(supportFragmentManager, "")
                    } else {
                        // The upload dialog is created only when post_id is non-null; otherwise
                        // nothing is shown.
                        val videoDialog = bulletinMainModel?.post_id?.let { VideoUploadDialog.newInstance(it,bulletinMainModel) }
                        videoDialog?.setCallBack(this)
                        videoDialog?.show(supportFragmentManager, "")
                    }
                } else {
                    callMataDataPage(bulletinMainModel, "")
                }
            } else {
                callMataDataPage(bulletinMainModel, "")
            }
        }
    }

    private fun onChatClick(view: View?) {
        playerManager?.player?.pause()
        val intent = Intent(this, ChatRoomActivity::class.java)
        // post_id is sent as text, so a null id arrives as the string null.
        intent.putExtra("POST ID", bulletinMainModel?.post_id.toString())
        intent.putExtra("POST TITLE", bulletinMainModel?.title)
        startActivity(intent)
    }

    /**
     * Returns silently whenever media has at least one entry, even if none of them is a video. The
     * Video Not Available snackbar appears only for null or empty media. For example, media a.jpg
     * alone returns without a message.
     */
    private fun onVideoClick(view: View?) {
        if (bulletinMainModel?.media!=null) {
            val totalMedia = bulletinMainModel?.media!!.size
            if (totalMedia>0) {
                // BULLETIN VIDEO
                val videoList = ArrayList<String>()
                for (item in bulletinMainModel?.media!!) {
                    if (Utils.getFileTypeFromPath(item) == "MEDIA_TYPE_VIDEO") {
                        videoList.add(item)
                    }
                }
                return
            }
        }
        showsnackbar("Video Not Available")
    }

    /**
     * Each item adds progress divided by the item count, using integer division, so the bar shows
     * an average. For example, 50, 50 and 100 over three items gives 16 + 16 + 33 = 65. Three
     * items all at 100 give 99, so only the all-Success check hides the bar. The views update
     * inside the loop, and the last item's pass sets the final state.
     */
    private fun onLocalMediaChanged(bulletin : BulletinMainModel?) {
        var totalProgress = 0
        if (bulletin!=null && bulletin?.localMedia!=null && !bulletin?.localMedia.isNullOrEmpty()) {
            // stays true only while every media item has finished uploading
            var isFullyUploaded = true
            bulletin?.localMedia!!.forEach { item ->
                if (item.uploadingStatus != "Success") isFullyUploaded = false
                // Items with zero progress add nothing. Rounding happens per item, before the sum.
                if(item.uploadingProgress > 0) totalProgress += item.uploadingProgress!!/bulletin?.localMedia!!.size
                binding?.uploadProgressbarDraft?.progress = totalProgress
                binding?.tvProgress?.text = "$totalProgress % "

                Log.e("!!!Submitted Activity: ", "${item.uploadingProgress} % ")
                if(totalProgress == 0 ||totalProgress == 100) {
                    binding?.uploadProgressbarDraft?.visibility = View.GONE
                    binding?.tvProgress?.visibility = View.GONE
                }else {
                    binding?.uploadProgressbarDraft?.visibility = View.VISIBLE
                    binding?.tvProgress?.visibility = View.VISIBLE
                }

                // isFullyUploaded only ever turns false, so a non-Success item keeps the bar
                // visible for every later pass.
                if(isFullyUploaded) {
                    binding?.uploadProgressbarDraft?.visibility = View.GONE
                    binding?.tvProgress?.visibility = View.GONE
                }
            }
        }
    }

    private fun onReUploadClick(view: View?) {
        onReUploadBulletin(bulletinMainModel?.post_id, bulletinMainModel)
    }

    /**
     * LOADING shows the progress card and a size text of 0/0 MB; the text stays hidden on the
     * metadata route. SUCCESS passes the data to downloadTask, which requires data to be non-null.
     * ERROR hides the card and shows the error message.
     */
    private fun consumeContinueEditResponse(apiResponse: ApiResponse) {
        Log.e("consumeEditResponse: ", Gson().toJson(apiResponse).toString())
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
                if (!goToMeta)
                    binding?.tvSubmitProgress?.visibility = View.VISIBLE
                binding?.tvSubmitProgress?.setText("0/0 MB")
            }
            Status.SUCCESS -> {
                downloadTask(apiResponse.data!!)
            }
            Status.ERROR -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.setText("0%")
                updateResponseModel?.message
                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Parses the fetched bulletin, stamps creation_time, saves it locally and keeps the returned
     * row id in _id. The last video path in media then decides the route. A video on the media
     * route is downloaded and opened in EditActivity. No video, or the metadata route, goes
     * straight to callMataDataPage with an empty path.
     */
    private fun downloadTask(jsonElement: JsonElement) {
        val bulletinMainModel = gson.fromJson(jsonElement, BulletinMainModel::class.java)
        bulletinMainModel?.creation_time = CreateTime.creationTime
        if (viewModel != null) {
            val id = viewModel?.insert(bulletinMainModel)
            bulletinMainModel._id = id?.toInt()!!
        }
        var videoPath = ""
        if (bulletinMainModel?.media != null && bulletinMainModel.media?.size!! > 0) {
            // No break in the loop, so the last video entry wins. For example, with a.mp4 and
            // b.mp4 the path used is b.mp4.
            for (path in bulletinMainModel.media!!) {
                val type = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                if (type.equals("MEDIA_TYPE_VIDEO")) {
                    videoPath = path
                }
            }
        }
        if (videoPath.isNotEmpty() && !goToMeta) {
            try {
                // Re-reads the raw JSON for the moderation fields. has and isNull together make
                // both a missing key and a JSON null keep the defaults of 0 or null.
                val json = JSONObject(jsonElement.toString())
                var audioModerate = 0
                if (json.has("audio_moderate_b") && !json.isNull("audio_moderate_b"))
                    audioModerate = json.getInt("audio_moderate_b")
                var videoModerate = 0
                if (json.has("video_moderate_b") && !json.isNull("video_moderate_b"))
                    videoModerate = json.getInt("video_moderate_b")

                var videoVio: VideoViolationModel? = null
                if (json.has("video_modration") && !json.isNull("video_modration"))
                    videoVio = gson.fromJson(json.getJSONObject("video_modration").toString(), VideoViolationModel::class.java)

                var audioVio: AudioViolationModel? = null
                if (json.has("audio_modration") && !json.isNull("audio_modration"))
                    audioVio = gson.fromJson(json.getJSONObject("audio_modration").toString(), AudioViolationModel::class.java)
                var violationModel = ViolationModel(
                    audioModerate,
                    videoModerate,
                    audioVio,
                    videoVio,
                    ""
                )


                // Splits off the extension and the file name. If the path has no dot, lastIndexOf
                // returns -1 and ext becomes the whole path.
                var ext = videoPath.substring(videoPath.lastIndexOf('.') + 1)
                var name = videoPath.substring(videoPath.lastIndexOf('/') + 1, videoPath.length)
                val url = videoPath.replace(name, "")
                // Only the file name part of the URL is encoded
                name = URLEncoder.encode(name, "utf-8")
                val mediaUrl = url + name
                // Downloads the encoded URL to a temporary file name carrying the same extension,
                // so the local copy keeps its media type.
                val downloadFile = DownLoadUtils(
                    this@BulletinSubmittedActivity, 0,
                    mediaUrl,
                    PathUtils.getTempFileNameForSdcard("", ext)
                )
                Log.d("TAG", "downloadTask: mediaUrl = " + mediaUrl)
                downloadFile.DownFile(object : IDownListener {
                    override fun onFailed(mid: Long, errorCode: Int) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")
                        // Deletes any file recorded in violationModel.localPath. That path is
                        // assigned only in Finished.
                        if (!TextUtils.isEmpty(violationModel.localPath))
                            FileUtils.deleteAll(violationModel.localPath)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onProgress(mid: Long, progress: Int) {
                        binding?.submitCardview?.visibility = View.VISIBLE
                        binding?.submitProgress?.visibility = View.VISIBLE
                        binding?.tvSubmitProgress?.visibility = View.VISIBLE
                        // The size is shown in whole megabytes. For example, 52,428,800 bytes is
                        // 50 MB, and at progress 40 the text reads 20/50 MB.
                        val totalSize = downloadFile.contentLength / (1024 * 1024)
                        val loadedSize = (progress * totalSize / 100).toInt().toString()
                        val loading = "$loadedSize/$totalSize MB"
                        binding?.tvSubmitProgress?.setText(loading)
                    }

                    override fun Finished(mid: Long, localPath: String) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")

                        // The downloaded file becomes the only Scene in the list passed to
                        // EditActivity.
                        val scene = VirtualVideo.createScene()
                        scene.addMedia(localPath)
                        val listAllMedia = ArrayList<Scene>()
                        listAllMedia.add(scene)
                        violationModel.localPath = localPath
                        if (goToMeta) {
                            callMataDataPage(bulletinMainModel, localPath)
                        } else {
                            // Opens the editor with request code 987, aspect 16:9, the bulletin
                            // and post ids, chatCount, creation_time, the moderation data, and the
                            // access token and role from preferences. finish then removes this
                            // screen from the stack.
                            EditActivity.selectMediaWithParam(
                                this@BulletinSubmittedActivity,
                                false,
                                listAllMedia,
                                987,
                                "16:9",
                                bulletinMainModel.bulletin_id,
                                false,
                                bulletinMainModel.post_id,
                                chatCount,
                                true,
                                bulletinMainModel?.creation_time,
                                violationModel,
                                PreferenceHelper(applicationContext).getString("accesstoken"),
                                "https://media-api.example/api/v1/",
                                PreferenceHelper(applicationContext).getString("role"),
                                bulletinMainModel.title, bulletinMainModel._id, true
                            )
                            finish()
                        }
                    }

                    override fun Canceled(mid: Long) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")
                        if (!TextUtils.isEmpty(violationModel.localPath))
                            FileUtils.deleteAll(violationModel.localPath)
                    }
                })
            } catch (e: Exception) {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.setText("0%")
                Toast.makeText(this@BulletinSubmittedActivity, e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            binding?.submitCardview?.visibility = View.GONE
            binding?.submitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.setText("0%")
            callMataDataPage(bulletinMainModel, "")
        }
    }

    /**
     * Up navigation reuses onBackPressed, so it gets the same route-based restart of the main
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Counts down 30 seconds, and each tick only logs. On finish it claims the edit lock again. A
     * successful claim with status 1 calls timerMethod again, which renews the lock every 30
     * seconds for as long as those calls succeed.
     */
    private fun timerMethod() {
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("Timer", millisUntilFinished.toString())
            }

            override fun onFinish() {
                hitEditLockApi(bulletinID)
                print("Timer on-----")
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Stops speed measurement and cancels the category collection job, so a late category response
     * cannot call setData on a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTrafficSpeedMeasurer?.stopMeasuring()
        categoryJob?.cancel()
        Log.i("Destroy", "ondestroy")
    }

    /**
     * super finishes the screen first. On the final-submit and notification routes, or after an
     * approve or reject, the renewal timer is cancelled and the main screen restarts as a new,
     * cleared task. Other routes simply return to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (comingFrom == "BULLETIN_FINALSUBMIT" || bulletinApprovedOrRejected || comingFrom == "BULLETIN_NOTIFICATION"
        ) {
            if (countDownTimer != null)
                countDownTimer!!.cancel()
            val intent = Intent(this@BulletinSubmittedActivity, HyperLocalMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Each extra is read only when present, so fields without an extra keep their defaults: an
     * empty comingFrom, bulletinID 0, and a false isEditing.
     */
    fun getintent() {
        if (intent != null) {
            if (intent.hasExtra("BULLETIN_COMING")) {
                comingFrom = intent.getStringExtra("BULLETIN_COMING") ?: ""
            }
            if (intent.hasExtra("DATA")) {
                bulletinMainModel = intent.getParcelableExtra("DATA")
            }
            if (intent.hasExtra("BULLETIN_ID")) {
                bulletinID = intent.getIntExtra("BULLETIN_ID", 0)
            }
            if (intent.hasExtra("IsEdit")) {
                isEditing = intent.getBooleanExtra("IsEdit", false)
            }
            if (intent.hasExtra("ADDITIONAL_IMAGE")) {
                // ADDITIONAL_IMAGE must hold a parcelable list of UploadMediaModel; the non-null
                // assertion throws if the extra is present but null.
                mAdditionalList = intent.getParcelableArrayListExtra("ADDITIONAL_IMAGE")!!
            }
        }
    }

    // Fills the screen from the bulletin: action buttons by status and role, video, texts, tags, images
    // and album; on a final submit it also sends the pending media or the final submit request.
    private fun setData(bulletinMainModel: BulletinMainModel?) {

        val preferenceHelper = PreferenceHelper(this@BulletinSubmittedActivity)

        // Refreshes arCategory from the cache for the bulletin's state. When there is no cached
        // list, the previous value stays.
        if (preferenceHelper.getCategoriesModelList("DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())) != null) {
            arCategory = PreferenceHelper(this@BulletinSubmittedActivity).getCategoriesModelList(
                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
            )
        }

        // From here on, approve, reject and the YouTube toggle have a post id to work with.
        postId = bulletinMainModel?.post_id

        // The tag rows appear only for the two states named by these string resources. For those
        // states, yt_tags_s and hash_tags_s must be non-null.
        if (bulletinMainModel!!.state == getString(R.string.maharashtra) || bulletinMainModel.state == getString(
                R.string.westbengal
            )
        ) {

            binding?.viewTag?.visibility =
                if (bulletinMainModel.yt_tags_s!!.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.viewHashtag?.visibility =
                if (bulletinMainModel.hash_tags_s!!.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            binding?.viewTag?.visibility = View.GONE
            binding?.viewHashtag?.visibility = View.GONE
        }

        // The visibility rules run in sequence, and later blocks overwrite earlier ones. The role
        // block and the desk-cms-rejected and PUBLISH checks come last, so they decide the final
        // state of Edit and the approver panel.
        if (bulletinMainModel.post_status.equals("REJECTED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            if (user?.getString("role").equals("contributor")) {
                if (comingFrom == "BULLETIN_FINALSUBMIT") {
                    binding?.btnEdit?.visibility = View.GONE
                } else
                    binding?.btnEdit?.visibility = View.VISIBLE
            }
        }

        if (bulletinMainModel.post_status.equals("APPROVED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            if (user?.getString("role").equals("approver")) {
                binding?.btnEdit?.visibility = View.GONE
            }
        }


        if (bulletinMainModel.post_status.equals("SUBMITTED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            if (user?.getString("role").equals("contributor")) {
                binding?.violationLl?.visibility = View.GONE
            }
        }
        // INVISIBLE keeps the button's space in the layout. The container width switches between
        // MATCH_PARENT and WRAP_CONTENT depending on whether a moderation URL exists.
        if (!(bulletinMainModel.modration_web_url.isNullOrEmpty())) {
            binding?.btnViolations?.visibility = View.VISIBLE
            binding?.violationLl?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            binding?.btnViolations?.visibility = View.INVISIBLE
            binding?.violationLl?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // While a bulletin waits for or is under moderation, these checks compare
        // case-insensitively and remove Edit, Approve and Reject.
        if (bulletinMainModel.post_status.equals("Awaiting-Moderation-Pick", ignoreCase = true)
            || bulletinMainModel.post_status.equals("under-moderation", ignoreCase = true)
        ) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.btnApprove?.visibility = View.GONE
            binding?.btnReject?.visibility = View.GONE
        }

        // For approvers Edit is always enabled. The approver panel disappears once the status is
        // Rejected, Approved or Approve in any letter case, and is shown for every other status.
        if (userRole.equals("approver", ignoreCase = true)) {


            if (bulletinMainModel.post_status.equals("Rejected", ignoreCase = true) || bulletinMainModel.post_status.equals(
                    "Approved",
                    ignoreCase = true
                ) || bulletinMainModel.post_status.equals("Approve", ignoreCase = true)
            ) {
                binding?.btnEdit?.apply {
                    isEnabled = true
                    isClickable = true
                    isSelected = true
                }
                binding?.viewApprover?.visibility = View.GONE
            } else {
                binding?.btnEdit?.apply {
                    isEnabled = true
                    isClickable = true
                    isSelected = true
                }
                binding?.viewApprover?.visibility = View.VISIBLE
            }

        } else {
            if (bulletinMainModel.post_status.equals("rejected") || bulletinMainModel.post_status.equals("reject")) {
                if (comingFrom != "BULLETIN_FINALSUBMIT")
                    binding?.btnEdit?.visibility = View.VISIBLE
            } else {
                binding?.btnEdit?.visibility = View.GONE
            }
            binding?.btnEdit?.apply {
                isEnabled = true
                isClickable = true
                isSelected = true
            }

            binding?.viewApprover?.visibility = View.GONE
        }

        if (bulletinMainModel.post_status.equals("desk-cms-rejected")) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.viewApprover?.visibility = View.GONE
        }
        if (bulletinMainModel.post_status.equals("PUBLISH", ignoreCase = true)) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.btnApprove?.visibility = View.GONE
            binding?.btnReject?.visibility = View.GONE
        }


        // Both branches hide the checkbox and divider, so for approvers with any media they end
        // hidden whatever the file type.
        if (bulletinMainModel.media != null && bulletinMainModel.media!!.size > 0 && userRole.equals("approver", ignoreCase = true)) {
            for (path in bulletinMainModel.media!!) {
                val fileType: String = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                if (fileType == "MEDIA_TYPE_VIDEO") {
                    binding?.cbPreviewSendToYt?.visibility = View.GONE
                    binding?.dividerView?.visibility = View.GONE
                } else {
                    binding?.cbPreviewSendToYt?.visibility = View.GONE
                    binding?.dividerView?.visibility = View.GONE
                }

            }
        }

        val videoList: ArrayList<String> = arrayListOf()
        var isLocalVideo = false


        // On the final-submit route, local videos are preferred. Each local entry is typed by
        // mCustomFileUri, and its fileUri is what gets played. Remote video paths are used only
        // when no local video exists. Other routes use remote video paths only.
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            if (bulletinMainModel.localMedia != null) {
                for (res in bulletinMainModel.localMedia!!) {
                    val fileType =
                        com.valratra.n18file.network.Utils.getFileTypeFromPath(res.mCustomFileUri)
                    if (fileType == "MEDIA_TYPE_VIDEO") {
                        videoList.add(res.fileUri ?: "")
                        isLocalVideo = true
                    }
                }
            }
            if (!isLocalVideo) {
                if (bulletinMainModel.media != null) {
                    for (path in bulletinMainModel.media!!) {
                        val fileType =
                            com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                        if (fileType == "MEDIA_TYPE_VIDEO") {
                            videoList.add(path)
                        }
                    }
                }
            }
        } else {
            if (bulletinMainModel.media != null && bulletinMainModel.media!!.size > 0) {
                for (path in bulletinMainModel.media!!) {
                    val fileType = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                    if (fileType == "MEDIA_TYPE_VIDEO") {
                        videoList.add(path)
                    }
                }
            }
        }



        if (bulletinMainModel.isTextStory == true) {
            if (videoList.isEmpty())
                binding?.videoView?.visibility = View.GONE
        }

        // The label is the text after the last slash; for example, a path ending in clips/a.mp4
        // shows a.mp4. With no video, the first local media path is added to the playlist even if
        // it is not a video.
        if (videoList.isNotEmpty()) {
            binding?.tvFileName?.text = videoList[0].substringAfterLast("/")
        } else if(!bulletinMainModel.localMedia.isNullOrEmpty()){
            bulletinMainModel.localMedia?.firstOrNull()?.fileUri?.let { videoList.add(it) }
            binding?.tvFileName?.text = bulletinMainModel.localMedia?.getOrNull(0)?.fileUri?.substringAfterLast("/")
        }


        // The player is set up only while isFirst is true and is paused straight away, so nothing
        // autoplays. Once send_to_youtube has been read, a later setData call does not set it up
        // again.
        if (isFirst) {
            playerManager?.init(null, videoList, true)
            playerManager?.player?.pause()
        }

        if (bulletinMainModel.media != null && bulletinMainModel.media?.isNotEmpty() == true) {
            // The first media entry goes to Glide only when it has no http in it, meaning it is a
            // local path. Any http or https entry shows the placeholder drawable instead.
            if (!bulletinMainModel.media?.get(0)!!.contains("http") && !bulletinMainModel.media?.get(0)!!.contains("https")) {

                Glide.with(this).load(bulletinMainModel.media?.get(0)!!)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.video_icon_big_placeholder)
                    )
                    .into(binding!!.imgThumb)
            } else {
                binding?.imgThumb?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_icon_big_placeholder,
                        null
                    )
                )
            }
        } else {
            // With no media, loading an empty model into Glide leaves the placeholder drawable on
            // screen.
            Glide.with(this).load("")
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.video_icon_big_placeholder)
                )
                .into(binding!!.imgThumb)
        }


        // Each rich field is filled through setDataInWebView. Its frame is hidden when the text is
        // null or empty.
        binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.isEnabled = false
        if (!bulletinMainModel.title.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor,
                bulletinMainModel.title!!
            )
        else
            binding?.flTitle?.visibility = View.GONE
        binding?.reportStoryRichEditorSections?.headlineRichEditor?.isEnabled = false
        if (!bulletinMainModel.english_title.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichEditorSections?.headlineRichEditor,
                bulletinMainModel.english_title!!
            )
        else
            binding?.flEngTitle?.visibility = View.GONE

        if (!bulletinMainModel.url.isNullOrEmpty())
            binding?.tvUrl?.setText(bulletinMainModel.url)
        else
            binding?.tvUrlView?.visibility = View.GONE

        // On the final-submit route, a local FeatureImage entry takes priority over the remote
        // URL. Elsewhere, a non-null but empty feature_img leaves the image view unchanged.
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataFeatureLocal(bulletinMainModel)
        } else {

            if (bulletinMainModel.feature_img != null) {
                if (bulletinMainModel.feature_img!!.isNotEmpty()) {
                    Glide.with(this).load(bulletinMainModel.feature_img)
                        .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding!!.featureImage)
                }
            } else {
                binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
            }
        }

        binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.isEnabled = false
        if (!bulletinMainModel.display_headline.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor,
                bulletinMainModel.display_headline!!
            )
        else
            binding?.flHeadline?.visibility = View.GONE

        binding?.reportStoryCaptionEditorSections?.captionRichEditor?.isEnabled = false
        if (!bulletinMainModel.img_caption.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryCaptionEditorSections?.captionRichEditor,
                bulletinMainModel.img_caption!!
            )
        else
            binding?.flCaption?.visibility = View.GONE

        if (!bulletinMainModel.img_source.isNullOrEmpty())
            binding?.tvImgSource?.setText(bulletinMainModel.img_source)
        else
            binding?.viewImgSource?.visibility = View.GONE

        // Same priority rule as the feature image. The social image rows stay visible only when
        // some image is available.
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataSocialLocal(bulletinMainModel)
        } else {
            if (!bulletinMainModel.social_img_s.isNullOrEmpty()) {
                Glide.with(this).load(bulletinMainModel.social_img_s)
                    .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                    .into(binding!!.featureSocialImage)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                binding?.featureSocialImageLl?.visibility = View.GONE
                binding?.featureImageSocial?.visibility = View.GONE
            }
        }

        // Text containing both angle brackets is treated as HTML and reduced to plain text; for
        // example, <b>rain</b> shows as rain. API 24 and up pass FROM_HTML_MODE_LEGACY, and older
        // versions use the one-argument call.
        if (!bulletinMainModel.tags.isNullOrEmpty()) {
            if (bulletinMainModel.tags?.contains("<", true) == true
                && bulletinMainModel.tags?.contains(">", true) == true
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    binding?.tvKeyword?.setText(
                        Html.fromHtml(bulletinMainModel.tags ?: "", Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                    )
                else {
                    @Suppress("DEPRECATION")
                    binding?.tvKeyword?.setText(
                        Html.fromHtml(bulletinMainModel.tags ?: "")
                            .toString()
                    )
                }
            } else
                binding?.tvKeyword?.setText(bulletinMainModel.tags)
        } else {
            binding?.viewKeyword?.visibility = View.GONE
        }
        if (!bulletinMainModel.hash_tags_s.isNullOrEmpty()) {
            binding?.tvHashtag?.setText(bulletinMainModel.hash_tags_s)
        }
        if (!bulletinMainModel.yt_tags_s.isNullOrEmpty()) {
            binding?.tvTag?.setText(bulletinMainModel.yt_tags_s)
        }

        // Copies the displayed tag texts back into the model. Afterwards yt_tags equals yt_tags_s
        // and hash_tags equals hash_tags_s, exactly as the two TextViews show them.
        bulletinMainModel.yt_tags = binding?.tvTag?.text.toString()
        bulletinMainModel.yt_tags_s = binding?.tvTag?.text.toString()
        bulletinMainModel.hash_tags = binding?.tvHashtag?.text.toString()
        bulletinMainModel.hash_tags_s = binding?.tvHashtag?.text.toString()
        binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.isEnabled = false
        if (!bulletinMainModel.excerpt.isNullOrEmpty())
            setDataInWebView(
                binding?.excerptDataRichEditorSections?.excerptDataRichEditor,
                bulletinMainModel.excerpt!!
            )
        else
            binding?.flExcerpt?.visibility = View.GONE

        if (!bulletinMainModel.video_content.isNullOrEmpty()) {
            if (bulletinMainModel.video_content?.contains("<", true) == true
                && bulletinMainModel.video_content?.contains(">", true) == true
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    binding?.tvVideoContent?.setText(
                        Html.fromHtml(bulletinMainModel.video_content ?: "", Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                    )
                else {
                    @Suppress("DEPRECATION")
                    binding?.tvVideoContent?.setText(
                        Html.fromHtml(bulletinMainModel.video_content ?: "")
                            .toString()
                    )
                }
            } else
                binding?.tvVideoContent?.setText(bulletinMainModel.video_content)
        } else {
            binding?.tvVideoContentView?.visibility = View.GONE
        }


        binding?.videodetailRichEditorSections?.videoRichEditor?.isEnabled = false
        if (!bulletinMainModel.description.isNullOrEmpty())
            setDataInWebView(
                binding?.videodetailRichEditorSections?.videoRichEditor,
                bulletinMainModel.description!!
            )
        else
            binding?.flDetails?.visibility = View.GONE

        // toInt throws for text that is not a number. The checkbox is ticked while isFirst is
        // still true, so onCheckedChanged skips the API call for this change.
        if (!bulletinMainModel.send_to_youtube.isNullOrEmpty()) {
            value = bulletinMainModel.send_to_youtube.toInt()
            if (value == 1) {
                binding?.cbPreviewSendToYt?.isChecked = true
            }
            isFirst = false
        }

        if (bulletinMainModel.cat?.isNotEmpty() == true) {
            showCatSeletion(bulletinMainModel.cat!!)
        }
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataImages(bulletinMainModel)
        } else {
            // Keeps media paths that contain neither .mp4 nor .MOV (case-sensitive) and differ
            // from the feature and social image. Caption, source and alt come from addmore_media
            // at the same index. For example, media f.jpg, v.mp4, x.jpg with feature_img f.jpg
            // yields only x.jpg, described by addmore_media entry 2.
            mUploadImageArrayList.clear()
            for (i in 0 until bulletinMainModel.media!!.size) {
                if (!bulletinMainModel.media!![i].contains(".mp4")) {
                    if (!bulletinMainModel.media!![i].contains(".MOV")) {
                        if (bulletinMainModel.media!![i] != bulletinMainModel.feature_img) {
                            if (bulletinMainModel.media!![i] != bulletinMainModel.social_img_s) {

                                mUploadImageArrayList.add(
                                    UploadMediaModel(
                                        "Photo", null, bulletinMainModel.media!![i],
                                        "", bulletinMainModel.media!![i], isFromOnlineMedia = true, compressedVideoPath = "", compressedVideoUri = "",
                                        videoCompressed = false, resolution = "Default",
                                        addmore_img_caption = bulletinMainModel.addmore_media?.get(i)?.caption, addmore_img_source = bulletinMainModel.addmore_media?.get(i)?.source, addmore_img_alt = bulletinMainModel.addmore_media?.get(i)?.alt,
                                    )
                                )


                            }
                        }
                    }
                }
            }

            addToRecyclerView(mUploadImageArrayList)

        }

        // An entry counts as uploaded only when both mCustomFileUri and onlinePath contain https.
        // Any other entry is stamped with the post id and queued. For example, three entries with
        // two uploaded gives mediaCount 2, which is not 3, so BgUpService is started. mediaCount
        // and allMediaList are fields that this block only adds to.
        if(comingFrom == "BULLETIN_FINALSUBMIT") {
            if(bulletinMainModel.localMedia != null && bulletinMainModel.localMedia!!.size > 0){
                for(i in bulletinMainModel.localMedia!!.indices){
                    val localMedia = bulletinMainModel.localMedia!![i]
                    if(!localMedia.mCustomFileUri!!.contains("https")
                        || !localMedia.onlinePath!!.contains("https")) {
                        localMedia.post_id = bulletinMainModel.post_id.toString()
                        Log.i("AddMedia-->", localMedia.toString())
                        allMediaList.add(localMedia)
                    } else {
                        mediaCount++
                    }
                }

                if(mediaCount == bulletinMainModel.localMedia!!.size) {
                    val model = SubmitSuccessModel(bulletinMainModel.post_id.toString(), "regular_stream")
                    viewModel?.hitFinalSubmit(model)
                    // Both SUCCESS and ERROR finish the screen; ERROR shows the snackbar first.
                    // LOADING changes nothing.
                    viewModel?.responseLiveData?.observe(this){ response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.ERROR -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                } else {
                    callBgService(bulletinMainModel)
                }

            } else {

                // With no local media, the gallery submit is chosen when any photo_gallery item
                // has isSaved set, or when post_type is photo_gallery. Otherwise the regular final
                // submit runs.
                var isAnyDeletedAlbum = false

                bulletinMainModel.photo_gallery?.forEach {
                    if (it.isSaved) {
                        isAnyDeletedAlbum = true
                    }
                }

                if(isAnyDeletedAlbum || bulletinMainModel.post_type == "photo_gallery") {
                    // photo_gallery items are appended only when photo_gallery_json_ss is
                    // non-null; the safe call skips the append otherwise.
                    bulletinMainModel.photo_gallery_json_ss?.addAll(
                        bulletinMainModel.photo_gallery ?: arrayListOf()
                    )
                    viewModel?.submitFinalApiPhotoGallery(
                        bulletinMainModel.post_id.toString(),
                        bulletinMainModel.photo_gallery_json_ss ?: arrayListOf()
                    )
                    viewModel?.responseLiveData?.observe(this) { response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.ERROR -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                }else {
                    val model = SubmitSuccessModel(bulletinMainModel.post_id.toString(), "regular_stream")
                    viewModel?.hitFinalSubmit(model)
                    viewModel?.responseLiveData?.observe(this){ response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.ERROR -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                }
            }
        }

        // isVideo stays true only when no media entry contains .mp4 or .MOV. In that case the
        // video view is hidden and, unless this is a text story, the upload view appears.
        if (comingFrom != "BULLETIN_FINALSUBMIT") {
            var isVideo = true
            if (bulletinMainModel.media != null) {
                for (imageUrl in bulletinMainModel.media!!) {
                    if (imageUrl.contains(".mp4") || imageUrl.contains(".MOV")) {
                        isVideo = false
                    }
                }
            }
            if (isVideo) {
                binding?.videoView?.visibility = View.GONE
                if (bulletinMainModel.isTextStory != true)
                    binding?.uploadView?.visibility = View.VISIBLE
            }


        }
        if (comingFrom == "BULLETIN_FINALSUBMIT") {

            // The album shows on the final-submit route for gallery posts, or whenever either
            // gallery list has items. It lists photo_gallery first, then the photo_gallery_json_ss
            // entries whose id does not match any photo_gallery id.
            if(bulletinMainModel.post_type == "photo_gallery"
                || bulletinMainModel.photo_gallery_json_ss.isNullOrEmpty().not()
                || bulletinMainModel.photo_gallery.isNullOrEmpty().not()) {

                binding?.albumLayout?.visibility = View.VISIBLE
                binding?.videoView?.visibility = View.GONE
                binding?.uploadView?.visibility = View.GONE
                binding?.tvImageList?.visibility = View.GONE
                binding?.additionalMediaRecycler?.visibility = View.GONE

                val listPhotoSaved = arrayListOf<AlbumStory>()
                listPhotoSaved.addAll(bulletinMainModel.photo_gallery ?: arrayListOf())
                bulletinMainModel.photo_gallery_json_ss?.forEach {
                    if(isNotAlbumCopy(it.id)) {
                        listPhotoSaved.add(it)
                    }
                }

                albumAdapter?.addItems(listPhotoSaved)

            }
        } else if(bulletinMainModel.post_type == "photo_gallery") {
            // On other routes, photo_gallery is appended to photo_gallery_json_ss on each setData
            // call, and the combined list fills the album.
            bulletinMainModel.photo_gallery_json_ss?.addAll(
                bulletinMainModel.photo_gallery ?: arrayListOf()
            )

            binding?.albumLayout?.visibility = View.VISIBLE
            binding?.videoView?.visibility = View.GONE
            binding?.uploadView?.visibility = View.GONE
            binding?.tvImageList?.visibility = View.GONE
            binding?.additionalMediaRecycler?.visibility = View.GONE
            albumAdapter?.addItems(bulletinMainModel.photo_gallery_json_ss ?: arrayListOf())
        }
}

    /**
     * Scans every photo_gallery item and returns false if any id equals the given value. For
     * example, ids a and b with the input b gives false. With no model it returns true.
     */
    private fun isNotAlbumCopy(url: String?): Boolean {
        if (bulletinMainModel != null) {
            var isNotCopy = true
            bulletinMainModel!!.photo_gallery?.forEach { item ->
                if (item.id == url) {
                    isNotCopy = false
                }
            }


            return isNotCopy
        } else {
            return true
        }

    }

    /**
     * The state preference is a comma-separated list, and the non-null assertions require it to be
     * set. For example, A,B triggers two multi-state calls, while A alone triggers one
     * hitCategoryApi call. The previous collection is cancelled before stateCategory is collected
     * again on the IO dispatcher.
     */
    private fun getDashboardCategoryList() {

        if (PreferenceHelper(this).getString("state")!!.split(",").size > 1) {
            for (state in PreferenceHelper(this).getString("state")!!.split(",")) {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(state)
            }
        } else {
            bulletinMenuViewModel?.hitCategoryApi(PreferenceHelper(this).getString("state")!!)
        }


        categoryJob?.cancel()
        categoryJob = CoroutineScope(Dispatchers.IO).launch {


            // The collection stays tied to categoryJob, which the next call to this method and
            // onDestroy both cancel.
            bulletinMenuViewModel!!.stateCategory.collect(BulletinCategoryCollector(this@BulletinSubmittedActivity))

        }
    }

    /**
     * runOnUiThread is needed because the collection that leads here runs on the IO dispatcher.
     * The list is cached under the response's state but read back under the bulletin's state, so
     * the two must match for arCategory to be set. setData runs for each response with a non-empty
     * category list.
     */
    fun consumeCategoryResponse(
        apiResponse: Response<JsonElement>,
        state: String
    ) {
        runOnUiThread {
            binding?.submitProgress?.visibility = View.GONE
            binding?.submitCardview?.visibility = View.GONE
            if (apiResponse.body() != null) {
                val categoryModel =
                    gson.fromJson(apiResponse.body(), BulletinCMSCategoryModel::class.java)
                if (categoryModel?.category != null) {
                    if (categoryModel.category != null && categoryModel.category!!.size > 0) {

                        PreferenceHelper(this).putCategoriesModelList(
                            "DASHBOARD_CATEGORIES_" + state.uppercase(Locale.getDefault()),
                            categoryModel.category
                        )
                        arCategory = PreferenceHelper(this).getCategoriesModelList(
                            "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                        )

                        setData(bulletinMainModel)

                    }
                }

            }
        }


    }

    /**
     * Lists the local AdditionalImage entries first, then the remote images that are not videos
     * and not the feature or social image. Both loops use addmore_media at the loop index, and get
     * throws when addmore_media is shorter than that index. media must be non-null for the second
     * loop.
     */
    private fun setDataImages(bulletinMainModel: BulletinMainModel?) {

        mUploadImageArrayList.clear()

        // Local additional images
        for (i in 0..<(bulletinMainModel!!.localMedia?.size ?: 0)) {
            if (bulletinMainModel.localMedia?.get(i)?.imagetype?.contains("AdditionalImage") == true) {
                mUploadImageArrayList.add(
                    UploadMediaModel(
                        mediaType = "Photo",
                        post_id = null,
                        onlinePath = "",
                        fileUri = bulletinMainModel.localMedia?.get(i)?.fileUri,
                        mCustomFileUri = bulletinMainModel.localMedia?.get(i)?.fileUri,
                        isFromOnlineMedia = false,
                        compressedVideoPath = "",
                        compressedVideoUri = "",
                        videoCompressed = false,
                        resolution = "Default",
                        addmore_img_caption = bulletinMainModel.addmore_media?.get(i)?.caption,
                        addmore_img_source = bulletinMainModel.addmore_media?.get(i)?.source,
                        addmore_img_alt = bulletinMainModel.addmore_media?.get(i)?.alt,
                    )
                )
            }
        }


        // Remote images, skipping videos and the featured and social images
        for (i in 0..<bulletinMainModel?.media?.size!!) {

            if (!bulletinMainModel!!.media!![i].contains(".mp4") && !bulletinMainModel!!.media!![i].contains(
                    ".MOV"
                )
            ) {

                if (bulletinMainModel!!.media!![i] != bulletinMainModel!!.feature_img) {
                    if (bulletinMainModel!!.media!![i] != bulletinMainModel!!.social_img_s) {
                        mUploadImageArrayList.add(
                            UploadMediaModel(
                                mediaType = "Photo",
                                post_id = null,
                                fileUri = "",
                                mCustomFileUri = bulletinMainModel!!.media!![i],
                                isFromOnlineMedia = true,
                                compressedVideoPath = "",
                                compressedVideoUri = "",
                                videoCompressed = false,
                                resolution = "Default",
                                onlinePath = bulletinMainModel!!.media!![i],
                                addmore_img_caption = bulletinMainModel!!.addmore_media?.get(i)?.caption,
                                addmore_img_source = bulletinMainModel!!.addmore_media?.get(i)?.source,
                                addmore_img_alt = bulletinMainModel!!.addmore_media?.get(i)?.alt,
                            )
                        )
                    }
                }
            }
        }


        addToRecyclerView(mUploadImageArrayList)
    }

    /**
     * Each call builds a new horizontal layout manager and adapter. An empty list hides both the
     * image-list heading and the recycler.
     */
    private fun addToRecyclerView(mUploadImageArrayList: ArrayList<UploadMediaModel>) {
        val layoutManager = LinearLayoutManager(this@BulletinSubmittedActivity, RecyclerView.HORIZONTAL, false)
        binding?.additionalMediaRecycler?.layoutManager = layoutManager

        if (mUploadImageArrayList.isNotEmpty()) {
            binding?.tvImageList?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.adapter = HyperlocalMediaViewAdapter(this@BulletinSubmittedActivity,mUploadImageArrayList)
        } else {

            binding?.tvImageList?.visibility = View.GONE
            binding?.additionalMediaRecycler?.visibility = View.GONE

        }
    }

    private fun setDataFeatureLocal(bulletinMainModel: BulletinMainModel?) {
        var isLocalFeatureImage = true
        // A null localMedia is treated as empty. Every entry is scanned with no
        // break, so the last FeatureImage entry decides which image is shown.
        for (uploadMediaModel in bulletinMainModel?.localMedia.orEmpty()) {
            if (uploadMediaModel.imagetype.equals("FeatureImage")) {
                Glide.with(this).load(uploadMediaModel.fileUri).placeholder(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                    .into(binding?.featureImage!!)

                isLocalFeatureImage = false
            }
        }
        // Reached only when no local FeatureImage exists. It shows the remote feature_img when
        // non-empty, or else the placeholder.
        if (isLocalFeatureImage) {
            if (bulletinMainModel?.feature_img != null && bulletinMainModel?.feature_img!!.isNotEmpty()) {
                Glide.with(this).load(bulletinMainModel?.feature_img).placeholder(
                    resources.getDrawable(
                        com.valratra.n18file.R.drawable.small_placeholder
                    )
                )
                    .into(binding?.featureImage!!)
            } else {
                binding?.featureImage?.setImageDrawable(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
            }
        }
    }

    /**
     * Like setDataFeatureLocal: the last SocialImage entry wins, and the remote social_img_s is
     * used only when no local entry exists. The social rows are hidden when neither is available.
     */
    private fun setDataSocialLocal(bulletinMainModel: BulletinMainModel?) {
        var isLocalFeatureSocialImage = true
        for (uploadMediaModel in bulletinMainModel?.localMedia.orEmpty()) {
            if (uploadMediaModel.imagetype.equals("SocialImage")) {
                Glide.with(this).load(uploadMediaModel.fileUri).placeholder(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
                isLocalFeatureSocialImage = false
            }
        }

        if (isLocalFeatureSocialImage) {
            if (bulletinMainModel?.social_img_s != null && bulletinMainModel?.social_img_s != "") {
                Glide.with(this).load(bulletinMainModel?.social_img_s).placeholder(
                    resources.getDrawable(
                        com.valratra.n18file.R.drawable.small_placeholder
                    )
                )
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                binding?.featureSocialImageLl?.visibility = View.GONE
                binding?.featureImageSocial?.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the edit fetch. SUCCESS replaces bulletinMainModel with the parsed response. It then
     * renders directly when categories are cached, or fetches them first. Any exception from
     * parsing or from setData is caught here and shown as a toast.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
                binding?.submitCardview?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                apiResponse.data?.let {
                    try {
                        bulletinMainModel = Gson().fromJson(
                            it,
                            object : TypeToken<BulletinMainModel?>() {}.type
                        )

                        if (PreferenceHelper(this).getCategoriesModelList(
                                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                            ) != null
                        ) {
                            arCategory = PreferenceHelper(this).getCategoriesModelList(
                                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                            )

                            setData(bulletinMainModel)

                        } else {
                            getDashboardCategoryList()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                        println("========================== ${e.message}")
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Also handles the YouTube toggle reply. Status 1 sets bulletinApprovedOrRejected. Only when
     * the reply has a message does it toast, disable Edit (when the URL contains
     * BULLETIN_UPDATE_STATUS), and hide the approver panel and Edit.
     */
    private fun consumeApproveResponse(url: String, apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                apiResponse.data?.let {
                    val updateStatusResponseModel = Gson().fromJson(
                        it,
                        UpdateStatusResponseModel::class.java
                    )
                    if (updateStatusResponseModel != null && updateStatusResponseModel.status != null && updateStatusResponseModel.status == 1) {
                        bulletinApprovedOrRejected = true
                        updateStatusResponseModel.message?.let {
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                            if (url.contains(Urls.BULLETIN_UPDATE_STATUS)) {
                                binding?.btnEdit?.setEnabled(false)
                                binding?.btnEdit?.setClickable(false)
                                binding?.btnEdit?.setSelected(false)
                            }
                            binding?.viewApprover?.visibility = View.GONE
                            binding?.btnEdit?.visibility = View.GONE
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * Posting puts setHtml on the editor's message queue, so it runs after the editor is ready.
     * Any exception while posting is swallowed, which leaves the editor empty.
     */
    private fun setDataInWebView(richEditor: RichEditor?, it: String) {

        richEditor?.let { editor ->
            try {
                editor.post(object : Runnable {
                    override fun run() {
                        editor.setHtml(it)
                        editor.setEnabled(false)
                        editor.setClickable(false)
                        editor.isFocusable = false
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * On success the local final record is deleted, but only for a post_id that is neither null
     * nor 0.
     */
    private fun consumeFinalResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                if (bulletinMainModel?.post_id != null && bulletinMainModel?.post_id != 0) {
                    viewModel?.deleteFinal(bulletinMainModel?.post_id.toString())
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * Starts the upload service with SERVICETYPE 0 and the whole bulletin as a parcelable extra,
     * plus the post id, user type and editing flag.
     */
    internal fun callBgService(data: BulletinMainModel) {
        val intent = Intent(applicationContext, BgUpService(applicationContext)::class.java)
        intent.putExtra("SERVICETYPE", 0)
        intent.putExtra("story_type", "HYPERLOCAL")
        intent.putExtra("BULLETIN_POSTID", data.post_id)
        intent.putExtra("USERTYPE", userType)
        intent.putExtra("EDIT", isEditing)
        intent.putExtra("bulletin", data)
        startService(intent)
    }

    /**
     * The fetch URL is BULLETIN_EDIT followed by the id. responseLiveData is the same LiveData
     * that the final-submit observers in setData listen to.
     */
    fun hitEditApi(dashboardPostID : Int){
        val id = Urls.BULLETIN_EDIT + dashboardPostID

        viewModel?.hitBulletinEditApi(id)
        viewModel?.responseLiveData?.observe(this){t->
            consumeResponse(t)
        }
    }

    /**
     * Hits api of edit status of bulletin entries
     */
    fun hitEditLockApi(postId : Int){

        val id = Urls.BULLETIN_EDITLOCK + postId
        val currentDate: String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(Date())

        userViewModel?.hitEditLockApi( id, currentDate)
        userViewModel?.editLockStatusLiveData?.observe(this){t->
            editLockStatusResponse(t)
        }
    }

    /**
     * Hits api to get edit lock status of bulletin entries
     */
    fun hitGetEditLockApi(postId: Int){

        // Old observers are removed before a new one is added, so each check has a single consumer
        // no matter how often Edit is tapped.
        val id = Urls.BULLETIN_CHECK_EDITLOCK + postId
        viewModel?.hitGetEditLockApi(id)
        viewModel?.getEditLockLiveData?.removeObservers(this)
        viewModel?.getEditLockLiveData?.observe(this){t->
            getEditLockResponse(t)
        }
    }

    /**
     * Consumes Edit lock status api response
     */
    private fun editLockStatusResponse(t: ApiResponse){

        when(t.status){
            Status.LOADING->{

            }
            Status.SUCCESS->{
                if(t.data != null) {
                    updateResponseModel = gson.fromJson(t.data, UpdateStatusResponseModel::class.java)

                    if(updateResponseModel != null && updateResponseModel?.status == 1) {
                        if((updateResponseModel?.message) != null) {
                            Toast.makeText(this, updateResponseModel?.message ?: null, Toast.LENGTH_SHORT).show()
                        }
                        timerMethod()
                    }else{
                        Toast.makeText(this, updateResponseModel?.message ?: null, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Status.ERROR->{
                Toast.makeText(this, t.error?.message?:null, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Consumes get edit lock status api response
     */
    private fun getEditLockResponse(t: ApiResponse){

        // Any emission other than LOADING clears the pending flag, so Edit can be tapped again
        // after a SUCCESS, including one with null data, or after an ERROR.
        isLockCheckPending = t.status == Status.LOADING
        when(t.status){

            Status.LOADING->{
            }
            Status.SUCCESS->{

                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                if(t.data != null) {
                    val gson= Gson()
                    val type = object : TypeToken<GetEditLockResponseModel?>() {}.type
                    getEditLockResponseModel = gson.fromJson<GetEditLockResponseModel>(t.data, type)
                    getEditLockUserId = getEditLockResponseModel?.editlock_user_id
                    getEditLockTime = getEditLockResponseModel?.editlock_datetime
                    // Produces a display name such as Ana Lee from the lock holder's first and
                    // last names, capitalising the first letter of each.
                    getEditLockUser = Utils.capitalizeFirstLetter(getEditLockResponseModel?.user?.first_name)+" "+Utils.capitalizeFirstLetter(getEditLockResponseModel?.user?.last_name)
                    checkDateTimeDiff(getEditLockUserId, getEditLockTime, getEditLockUser!!)
                }
            }
            Status.ERROR->{
                Toast.makeText(this, t.error?.message?:null, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Check for edit lock time of 2 min
     */
    private fun checkDateTimeDiff(editlockuserId : Int?, dateTime : String?, userName : String){
        val currentTimeInMil = Date().time
        Log.i("CurrentTime-->", "" + currentTimeInMil)

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val apiTimeInMil = dateTime?.let { simpleDateFormat.parse(it).time } ?: 0L
        Log.i("ApiTime-->", "" + apiTimeInMil)

        val diff = currentTimeInMil - apiTimeInMil
        Log.i("Diff-->", "" + diff)

        val diffInMin = diff/1000/60
        Log.i("DiffInMin-->", "" + diffInMin)

        checkEditLock(diffInMin, editlockuserId, userName)

    }

    /**
     * Decide user behaviour on edit lock status
     */
    private fun checkEditLock(diffInMin: Long, editlockuserId: Int?, userName : String) {
            if (editlockuserId != 0) {
                if (diffInMin <= 2L && editlockuserId != userId?.toInt()) {
                    showChatClashDialog(userName)
                    return
                }
                hitEditLockApi(bulletinID)
                navigateToScreen()
            }else{
                navigateToScreen()
            }
    }

    /**
     * Navigate to createbulletin Screen and also hit timer method
     */
    private fun navigateToScreen(){
        hitEditLockApi(bulletinID)
        timerMethod()
        val intent = Intent(this, CreateBulletinActivity::class.java)
        intent.putExtra("BULLETIN_ITEM", bulletinMainModel)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("isEditing", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Requires a bound layout; the non-null assertion on rootView throws before setContentView has
     * run.
     */
    fun showsnackbar(msg : String){
        //make snackbar
        val snackbar = Snackbar.make(binding?.rootView!!, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onStop() {
        super.onStop()
        Log.i("Stop", "OnStop")
    }

    /**
     * Hides the content and action buttons. Retry checks the connection again and calls
     * hitEditApi, whose successful result reaches setData through consumeResponse.
     */
    private fun showErrorLayout(dashboardPostID: Int) {
        binding?.mainView?.visibility = View.GONE
        binding?.layError?.visibility = View.VISIBLE
        binding?.layButton?.visibility = View.GONE
        val apiError = resources.getString(R.string.no_data_available)
        Toast.makeText(this, apiError, Toast.LENGTH_SHORT).show()
        binding?.errorRetryBtn?.setOnClickListener {
            if (Utils.checkInternetConnection(this)) {
                hitEditApi(dashboardPostID)
            } else {
                val noInternet = resources.getString(R.string.error_no_internet)
                Toast.makeText(this, noInternet, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends the pending local media (allMediaList), the single media item, the bulletin list and
     * the service type code to BgService, after a snackbar announcing the upload.
     */
    fun uploadinBackground(dataObj: UploadMediaModel, code: Int, postID:String) {
        Log.e("!!!!!!SERVICE", "START")
        val upload_start = resources.getString(R.string.upload_start);
        showsnackbar(upload_start)
        val intentService = Intent(applicationContext, BgService(applicationContext)::class.java)
        intentService.putParcelableArrayListExtra("UPLOADLIST", allMediaList)
        intentService.putExtra("VIDEOOBJ", dataObj)
        intentService.putParcelableArrayListExtra("BULLETINLIST", storyList)
        intentService.putExtra("SERVICETYPE", code)
        intentService.putExtra("story_type", "HYPERLOCAL")
        intentService.putExtra("BULLETIN_POSTID", postID)
        intentService.putExtra("USERTYPE", userType)
        intentService.putExtra("EDIT", isEditing)
        startService(intentService)
    }

    /**
     * Each category becomes a parent map with category_name, category_id and is_checked. Its
     * children become a list at the same index, and a category without children gets one
     * placeholder child named NULL. For example, X with two children and Y with none gives
     * childItems [[c1, c2], [placeholder]], and only group 0 is expanded.
     */
    private fun setupReferences(catList: ArrayList<BulletinCMSCategoryDataModel>?) {
        parentItems = ArrayList()
        childItems = ArrayList()

        if (catList != null && catList.size > 0) {

            for (item in catList) {

                val ch_list = ArrayList<HashMap<String, String>>()
                val MyChData: HashMap<String, String> = HashMap()

                MyChData["category_name"] = item.name
                MyChData["category_id"] = "${item.term_id}"

                //check for sub category
                if (item.children != null && item.children!!.size > 0) {

                    val subcatChildList: ArrayList<BulletinCMSCategoryDataModel> =
                        item.children!!
                    for (sub_item in subcatChildList) {
                        val MySecondChData: HashMap<String, String> = HashMap()
                        MySecondChData["sub_category_name"] = sub_item.name
                        MySecondChData["sub_id"] = "${sub_item.term_id}"
                        // A null selected value is stored as the text false, so every map has an
                        // is_checked entry.
                        if(sub_item.selected == null){
                            MySecondChData["is_checked"] = "false"
                        }else {
                            MySecondChData["is_checked"] = sub_item.selected
                        }
                        sub_item.selected.equals("true", ignoreCase = true)
                        ch_list.add(MySecondChData)

                    }
                } else {
                    val MySecondChData: HashMap<String, String> = HashMap()
                    MySecondChData["sub_category_name"] = "NULL"
                    MySecondChData["is_checked"] = "false"
                    ch_list.add(MySecondChData)
                }
                if(item.selected == null){
                    MyChData["is_checked"] = "false"
                }else {
                    MyChData["is_checked"] = item.selected
                }

                childItems?.add(ch_list)
                parentItems?.add(MyChData)
            }
            // The lists are also published in Constant's static fields as well as handed to the
            // adapter.
            Constant.parentItems = parentItems
            Constant.childItems = childItems
            myCategoriesExpandableListAdapter = CategoriesExpandableListAdapter(
                this, parentItems, childItems, false
            )

            // Set the Adapter to expandableListView
            binding?.lvCategorySubmit?.setAdapter(myCategoriesExpandableListAdapter)

            for (index in 0 until catList.size) {
                if (catList[index].children != null && catList[index].children?.size!! > 0) {
                    binding?.lvCategorySubmit?.expandGroup(index)
                }
            }
        }

    }

    // Marks the given category ids (top-level and child) as selected, then rebuilds the references.
    private fun showCatSeletion(selectCat: ArrayList<Int>) {

        // Ids are matched against every top-level category and every child. A match sets selected
        // to true, and nothing is ever set back to false, so selections from earlier calls stay
        // marked.
        for (cat: Int? in selectCat) {

            arCategory?.let { list ->

                if (list.isNotEmpty()) {

                    list.indices.forEach { it ->

                        val model = list[it]
                        if (cat == model.term_id)
                            model.selected = "true"

                        val child = model.children
                        if (child?.isNotEmpty() == true) {
                            child.indices.forEach { chIndex ->
                                val ch = child[chIndex]
                                if (cat == ch.term_id) {
                                    ch.selected = "true"
                                    model.children?.set(chIndex, ch)
                                }
                            }
                        }
                        list[it] = model
                    }
                }
            }
        }
        setupReferences(arCategory)
    }

    /**
     * Ignored while isFirst is true and while postId is null. Otherwise the checkbox state becomes
     * 1 or 0 in value, in the request and in the model, and the reply goes through
     * consumeApproveResponse.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        if (!isFirst) {
            postId?.let { postId ->
                val setYtURL =
                    Urls.BULLETIN_YT_STATUS_UPDATE + postId
                val model = UpdateYtStatusModel()
                if (binding!!.cbPreviewSendToYt.isChecked) {
                    value = 1
                    model.send_to_youtube = "1"
                    bulletinMainModel?.send_to_youtube = "$value"
                } else {
                    value = 0
                    model.send_to_youtube = "0"
                    bulletinMainModel?.send_to_youtube = "$value"
                }
                viewModel?.hitUpdateYtStatusApi(setYtURL, model)
                // The old observer is dropped first, so repeated toggles keep only one consumer of
                // the YouTube status reply.
                viewModel?.ytStatusResponseLiveData?.removeObservers(this)
                viewModel?.ytStatusResponseLiveData?.observe(
                    this
                ) { apiResponse ->
                    consumeApproveResponse(
                        setYtURL,
                        apiResponse
                    )
                }

            }
        }
    }

    /**
     * The role parameter carries the lock holder's display name built in getEditLockResponse. The
     * dialog cannot be cancelled by back or outside taps. The close and OK buttons dismiss it,
     * while chat opens the chat room and leaves the dialog open.
     */
    private fun showChatClashDialog(role: String) {
        val pDialog = Dialog(this)
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pDialog.setCancelable(false)
        pDialog.setContentView(R.layout.custom_layout)
        val title = pDialog.findViewById<TextView>(R.id.title_textview)
        title.text =
            "$role is currently editing the bulletin.Try later or send $role a message"
        val close = pDialog.findViewById<ImageView>(R.id.image_cancel)
        val ok = pDialog.findViewById<Button>(R.id.btn_ok)
        val chat = pDialog.findViewById<LinearLayout>(R.id.btn_chat)
        close.setOnClickListener { pDialog.dismiss() }
        ok.setOnClickListener { pDialog.dismiss() }
        chat.setOnClickListener {
            val intent =
                Intent(this, ChatRoomActivity::class.java)
            intent.putExtra(
                "POST ID",
                bulletinMainModel?.post_id.toString()
            )
            intent.putExtra("POST TITLE", bulletinMainModel?.title)
            startActivity(intent)
        }
        pDialog.show()
    }

    private fun showRejectDialog(post_id: Int) {

        val fragment = RejectStoryDialog.newInstance(post_id)
        fragment.setCallBack(this)
        fragment.show(supportFragmentManager, "")

    }

    /**
     * Sends post_status rejected with the dialog's reason as the comment, to the same status URL
     * used for approval.
     */
    override fun onClickRejectConfirmBtn(reason: String, post_id: Int) {
        if (userViewModel == null) return

        val apiEndpoint =
            Urls.BULLETIN_UPDATE_STATUS + post_id

        val model = UpdateStatusModel()
        model.post_status = "rejected"
        model.comment = reason
        userViewModel?.hitUpdateStatusApi(apiEndpoint, model)
        userViewModel?.updateStatusLiveData?.observe(this@BulletinSubmittedActivity) { response ->
            updateStatusResponse(response)

        }
    }

    /**
     * Status 1 marks the bulletin as REJECTED locally, disables Edit and hides the approver panel.
     * ERROR shows the message of the last parsed updateResponseModel, or an empty text when there
     * is none.
     */
    private fun updateStatusResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE

                if (apiResponse.data != null) {

                    updateResponseModel = gson.fromJson(
                        apiResponse.data,
                        UpdateStatusResponseModel::class.java
                    )
                    updateResponseModel?.let { response ->

                        val status = response.status

                        if (status == 1) {

                            bulletinApprovedOrRejected = true
                            if (
                                updateResponseModel?.message != null
                            )
                                Toast.makeText(
                                    this,
                                    updateResponseModel?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            bulletinMainModel?.post_status = "REJECTED"
                            binding?.btnEdit?.isEnabled = false
                            binding?.btnEdit?.isClickable = false
                            binding?.btnEdit?.isSelected = false
                            binding?.viewApprover?.visibility = View.GONE
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                val message = updateResponseModel?.message?:""
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }

    }

    /**
     * Stamps creation_time, sets video_quality to the first entry of the resolutions array and
     * saves the model locally before opening BulletinMetadataActivity. The bulletinModel extra
     * carries only bulletin_id, and db_id carries the local row id. This screen stays open.
     */
    fun callMataDataPage(bulletinModel: BulletinMainModel?, videoPath: String?) {
        bulletinModel?.creation_time = (CreateTime.creationTime)
        val res = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = (res[0])

        viewModel?.update(bulletinModel)

        val intent = Intent(this, BulletinMetadataActivity::class.java)
        intent.putExtra("bulletinModel", bulletinModel?.bulletin_id)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("postID", bulletinModel?.post_id)
        intent.putExtra("isEditing", true)
        intent.putExtra("time", bulletinModel?.creation_time)
        intent.putExtra("export_path", "")
        intent.putExtra("draft_id", -1)
        intent.putExtra("aspect_ratio", "")
        intent.putExtra("local_path", videoPath)
        intent.putExtra("db_id", bulletinModel?._id)
        intent.putExtra("BULLETIN_COMING", true)
        startActivity(intent)
    }

    /**
     * Media-editing route. goToMeta false makes downloadTask fetch the video and open
     * EditActivity. The URL is built from this screen's bulletinMainModel, not from the callback's
     * arguments.
     */
    override fun onSelectVideoBulletin(postId: Int?, dataBull: BulletinMainModel?) {

        goToMeta = false
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id.toString())

        viewModel?.editMediaResponseLiveData?.removeObservers(this)
        viewModel?.editMediaResponseLiveData?.observe(this) { apiResponse ->
            consumeContinueEditResponse(
                apiResponse
            )
        }
    }

    /**
     * Metadata route. goToMeta true makes downloadTask skip the download and open the metadata
     * page with an empty path.
     */
    override fun onSelectMetadata(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = true
        viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + bulletinMainModel?.post_id.toString())

        viewModel?.editMediaResponseLiveData?.removeObservers(this)
        viewModel?.editMediaResponseLiveData?.observe(this) { apiResponse ->
            consumeContinueEditResponse(
                apiResponse
            )
        }
    }

    /**
     * Attaches the speed listener that onPause detaches.
     */
    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener!!)
    }

    /**
     * Opens the file picker for a single re-uploaded file. The chosen path comes back in
     * onActivityResult under request code 1001.
     */
    override fun onReUploadBulletin(postId: Int?, dataBull: BulletinMainModel?) {
        val intent = Intent(
            this,
            FileSelectorActivity::class.java
        )
        intent.putExtra("isreupload",true)
        intent.putExtra("multi_media",false)
        startActivityForResult(intent, 1001);

    }

    /**
     * Only request code 1001 is handled. The path comes from the result extra, and an absent extra
     * gives an empty string, so no entry is added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            val mVideoImageUrl: String = data?.getStringExtra("result")?: ""

            if (mVideoImageUrl.length > 0) {
                addVideoAddEntryInMediaList(
                    resources.getString(R.string.txt_video),
                    null, File(mVideoImageUrl).path, Uri.fromFile(File(mVideoImageUrl)),Uri.fromFile(File(mVideoImageUrl))
                )
            }

        }
    }

    /**
     * Adds the picked video as a new local media entry named Media plus a random number plus the
     * media type. It replaces an existing video entry, hides the upload view, marks the bulletin
     * as submitted, and then runs insertVideoAddEntry on the IO dispatcher from uiScope.
     */
    private fun addVideoAddEntryInMediaList(
        mediaType: String,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        var imagerendomnumber: Int = getRandomNumber()
        // URI conversion needs a file URI, which Uri.fromFile provides. For example, a path ending
        // in clip.mp4 gives the name clip.mp4.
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

        // Keeps the index of the last entry whose mediaType matches the video label, ignoring
        // case. At most one entry is removed per call.
        var removeDublicateIndex: Int = -1
        //remove dublicate entry
        bulletinMainModel?.localMedia?.forEachIndexed { index, uploadMedia ->
            if (uploadMedia.mediaType.equals(resources.getString(R.string.txt_video), true))
                removeDublicateIndex = index
        }
        if (removeDublicateIndex != -1) {
            bulletinMainModel?.localMedia?.removeAt(removeDublicateIndex!!)
        }

        if (bulletinMainModel?.localMedia == null)
            bulletinMainModel?.localMedia = arrayListOf()

        bulletinMainModel?.localMedia?.add(uploadImage)
        Toast.makeText(this,"Uploading started",Toast.LENGTH_SHORT).show()
        binding?.uploadView?.visibility = View.GONE
        bulletinMainModel?.isSubmitted = true

        uiScope.launch {
            withContext(Dispatchers.IO) {
                this@BulletinSubmittedActivity.insertVideoAddEntry()
            }
        }
    }

    /**
     * Math.random is in the range 0 to 1, excluding 1. Scaling by 500, truncating and adding 1
     * gives 1 to 500 inclusive, and values may repeat across calls. The starting value is returned
     * only if both attempts throw.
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

    /**
     * These overrides have empty bodies, so the events they receive cause no change on this
     * screen.
     */
    override fun onAudioMute(isMute: Boolean) {

    }

    override fun onPlayError() {

    }

    override fun showProgressBar(isVisible: Boolean) {

    }

    override fun onChannelClicked(pos: Int) {

    }
}
