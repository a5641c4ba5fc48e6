/*
 * Hosts the bulletin area: a toolbar with a navigation drawer whose menu comes from the sidebar
 * API, and a bottom navigation that swaps the dashboard and chat fragments in one container or
 * opens the story-creation flow. onCreate wires things in order: it binds the layout before the
 * toolbar and drawer use it, shows the dashboard, then starts the sidebar and per-state category
 * requests. Category results flow through BulletinStateCollector into consumeCategoryResponse,
 * which stores them in preferences, while sidebar results reach consumeResponse through LiveData.
 * Values given to getBulletinData are held in fields until getFileStory passes them to
 * CreateBulletinActivity, and filter selections kept in the companion object are reset in
 * onDestroy.
 */
package com.valratra.n18file.hyperlocal.main

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.PushPermissionResponseListener
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.api.SdkEntry
import com.pelvovik.utils.BitmapUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.FAQ.FAQActivity
import com.valratra.n18file.R
import com.valratra.n18file.TutorialActivity
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.chatbox.ChatListFragment
import com.valratra.n18file.databinding.ActivityHyperLocalMainBinding
import com.valratra.n18file.editProfile.EditProfileActivity
import com.valratra.n18file.editProfile.EditProfileViewModel
import com.valratra.n18file.fcm.FCMRegistration
import com.valratra.n18file.hyperlocal.BulletinDetailsListener
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.model.FilterModel
import com.valratra.n18file.hyperlocal.view.BulletinDashboardFragment
import com.valratra.n18file.hyperlocal.view.CreateBulletinActivity
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.login.view.LoginMenuActivity
import com.valratra.n18file.main.adapter.DrawerListAdapter
import com.valratra.n18file.main.model.MenuModel
import com.valratra.n18file.main.model.Menu_item
import com.valratra.n18file.main.model.Menu_subdata
import com.valratra.n18file.main.view.InternalWebViewActivity
import com.valratra.n18file.main.view.VideoTutorialActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.selectMultipleMedia.helper.Util
import com.valratra.n18file.servey.ServeyActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper

import java.io.File
import java.io.IOException
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * The activity registers itself as the click listener of the drawer adapter and as the
 * push-permission listener of CleverTap, so those callbacks arrive on the methods below.
 */
