/*
 * Sets up the application process: it attaches a language-wrapped base context, overrides the
 * serif font, initializes the SDK with a storage path, and starts TransferService, in the
 * foreground with a notification channel on Android 8 and later. It then replaces the default
 * uncaught-exception handler with one that appends a crash report to a text file under the app's
 * external DCIM folder before passing the exception on. Writes go through a single coroutine actor
 * that handles one LogMessage at a time, while the sender blocks on the message's deferred until
 * the line is written. Glide's memory cache is cleared or trimmed when the system reports memory
 * pressure.
 */
package com.valratra.n18file

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.pelvovik.api.ChangeLanguageHelper
import com.pelvovik.api.SdkEntry
import com.valratra.n18file.deluxe.SdkHandler
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.utils.TypefaceUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class DigitalFirstApplication : MultiDexApplication() {

    /**
     * One queued crash entry; the default deferred is new for each message, and the actor
     * completes it after the write so the sender can wait for it.
     */
    data class LogMessage(val logToSave: String, val directory: File, val saved: CompletableDeferred<Unit> = CompletableDeferred())

    var mContext: Context? = null
    var mPath: String? = null
    private var mStrCustomPath: String? = null

    private val APP_KEY = "YOUR_APP_KEY"
    private val APP_SECRET = "YOUR_APP_SECRET"

    companion object {
        const val APP_NAME_SUFFIX = "File18"
        const val SPACE_NAME = "File18"
        /**
         * Set by the init block, so applicationContext() works once the application object exists;
         * called before that, the !! throws NullPointerException.
         */
        private var instance: DigitalFirstApplication? = null

        fun applicationContext(): Context = instance!!.applicationContext
    }

    init {
        instance = this
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    // Create an actor to handle log message saving operations
    private val logMessageActor = scope.actor<LogMessage>() {
        // Handles messages in arrival order, one at a time, so concurrent crash reports do not
        // interleave in the file; with the actor's default capacity of zero, send suspends until
        // this loop takes the message.
        for (message in channel) {
            saveLogInFile(message.logToSave, message.directory)
            // Also completed when the write hit an IOException, so the waiting sender is released
            // in that case too.
            message.saved.complete(Unit)
        }
    }

    /**
     * FileWriter opens in append mode, so each entry goes after the earlier ones and the file is
     * created on first use; an IOException is logged rather than thrown.
     */
    private suspend fun saveLogInFile(logToSave: String, fileName: File) {
        withContext(Dispatchers.IO) {
            try {
                val logFile = PrintWriter(FileWriter(fileName, true))
                logFile.println(logToSave)
                logFile.close()
            } catch (e: IOException) {
                Log.e("LogSystem", "Error writing to the log file", e)
            }
        }
    }

    /**
     * Each call stores the log path and the current date in MM/dd/yyyy form before queuing the
     * write, and returns once the entry is written.
     */
    private fun writeLogToFile(logToSave: String) {

        // Blocks the calling thread, which in the crash handler is the failing thread, until the
        // entry is written, so the write finishes before the earlier handler runs.
        runBlocking {
            val directory = createLogFile()

            // Remember the log file location and the date it was written
            val dateFormat = SimpleDateFormat("MM/dd/yyyy")
            val date = Calendar.getInstance().time
            val getDate: String = dateFormat.format(date)
            PreferenceHelper(applicationContext).putString("log_path", directory.toString())
            PreferenceHelper(applicationContext).putString("log_date", getDate)

            Log.e("TAG", "directory: " + directory)
            // Send the log message to the actor for saving and wait until it is saved
            val message = LogMessage(logToSave, directory)
            logMessageActor.send(message)
            message.saved.await()
        }
    }

    /**
     * Null until initializeSdk has run, which onCreate does.
     */
    fun getCustomPath(): String? {
        return mStrCustomPath
    }

    /**
     * Prefers the app-specific external folder when storage is mounted and falls back to a folder
     * of that name at the external storage root otherwise; the fallback is never null and is not
     * created here.
     */
    private fun getExternalFilesDirEx(context: Context, strFolder: String): File? {
        var file: File? = null

        // Try to access the external file path.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            file = context.getExternalFilesDir(strFolder)
        }

        if (file == null || !file.isDirectory) {
            file = File(Environment.getExternalStorageDirectory(), strFolder)
        }

        return file
    }

    override fun onCreate() {
        // Register CleverTap lifecycle callbacks before the application is created
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        TypefaceUtil.overrideFont(
            applicationContext,
            "SERIF",
            "fonts/GoogleSans_regular.ttf"
        )

        val versionName: String = BuildConfig.VERSION_NAME
        getExternalFilesDirEx(this, APP_NAME_SUFFIX)?.absolutePath

        // Add Multitrack SDK code
        initializeSdk()
        ChangeLanguageHelper.init(this)

        val serviceIntent = Intent(this, TransferService::class.java)

        // A service started with startForegroundService must promote itself with a notification,
        // which TransferService receives through the extras below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A fixed ID, so every launch finds the one channel the first launch registered.
            val NOTIFICATION_CHANNEL_ID = "uploads"
            val channelName = getString(R.string.channel_name)
            // FLAG_IMMUTABLE states the mutability that Android 12 and later require of every
            // PendingIntent.
            val mPendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    serviceIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            // IMPORTANCE_NONE keeps notifications on this channel from being shown to the user.
            val chan = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_NONE
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(chan)

            val notificationBuilder = Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
            val notification = notificationBuilder.setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(mPendingIntent)
                .build()

            // These keys give TransferService the notification to show in the foreground, its ID
            // 15, and whether to remove it afterwards.
            serviceIntent.putExtra("notification", notification)
            serviceIntent.putExtra("ongoing-notification-id", 15)
            serviceIntent.putExtra("remove-notification", true)
            try {
                startForegroundService(serviceIntent)
            } catch (e: IllegalStateException) {
                // From Android 12 a process started in the background (a broadcast or a job) may
                // not start a foreground service; the launch goes on without TransferService.
            }
        } else {
            // Before Android 8 a plain started service needs no channel or notification.
            startService(serviceIntent)
        }

        // Header written before the stack trace of an uncaught exception
        val formatter = SimpleDateFormat("dd/M/yyyy hh:mm:ss")
        val currentDate = formatter.format(Date())

        // Ends with "Error: " so the stack trace follows on the same line, after a dashed
        // separator and the date, device, SDK and version lines.
        val errorInfo = "--------------------------------------------------\n\n" +
                "Date: $currentDate\n" +
                "Device: ${getDeviceName()}\n" +
                "SDK: ${Build.VERSION.SDK_INT}\n" +
                "Version: $versionName\n\n" +
                "Error: "

        // Logs the crash, then hands it on to the earlier default handler, which ends the process.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            try {
                // Even if writing the log throws, finally still passes the exception on; with no
                // earlier handler the lambda just returns.
                writeLogToFile(errorInfo + Log.getStackTraceString(ex))
            } finally {
                previousHandler?.uncaughtException(thread, ex)
            }
        }
    }

    /**
     * Both branches return the same log_file18.txt under file18 in the app's external DCIM folder;
     * only the folder is created here, and the file appears on the first append.
     */
    fun createLogFile(): File {
        return try {
            val directory = getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val logDirectory = File(directory!!.absolutePath + File.separator + "/file18")

            if (logDirectory.exists()) {
                File(logDirectory, "log_file18.txt")
            } else {
                logDirectory.mkdirs()
                File(logDirectory, "log_file18.txt")
            }
        } catch (e: IOException) {
            throw IOException("exception$e")
        }
    }

    /**
     * Manufacturer and model joined by one space, for the crash header's Device line.
     */
    fun getDeviceName(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    /**
     * Enables SDK debug logging only in debuggable builds and sets mStrCustomPath before passing
     * it, the keys and both SdkHandler callbacks to SdkEntry.initialize.
     */
    fun initializeSdk() {
        SdkEntry.enableDebugLog(isApkInDebug(this))

        // Call entry in the project Application
        mStrCustomPath = getExternalFilesDirEx(this, APP_NAME_SUFFIX)?.absolutePath
        val sdkHandler = SdkHandler()
        SdkEntry.initialize(
            this,
            mStrCustomPath,
            APP_KEY,
            APP_SECRET,
            sdkHandler.callBack,
            sdkHandler.exportCallBack
        )
        SdkEntry.setTencentKey("YOUR_TENCENT_SECRET_ID","YOUR_TENCENT_SECRET_KEY")
    }

    private fun isApkInDebug(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // The infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0;
            // flags with bit 0x2 set give true.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden the whole memory cache is dropped; every level is then also passed
        // to Glide to trim in proportion.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun attachBaseContext(base: Context) {
        // Wraps base with the language ChangeLanguageHelper reports before calling super, so the
        // application is attached to the wrapped context.
        val language = ChangeLanguageHelper.getAppLanguage(base)
        val updatedContext = ChangeLanguageHelper.attachBaseContext(base, language)
        super.attachBaseContext(updatedContext)
        // MultiDex.install runs after super because it needs the base context attached.
        MultiDex.install(this)
    }
}
