/*
 * Runs the launch screen: it fetches a remote config, lets Play Core decide whether an in-app
 * update should start, then reconciles the fetched config with the copy saved in preferences and
 * routes to the next screen. Data flows from getConfigData to consumeResponse, then
 * saveConfigResp, then autoUpdate, whose branches end in setModuleUrls; that fills the global Urls
 * table, starts another activity and finishes this one. Shared state is the preferences store
 * (saved config, login flags, email address), the configResponse field read back in
 * onActivityResult, and appUpdateManager, whose listener feeds onStateUpdate. A network receiver
 * that is live between onResume and onPause refetches the config when connectivity returns, and a
 * coroutine actor serialises appends to a log file on external storage.
 */
package com.valratra.n18file.login.view

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.utils.BitmapUtils
import com.valratra.n18file.R
import com.valratra.n18file.TutorialActivity
import com.valratra.n18file.config.ConfigResp
import com.valratra.n18file.databinding.ActivitySplashBinding
import com.valratra.n18file.deluxe.utils.NetworkChangeListener
import com.valratra.n18file.deluxe.utils.NetworkChangeReceiver
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.actor

import org.jetbrains.anko.doAsync

/**
 * The activity is its own Play Core install listener and its own network listener, so update
 * progress and connectivity changes both come back here.
 */