class HyperLocalMainActivity : AppCompatActivity(), BulletinDetailsListener,
        NavigationView.OnNavigationItemSelectedListener, DrawerListAdapter.OnRecyclerItemClickListener, TransferListener, PushPermissionResponseListener {

    private lateinit var binding : ActivityHyperLocalMainBinding
    private lateinit var toolbar : Toolbar

    /**
     * Each fragment is created once and kept here, so a later tab tap switches to it by tag
     * instead of building a new instance.
     */
    private var dashboardFragment: BulletinDashboardFragment? = null
    private var chatListFragment : ChatListFragment? = null
    /**
     * The tags are the keys under which the fragments are committed to supportFragmentManager, and
     * switchFragment looks them up by the same strings.
     */
    private var dashboardFragmentTag = "DashboardFragmentTag"
    private var chatListFragmentTag = "ChatListFragmentTag"

    /**
     * Set only by getBulletinData and read by getFileStory; while bulletinType is null or empty,
     * the home tab does nothing.
     */
    private var bulletinData : ArrayList<CreateBulletinModel>? = null
    private var bulletinType : List<String>? = null
    private var district : String? = null
    private var setAs : ArrayList<String>? = null
    private var videoTutorialsList: ArrayList<Menu_subdata>? = null
    private lateinit var userViewModel : EditProfileViewModel

    private lateinit var preferenceHelper : PreferenceHelper

    private var type = ""
    /**
     * Read from the EMP_TYPE preference in onCreate. In getFileStory, value 2 requires a district
     * for single-type users, and any other value lets them continue without one.
     */
    private var emp_type = 0

    var cleverTapDefaultInstance: CleverTapAPI? = null

    private lateinit var bulletinMenuViewModel : BulletinMenuViewModel
    private var gson = Gson()

    /**
     * Only English is added, in onCreate, just before the first registration call.
     */
    private var notificationLanguageList: ArrayList<String> = ArrayList()

    /**
     * Kept so that onDestroy can cancel the category collection started in onCreate.
     */
    private var categoryJob: Job? = null

    /**
     * Being in the companion, these values are shared by every instance of the activity and
     * outlive any one of them until onDestroy restores each to the initial value set here.
     */
    companion object {
        var selectedListState = arrayListOf<String>()
        var selectedListDistrict = arrayListOf<String>()
        var selectedListReporter = arrayListOf<String>()
        var reporterList = arrayListOf<FilterModel>()
        /**
         * Both dates start at the time the class is loaded, and the matching text stays "Select"
         * until a date is chosen.
         */
        var selectedFromDate = Calendar.getInstance()
        var selectedToDate = Calendar.getInstance()
        var selectedFromDateText = "Select"
        var selectedToDateText = "Select"
        var lastSelectedTab = 0
    }

    /**
     * Internal rather than private so that BulletinStateCollector can log under the same tag.
     */
    internal val TAG = "HyperLocalMainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The push notification channel is created before any UI work, with maximum importance; on
        // Android, creating a channel whose id already exists only updates it.
        CleverTapAPI.getDefaultInstance(applicationContext)
        CleverTapAPI.createNotificationChannel(
                applicationContext,
                "File18",
                "File18",
                "File18",
                NotificationManager.IMPORTANCE_MAX, true
        )
        val context = this
        BitmapUtils.getScreenDimension1(context)

        // The binding must be set first, because the toolbar, the drawer and the drawer list below
        // are all reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hyper_local_main)
        toolbar = binding.activityMainLayout.toolbar.toolbar
        // An empty title keeps the toolbar free of text, leaving room for the drawer icon and the
        // menu actions.
        toolbar.title = ""
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        setSupportActionBar(toolbar)

        // setupDrawer runs after setSupportActionBar, because the toggle it builds is attached to
        // this toolbar.
        setupDrawer()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        var linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.drawerListLayout.expandableMenu.layoutManager = linearLayoutManager

        preferenceHelper = PreferenceHelper(context)
        // The dashboard is shown at launch and kept in its field, so a later tap on the dashboard
        // tab switches to it instead of creating it again.
        dashboardFragment = BulletinDashboardFragment.newInstance(type)
        buildFragmentsList(dashboardFragmentTag, dashboardFragment)
        emp_type = PreferenceHelper(context).getInteger("EMP_TYPE")!!
        // Each permission that is denied right now is requested in its own call, and all of them
        // use request code 1.
        for (i in permission) {
            checkPermission(i, 1)
        }

        userViewModel = ViewModelProvider(this).get(EditProfileViewModel::class.java)
        // The edit-profile view model is given the stored user_id, and showAppLogoutAlert later
        // uses the same view model for the logout call.
        userViewModel?.let {
            var user_id = PreferenceHelper(context).getString("user_id")
            it.setpostId(user_id!!)
        }

        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        // The sidebar request is started before its LiveData is observed; the response is then
        // sent to consumeResponse, which shows the progress bar on LOADING and builds the drawer
        // on SUCCESS.
        bulletinMenuViewModel?.hitSidebarApi()

        bulletinMenuViewModel?.responseLiveData?.observe(this, Observer {
            consumeResponse(it)
        })

        // Fetch the category list for each state when the user has several states

        if (PreferenceHelper(context).getString("state")!!.split(",").count() > 1) {

            // For example, a stored state of "Delhi,Punjab" splits into two entries and makes two
            // hitCategoryMultipleStatesApi calls, while "Delhi" alone goes to hitCategoryApi in
            // the else branch.
            var statesCount = PreferenceHelper(context).getString("state")!!.split(",")
            statesCount.forEach {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(it)
            }

        } else {

            bulletinMenuViewModel?.let {
                it.hitCategoryApi(PreferenceHelper(context).getString("state")!!)
            }
        }

        // The job is cancelled in onDestroy, and collection runs on the IO
        // dispatcher. The collector therefore calls consumeCategoryResponse off the main thread,
        // and that method posts its view change to Main.
        categoryJob = CoroutineScope(Dispatchers.IO).launch {
            // Each emitted UIState is handled by BulletinStateCollector, which calls
            // consumeCategoryResponse with the response and its state name.
            bulletinMenuViewModel.stateCategory.collect(BulletinStateCollector(this@HyperLocalMainActivity))
        }


        //====register push notification
        if (Urls.NOTIFICATION_BACKEND_URL!= null && Urls.NOTIFICATION_BACKEND_URL!!.isNotEmpty()){
            // Registration runs only when the appRegistrationCalled preference holds false. If
            // that preference comes back null, the block is skipped.
            if (preferenceHelper.getBoolean("appRegistrationCalled")!=null &&  !preferenceHelper.getBoolean("appRegistrationCalled")!!){
                notificationLanguageList.add(resources.getString(R.string.txt_english))
                FCMRegistration().setRegistrationId(context, Urls.NOTIFICATION_BACKEND_URL, notificationLanguageList)
            }
        }
        // This call runs on every create, whether or not the registration branch above ran.
        FCMRegistration().updateRegistrationIdToBackend()

        // The SDK is set up at most once per process. Later creates see isInitialized() as true
        // and skip it.
        if (!SdkEntry.isInitialized()) {
            (application as DigitalFirstApplication).initializeSdk()
        }

        // Returning true marks the tapped item as selected. The home item is made non-checkable in
        // onResume, because it opens the creation flow instead of a fragment.
        binding.activityMainLayout.bottomNavigation.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.home_frag -> {
                    getFileStory()
                }
                R.id.home_chat -> {
                    // The chat fragment is built on the first tap only. Later taps bring back the
                    // instance registered under chatListFragmentTag.
                    if (chatListFragment == null) {
                        // fetch
                        chatListFragment = ChatListFragment.newInstance()
                        buildFragmentsList(chatListFragmentTag, chatListFragment)
                    } else {
                        // switch
                        switchFragment(chatListFragmentTag)
                    }
                }
                R.id.dashboard_frag -> {
                    if (dashboardFragment == null) {
                        // fetch
                        dashboardFragment = BulletinDashboardFragment.newInstance(type)
                        buildFragmentsList(dashboardFragmentTag, dashboardFragment)
                    } else {
                        // switch
                        switchFragment(dashboardFragmentTag)
                    }
                }
            }
            true
        }

        FCMRegistration().updateRegistrationIdToBackend()

        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        cleverTapDefaultInstance?.registerPushPermissionNotificationResponseListener(this)
    }

