/*
 * Runs the app's main screen: a navigation drawer and a bottom bar that swap fragments into one
 * container, with the drawer menu filled from a sidebar API response. It also drives background
 * media uploads. Each emission of the locally stored drafts rebuilds the shared lists node,
 * storyList, allMediaList, videoList and uploadMediaList. On the first emission after a fresh
 * launch, those lists are matched against the transfer utility's recorded uploads, so that
 * transfers resume and report back here. Transfer callbacks write status changes back through
 * updateMediaList, updatePreviewDataDB and upsert, and a finished upload triggers a server check
 * that can clean temporary files and submit the post. Pending live-stream posts kept in
 * preferences are resent on start and removed from preferences as the server confirms them.
 */
package com.valratra.n18file.main.view

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.PushPermissionResponseListener
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.api.IShortVideoInfo
import com.pelvovik.demo.draft.DraftListener
import com.valratra.n18file.FAQ.FAQActivity
import com.valratra.n18file.R
import com.valratra.n18file.TutorialActivity
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.chatbox.ChatListFragment
import com.valratra.n18file.dashboard.view.DashboardFragment
import com.valratra.n18file.databinding.DrawerLayoutBinding
import com.valratra.n18file.editProfile.EditProfileActivity
import com.valratra.n18file.editProfile.EditProfileViewModel
import com.valratra.n18file.fcm.FCMRegistration
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.liveu.model.LiveUPostMainResponse
import com.valratra.n18file.login.view.LoginMenuActivity
import com.valratra.n18file.main.adapter.DrawerListAdapter
import com.valratra.n18file.main.model.MenuModel
import com.valratra.n18file.main.model.Menu_item
import com.valratra.n18file.main.model.Menu_subdata
import com.valratra.n18file.main.viewmodel.FileStoryViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.DraftPostModel
import com.valratra.n18file.preview.model.LiveUPostStreamModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitPostSuccessModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.selectMultipleMedia.helper.Util
import com.valratra.n18file.servey.ServeyActivity
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import org.jetbrains.anko.doAsync