@RequiresApi(Build.VERSION_CODES.M)
class SplashActivity : AppCompatActivity(), InstallStateUpdatedListener, NetworkChangeListener {
    /**
     * Set in onCreate; notifyUser dereferences it with !!, so a snackbar can only be shown after
     * onCreate has run.
     */
    var binding: ActivitySplashBinding? = null
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so the two values must
     * stay the same.
     */
    private val MY_REQUEST_CODE: Int = 1001
    /**
     * Replaced on every config result by autoUpdate, which first unregisters this activity from
     * the old instance so only one manager reports install state.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Kept so onActivityResult can still act on the last config after the update screen returns.
     */
    var configResponse: ConfigResp? = null
    /**
     * Parent container for every config request; disposing it in onDestroy cancels any request
     * still in flight.
     */
    private val configDisposables = CompositeDisposable()
    /**
     * Background scope for log writing; it is never tied to the activity lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    @OptIn(ExperimentalCoroutinesApi::class)
    private val logMessageActor = scope.actor<LogMessage> {
        for (msg in channel) {
            saveLogInFile(msg.logToSave, msg.directory)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before the layout is inflated, ahead of anything that uses the screen size.
        BitmapUtils.getScreenDimension1(this@SplashActivity)
        binding = DataBindingUtil.setContentView(this@SplashActivity, R.layout.activity_splash)

        val intent = Intent()
        val manufacturer: String = android.os.Build.MANUFACTURER

        // The !! turns a null preference result into a NullPointerException. While
        // HYPERLOCAL_ADDED is false, every launch wipes all preferences; setModuleUrls sets it to
        // true once a config with hyperlocal URLs arrives, after which preferences survive
        // launches.
        val hyperlocal_added: Boolean =
            PreferenceHelper(this).getBoolean("HYPERLOCAL_ADDED")!!
        if (!hyperlocal_added) {
            PreferenceHelper(this).clearAll()
        }

        // Matches the manufacturer string exactly and case-sensitively, so only those spellings
        // pick a vendor autostart settings screen; any other value leaves the intent without a
        // component.
        when (manufacturer) {
            "xiaomi" -> intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )

            "htc" -> intent.component = ComponentName(
                "com.htc.pitroad",
                "com.htc.pitroad.landingpage.activity.LandingPageActivity"
            )

            "asus" -> intent.component = ComponentName(
                "com.asus.mobilemanager",
                "com.asus.mobilemanager.MainActivity"
            )

            "oppo" -> intent.component = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )

            "vivo" -> intent.component = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
            "Honor" -> intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        }

        // Both flags are written on every launch, after any clearAll above, so they survive the
        // wipe.
        PreferenceHelper(this).putBoolean("APP_FRESH", true)
        PreferenceHelper(this).putBoolean("FIRST_LAUNCH", true)
        // Asks which installed activities can handle the intent built above; the result is held in
        // list.
        var list = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // A missing log_date becomes an empty string, which skips the age check entirely.
        val date = PreferenceHelper(this).getString("log_date")?:""
        if(date.length>0){

                val date1: Date
                val date2: Date
                // Today is formatted and parsed back with the same pattern so both values fall at
                // midnight and their difference is a whole number of days.
                val dates = SimpleDateFormat("MM/dd/yyyy")
                val c: Calendar = Calendar.getInstance()
                val currentDate = dates.format(c.time)
                date1 = dates.parse(currentDate)
                date2 = dates.parse(date)
                val difference = Math.abs(date1.time - date2.time)
                // Integer division by 86,400,000 ms per day. Example: a stored date four days back
                // gives 345,600,000 ms, so daysBetween is 4; with exactly two days it is 2, and
                // since the test is strictly greater, the log is kept.
                val daysBetween = difference / (24 * 60 * 60 * 1000)
                val days: String = daysBetween.toString()
                if (daysBetween > 2) {
                    Toast.makeText(
                        this,
                        "" + days,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The path is rebuilt here the same way createLogFile builds it, so both point
                    // at the same log file.
                    try {
                        val varFolderName = "/file18"
                        val varExternalStorage =
                            Environment.getExternalStorageDirectory().absolutePath
                        val varFile = File(varExternalStorage + File.separator + varFolderName)
                        val varRootPath = varFile.path
                        val varFilePath =
                            "$varRootPath/log_file18.txt"

                        // delete the log file only if the folder exists
                        if (varFile.exists()) {
                            val fileDelete = File(varFilePath)
                            if (fileDelete.exists()) {

                                // The stored date and path are reset only when the delete
                                // succeeds; on failure they stay and the check runs again on the
                                // next launch.
                                if(fileDelete.delete()) {
                                    PreferenceHelper(this).putString("log_date", "")
                                    PreferenceHelper(applicationContext).putString("log_path", "")

                                    Toast.makeText(
                                        this,
                                        "deleted",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }else{
                                    Toast.makeText(
                                        this,
                                        "not deleted",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }

                        }
                    } catch (varException: IOException) {
                        // Rethrows with the text "exception" followed by the original exception,
                        // which propagates out of onCreate.
                        throw IOException("exception$varException")
                    }

            }
        }
    }

    /**
     * Requests the permission only when it is currently denied; when it is already granted, the
     * user just sees a toast.
     */
    private fun checkPermission(permission: String, requestCode: Int) {
        // Checking if permission is not granted
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
        } else {
            Toast.makeText(
                this,
                "Permission already granted",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * forceUpdate from the config is passed straight in as the Play Core update type: 0 is
     * flexible and 1 is immediate. A null value skips the update flow, and the config is applied
     * as usual.
     */
    private fun autoUpdate(resp: ConfigResp) {
        // Without this, a manager created by an earlier config result would keep calling
        // onStateUpdate alongside the new one.
        appUpdateManager?.unregisterListener(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The listener is removed from any previous manager above, in onDestroy and again when the
        // user taps RESTART.
        appUpdateManager?.registerListener(this)

        // Returns a task used to check for an update.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // Checks whether the platform allows the specified type of update.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            try {
                // If forceUpdate is null, let yields null and the comparison with true fails, so
                // the flow falls through to the install-status check and then the config handling.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && resp.node?.updateVersion?.forceUpdate?.let { appUpdateInfo.isUpdateTypeAllowed(it) } == true
                ) {
                    // on below line we are calling start update flow
                    // method and passing the app update info, type, activity and code
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo, resp.node?.updateVersion?.forceUpdate!!, this, MY_REQUEST_CODE
                    )
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // A flexible update already downloaded in an earlier session is offered for
                    // restart instead of applying the config, so navigation waits for the user.
                    notifyUser()
                } else {
                    // Reconciles the fresh config with the saved one. With nothing saved, the
                    // fresh one is stored and applied. If expire is 1, everything is wiped except
                    // the email address, the preview tables are cleared in the background, First
                    // is set, and the fresh config is stored and applied. With equal epochs, the
                    // saved copy is applied. Otherwise the fresh copy replaces it.
                    val configData = PreferenceHelper(this@SplashActivity).configData
                    if (configData == null) {
                        PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                        setModuleUrls(resp)
                    } else {
                        if (resp.expire == 1) {
                            val emailaddress = PreferenceHelper(this@SplashActivity).getString("email_address")
                            PreferenceHelper(this@SplashActivity).clearAll()
                            doAsync {
                                SubmittedPreviewDatabase.getInstance(applicationContext)?.clearAllTables()
                            }
                            // Here a null address is simply not restored, whereas the other
                            // branches call toString() and store the text "null".
                            if (emailaddress != null) {
                                PreferenceHelper(this@SplashActivity).putString("email_address", emailaddress)
                            }
                            PreferenceHelper(this@SplashActivity).setFirst(true)
                            PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                            setModuleUrls(resp)

                        } else if (resp.epoch == configData.epoch) {
                            setModuleUrls(configData)
                        } else {
                            PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                            setModuleUrls(resp)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception inside the branch is only printed, so the screen stays put without
                // navigating.
                e.printStackTrace()
            }
        }

        // When the update check itself fails, the same reconciliation runs directly, so the app
        // still moves on without Play Core.
        appUpdateInfoTask?.addOnFailureListener {
            val configData = PreferenceHelper(this@SplashActivity).configData
            if (configData == null) {
                PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                setModuleUrls(resp)
            } else {
                if (resp.expire == 1) {
                    // toString() on a null result stores the literal text "null" as the address.
                    val emailaddress = PreferenceHelper(this@SplashActivity).getString("email_address").toString()
                    PreferenceHelper(this@SplashActivity).clearAll()
                    doAsync {
                         SubmittedPreviewDatabase.getInstance(applicationContext)?.clearAllTables()
                    }
                    PreferenceHelper(this@SplashActivity).putString("email_address", emailaddress)
                    PreferenceHelper(this@SplashActivity).setFirst(true)
                    PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                    setModuleUrls(resp)

                } else if (resp.epoch == configData.epoch) {
                    setModuleUrls(configData)
                } else {
                    PreferenceHelper(this@SplashActivity).saveConfigData(resp)
                    setModuleUrls(resp)
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a declined or failed update flow is handled; on RESULT_OK nothing happens here.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                // A flexible update (0) that the user declined still lets the app continue with
                // the held config. Any other value refetches the config, which reruns autoUpdate
                // and shows the update prompt again.
                if (configResponse?.node?.updateVersion?.forceUpdate == 0) {
                    val configData = PreferenceHelper(this@SplashActivity).configData
                    if (configData == null) {
                        // configResponse is set by saveConfigResp before any update flow can
                        // start, which is what the !! calls here depend on.
                        PreferenceHelper(this@SplashActivity).saveConfigData(configResponse!!)
                        setModuleUrls(configResponse!!)
                    } else {
                        if (configResponse != null && configResponse!!.expire == 1) {
                            val emailaddress = PreferenceHelper(this@SplashActivity).getString("email_address").toString()
                            PreferenceHelper(this@SplashActivity).clearAll()
                            doAsync {
                                SubmittedPreviewDatabase.getInstance(applicationContext)?.clearAllTables()
                            }
                            PreferenceHelper(this@SplashActivity).putString("email_address", emailaddress)
                            PreferenceHelper(this@SplashActivity).setFirst(true)
                            PreferenceHelper(this@SplashActivity).saveConfigData(configResponse!!)
                            setModuleUrls(configResponse!!)

                        } else if (configResponse != null && configResponse!!.epoch == configData.epoch) {
                            setModuleUrls(configData)
                        } else {
                            PreferenceHelper(this@SplashActivity).saveConfigData(configResponse!!)
                            setModuleUrls(configResponse!!)
                        }
                    }
                } else {
                    // Restarts the whole fetch-and-check cycle.
                    getConfigData()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerListener in autoUpdate; the RESTART action unregisters too, and
        // unregistering twice is harmless.
        appUpdateManager?.unregisterListener(this)
        // Disposing the parent also disposes every per-request container added by getConfigData.
        configDisposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        unregisterReceiver(networkChangeReceiver)
    }

    /**
     * A new receiver is created on each resume, so onPause always unregisters the one that is
     * currently registered.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    override fun onResume() {
        super.onResume()
        // Registering this receiver can lead to onNetworkChanged, which ignores the initial sticky
        // broadcast, so the config is fetched here.
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver?.setNetworkChangeListener(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
        // Without a connection, only a toast is shown; onNetworkChanged fetches the config later
        // when the connection returns.
        if (Utils.checkInternetConnection(this)) {
            getConfigData()
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.noInternetString),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Only acts once autoUpdate has created a manager, which means on resumes after the first
        // config result.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                notifyUser()
            }
        }

    }

    /**
     * Only the DOWNLOADED status reacts; downloading, failed and other states are ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        when {
            state.installStatus() == InstallStatus.DOWNLOADED -> {
                // download complete.
                notifyUser()
            }
            else -> {
            }
        }
    }

    private fun notifyUser() {
        // An indefinite snackbar stays visible until the user taps RESTART, so a downloaded update
        // is never silently dropped.
        val snackbar = Snackbar.make(
            binding!!.layMain,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART") {
            // completeUpdate installs the downloaded update and restarts the app, and
            // unregistering stops further callbacks to this activity.
            appUpdateManager?.completeUpdate()
            appUpdateManager?.unregisterListener(this)
        }
        snackbar.show()
    }

    fun getConfigData() {
        // Every call makes its own container for the request and adds it to configDisposables, so
        // repeated fetches from onResume and network changes are all cancelled in onDestroy.
        val api = ApiService.getApiService()
        val compositeDisposable = CompositeDisposable()
        configDisposables.add(compositeDisposable)
        val map = HashMap<String, String>()
        // The query map identifies the client by a device field and a version field.
        map["device"] = "android"
        map["version"] = "54"

        // The request runs on the io scheduler and its result arrives on the main thread, where
        // consumeResponse can touch views and preferences. doOnSubscribe sends a loading state
        // first.
        compositeDisposable.add(
            api.getConfigData(map, "https://app.example/api/v1/config")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { consumeResponse(ApiResponse.loading()) }
                .subscribe(
                    { result: JsonElement ->
                        consumeResponse(
                            ApiResponse.success(result)
                        )
                    },
                    { error: Throwable ->
                        consumeResponse(
                            ApiResponse.error(error)
                        )
                    })
        )


    }

    /**
     * Carries one line of text and the target file to the actor.
     */
    data class LogMessage(val logToSave: String, val directory: File)
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun saveLogInFile(logToSave: String, directory: File) = withContext(Dispatchers.IO) {
        try {
            val writer = PrintWriter(FileWriter(directory, true))
            writer.println(logToSave)
            writer.close()
        } catch (e: IOException) {
            Log.e("LogSystem", "Error writing to the log file", e)
        }
    }

    /**
     * Resolves the file, records its path under log_path (which onCreate resets after deleting the
     * log), then hands the line to the actor.
     */
    private fun writeLogToFile(logToSave: String) {
        // Launch a coroutine in the IO dispatcher
        scope.launch {

             val f = createLogFile()

            PreferenceHelper(applicationContext).putString("log_path",f.toString() )

            Log.e("TAG", "directory: " + f)
            // Send the log message to the actor for processing
            logMessageActor.send(LogMessage(logToSave, f))
        }
    }

    /**
     * Creates the folder if it is missing and returns a File for the log inside it; the file
     * itself is created on the first write by saveLogInFile.
     */
    fun createLogFile():File{
        val varFolderName = "/file18"
        val varExternalStorage = Environment.getExternalStorageDirectory().absolutePath
        val varFile = File(varExternalStorage + File.separator + varFolderName)
        var varFileName:File?=null

        varFileName = if (varFile.exists())
        {
             File(varFile,"log_file18.txt")
        }
        else {
            varFile.mkdirs()
            File(varFile,"log_file18.txt")

        }
     return varFileName

    }
    /**
     * Joins manufacturer and model with one space.
     */
    fun getDeviceName(): String {
        val manufacturer = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL
        return "$manufacturer $model"
    }
    private fun consumeResponse(apiResponse: ApiResponse) {
        var datee: String? = null
        val timestamp = Gson().toJson(apiResponse)
        val dataa = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
        val date = Date()
        datee = dataa.format(date)
        val myAndroidVersion = Build.VERSION.SDK_INT

        // LOADING does nothing. SUCCESS hands the JSON on, and the !! assumes a success always
        // carries data. ERROR shows the error message in a toast and stops the flow.
        when (apiResponse.status) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                saveConfigResp(apiResponse.data!!)
            }
            Status.ERROR -> {
                    Toast.makeText(this,apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveConfigResp(result: JsonElement) {
        val gson = Gson()
        // The parsed copy stored in the field is what onActivityResult reads later; the separate
        // parse below goes to autoUpdate.
        configResponse = gson.fromJson(result, ConfigResp::class.java)

        val data = gson.fromJson(result, ConfigResp::class.java)

        autoUpdate(data)
    }

    /**
     * Copies every endpoint from the config into the global Urls fields and then leaves the splash
     * screen; each caller of this method therefore ends the activity.
     */
    fun setModuleUrls(configResp: ConfigResp) {
        Urls.LOGIN = configResp.node?.urls?.login
        // The !! throws if the config has no node, so a config without one never reaches
        // navigation.
        Urls.CHATLIST = configResp.node!!.urls.chatlist
        // The active chat URL starts out as the plain chat list.
        Urls.FINAL_CHAT_URL = Urls.CHATLIST
        Urls.CHATMSGLIST = configResp.node.urls.chatmsglist
        Urls.ADDMESSAGE = configResp.node.urls.addmessage
        Urls.DASHBOARD = configResp.node.urls.dashboard
        Urls.EDITPROFILE = configResp.node.urls.editprofile
        Urls.UPDATEPROFILE = configResp.node.urls.updateprofile
        Urls.SUBMIT = configResp.node.urls.submit
        Urls.SUBMIT_SUCCESS = configResp.node.urls.submit_success
        Urls.HOMEPAGE = configResp.node.urls.homepage
        Urls.SIDEBAR = configResp.node.urls.sidebar
        Urls.LOGOUT = configResp.node.urls.logout
        Urls.NOTIFICATION_BACKEND_URL = configResp.node.urls.notification

        // Hyperlocal URLs are copied only when present; setting HYPERLOCAL_ADDED here stops
        // onCreate from wiping preferences on later launches.
        if (configResp.node.hyperlocalurls != null) {
            val hyperlocal_added: Boolean =
                PreferenceHelper(this).getBoolean("HYPERLOCAL_ADDED")!!
            if (!hyperlocal_added) {
                PreferenceHelper(this).putBoolean("HYPERLOCAL_ADDED", true)
            }
            Urls.BULLETIN_LOGIN = configResp.node.hyperlocalurls.bulletin_login
            Urls.BULLETIN_DASHBOARD = configResp.node.hyperlocalurls.bulletin_dashboard
            Urls.BULLETIN_SIDEBAR = configResp.node.hyperlocalurls.bulletin_sidebar
            Urls.BULLETIN_INSERT = configResp.node.hyperlocalurls.bulletin_insert
            Urls.BULLETIN_EDIT = configResp.node.hyperlocalurls.bulletin_edit
            Urls.BULLETIN_UPDATE_STATUS = configResp.node.hyperlocalurls.bulletin_status
            Urls.BULLETIN_DUE_LIST = configResp.node.hyperlocalurls.bulletin_due_list
            Urls.BULLETIN_APPROVAL = configResp.node.hyperlocalurls.bulletin_approval
            Urls.BULLETIN_APPROVAL_REJECTED = configResp.node.hyperlocalurls.bulletin_approval_rejected
            Urls.BULLETIN_REJECTED = configResp.node.hyperlocalurls.bulletin_rejected
            Urls.BULLETIN_UPDATE = configResp.node.hyperlocalurls.bulletin_update
            Urls.BULLETIN_CHATLIST = configResp.node.hyperlocalurls.chatlist
            Urls.BULLETIN_CHATMSGLIST = configResp.node.hyperlocalurls.chatmsglist
            // When the field is absent, the previous value of BULLETIN_ADDMESSAGE is kept rather
            // than set to null.
            if (configResp.node.hyperlocalurls.addmessagebyapprover != null) {
                Urls.BULLETIN_ADDMESSAGE = configResp.node.hyperlocalurls.addmessagebyapprover
            }
            Urls.BULLETIN_NOTIFICATION = configResp.node.hyperlocalurls.notification
            Urls.BULLETIN_LOGOUT = configResp.node.hyperlocalurls.logout
            Urls.BULLLETIN_MEDIA_DELETE = configResp.node.hyperlocalurls.deletemedia
            Urls.BULLETIN_RESEND_YT = configResp.node.hyperlocalurls.publish_to_yt
            Urls.BULLETIN_YT_STATUS_UPDATE = configResp.node.hyperlocalurls.ytstatusupdate
            // This field is set to a fixed string, not taken from the config.
            Urls.BULLETIN_EDITLOCK = "http://staging.app.example/api/v1/bulletin/editlock/"
        }

        // A remembered user skips login. A stored role of contributor or approver opens the
        // hyperlocal screen, and any other role, or none, opens the main screen.
        if (PreferenceHelper(this@SplashActivity).getBoolean("rememberuser")!!) {
            val role = if (PreferenceHelper(this@SplashActivity).isKeyAvailable("role")!!) PreferenceHelper(
                this
            ).getString("role")!! else ""

            if (role == "contributor" || role == "approver") {
                startActivity(Intent(this@SplashActivity, HyperLocalMainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        } else {
            // Users with First set, which the expire branch sets, go to the login menu; the rest
            // see the tutorial, which is told it was opened from the splash screen.
            val isFirst = PreferenceHelper(this@SplashActivity).getFirst("First")!!
            if (isFirst) {
                startActivity(Intent(this@SplashActivity, LoginMenuActivity::class.java))
                finish()
            } else {
                val intent = Intent(this@SplashActivity, TutorialActivity::class.java)
                intent.putExtra("ComingFrom", "Splash")
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Shows a non-cancellable dialog when forceUpdate is 1. For any other value, or no
     * updateVersion, it goes straight to the usual reconciliation.
     */
    fun forceupdate(configResp: ConfigResp) {
        if (configResp.node?.updateVersion != null) {
            if (configResp.node?.updateVersion?.forceUpdate == 1) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.force_update)
                val title = dialog.findViewById<TextView>(R.id.force_update_title)
                val message = dialog.findViewById<TextView>(R.id.force_update_message)
                title.text = configResp.node?.updateVersion?.title
                message.text = configResp.node?.updateVersion?.message
                val update = dialog.findViewById<Button>(R.id.force_update)
                val cancel = dialog.findViewById<Button>(R.id.force_cancel)
                var url = ""
                var packageName = ""
                // The update URL is split on "=" into an address and a package. For "x=y" that
                // gives url "x" and packageName "y", rebuilt as "x=y". For "x=y=z", only the first
                // two parts are kept, rebuilding "x=y".
                if (configResp.node?.updateVersion?.updateurl != null &&
                    configResp.node?.updateVersion?.updateurl != ""
                ) {
                    val field =
                        configResp.node?.updateVersion?.updateurl?.split("=")
                    if (field != null && field.size > 1) {
                        url = field[0]
                        packageName = field[1]
                    }
                }
                // Opens the rebuilt address in a viewer and closes the dialog without applying the
                // config, so the app stays on the splash screen.
                update.setOnClickListener {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("$url=$packageName")
                        )
                    )
                    dialog.dismiss()
                }
                // Cancel applies the config through the usual reconciliation, so the user
                // continues without updating.
                cancel.setOnClickListener {
                    val configData = PreferenceHelper(this@SplashActivity).configData
                    if (configData == null) {
                        PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                        setModuleUrls(configResp)
                    } else {
                        if (configResp.expire == 1) {
                            val emailaddress =
                                PreferenceHelper(this@SplashActivity).getString("email_address")
                                    .toString()
                            PreferenceHelper(this@SplashActivity).clearAll()
                            doAsync {
                                SubmittedPreviewDatabase.getInstance(applicationContext)
                                    ?.clearAllTables()
                            }
                            PreferenceHelper(this@SplashActivity).putString(
                                "email_address",
                                emailaddress
                            )
                            PreferenceHelper(this@SplashActivity).setFirst(true)
                            PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                            setModuleUrls(configResp)
                        } else if (configResp.epoch == configData.epoch) {
                            setModuleUrls(configData)
                        } else {
                            PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                            setModuleUrls(configResp)
                        }
                    }
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                val configData = PreferenceHelper(this@SplashActivity).configData
                if (configData == null) {
                    PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                    setModuleUrls(configResp)
                } else {
                    if (configResp.expire == 1) {
                        val emailaddress = PreferenceHelper(this@SplashActivity).getString("email_address").toString()
                        PreferenceHelper(this@SplashActivity).clearAll()
                        doAsync {
                           SubmittedPreviewDatabase.getInstance(applicationContext)?.clearAllTables()
                        }
                        PreferenceHelper(this@SplashActivity).putString("email_address", emailaddress)
                        PreferenceHelper(this@SplashActivity).setFirst(true)
                        PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                        setModuleUrls(configResp)

                    } else if (configResp.epoch == configData.epoch) {
                        setModuleUrls(configData)
                    } else {
                        PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                        setModuleUrls(configResp)
                    }
                }
            }
        } else {
            val configData = PreferenceHelper(this@SplashActivity).configData
            if (configData == null) {
                PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                setModuleUrls(configResp)
            } else {
                if (configResp.expire == 1) {
                    val emailaddress = PreferenceHelper(this@SplashActivity).getString("email_address").toString()
                    PreferenceHelper(this@SplashActivity).clearAll()
                    doAsync {
                        SubmittedPreviewDatabase.getInstance(applicationContext)?.clearAllTables()
                    }
                    PreferenceHelper(this@SplashActivity).putString("email_address", emailaddress)
                    PreferenceHelper(this@SplashActivity).setFirst(true)
                    PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                    setModuleUrls(configResp)

                } else if (configResp.epoch == configData.epoch) {
                    setModuleUrls(configData)
                } else {
                    PreferenceHelper(this@SplashActivity).saveConfigData(configResp)
                    setModuleUrls(configResp)
                }
            }
        }

    }

    override fun onNetworkChanged(isConnected: Boolean) {
        // The sticky broadcast delivered on registration is ignored because onResume has already
        // fetched the config; only later reconnects refetch it and re-check for a finished
        // download.
        if (isConnected && networkChangeReceiver?.isInitialStickyBroadcast != true) {
            getConfigData()
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    notifyUser()
                }
            }
        }
    }
}