/**
 * Requests the permission only if it is currently denied, so one that is already granted causes no
 * prompt.
 */
private fun checkPermission(permission: String, requestCode: Int) {
         if (ContextCompat.checkSelfPermission(
           this, permission
            ) == PackageManager.PERMISSION_DENIED
                ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
              )
           }
     }

    /**
     * Property initializers run when the object is constructed, before onCreate, so this list is
     * already filled when onCreate loops over it, even though it is declared below that method.
     */
    private val permission = arrayListOf<String>(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    private fun clearData() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want to clear app data ?")
        builder.setTitle("Clear APP Data !")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes"){dialog,which->
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()
        }
        builder.setNegativeButton("No"){dialog,which->
            dialog.cancel()
        }

        val alertDialog : AlertDialog = builder.create()
        alertDialog.show()
    }

    override fun onResume() {
        super.onResume()
        val context = this
        // Refreshes the drawer's settings text on each resume and shows an empty string when
        // log_path is not stored.
        binding.drawerListLayout.settingsLayoutTxt.text = preferenceHelper.getString("log_path") ?:""
        val item = binding.activityMainLayout.bottomNavigation.menu.findItem(R.id.home_frag)
        item?.isCheckable = false
        // equals with ignoreCase true means "Approver" also matches. A null role compares as false
        // and leaves the home item enabled.
        if (PreferenceHelper.get(context).getString("role").equals("approver", true)) {
             binding.activityMainLayout.bottomNavigation.menu.findItem(R.id.home_frag)?.isEnabled =
                    false
        }
        // The stored bulletin model is set to null on every resume, including the return from
        // CreateBulletinActivity.
        PreferenceHelper(context).putBulletinModel("BULLETIN_PREF_MODEL", null)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_bulletin_main, menu)
        // The profile and search items in this menu are handled in onOptionsItemSelected.
        return true
    }

    override fun onPushPermissionResponse(accepted: Boolean) {

        // When the user accepts the push prompt, the same channel as in onCreate is created again.
        // When the user declines, nothing happens.
        if (accepted)
            CleverTapAPI.createNotificationChannel(
                    applicationContext,
                    "File18",
                    "File18",
                    "File18",
                    NotificationManager.IMPORTANCE_MAX,
                    true
            )


    }

    override fun onDestroy() {

        // Resets every companion filter and the shared FILTERURL, so the next instance of the
        // activity starts with no filter selected.
        selectedListState.clear()
        selectedListDistrict.clear()
        selectedListReporter.clear()
        reporterList.clear()
        selectedFromDate = Calendar.getInstance()
        selectedToDate = Calendar.getInstance()
        Constant.FILTERURL = ""
        lastSelectedTab = 0
        selectedFromDateText = "Select"
        selectedToDateText = "Select"
        // Unregistering and cancelling here stop push-permission callbacks and category emissions
        // from reaching this instance after it is destroyed.
        cleverTapDefaultInstance?.unregisterPushPermissionNotificationResponseListener(this)
        categoryJob?.cancel()
        super.onDestroy()
    }

    /**
     * Profile and search each open their own screen and report the event as handled. Any other
     * item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.action_profile -> {

                val intent = Intent(this, EditProfileActivity::class.java)
                startActivity(intent)
                return true
            }

            R.id.action_search -> {

                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)
                return true
            }

        }


        return super.onOptionsItemSelected(item)


    }

    /**
     * Chooses the creation flow from the number of bulletin types. Two types show a picker dialog,
     * and each choice passes its own type. One type opens CreateBulletinActivity directly. An
     * empty list, or more than two types, does nothing. Every path sends the same extras and
     * differs only in BULLETIN_TYPE and in whether a district is required.
     */
    private fun getFileStory() {
        if (bulletinType.isNullOrEmpty()) {

        } else {
            if (bulletinType!!.size == 2) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                val inflater: LayoutInflater = layoutInflater
                val dialogLayout: View =
                        inflater.inflate(R.layout.dialog_pop_up_filebulletin, null)
                builder.setView(dialogLayout)
                val local = dialogLayout.findViewById<TextView>(R.id.textView_local)
                val digital = dialogLayout.findViewById<TextView>(R.id.textView_digital)
                val alertDialog = builder.create()
                // The picker labels come straight from the list, so the first text view always
                // offers index 0 and the second offers index 1.
                local.text = bulletinType!![0]
                digital.text = bulletinType!![1]

                digital.setOnClickListener {
                    // isNullOrEmpty already covers both null and "", so either one shows the
                    // empty-district toast and the screen is not opened.
                    if (district.isNullOrEmpty() || district?.isEmpty() == true)
                        Toast.makeText(
                                this,
                                this.resources.getString(R.string.emptyDistrictString),
                                Toast.LENGTH_SHORT
                        ).show()
                    else {
                        val intent = Intent(this, CreateBulletinActivity::class.java)
                        intent.putParcelableArrayListExtra("BULLETIN_DATA", bulletinData)
                        intent.putExtra("BULLETIN_TYPE", bulletinType!![1])
                        intent.putExtra("DISTRICT", district)
                        intent.putStringArrayListExtra("BULLETIN_SET_AS", setAs)
                        intent.putExtra("isFreshStory", true)
                        intent.putExtra("isTextStory", false)
                        startActivity(intent)
                    }
                    // The dialog is dismissed on both outcomes, so a missing district shows the
                    // toast and also closes the picker.
                    alertDialog.dismiss()
                }

                local.setOnClickListener {
                    if (district.isNullOrEmpty() || district?.isEmpty() == true)
                        Toast.makeText(
                                this,
                                this.resources.getString(R.string.emptyDistrictString),
                                Toast.LENGTH_SHORT
                        ).show()
                    else {
                        val intent = Intent(this, CreateBulletinActivity::class.java)
                        intent.putParcelableArrayListExtra("BULLETIN_DATA", bulletinData)
                        intent.putExtra("BULLETIN_TYPE", bulletinType!![0])
                        intent.putExtra("DISTRICT", district)
                        intent.putStringArrayListExtra("BULLETIN_SET_AS", setAs)
                        intent.putExtra("isFreshStory", true)
                        intent.putExtra("isTextStory", false)
                        startActivity(intent)
                    }
                    alertDialog.dismiss()
                }
                alertDialog.show()
            } else if (!bulletinType.isNullOrEmpty() && bulletinType!!.size == 1) {
                // With emp_type 2, a district is required, just as in the two-type picker.
                if (emp_type == 2) {
                    if (district.isNullOrEmpty() || district?.isEmpty() == true)
                        Toast.makeText(
                                this,
                                this.resources.getString(R.string.emptyDistrictString),
                                Toast.LENGTH_SHORT
                        ).show()
                    else {
                        val intent = Intent(this, CreateBulletinActivity::class.java)
                        intent.putParcelableArrayListExtra("BULLETIN_DATA", bulletinData)
                        intent.putExtra("BULLETIN_TYPE", bulletinType!![0])
                        intent.putExtra("DISTRICT", district)
                        intent.putStringArrayListExtra("BULLETIN_SET_AS", setAs)
                        intent.putExtra("isFreshStory", true)
                        intent.putExtra("isTextStory", false)
                        startActivity(intent)
                    }

                } else {
                    // Any other emp_type proceeds even without a district. A null district is
                    // replaced by "" so the DISTRICT extra is always a String.
                    district ?: kotlin.run { district = "" }
                    val intent = Intent(this, CreateBulletinActivity::class.java)
                    intent.putParcelableArrayListExtra("BULLETIN_DATA", bulletinData)
                    intent.putExtra("BULLETIN_TYPE", bulletinType!![0])
                    intent.putExtra("DISTRICT", district)
                    intent.putStringArrayListExtra("BULLETIN_SET_AS", setAs)
                    intent.putExtra("isFreshStory", true)
                    intent.putExtra("isTextStory", false)
                    startActivity(intent)
                }

            }
        }

    }

    /**
     * Handles sidebar responses. On SUCCESS, the JSON is parsed into MenuModel, the drawer adapter
     * is rebuilt with an extra crash-report entry, and the user's name and picture are filled in.
     * The adapter is replaced only when the menu has items; otherwise the earlier drawer list
     * stays.
     */
    private fun consumeResponse(apiResponse: ApiResponse?) {
        when (apiResponse!!.status) {

            Status.LOADING -> {
                binding.activityMainLayout.progressBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding.activityMainLayout.progressBar.visibility = View.GONE

                val response = gson.fromJson(apiResponse.data, MenuModel::class.java)
                if (!response.menu_items.isNullOrEmpty()) {
                    val menuItemList=ArrayList<Menu_item>()
                    menuItemList.addAll(response.menu_items!!)
                    val sharemenuItem=Menu_item()
                    // onRecyclerItemClick recognises this entry by its dimension, in the branch
                    // for items whose view_type is none of app, internal or external.
                    sharemenuItem.title = "Share Crash Report"
                    sharemenuItem.dimension="share_crash_report"
                    // Borrows the icon of item index 1, or of item 0 when the menu holds only one
                    // item.
                    sharemenuItem.icon=(menuItemList.getOrNull(1) ?: menuItemList[0]).icon
                    // The entry goes just before the last item. For example, [A, B, C] becomes [A,
                    // B, Share, C], and a one-item menu [A] becomes [Share, A].
                    menuItemList.add(menuItemList.size-1,sharemenuItem)
                    val adapter = DrawerListAdapter(baseContext, menuItemList)
                    binding.drawerListLayout.expandableMenu.adapter = adapter
                    // The activity is the click target, so each drawer tap ends up in
                    // onRecyclerItemClick.
                    adapter.setOnRecyclerItemClickListener(this)
                }
                if (response.user != null) {

                    // The name and the picture are each set only when non-null and non-empty;
                    // otherwise the drawer keeps what it showed before.
                    if (response.user!!.first_name != null && response.user!!.first_name!!.isNotEmpty())
                        binding.drawerListLayout.lblLoggedinperson.text =
                            response.user!!.first_name
                    if (response.user!!.profile_picture != null && response.user!!.profile_picture!!.isNotEmpty()){

                        // Glide shows the placeholder until the profile picture finishes loading.
                        Glide.with(this)
                            .load(response.user!!.profile_picture)
                            .placeholder(resources?.getDrawable(R.drawable.placeholder_profile))
                            .into(binding.drawerListLayout!!.profileImage)
                    }
                }
                binding.drawerListLayout.tvVersionname.text="Version: 4.0.8"

            }
            Status.ERROR -> {
                binding.activityMainLayout.progressBar.visibility = View.GONE
                // The toast shows the error's message, which may be null when the response carries
                // no error.
                Toast.makeText(this, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }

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

    /**
     * Called from BulletinStateCollector on the IO dispatcher. Only the progress-bar change is
     * posted to Main, while parsing and the preference write run on the calling thread.
     */
    internal fun consumeCategoryResponse(apiResponse: Response<JsonElement>, state: String) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.activityMainLayout.progressBar.visibility = View.GONE
        }
        // A null body, or an empty or missing category list, leaves any list stored earlier for
        // that state unchanged.
        if (apiResponse.body() != null) {
            val response = gson.fromJson(apiResponse.body(), BulletinCMSCategoryModel::class.java)
            if (!response?.category.isNullOrEmpty()) {
                // Each state gets its own key in upper case. For example, "Delhi" is stored under
                // DASHBOARD_CATEGORIES_DELHI, so multi-state calls do not overwrite each other.
                PreferenceHelper(this).putCategoriesModelList("DASHBOARD_CATEGORIES_" + state.uppercase(), response.category)
            }
        }
    }

    /**
     * Does nothing for a null fragment or one that is already added. Otherwise it replaces
     * whatever is in the container, so only one fragment shows at a time, and records a back-stack
     * entry under the tag.
     */
    private fun buildFragmentsList(tag: String, fragment: Fragment?) {
        if (fragment != null && !fragment.isAdded) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Re-shows a fragment committed earlier under this tag. If the manager has nothing under the
     * tag, no transaction is made.
     */
    private fun switchFragment(tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment!!, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Every back press asks whether to exit instead of popping the back-stack entries that
     * buildFragmentsList adds. Choosing Exit finishes the activity.
     */
    override fun onBackPressed() {
        showAppCloseAlert()
    }

    private fun showAppCloseAlert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle)
        builder.setMessage("Exit File18 ?")
        builder.setPositiveButton("Exit") { dialog, positively ->
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton("Cancel") { dialog, negatively ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The default drawer indicator is turned off and replaced with a menu icon. Tapping it opens
     * the start drawer or closes it if it is already open.
     */
    private fun setupDrawer() {
        val drawerToggle = ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.activityMainLayout.toolbar.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerToggle.isDrawerIndicatorEnabled = false
        drawerToggle.toolbarNavigationClickListener = View.OnClickListener { if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        else{
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } }
        drawerToggle.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_menu_24px))
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // syncState matches the icon to the drawer's current open or closed state once the
        // listener is attached.
        drawerToggle.syncState()
    }

    /**
     * The lists are cast to ArrayList because the intent extras in getFileStory need ArrayList, so
     * callers must pass ArrayList instances or null.
     */
    override fun getBulletinData(bulletinType: List<String>?, district: String?, bulletinData: List<CreateBulletinModel>?, setAs : List<String>?) {
        this.bulletinType = bulletinType
        this.bulletinData = bulletinData as ArrayList<CreateBulletinModel>?
        this.district = district
        this.setAs = setAs as ArrayList<String>?
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Sends each drawer tap by view_type, compared with case. "app" items are handled on this
     * screen and leave the drawer as it is. "internal" and "external" items need a connection, and
     * they, like every other item, end by calling closeNavDrawer.
     */
    override fun onRecyclerItemClick(
            adapter: DrawerListAdapter?,
            view: View?,
            position: Int,
            id: Long,
            entity: Menu_item?
    ) {
        val context = this@HyperLocalMainActivity
        val util = Util()
        if (entity?.view_type.equals("app")) {
            // entity is non-null here, because a null entity cannot match "app" in the check
            // above.
            if(entity!!.title.equals("logout",ignoreCase = true)){
                // The user_id is read for the analytics event. Preferences are cleared only once
                // logout is confirmed in showAppLogoutAlert.
                preferenceHelper.getString("user_id")?.let {
                    AnalyticsTrack.getInstance().setFirebaseEvent(
                        context, resources.getString(R.string.logout_event), resources.getString(R.string.click_event_key),
                        "/" + preferenceHelper.getString("user_id")
                    )

                }
                showAppLogoutAlert()
            }
            else if(entity.dimension.equals("search",ignoreCase = true)){
                startActivity(Intent(context,SearchActivity::class.java))
            }
           else if (entity.dimension.equals("Tutorial", true)) {
                startActivity(Intent(context, TutorialActivity::class.java))

            }else if (entity.dimension.equals("video_tutorial", true)) {
                // The reused list is refilled with the tapped item's data on each tap. An item
                // with empty data opens nothing.
                entity.data?.let {
                    if (it.size>0) {
                        if (videoTutorialsList == null) {
                            videoTutorialsList = ArrayList()
                        }else{
                            videoTutorialsList!!.clear()
                        }
                        videoTutorialsList!!.addAll(entity.data!!)
                        val intent = Intent(context, VideoTutorialActivity::class.java)
                        intent.putExtra("page_title", entity.title)
                        intent.putParcelableArrayListExtra("video_tutorial_data", videoTutorialsList)
                        startActivity(intent)
                    }
                }

            }
        } else if (entity?.view_type.equals("internal")) {
            if (Utils.checkInternetConnection(this)) {
                // FAQ and Survey are matched by exact title, with case. Any other internal item
                // opens its rss_url in the in-app web view, along with its title and dimension.
                if (entity?.title.equals("FAQ")) {
                    startActivity(Intent(context, FAQActivity::class.java))
                }else if(entity?.title.equals("Survey")){
                    startActivity(Intent(context, ServeyActivity::class.java))
                }
                else {
                    val intent = Intent(this, InternalWebViewActivity::class.java)
                    intent.putExtra("url", entity?.rss_url)
                    intent.putExtra("title", entity?.title)
                    intent.putExtra("dimension",entity?.dimension)
                    startActivity(intent)
                }
            } else Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
            ).show()
            closeNavDrawer()
        } else if (entity?.view_type.equals("external")) {
            if (Utils.checkInternetConnection(this)) {
                // An external item with a null or empty rss_url opens nothing, but the drawer call
                // below still runs.
                if (entity?.rss_url != null && entity?.rss_url!!.isNotEmpty()) util.openChromeTypeBrowser(
                        this,
                        entity?.rss_url
                )
            } else Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
            ).show()
            closeNavDrawer()
        } else {

            if (entity?.dimension.equals("share_crash_report", ignoreCase = true)) {
                // The log is expected at a fixed path inside the app's external DCIM folder. If no
                // file is there, the user gets a toast instead.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_DCIM)!!.absolutePath + File.separator + "/file18/log_file18.txt")
                if (file.exists()) {
                    // The file is shared through a FileProvider URI whose authority is the package
                    // name plus ".provider", and the read grant lets the chosen app open it.
                    val uri: Uri = FileProvider.getUriForFile(applicationContext, applicationContext.applicationContext.packageName + ".provider", file)
                    val intent= Intent(Intent.ACTION_SEND)
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("crashreports@helpdesk.example"))
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(
                        Intent.EXTRA_STREAM,uri  )
                    startActivity(Intent.createChooser(intent, "Share file with"))
                }else{
                    Toast.makeText(this,"No crash log found",Toast.LENGTH_SHORT).show()
                }


            }

            // This runs for every item in this branch, including the crash-report entry, so an
            // item with a non-empty rss_url also opens in the browser.
            if (Utils.checkInternetConnection(this)) {
                if (entity?.rss_url != null && entity?.rss_url!!.isNotEmpty()) util.openChromeTypeBrowser(
                        this,
                        entity?.rss_url
                )
            } else Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT
            ).show()
            closeNavDrawer()
        }


    }

    /**
     * Toggles the drawer: an open drawer is closed, and a closed one is opened.
     */
    private fun closeNavDrawer() {
        if (binding.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }

    override fun onStateChanged(id: Int, state: TransferState?) {
        TODO("Not yet implemented")
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        TODO("Not yet implemented")
    }

    override fun onError(id: Int, ex: java.lang.Exception?) {
        TODO("Not yet implemented")
    }

    /**
     * Preferences are cleared only when logout is confirmed; the email is written back, so it
     * survives logout. Cancel leaves them untouched.
     */
    private fun showAppLogoutAlert() {
        // The email_address value is read before clearAll so it can be written back afterwards.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle)
        builder.setMessage("Do you want to logout ?")
        builder.setPositiveButton("Logout") { dialog, positively ->
            val email = PreferenceHelper(this).getString("email_address").toString()
            preferenceHelper.clearAll()
            PreferenceHelper(this).putString("email_address", email)
            userViewModel?.LogoutClickApi(Urls.BULLETIN_LOGOUT)
            // CLEAR_TASK with NEW_TASK starts the login screen as the only activity in a new task,
            // so back cannot return to this screen.
            startActivity(Intent(this, LoginMenuActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton("Cancel") { dialog, negatively ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun cleanTempFolder() {
        val tempFolderPath = PathUtils.getTempFileNameForSdcard("", "")
        val tempFolderDir = File(tempFolderPath.substringBeforeLast("/"))
        if (tempFolderDir.exists()) {
            val files = tempFolderDir.list()
            for (file in files) {
                File(tempFolderDir, file).delete()
            }
        }
    }
}