/**
 * One activity acts as the drawer-menu click target, the S3 transfer listener, the draft listener
 * and the push-permission listener, so every callback lands on this instance and shares its
 * fields.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    DrawerListAdapter.OnRecyclerItemClickListener, TransferListener, DraftListener, PushPermissionResponseListener{
    private lateinit var toolbar: Toolbar
    /**
     * Filled in onCreate by DataBindingUtil; every view access goes through it, mostly with safe
     * calls.
     */
    private var binding: DrawerLayoutBinding? = null
    private lateinit var drawerLayout: DrawerLayout
    /**
     * The dashboard and chat fragments are kept after first creation so that later bottom-bar taps
     * can find them again by tag.
     */
    private var dashboardFragment: DashboardFragment? = null
    private var chatListFragment: ChatListFragment? = null
    private var fileStoryFragment: FileStoryFragment? = null
    private var createFragment: CreateFragment? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Reused across drawer clicks: it is cleared and refilled each time so that the extra passed
     * to the tutorial screen holds only the current item's data.
     */
    private var videoTutorialsList: ArrayList<Menu_subdata>?=null
    private var networkErrorFragment: NetworkErrorFragment? = null
    private var preferenceHelper: PreferenceHelper? = null
    var userViewModel: EditProfileViewModel? = null
    private var fileStoryViewModel: FileStoryViewModel? = null
    /**
     * The last parsed live-stream post response, read only inside renderSuccessResponse.
     */
    private var resultUpdate: LiveUPostMainResponse? = null
    var previewViewModel: PreviewViewModel? = null
    val gson = Gson()

    /**
     * English is appended to this list each time registration runs, so repeated runs within one
     * instance would add it again.
     */
    private val notificationLanguageList:java.util.ArrayList<String> = ArrayList()
    /**
     * Taken from the launching intent's "type" extra and passed to every DashboardFragment this
     * activity creates; it stays empty when the extra is absent.
     */
    private  var type="";
    /**
     * The order here matters: the binding must exist before any view lookups, previewViewModel
     * must be set before the draft observer and checkAnyLiveUStreamToPost use it, and
     * transferUtility must be set before the first draft emission reaches the reconciliation
     * block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the drawer layout and keeps the binding; the toolbar and drawer lookups below
        // depend on it.
        binding = DataBindingUtil.setContentView(this, R.layout.drawer_layout)

        //custom toolbar
        toolbar = binding?.activityMainLayout?.toolbar?.toolbar as Toolbar
        // The !! throws if the binding has no drawer layout, which stops onCreate before any other
        // setup.
        drawerLayout = binding?.drawerLayout!!
        toolbar.title = ""
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        //setting toolbar as actionbar
        setSupportActionBar(toolbar)
        // Configures the toolbar's menu icon so that it opens and closes the drawer; it reads the
        // toolbar from the binding directly.
        setupDrawer()

        supportActionBar?.setDisplayHomeAsUpEnabled(true);

        //getting intent
        if (intent.hasExtra("type") && intent.getStringExtra("type") != null)
            // The !! cannot fail here because the condition above has already checked the extra
            // for null.
            this.type = intent.getStringExtra("type")!!

        // The drawer footer shows fixed strings rather than values read from the package info.
        binding?.drawerListLayout?.tvVersioncode?.text="Build ver. 54"
        binding?.drawerListLayout?.tvVersionname?.text="Version: 4.0.8"
        // The activity-scoped PreviewViewModel gives access to the stored drafts and the submit
        // calls; the same instance serves the draft observer, the final submit and the live-stream
        // posting.
        previewViewModel =
            ViewModelProviders.of(this).get(PreviewViewModel::class.java)
        //set layout manager
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The layout manager is set now, but the adapter is only attached when the sidebar
        // response arrives in consumeResponse.
        binding?.drawerListLayout?.expandableMenu?.setLayoutManager(layoutManager)
        preferenceHelper = PreferenceHelper(this@MainActivity)
        // Stays empty when no "log_path" preference is stored, and that empty value is what the
        // share handler below turns into a File.
        var fileNm: String = ""
        if(preferenceHelper!=null && preferenceHelper!!.getString("log_path")!=null){
            fileNm = preferenceHelper!!.getString("log_path")!!
        }
        Log.e("fileNm: ",fileNm)
        binding?.drawerLayout?.findViewById<TextView>(R.id.settings_layout_txt)?.text = fileNm // settings hint text
        // The label is hidden right after being filled, so its share handler only fires once the
        // view is made visible.
        binding?.drawerLayout?.findViewById<TextView>(R.id.settings_layout_txt)?.visibility = View.GONE // settings show/hide
        binding?.drawerLayout?.findViewById<TextView>(R.id.settings_layout_txt)?.setOnClickListener {
            val file = File(fileNm)
            // The authority must equal the package name plus ".provider" so that FileProvider can
            // resolve a matching provider entry; the URI is built before the file's existence is
            // checked.
            val uri: Uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.applicationContext.packageName + ".provider", File(fileNm))
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The chooser opens only when the logged file exists; otherwise the tap does nothing.
            if (file.exists()){
                shareIntent.setType("text/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")
                startActivity(Intent.createChooser(shareIntent, "Share File"))
            }
        }

        // The directory setup runs only when the stored value compares equal to the empty string.
        // A null from getString makes equals return false, so the block is skipped in that case.
        if (preferenceHelper?.getString("UPDATE_LOGS").equals("") == true) {
            val file = File(
                Environment.getExternalStorageDirectory().absolutePath
                        + "/File18UploadLogs"
            )
            // Both branches store the same absolute path; only the missing case creates the folder
            // first. mkdir creates a single level and its result is not checked.
            if (!file.exists()) {
                file.mkdir()
                preferenceHelper?.putString("UPDATE_LOGS", file.absolutePath)
            } else {
                preferenceHelper?.putString("UPDATE_LOGS", file.absolutePath)
            }
        }

        // Admin accounts without an "ht_user" preference key go through a forced sign-out: their
        // profile is fetched, preferences and local tables are wiped, and the logout prompt is
        // shown.
        if (preferenceHelper?.getString("role").equals("admin", ignoreCase = true)) {
            val checkHt = preferenceHelper?.isKeyAvailable("ht_user") == false
            if (checkHt) {
                //call profile api
                userViewModel = ViewModelProvider(this).get(EditProfileViewModel::class.java)
                // The user id is read before clearAll below; the !! throws if no id is stored.
                userViewModel?.setpostId(PreferenceHelper(this@MainActivity).getString("user_id")!!)
                userViewModel?.EditProfileApi()
                userViewModel?.responseLiveData?.observe(this) {
                    consumeResponse(it)
                }
                //logout
                val email = PreferenceHelper(this@MainActivity).getString("email_address").toString()
                preferenceHelper?.clearAll()

                // Anko's doAsync runs the table wipe on a background thread, so onCreate goes on
                // before the wipe completes.
                doAsync {
                    val userDb = SubmittedPreviewDatabase.getInstance(applicationContext)
                    userDb?.clearAllTables()
                }
                PreferenceHelper(this@MainActivity).putString("email_address", email)
                // The user still has to confirm in the dialog; the preference and table wipe above
                // has already happened either way.
                showAppLogoutAlert()
            }
        }

        //call App Registration Backend Api
        if(Urls.NOTIFICATION_BACKEND_URL!=null && Urls.NOTIFICATION_BACKEND_URL?.length!! > 0){
            // Registration with the notification backend runs only while the
            // "appRegistrationCalled" preference reads false.
            if(preferenceHelper!=null && preferenceHelper?.getBoolean("appRegistrationCalled")!=null){
                if(preferenceHelper?.getBoolean("appRegistrationCalled") == false){
                    notificationLanguageList.add(resources?.getString(R.string.txt_english)!!)
                    FCMRegistration().setRegistrationId(this@MainActivity,Urls.NOTIFICATION_BACKEND_URL,notificationLanguageList)
                }
            }
        }
        //call newtoken updation
        FCMRegistration().updateRegistrationIdToBackend()

        //init Clever tap
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
        // Routes the push-permission result to onPushPermissionResponse; onDestroy unregisters it
        // again.
        cleverTapDefaultInstance?.registerPushPermissionNotificationResponseListener(this)

        //Utility
        transferUtility = UploadUtil().getTransferUtility(this)

        // Fires on every change to the stored drafts. All five lists are cleared and rebuilt from
        // scratch, so their contents always reflect the latest emission and never accumulate.
        previewViewModel?.getAllData()?.observe(this) { data ->
            node.clear()
            node.addAll(data)

            //segregate story with media
            storyList.clear()
            allMediaList.clear()

            videoList.clear()
            uploadMediaList.clear()
            for (i in node.indices) {
                // Only records whose fromPage is exactly "DASHBOARD_DB" (case-sensitive) count as
                // stories; every other record stays only in node.
                if (node[i].fromPage.equals("DASHBOARD_DB", ignoreCase = false)) {
                    storyList.add(node[i])

                    //media list from story
                    if (node[i].localMedia != null && node[i].localMedia!!.size > 0) {
                        for (k in node[i].localMedia!!.indices) {
                            // Each media item is stamped with its story's post_id, which
                            // updateMediaList later uses to regroup items by story. The !! throws
                            // if a story has no post_id.
                            node[i].localMedia!![k].post_id = node[i].post_id!!
                            allMediaList.add(node[i].localMedia!![k])
                            //different set of video and media set
                            if (node[i].localMedia!![k].mediaType?.equals(
                                    "Video",
                                    ignoreCase = true
                                )!!
                            ) {
                                // Only the exact value "Default" skips compression. Any other
                                // resolution keeps its stored compression status.
                                if (node[i].localMedia!![k].resolution
                                        .equals("Default", ignoreCase = false)
                                ) {
                                    // Default-resolution videos need no compression, so they are
                                    // marked Completed in memory.
                                    if (!node[i].localMedia!![k].compressingstatus
                                            .equals("Completed", ignoreCase = false)
                                    ) {
                                        //update media list for completed
                                        node[i].localMedia!![k].compressingstatus =
                                            "Completed"
                                    }
                                }
                                // Videos whose compression is Completed are queued for upload.
                                if (node[i].localMedia!![k].compressingstatus
                                        .equals("Completed", ignoreCase = false)
                                ) {
                                    // A video is queued for upload only once its compression is
                                    // Completed, but it always lands in videoList. For example, a
                                    // story with one Default video, one video still compressing
                                    // and one image puts the first video and the image in
                                    // uploadMediaList and both videos in videoList.
                                    uploadMediaList.add(node[i].localMedia!![k])
                                }
                                videoList.add(node[i].localMedia!![k]
                                )
                            } else {
                                // Non-video media need no compression and go straight into the
                                // upload queue.
                                uploadMediaList.add(node[i].localMedia!![k]
                                )
                            }
                        }
                    }
                }
            }

            //reupload from app fresh launch
            if (PreferenceHelper(this@MainActivity).getBoolean("APP_FRESH")!!) {
                // Lists every upload the transfer utility has recorded, including ones from
                // earlier runs, so they can be matched to stored media by key and id. The !!
                // throws if transferUtility is null.
                val observers = transferUtility?.getTransfersWithType(TransferType.UPLOAD)!!
                // The flag is cleared before matching starts, so this block runs on the first
                // emission after a fresh launch and is skipped on every later emission.
                PreferenceHelper(this@MainActivity).putBoolean("APP_FRESH", false)
                if (allMediaList.size > 0) {
                    for (model in allMediaList) {
                        // A compression cut off by the app closing, or one that failed, is reset
                        // to "Not Started" and saved, so that the compression step can pick it up
                        // again.
                        if (model!!.compressingstatus == "IN_PROGRESS" || model!!.compressingstatus == "Failed") {
                            model!!.compressingstatus =
                                "Not Started"
                            updateMediaList(model!!.post_id!!, model)
                        }
                        // Only media whose last saved upload state was unfinished are reconciled
                        // with the recorded transfers.
                        if (model!!.uploadingStatus == "IN_PROGRESS"
                            || model!!.uploadingStatus == "Failed"
                            || model!!.uploadingStatus == "WAITING"
                        ) {
                            if (observers.size > 0) {
                                for (observer in observers) {
                                    // Matching needs both a key name and a non-zero media id;
                                    // media lacking either fall to the reset branch further down.
                                    if (model!!.keyname != null && model!!.mediaid != 0) {
                                        // Same key and same id means this exact transfer is still
                                        // recorded. It is resumed and rebound to this activity,
                                        // and it is tracked so that onDestroy can detach it.
                                        if (model!!.keyname == observer.key && model!!.mediaid == observer.id) {
                                            //reassign listener
                                            transferUtility?.resume(observer.id)
                                            observer.setTransferListener(this@MainActivity)
                                            listenedObservers.add(observer)
                                        } else if (model!!.keyname == observer.key && model!!.mediaid != observer.id) {
                                            //reassign listener
                                            if (model!!.uploadingStatus != "IN_PROGRESS"
                                                && model!!.uploadingStatus != "WAITING"
                                                && model!!.uploadingStatus != "Failed"
                                            ) {
                                                if (model!!.uploadingStatus == "Completed") {
                                                    if (model!!.fileDeleted) {
                                                        model!!.compressingstatus =
                                                            "Not Started"
                                                        model!!.uploadingStatus =
                                                            "Not Started"
                                                        model!!.mediaid = observer.id
                                                        updateMediaList(
                                                            model!!.post_id!!,
                                                            model!!
                                                        )
                                                    } else {
                                                        model!!.uploadingStatus =
                                                            "Not Started"
                                                        model!!.mediaid = observer.id
                                                        updateMediaList(
                                                            model!!.post_id!!,
                                                            model!!
                                                        )
                                                    }
                                                }
                                            } else {
                                                // Same key under a different transfer id: the model
                                                // adopts the recorded id, so that later callbacks
                                                // keyed by id find it, and the change is saved
                                                // before the transfer resumes. For example, a model
                                                // saved with mediaid 7 whose key now belongs to
                                                // transfer 12 becomes mediaid 12.
                                                model!!.mediaid = observer.id
                                                updateMediaList(model!!.post_id!!, model!!)
                                                transferUtility?.resume(observer.id)
                                                observer.setTransferListener(this@MainActivity)
                                                listenedObservers.add(observer)
                                            }
                                        } else {
                                            if (model!!.uploadingProgress.toString() == "IN_PROGRESS") {
                                                Log.e(
                                                    "!!!!Not FOUND",
                                                    model!!.mediaid.toString() + ""
                                                )
                                            }
                                        }
                                    } else {
                                        //no in upload state
                                        model!!.uploadingStatus =
                                            "Not Started"
                                        // This reset runs once for every recorded observer, so the
                                        // same model can be saved several times in one pass.
                                        updateMediaList(model!!.post_id!!, model!!)
                                    }
                                }
                            } else {
                                //no in upload state
                                if ((model!!.keyname == null) || model!!.mediaid == 0) {
                                    // With no recorded uploads at all, only media lacking a key or
                                    // an id are reset; the others keep their saved state.
                                    model!!.uploadingStatus =
                                        "Not Started"
                                    updateMediaList(model!!.post_id!!, model!!)
                                }
                            }
                        }
                        // This loop sits inside the per-media loop, so each stored story with
                        // media is queried once for every media item. With 3 media items and 2
                        // such stories, getUploadedMedia runs 6 times.
                        if (storyList.size > 0) {
                            for (i in storyList.indices) {
                                if (storyList[i]!!.localMedia == null) {
                                } else {
                                    val localMedia = storyList[i]!!.localMedia
                                    if ((localMedia == null) || localMedia.size <= 0) {
                                    } else {
                                        // Keeps the id of the last story queried; it is used only
                                        // in the log when the server reports no story.
                                        storyID = storyList[i]!!.post_id.toString()
                                        getUploadedMedia(storyList[i]!!.post_id!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The bottom bar's handler. Dashboard and chat reuse their cached fragment by tag, while
        // home and create build a new instance on every tap. Returning true lets the tapped item
        // show as selected.
        binding?.activityMainLayout?.bottomNavigation?.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.dashboard_frag -> {
                    if (dashboardFragment == null) {
                        dashboardFragment = DashboardFragment.newInstance(type)
                        buildFragmentsList("DashboardFragment", dashboardFragment)
                    } else {
                        switchFragment("DashboardFragment")
                    }
                }
                R.id.home_chat -> {
                    if (chatListFragment == null) {
                        chatListFragment = ChatListFragment.newInstance()
                        buildFragmentsList("ChatListFragment", chatListFragment)
                    } else {
                        switchFragment("ChatListFragment")
                    }
                }
                R.id.home_frag -> {
                    if (fileStoryFragment == null) {
                        fileStoryFragment = FileStoryFragment.newInstance()
                        buildFragmentsList("HomeFragment", fileStoryFragment)
                    } else {
                        // Both branches build a new home fragment, so home always starts fresh.
                        fileStoryFragment = FileStoryFragment.newInstance()
                        buildFragmentsList("HomeFragment", fileStoryFragment)
                    }
                }
                R.id.home_create -> {
                    // Create needs a connection at tap time; otherwise the offline screen takes
                    // its place.
                    if(Utils.checkInternetConnection(this@MainActivity)){
                        if (createFragment == null) {
                            createFragment = CreateFragment.newInstance()
                            buildFragmentsList("CreateFragment", createFragment)
                        } else {
                            createFragment = CreateFragment.newInstance()
                            buildFragmentsList("CreateFragment", createFragment)
                        }
                    }else{
                        if(networkErrorFragment == null){
                            networkErrorFragment = NetworkErrorFragment.newInstance()
                            // The offline fragment is added under the "CreateFragment" tag, so a
                            // tag lookup for create can return it.
                            buildFragmentsList("CreateFragment", networkErrorFragment)
                        }else{
                            networkErrorFragment = NetworkErrorFragment.newInstance()
                            buildFragmentsList("CreateFragment", networkErrorFragment)
                        }
                    }
                }
            }
            true
        }

        // The field is always null in a new activity instance, so the dashboard is placed in the
        // container every time onCreate runs.
        if (dashboardFragment == null) {
            dashboardFragment = DashboardFragment.newInstance(type)
            buildFragmentsList("DashboardFragment", dashboardFragment)
        }

        val mDrawerToggle = object : ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        ) {}
        mDrawerToggle.isDrawerIndicatorEnabled = true

        //get LoggedIn user data
        fileStoryViewModel =
            ViewModelProvider(this).get(FileStoryViewModel::class.java)
        // Requests the signed-in user's sidebar data; the observer below hands each status to
        // consumeResponse, which fills the drawer menu, name and photo.
        fileStoryViewModel?.hitSidebarApi()
        fileStoryViewModel?.responseLiveData?.observe(this) {
            consumeResponse(it)
        }
        // Runs last, after previewViewModel exists, because the live-stream posting sends its
        // requests through it.
        checkAnyLiveUStreamToPost()
    }

    /**
     * The built-in indicator is turned off, so the toolbar shows the custom menu icon and its
     * clicks go to the toolbar navigation listener set here instead of to the toggle.
     */
    private fun setupDrawer() {
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding?.drawerLayout, binding?.activityMainLayout?.toolbar?.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false

        //action bar back press open/close drawer
        actionBarDrawerToggle.setToolbarNavigationClickListener(View.OnClickListener {
            // The !! throws if the binding or drawer is missing when the icon is tapped.
            if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
                binding?.drawerLayout?.closeDrawer(GravityCompat.START)
            } else {
                binding?.drawerLayout?.openDrawer(GravityCompat.START)
            }
        })

        //manually set the hamburger icon
        actionBarDrawerToggle.setHomeAsUpIndicator(
            AppCompatResources.getDrawable(this, R.drawable.ic_menu_24px)
        )
        binding?.drawerLayout?.addDrawerListener(actionBarDrawerToggle)
        // syncState applies the custom indicator to the toolbar once the toggle is attached to the
        // drawer.
        actionBarDrawerToggle.syncState()
    }

    /**
     * Toggles the start drawer: it closes the drawer when open and opens it otherwise, so the
     * result depends on the drawer's state at call time.
     */
    protected fun closeNavDrawer() {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            binding?.drawerLayout?.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Puts a fragment into the container under the given tag and records the change on the back
     * stack. A null fragment or one already added is skipped. commitAllowingStateLoss does not
     * throw when called after the state is saved, but such a change can be lost when the activity
     * is restored.
     */
    private fun buildFragmentsList(tag: String?, frg: Fragment?) {
        if (frg != null && !frg.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, frg, tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Brings back a fragment that the manager still knows by tag. If the tag is not found, nothing
     * changes and the container keeps its current fragment.
     */
    private fun switchFragment(tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            val f = supportFragmentManager.findFragmentByTag(tag) as Fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, f, tag)
            transaction.addToBackStack(tag)
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * Handles the sidebar request: LOADING shows the spinner, SUCCESS builds the drawer from a
     * MenuModel, and ERROR hides the spinner and shows a toast.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> binding?.activityMainLayout?.progressBar?.visibility = View.VISIBLE
            Status.SUCCESS -> {
                binding?.activityMainLayout?.progressBar?.visibility = View.GONE
                val model = gson.fromJson(apiResponse.data, MenuModel::class.java)
                if(model.menu_items!=null &&  model.menu_items!!.size >0){

                    // The server list is copied so that the extra drawer entry can be inserted
                    // without changing the parsed model.
                    val results: ArrayList<Menu_item> = ArrayList(model.menu_items!!)

                    //add share crash report
                    val menu_item = Menu_item()
                    menu_item.title = "Share Crash Report"
                    menu_item.dimension = "share_crash_report"
                    // The icon is borrowed from index 1, or from index 0 when there is only one
                    // menu item.
                    menu_item.icon = model.menu_items!!.getOrElse(1) { model.menu_items!![0] }.icon

                    // The entry is inserted just before the last item. With 5 items it goes in at
                    // index 4, so the original last item stays at the end.
                    results.add(results.size -1, menu_item)

                    // The adapter is rebuilt on each successful response, and clicks on it come
                    // back to onRecyclerItemClick.
                    val adapter = DrawerListAdapter(baseContext, results)
                    binding?.drawerListLayout?.expandableMenu?.adapter = adapter
                    adapter.setOnRecyclerItemClickListener(this)
                }

                if(model.user!=null && model.user!!.first_name!=null && model.user!!.first_name!!.length >0){
                    binding?.drawerListLayout?.lblLoggedinperson?.text = model.user!!.first_name!!
                }
                // The photo loads only when the URL is non-empty; Glide shows the placeholder
                // until the image arrives.
                if(model.user!=null && model.user!!.profile_picture!=null && model.user!!.profile_picture!!.length >0){
                    Glide.with(this@MainActivity)
                        .load((model.user!!.profile_picture))
                        .placeholder(this.resources?.getDrawable(R.drawable.placeholder_profile))
                        .into(binding?.drawerListLayout!!.profileImage)
                }
            }
            Status.ERROR -> {
                binding?.activityMainLayout?.progressBar?.visibility = View.GONE
                Toast.makeText(this, resources.getString(R.string.errorString), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Dispatches on view_type, compared case-sensitively: "app" runs in-app actions, "internal"
     * opens app screens or the in-app web view, "external" opens the URL in a browser, and
     * anything else, including the crash-report entry, falls to the last branch.
     */
    override fun onRecyclerItemClick(parent: DrawerListAdapter?, view: View?, position: Int, id: Long, entity: Menu_item?) {
        var util = Util()
        //app
        if (entity?.view_type.equals("app", ignoreCase = false)) {
            // Logout matches the title ignoring case and sends an analytics event before the
            // confirmation dialog. The later app branches match on dimension instead.
            if(entity!!.title.equals("logout",true)){
                //event track logout for firebase
                if(preferenceHelper!=null && preferenceHelper!!.getString("user_id")!=null){
                    AnalyticsTrack.getInstance().setFirebaseEvent(this@MainActivity, resources?.getString(
                        R.string.logout_event), resources?.getString(R.string.click_event_key), "/"+preferenceHelper?.getString("user_id"))
                }

                showAppLogoutAlert()
            }else if(entity!!.dimension.equals("search",true)){
                startActivity(Intent(this@MainActivity, SearchActivity::class.java))
            }else if(entity!!.dimension.equals("Tutorial",true)){
                startActivity(Intent(this@MainActivity, TutorialActivity::class.java))
            }else if(entity!!.dimension.equals("video_tutorial",true)){

                // With no tutorial data, only a toast is shown and no screen opens.
                if(entity!=null && entity.data!=null && entity.data?.size!! >0){

                    if(videoTutorialsList == null){
                        videoTutorialsList = ArrayList()
                    }else{
                        videoTutorialsList?.clear()
                    }
                    videoTutorialsList?.addAll(entity.data!!)

                    val intent = Intent(this@MainActivity, VideoTutorialActivity::class.java)
                    intent.putExtra("page_title",entity.title)
                    // Passing the list as a parcelable array extra requires Menu_subdata to be
                    // Parcelable.
                    intent.putParcelableArrayListExtra("video_tutorial_data",videoTutorialsList)
                    startActivity(intent)
                }else{
                    Toast.makeText(this@MainActivity,resources.getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
                }
                closeNavDrawer()
            }else{
                // Selecting the dashboard item fires the bottom-bar handler above, which swaps the
                // dashboard back into the container.
                binding?.activityMainLayout?.bottomNavigation?.setSelectedItemId(R.id.dashboard_frag)
                // Other app items are treated as dashboard tab names: the title is looked up as a
                // tab index, and -1 or null leaves the pager where it is. The !! throws if the
                // title is null.
                val index = dashboardFragment?.getTabIndex(entity?.title!!)
                if(index!=null && index!=-1){
                    // Posting the change defers it to a later pass of the main thread, after the
                    // selection handler above has queued its fragment change.
                    dashboardFragment?.binding?.dashPager?.postDelayed({
                        dashboardFragment?.binding?.dashPager?.currentItem = index
                    }, (10).toLong())

                }

            }
            closeNavDrawer()
        } else if (entity?.view_type.equals("internal",ignoreCase = false)) {   //internal
            // Internal items need a connection. "FAQ" and "Survey" titles, matched
            // case-sensitively, open their own screens; any other title opens the web view with
            // its url, title and dimension.
            if (Utils.checkInternetConnection(this@MainActivity)) {
                if(entity?.title.equals("FAQ",ignoreCase = false)){
                    startActivity(Intent(this@MainActivity, FAQActivity::class.java))
                }else if(entity?.title.equals("Survey",ignoreCase = false)){
                    startActivity(Intent(this@MainActivity, ServeyActivity::class.java))
                }else{
                    val intent = Intent(this@MainActivity, InternalWebViewActivity::class.java)
                    intent.putExtra("url", entity?.rss_url)
                    intent.putExtra("title", entity?.title)
                    intent.putExtra("dimension", entity?.dimension)
                    startActivity(intent)
                }
            } else {
                Toast.makeText(
                    this@MainActivity,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
                ).show()
            }
            closeNavDrawer()
        } else if (entity?.view_type.equals("external",ignoreCase = false)) {   //external
            if (Utils.checkInternetConnection(this@MainActivity)) {
                // External items open only with a non-empty URL; otherwise the tap just toggles
                // the drawer.
                if (entity != null && entity.rss_url != null && entity.rss_url!!.length > 0) {
                    util.openChromeTypeBrowser(
                        this@MainActivity, entity.rss_url
                    )
                }
            } else {
                Toast.makeText(
                    this@MainActivity,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
                ).show()
            }
            closeNavDrawer()
        } else {    //default
            //crash report
            if (entity?.dimension.equals("share_crash_report", ignoreCase = true)) {
                // Points at a fixed log file in the app's external DCIM files folder; File
                // normalises the doubled separator. The !! throws when external storage is
                // unavailable, because getExternalFilesDir then returns null.
                val mediaFile =
                    File(getExternalFilesDir(Environment.DIRECTORY_DCIM)!!.absolutePath + File.separator + "/file18/log_file18.txt")
                val uri: Uri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.applicationContext.packageName + ".provider", mediaFile
                )
                val i = Intent(Intent.ACTION_SEND)
                i.setType("text/*")
                // Fills in a recipient for apps that honour EXTRA_EMAIL.
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                i.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(i, "Share file with"))
            }
            // The crash-report entry carries no rss_url, so for it this step only shows the
            // offline toast when there is no connection.
            if (Utils.checkInternetConnection(this@MainActivity)) {
                if (entity != null && entity.rss_url != null && entity.rss_url!!.length > 0) {
                    util.openChromeTypeBrowser(
                        this@MainActivity, entity.rss_url
                    )
                }
            } else {
                Toast.makeText(
                    this@MainActivity,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
                ).show()
            }
            closeNavDrawer()
        }
    }

    fun getImageFilePathFromAssets(context: Context, imageName: String): String? {
        val assetManager = context.assets
        return try {
            assetManager.open(imageName).close()
            "file:///android_asset/$imageName"
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Only shows the tapped item's title in a toast; returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Toast.makeText(this@MainActivity, item.title, Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Profile and search open their screens and report the item as handled; other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_profile) {
            startActivity(Intent(this@MainActivity, EditProfileActivity::class.java))
            return true
        }
        if (id == R.id.action_search) {
            startActivity(Intent(this@MainActivity, SearchActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation before wiping all of the app's data through ActivityManager; the
     * system ends the app's process when the wipe runs.
     */
    private fun clearData() {
        val builder: androidx.appcompat.app.AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to clear app data ?")
        builder.setTitle("Clear APP Data !")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { di: DialogInterface, id: Int ->
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData() // note: it has a return value!
        }
        builder.setNegativeButton("No") { di: DialogInterface, id: Int ->
            // if this button is clicked, just close
            // the dialog box and do nothing
            di.cancel()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Back never pops the fragment back stack here; it always asks whether to exit.
     */
    override fun onBackPressed() {
        showAppCloseAlert()
    }

    /**
     * Only passes the result to the superclass, which forwards it to fragments that started the
     * request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showAppCloseAlert() {
        val builder: androidx.appcompat.app.AlertDialog.Builder = AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle)
        builder.setMessage("Exit File18 ?")
        builder.setPositiveButton("Exit") { dialog, id ->
            dialog.dismiss()
            // Finishing this activity leaves the app's screen on a single confirm.
            finish()
        }
        builder.setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Confirming sends the logout request, clears preferences while keeping the email, and
     * restarts at the login screen; Cancel only closes the dialog.
     */
    private fun showAppLogoutAlert() {
        val builder: androidx.appcompat.app.AlertDialog.Builder = AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle)
        builder.setMessage("Do you want to logout ?")
        builder.setPositiveButton("Logout") { dialog, id ->

            if(userViewModel==null){
                // The view model may not exist yet if the forced admin sign-out path in onCreate
                // did not run.
                userViewModel = ViewModelProvider(this@MainActivity).get(EditProfileViewModel::class.java)
            }
            if(userViewModel!=null){
                userViewModel?.LogoutClickApi(Urls.LOGOUT)
            }
            //retain user email
            val email = PreferenceHelper(this@MainActivity).getString("email_address").toString()
            preferenceHelper?.clearAll()
            PreferenceHelper(this@MainActivity).putString("email_address", email)

            val lIntent = Intent(this@MainActivity,
                LoginMenuActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes this task's activities, so back from the
            // login screen cannot return here.
            lIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(lIntent)
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }

        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * The id of the last story sent to getUploadedMedia during fresh-launch reconciliation.
     */
    var storyID = "0"
    /**
     * Every stored record from the latest emission, before stories are filtered out of it.
     */
    var node: ArrayList<PreviewDataModel> = ArrayList()
    /**
     * Only the "DASHBOARD_DB" records; updatePreviewDataDB looks up and saves stories from this
     * list.
     */
    var storyList: java.util.ArrayList<PreviewDataModel> = java.util.ArrayList()

    var videoList: java.util.ArrayList<UploadMediaModel> = java.util.ArrayList()
    /**
     * Every media item of every story, each stamped with its story's post_id; updateMediaList
     * regroups from this list.
     */
    val allMediaList: java.util.ArrayList<UploadMediaModel> = java.util.ArrayList()
    var transferUtility: TransferUtility? = null
    /**
     * Each transfer observer bound to this activity, kept so that onDestroy can detach them all.
     */
    private val listenedObservers: java.util.ArrayList<TransferObserver> = java.util.ArrayList()
    /**
     * Asks the server which media of a story it already holds. The request runs on the IO
     * scheduler, and its result is handled on the main thread by getUploadedMediaResponse.
     */
    fun getUploadedMedia(postID: String) {
        val postDraft = SubmitPostSuccessModel(postID)
        // All calls share one CompositeDisposable, released in onDestroy. Errors hit the empty
        // handler and are not retried from here.
        if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
        mCompositeDisposable?.add(
            ApiService.getApiService()
                .mediadraftpost(Urls.DRAFT_POSTID, postDraft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }.subscribe(
                    { result -> getUploadedMediaResponse(ApiResponse.success(result)) })
                { }
        )
    }


    /**
     * Only a SUCCESS whose parsed status is 1 is acted on. The server's media list is compared
     * with the local media of the story it belongs to.
     */
    private fun getUploadedMediaResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                val modelStories = gson.fromJson(apiResponse.data, DraftPostModel::class.java)

                if (modelStories != null) {
                    Log.wtf("!!!ProcessMedia", modelStories.status.toString())
                    if (modelStories.status != null && modelStories.status == 1) {
                    if (modelStories.media != null && modelStories.media!!.size > 0) {
                        if (storyList.size > 0) {
                            for (s in storyList) {
                                // The story is matched by the post_id of the first media item in
                                // the response only.
                                if (modelStories.media!![0].post_id != null && modelStories.media!![0].post_id == s.post_id) {
                                    if (s.localMedia != null && s.localMedia!!.size > 0) {
                                        Log.e("!!!LOCAL MEDIA COUNT ", s.localMedia?.size.toString() + "")
                                        Log.e("!!!RESPONSE MEDIA", modelStories.media?.size.toString() + "")
                                        // diff is the local media count minus the count the server
                                        // reports for this story. With 3 local and 2 on the
                                        // server, diff is 1: each local item whose name matches a
                                        // server item gets its temporary files removed, and no
                                        // final submit happens. With 3 and 3, diff is 0, and every
                                        // local item is finalised, and submitFinalApi runs once, for
                                        // the last item. A negative diff touches nothing.
                                        val diff = s.localMedia!!.size - modelStories.media?.size!!
                                        // The last local item marks where the final submit
                                        // happens; it is compared by identity below.
                                        val last = s.localMedia!!.last()
                                        Log.e("!!!MEDIA COUNT ", diff.toString())
                                        for (data in s.localMedia!!) {
                                            if (diff >= 1) {
                                                for (media in modelStories.media!!) {
                                                    if (media.name == data.name) {
                                                        //update story status
                                                        if(!data.fileDeleted) {
                                                            // Items whose files were already deleted are
                                                            // skipped, so that a repeat response does not run
                                                            // cleanup twice.
                                                            updateUploadedMediaStatus(data, false)
                                                        }
                                                    }
                                                }
                                            }
                                            if (diff == 0) {//all are completed update story status
                                                updateUploadedMediaStatus(data, data === last)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    } else {
                        // Also reached when the response has no status, which leaves status null.
                        Log.wtf("!!!NO STORY FOUND", storyID)
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Finishes one media item: it deletes the compressed video and any trimmed copy, optionally
     * submits the story as complete, and saves the item as uploaded with its files gone.
     */
    fun updateUploadedMediaStatus(data: UploadMediaModel, callApi: Boolean) {
        // The compressed copy is removed only when a media type is set. Uri.parse(...).path turns
        // a file URI into a plain path, and a plain path passes through unchanged.
        if (data.mediaType != null && data.compressedVideoPath != null && data.compressedVideoPath!!.length > 0) {
            val fdelete = File("${Uri.parse(data.compressedVideoPath!!).path}")
            if (fdelete.exists()) {
                if (fdelete.delete()) {
                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath?: "")
                } else {
                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath?: "")
                }
            }
        }
        // Only a custom file whose URI contains "Trim", in any case, is treated as a temporary
        // copy and deleted; other custom files are left alone.
        if (data.mCustomFileUri != null && data.mCustomFileUri!!.length > 0 && data.mCustomFileUri!!.contains("Trim", ignoreCase = true)) {
            val file = File("${Uri.parse(data.mCustomFileUri!!).path}")
            if (file.exists()) {
                if (file.delete()) {
                    Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri?: "")
                } else {
                    Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri?: "")
                }
            }
        }
        if (callApi) {
            //end of call backend
            val postDraft = SubmitSuccessModel(data.post_id,"regular_stream")
            // Sent once per story, for the last local item, when the local and server counts are
            // equal.
            previewViewModel?.submitFinalApi(postDraft)
        }

        //update queue too
        if (data.uploadingStatus != "Completed" && !data.fileDeleted) {
            data.uploadingStatus = "Completed"
            data.fileDeleted = true
            updateMediaList(data.post_id!!, data)
        }
    }


    /**
     * The items whose transfer ids the transfer callbacks look up. Videos join it only after
     * compression is Completed.
     */
    val uploadMediaList:java.util.ArrayList<UploadMediaModel> = java.util.ArrayList()
    /**
     * Rebuilds one story's media list from allMediaList, putting latestData in place of the item
     * with the same post_id and fileUri. For example, with items a1 and a2 for story A and b1 for
     * B, updating a2 saves A as [a1, latestData] and leaves B untouched.
     */
    private fun updateMediaList(storyId: String, latestData: UploadMediaModel) {
        val latestList: java.util.ArrayList<UploadMediaModel> = java.util.ArrayList()
        if (allMediaList.size > 0) {
            for (i in allMediaList.indices) {
                if ((allMediaList[i]!!.post_id.equals(latestData.post_id, ignoreCase = false)
                            && allMediaList[i]!!.fileUri.equals(latestData.fileUri, ignoreCase = false))
                ) {
                    latestList.add(latestData)
                } else if (allMediaList[i]!!.post_id.equals(latestData.post_id, ignoreCase = false)) {
                    latestList.add(allMediaList[i]!!)
                }
            }
            // If allMediaList holds nothing for that post, nothing is saved and only a log line is
            // written.
            if (latestList.size > 0) {
                updatePreviewDataDB(storyId, latestList)
            } else {
                Log.wtf("!!!MainActivity","Media list is empty")
            }
        }
    }

    /**
     * Replaces the media list of the story whose post_id equals storyId and upserts it. If several
     * stories match, the last one is saved, and if none match, nothing is written.
     */
    private fun updatePreviewDataDB(storyId: String, mediaList: java.util.ArrayList<UploadMediaModel>) {
        var preview: PreviewDataModel? = null
        if (storyList.size > 0) {
            for (i in storyList.indices) {
                if (storyList[i]!!.post_id == storyId) {
                    storyList[i]!!.localMedia= null
                    storyList[i]!!.localMedia = mediaList
                    preview = storyList[i]
                }
            }
            preview?.let { previewViewModel?.upsert(it) }
        }
    }


    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Works in floats, so 512 of 2048 bytes gives 25. A zero total yields NaN when no bytes
        // are sent (toInt gives 0) or Infinity otherwise (toInt gives Int.MAX_VALUE).
        val percentage = (bytesCurrent.toFloat() / bytesTotal.toFloat() * 100).toInt()
        for (model in uploadMediaList) {
            if (model.mediaid == id) {
                model.uploadingProgress = percentage
                // Every progress tick saves the whole story again, so storage writes track the
                // rate of progress callbacks.
                updateMediaList(model.post_id!!, model)
            }
        }
        Log.wtf("!!!UPDATE PROGRESS UTILITY","$id $percentage")
    }

    /**
     * Maps transfer states onto the stored status strings for every queued item with a matching
     * id. States not listed here, such as paused or canceled, change nothing.
     */
    override fun onStateChanged(id: Int, state: TransferState) {
        if (TransferState.COMPLETED == state) {
            Log.wtf("!!!!MediaID",id.toString())
            for (model in uploadMediaList) {
                if (id == model.mediaid) {
                    model.uploadingStatus = "Completed"
                    updateMediaList(model.post_id!!, model)
                    // A finished upload triggers the server check, which decides whether temporary
                    // files are removed and whether the story is submitted.
                    getUploadedMedia(model.post_id!!)
                }
            }
        } else if (TransferState.IN_PROGRESS == state) {
            Log.wtf("!!!!MediaINPROGRESS Main",id.toString())

            for (model in uploadMediaList) {
                // A late IN_PROGRESS never downgrades an item already marked Completed.
                if (id == model.mediaid && model.uploadingStatus != "Completed") {
                    model.uploadingStatus = "IN_PROGRESS"
                    updateMediaList(model.post_id!!, model)
                }
            }
        } else if (TransferState.FAILED == state) {
            for (model in uploadMediaList) {
                if (id == model.mediaid) {
                    model.uploadingStatus = "Failed"
                    updateMediaList(model.post_id!!, model)
                }
            }
            //re-assign upload listener
            val observer = transferUtility?.resume(id)
            observer?.setTransferListener(this)
            observer?.let { listenedObservers.add(it) }
        } else if (TransferState.WAITING_FOR_NETWORK == state) {
            for (model in uploadMediaList) {
                if (id == model.mediaid) {
                    model.uploadingStatus = "WAITING"
                    updateMediaList(model.post_id!!, model)
                }
            }
        }
    }

    /**
     * Errors are only logged; status changes come from onStateChanged.
     */
    override fun onError(id: Int, ex: java.lang.Exception?) {
        Log.d("Upload Error", "Upload Error ${ex?.printStackTrace()} : $id")
    }

    /**
     * Story id to stored value for live streams still waiting to be posted; it is loaded from
     * storage and shrunk as the server confirms each post.
     */
    private var liveuSlugDataMap: HashMap<String, String> = HashMap()
    var multiMediaList: ArrayList<MultipleUploadMediaModel> = ArrayList()
    /**
     * Runs only when the "liveu_streamed_data" preference is non-empty. It registers one observer
     * for the responses, then sends one post request per stored entry, with a toast for each.
     */
    private fun checkAnyLiveUStreamToPost() {
        if(preferenceHelper!=null){
            if(preferenceHelper!!.getString("liveu_streamed_data")!=null && preferenceHelper!!.getString("liveu_streamed_data")!!.length !=0){
                if(Utils.getStoredLiveUSlugMap(this@MainActivity)!=null){
                    liveuSlugDataMap= Utils.getStoredLiveUSlugMap(this@MainActivity)
                    if(liveuSlugDataMap!=null && liveuSlugDataMap.size >0){
                        var liveuList = ""
                        previewViewModel?.responseLiveData?.observe(this) {
                            consumeUpdatedResponse(it)
                        }
                        for (entry in liveuSlugDataMap.entries) {
                            // Holds only the current entry's value; each request carries its own
                            // pair.
                            liveuList = entry.value
                            //post api call
                            val postModel = LiveUPostStreamModel(entry.key, liveuList)
                            Log.e("MainA StreamPost:", "StoryId: "+entry.key+" : liveuList :"+liveuList)
                            Toast.makeText(this@MainActivity, "Main A -StoryId: "+entry.key+" : liveuList :"+liveuList, Toast.LENGTH_LONG).show()
                            previewViewModel?.submitPostLiveUApi(postModel)
                        }
                    }
                }
            }
        }
    }
    /**
     * On SUCCESS the !! requires the response to carry data; a null there throws instead of
     * showing an error.
     */
    private fun consumeUpdatedResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> binding?.activityMainLayout?.progressBar?.visibility = View.VISIBLE
            Status.SUCCESS -> {
                binding?.activityMainLayout?.progressBar?.visibility = View.GONE
                renderSuccessResponse(apiResponse.data!!)
            }
            Status.ERROR -> {
                binding?.activityMainLayout?.progressBar?.visibility = View.GONE
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            }
        }
    }
    //consume success response
    private fun renderSuccessResponse(response: JsonElement) {
        // A JSON null body is treated like an error: the spinner is hidden and a toast is shown.
        if (!response.isJsonNull) {
            val gson = Gson()
            resultUpdate = gson.fromJson(response, LiveUPostMainResponse::class.java)
            //update liveuMap
            if (resultUpdate != null && resultUpdate?.status == 1 && resultUpdate?.message != null && resultUpdate?.message?.equals(
                    "success",
                    true
                ) == true
                && resultUpdate?.data != null && resultUpdate?.data?.isEmpty() == false
                && resultUpdate?.data?.size!! >0
            ) {
                // Only a response with status 1, a "success" message in any case and a non-empty
                // data list reaches this removal.
                if(liveuSlugDataMap!=null && !liveuSlugDataMap.isEmpty()){
                    if(resultUpdate!=null && resultUpdate?.data!=null && resultUpdate?.data!![0]!=null && resultUpdate?.data!![0]!!.post_id!=null){
                        // The confirmed story is read from the first data element only.
                        var storyID: String? = resultUpdate?.data!![0]!!.post_id
                        if(liveuSlugDataMap.containsKey(storyID)){
                            liveuSlugDataMap.remove(storyID)
                            // Rewrites the preference with the entries that remain, so later
                            // launches resend only unconfirmed stories. For example, {A:x, B:y}
                            // confirmed for A is stored as {"B":"y"}.
                            preferenceHelper?.putString("liveu_streamed_data", formJsonString(liveuSlugDataMap))
                        }
                    }
                }
            }
        }else{
            binding?.activityMainLayout?.progressBar?.visibility = View.GONE
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Gson writes the map as a JSON object of string keys and values.
     */
    private fun formJsonString(slugDataMap: HashMap<String, String>): String {
        return Gson().toJson(slugDataMap)
    }

    /**
     * The draft-listener callbacks are accepted and ignored by this activity.
     */
    override fun onMultiple(multiple: Boolean) {
    }

    override fun onExport(path: String?) {
    }

    override fun onBackupList(list: ArrayList<IShortVideoInfo>?) {
    }

    override fun onRefresh() {
    }
    /**
     * Set in onCreate and used again in onDestroy to remove the permission listener.
     */
    var cleverTapDefaultInstance: CleverTapAPI? = null
    override fun onPushPermissionResponse(accepted: Boolean) {
        if (accepted){
            // A channel is created only after the user grants permission. Creating a channel whose
            // id already exists does not add a second one; Android updates the existing channel
            // instead.
            CleverTapAPI.createNotificationChannel(applicationContext, "File18", "File18", "File18", NotificationManager.IMPORTANCE_HIGH, true);
        }
    }

    /**
     * Removes the listeners and subscriptions held by this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleverTapDefaultInstance?.unregisterPushPermissionNotificationResponseListener(this)
        // Detaches this activity from every transfer it was bound to, so later transfer events no
        // longer reach a destroyed instance.
        for (observer in listenedObservers) observer.cleanTransferListener()
        listenedObservers.clear()
        // Disposing cancels any server check still in flight; RxJava also disposes anything added
        // to this container afterwards straight away.
        mCompositeDisposable?.dispose()
    }
}
