package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.GetEditLockResponseModel
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.hyperlocal.viewinno.AlbumViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.ITrafficSpeedListener
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.Utils
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Preview screen for one bulletin. It handles the final-submit confirmation, approver actions
 * (approve, reject, violations), edit, chat, media playback and a live network speed readout.
 */
class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack,
    VideoUploadDialog.ReUploadCallBack {

    companion object {
        /**
         * False means speeds are formatted as bytes rather than bits.
         */
        private const val SHOW_SPEED_IN_BITS = false
        /**
         * This lives in the companion, so one timer is shared by every instance and outlives any
         * single activity.
         */
        var countDownTimer: CountDownTimer? = null
    }

    private lateinit var toolbar: Toolbar
    private var binding: ActivityBulletinSubmittedBinding? = null
    internal var viewModel: BulletinPreviewViewModel? = null
    var userViewModel: DashboardViewModel? = null
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    internal var bulletinMainModel: BulletinMainModel? = null
    internal var comingFrom = ""
    private var isEditing = false
    private var bulletinID: Int = 0
    private var bulletinApprovedOrRejected: Boolean = false
    private var isFirst = true
    private var userId = ""
    private var userRole = ""
    private var role = ""
    private var userType = ""
    private var newValue = ""
    private var updatedStatusName = ""
    private var getEditLockUser = ""
    private var getEditLockTime = ""
    private var getEditLockUserId: Int? = 0
    private var getEditLockResponseModel: GetEditLockResponseModel? = null
    private var updateResponseModel: UpdateStatusResponseModel? = null
    private var goToMeta = false
    private var mediaCount = 0
    private var value = 0
    private var postId: Int? = null
    private var mCapturedPhotoFile: File? = null
    private var gson = Gson()

    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var playerManager: ExoPlayerManager? = null
    private var albumAdapter: AlbumViewAdapter? = null

    private var chatCount: Int = 0

    private lateinit var selectedCat: ArrayList<Int>
    private lateinit var rejectDialog: Dialog

    private lateinit var parentItems: ArrayList<HashMap<String, String>>
    private lateinit var childItems: ArrayList<ArrayList<HashMap<String, String>>>
    private lateinit var adapter: CategorySelectionAdapter
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private lateinit var myCategoriesExpandableListAdapter: CategoriesExpandableListAdapter

    private var allMediaList = ArrayList<UploadMediaModel>()
    private var storyList = ArrayList<BulletinMainModel>()
    var multiMediaList = ArrayList<MultipleUploadMediaModel>()
    private var finalMediaList = ArrayList<UploadMediaModel>()
    private var newAddedMediaList = ArrayList<UploadMediaModel>()
    private var mUploadImageArrayList = ArrayList<UploadMediaModel>()
    private var mAdditionalList = ArrayList<UploadMediaModel>()

    // Shows the measured upload and download speed on the UI thread
    private val mStreamSpeedListener: ITrafficSpeedListener? = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            runOnUiThread {
                val upStreamSpeed = Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                val downStreamSpeed = Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                binding?.downSpeed?.text = "Download : $downStreamSpeed"
                binding?.upSpeed?.text = "Upload : $upStreamSpeed"
            }
        }
    }

    private var viewModelJob: CompletableJob = Job()
    /**
     * Work launched here runs on the main thread. Cancelling viewModelJob cancels all of it
     * together.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onPause() {
        super.onPause()
        // Stops speed callbacks from reaching the UI while paused. The !! holds because the
        // property is always set to a non-null object.
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener!!)
        playerManager?.player?.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_bulletin_submitted
        )
        // Keeps the keyboard closed when the screen opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // These ViewModels are scoped to this activity and survive configuration changes.
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        val context: Context = this
        userId = PreferenceHelper(context).getString("user_id")

        role = PreferenceHelper(context).getString("role")

        // Employee type 0 is a contributor, 1 an employee, anything else hyperlocal
        val emp = PreferenceHelper(context).getInteger("EMP_TYPE")
        Log.i("EMPTYPE", emp.toString())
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

        // The cast throws if the binding or its toolbar is null.
        toolbar = binding?.toolbarSubmit?.toolbar as Toolbar
        toolbar.title = resources?.getString(R.string.preview)
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        playerManager = ExoPlayerManager(binding?.exoplayer, activity, this)

        intent
        val extrasChat = intent
        // Throws if the intent has no extras at all. The default 0 applies only when a bundle
        // exists but has no ChatCount.
        chatCount = extrasChat?.extras?.getInt("ChatCount", 0)!!

        binding?.playBtn?.setOnClickListener(View.OnClickListener {
            // The overlay play button is hidden while playing and shown again after a pause.
            val isPlaying: Boolean = playerManager?.player?.isPlaying == true;
            if (isPlaying) {
                playerManager?.player?.pause()
                binding?.playBtn?.visibility = View.VISIBLE
            } else {
                playerManager?.player?.play()
                binding?.playBtn?.visibility = View.GONE
            }
        })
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

        // The branches below read comingFrom, bulletinID and bulletinMainModel, so this call must
        // stay ahead of them.
        getintent()

        // Resets shared upload state each time the screen opens, so file names and images from an
        // earlier bulletin do not carry over.
        Constant.uploadFileName = ArrayList()
        Constant.featureImage = ""
        Constant.socialImage = ""

        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            binding?.laySubmitted?.visibility = View.VISIBLE
            // If no model arrived, the submitted layout is still shown, but nothing is saved and
            // no categories load.
            bulletinMainModel?.let {

                // The stored record gets the shared creation time, which replaces any value
                // already on the model.
                it.creation_time = CreateTime.creationTime
                viewModel?.upsert(bulletinMainModel)

                // Categories are cached per state under an upper-cased key, e.g. state "up" gives
                // "DASHBOARD_CATEGORIES_UP". The device default locale does the upper-casing. On a
                // cache hit setData runs right away; otherwise the list is fetched.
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
            binding?.laySubmitted?.visibility = View.GONE

            // When offline the edit API is never called, and an error layout is shown for this id
            // instead.
            if (com.valratra.n18file.network.Utils.checkInternetConnection(context)) {
                hitEditApi(bulletinID)
            } else {
                showErrorLayout(bulletinID)
            }
        }
        userRole = PreferenceHelper.get(context).getString("role").toString()
        // Only the "approver" role sees the approver controls. The send-to-YT checkbox is hidden
        // in both branches, though its listener is still attached below.
        if (userRole == "approver") {
            binding?.viewApprover?.visibility = View.VISIBLE
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        } else {
            binding?.viewApprover?.visibility = View.GONE
            binding?.cbPreviewSendToYt?.visibility = View.GONE
        }
        binding?.cbPreviewSendToYt?.setOnCheckedChangeListener(this)

        binding?.btnApprove?.setOnClickListener { view: View? ->
            val intent = Intent(context, ApproveChecklistActivity::class.java)
            intent.putExtra("bulletinID", bulletinMainModel?.post_id?.toInt())
            intent.putExtra("feature_imgId", bulletinMainModel?.feature_img_id)
            intent.putExtra("social_imgId", bulletinMainModel?.social_img_id)
            intent.putExtra("checklist", bulletinMainModel?.checklist)
            intent.putExtra("sent_to_yt", bulletinMainModel?.sent_to_yt)
            intent.putExtra("bulletinMainModel", bulletinMainModel)
            // The approve checklist returns its result under request code 21.
            ActivityCompat.startActivityForResult(
                this@BulletinSubmittedActivity,
                intent,
                21,
                null
            )
        }

        binding?.btnReject?.setOnClickListener { view: View? ->
            RejectStoryDialog.newInstance(null)
                .show(supportFragmentManager, "reject")
        }

        binding?.btnViolations?.setOnClickListener { view: View? ->
            ViolationDialog.newInstance(bulletinMainModel?.post_id)
                .show(supportFragmentManager, "violation")
        }

        binding?.btnEdit?.setOnClickListener { view: View? ->
            if (!isEditing) {
                isEditing = true
                hitActiveEdit()
            }
        }

        binding?.btnChat?.setOnClickListener { view: View? ->
            ChatActivity.start(context, bulletinID = bulletinID, chatCount = chatCount)
        }

        // If thumbnail_id or larger is null, the extra passed on is the text "null".
        binding?.imgThumb?.setOnClickListener { view: View? ->
            val intent = Intent(context, FullImageActivity::class.java)
                .putExtra("Img", bulletinMainModel?.thumbnail_id?.larger.toString())

            val viewThumb3 = findViewById<View>(R.id.imgThumb)
            val pairThumbBtn = androidx.core.util.Pair(
                viewThumb3,
                ViewCompat.getTransitionName(viewThumb3)
            )

            // The shared-element transition uses imgThumb's transition name, so the full-image
            // screen must use the same name.
            val optionsThumb =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, pairThumbBtn
                )
            startActivity(intent, optionsThumb.toBundle())
        }

        // The local record is observed only for a positive id. Each emission replaces
        // bulletinMainModel, including a model passed in through the intent.
        if (bulletinID > 0)
            viewModel?.getRecord(bulletinID.toString())?.observe(this) { model ->
                bulletinMainModel = model
            }

        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        // Measuring starts on every onCreate. onPause only detaches the listener.
        mTrafficSpeedMeasurer!!.startMeasuring()

        binding?.uploadBtn?.setOnClickListener {
        }
    }

}
