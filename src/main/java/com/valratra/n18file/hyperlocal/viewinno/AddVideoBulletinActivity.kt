/*
 * Lets the user choose a source video for a bulletin: record one with a camera app, pick one of
 * the ten newest gallery videos, start with no file, or open saved drafts. onCreate copies the
 * bulletin context from the launching intent into fields, and openNewProjectPage forwards those
 * same fields, plus the chosen path, to the editor under request code 2020. The recent list loads
 * on an IO coroutine once READ_EXTERNAL_STORAGE is granted, either at startup or from
 * onRequestPermissionsResult, and is bound to the RecyclerView on the main thread. Any RESULT_OK
 * that comes back under code 2020 makes this screen return RESULT_OK and finish, passing the
 * result on to its own caller.
 */
@file:JvmName("AddVideoBulletinActivityKt")

package com.valratra.n18file.hyperlocal.viewinno

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.pelvovik.api.SdkEntry
import com.pelvovik.demo.draft.DraftActivity
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.model.RecentVideoModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.getFileName
import com.valratra.n18file.videoeditor.NewProjectActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extra keys for this screen's arguments. onCreate and openNewProjectPage use the same strings as
 * literals, so renaming a key means changing it in those places too.
 */
const val DB_ID = "db_id"
const val ARG_POST_ID = "postID"
const val ARG_CREATE_TIME = "time"
const val ARG_FILE = "file_path"
const val ARG_MODEL = "bulletinModel"
const val ARG_IS_EDIT = "isEditing"
const val ARG_FRESH_STORY = "isFreshStory"

class AddVideoBulletinActivity : AppCompatActivity() {
    /**
     * onActivityResult matches this code to know that a camera recording has come back.
     */
    private val CAMERA_REQUEST_CODE_VIDEO = 1000

    /**
     * These bulletin context fields are read once in onCreate and handed unchanged to the editor
     * in openNewProjectPage.
     */
    var time: String = ""
    var isFreshStory = true
    /**
     * Set to true once the query finishes and to false when the load fails.
     */
    private var isRecentVideosFetched: Boolean = false
    /**
     * Stays null until the first load. Later loads clear and refill the same list on the IO
     * thread, and it never holds more than ten entries.
     */
    private var recentVideosList: ArrayList<RecentVideoModel>? = null
    private var toolbar: Toolbar? = null
    var bulletinModel: Int? = null
    var postID: Int? = null
    var isEditing: Boolean = false
    var dbId: Int = 0
    /**
     * Assigned in onCreate before the gallery load starts, because recentVideosFromGallery shows
     * and hides it straight away.
     */
    lateinit var progress: ProgressBar

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_video_bulletin)
        progress=findViewById(R.id.video_progress)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_back)
        if (toolbar != null) {
            toolbar?.title = resources?.getString(R.string.create_bulletin_text)
        }
        if (toolbar != null) {
            toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On a device where permission is already granted, this starts the recent-video load
        // before the extras are read. The load runs on a coroutine, so it doesn't depend on those
        // fields.
        grantUserPermissionForGallery(resources.getString(R.string.lbl_recent))
        val bundle = intent.extras
        // If extras exist but a key is missing, Bundle.getInt returns 0 and getBoolean returns
        // false. So bulletinModel and postID are null, and isFreshStory keeps its default of true,
        // only when the intent has no extras at all.
        bulletinModel = bundle?.getInt("bulletinModel")
        isFreshStory = bundle?.getBoolean("isFreshStory") ?: true
        postID = bundle?.getInt("postID")
        time = bundle?.getString("time") ?: ""
        isEditing = bundle?.getBoolean("isEditing") ?: false
        dbId = bundle?.getInt("db_id") ?: 0

        findViewById<LinearLayout>(R.id.cameraBtn)?.setOnClickListener {
            val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // When no app can handle ACTION_VIDEO_CAPTURE, the tap does nothing. When the camera
            // permission is missing, the tap only asks for it, so the user has to tap again after
            // granting it.
            if (videoCaptureIntent.resolveActivity(packageManager) != null) {
                if (checkPermission()) {
                    // Start the video capture Intent
                    startActivityForResult(videoCaptureIntent, CAMERA_REQUEST_CODE_VIDEO)
                } else {
                    requestPermission()
                }
            }
        }
        findViewById<LinearLayout>(R.id.addVideoBtn)?.setOnClickListener {
            // An empty path opens the editor with no file chosen in advance.
            openNewProjectPage("")
        }
        findViewById<LinearLayout>(R.id.savedProjectBtn)?.setOnClickListener {
            // Sets the SDK's draft backup endpoint before the drafts screen opens under request
            // code 2020. A RESULT_OK from that flow therefore closes this screen as well.
            SdkEntry.getSdkService().uiConfig.backupUrl = "http://file.56show.com/v1/cloud/backup"
            DraftActivity.newInstance(this, -1, 2020)
        }


        toolbar?.setNavigationOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

    }

    @SuppressLint("Recycle", "NotifyDataSetChanged")
    private fun recentVideosFromGallery() {
        try {
            progress.visibility =View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ ->
                runOnUiThread {
                    isRecentVideosFetched = false
                    progress.visibility = View.GONE
                    findViewById<TextView>(R.id.recentVideosError)?.visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recentVideosRecycler)?.visibility = View.GONE
                }
            }) {
                // Reusing the list means a second load replaces the old entries instead of adding
                // to them.
                if (recentVideosList == null) {
                    recentVideosList = ArrayList()
                } else {
                    recentVideosList?.clear()
                }

                val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                    MediaStore.MediaColumns.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Thumbnails.DATA
                )

                // Query all videos, newest first
                val cursor = applicationContext.contentResolver.query(
                    uri, projection, null,
                    null, MediaStore.Video.Media.DATE_TAKEN + " DESC"
                )

                try {
                    // A null cursor throws here. The coroutine handler catches it, and the screen
                    // shows the error text instead of the list.
                    val column_index_data = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                    while (cursor.moveToNext()) {
                        // A row whose DATA is null throws and stops the whole load, rather than
                        // skipping that one row.
                        val absolutePathOfImage = cursor.getString(column_index_data)!!
                        val videoFile = File(absolutePathOfImage)
                        val lastModifiedTime: Long = videoFile.lastModified()
                        // A path whose file no longer exists has lastModified 0, so it shows the
                        // epoch date in the device's time zone.
                        val videoDate = SimpleDateFormat("dd.MM.yyyy").format(Date(lastModifiedTime))
                        val model = RecentVideoModel()
                        model.recent_video_uri = videoFile.toUri()
                        model.recent_video_path = videoFile.absolutePath

                        if (videoDate.isNotEmpty()) {
                            model.recent_video_date = videoDate
                        } else {
                            model.recent_video_date = ""
                        }
                        // The loop still reads every row, but only the first ten are kept. With 25
                        // videos, the ten with the newest DATE_TAKEN are added and the other 15
                        // are dropped.
                        if (recentVideosList?.size!! < 10) {
                            recentVideosList?.add(model)

                        }


                    }
                } finally {
                    // The cursor is closed even when a row throws partway through the loop.
                    cursor?.close()
                }
                isRecentVideosFetched = true
                // Views may only be touched on the main thread, so binding and hiding the progress
                // bar switch to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    initRecyclerview()
                    progress.visibility =View.GONE
                }
            }
        } catch (e: Exception) {
            // This catch sees only exceptions raised before launch returns. Errors inside the
            // coroutine go to the handler above.
            isRecentVideosFetched = false
            findViewById<TextView>(R.id.recentVideosError)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recentVideosRecycler)?.visibility = View.GONE
        }
    }

    /**
     * When the list is null or empty, only the error text is shown. Otherwise a new adapter is
     * bound, and a tap opens the editor only for an entry with a non-empty path and a non-null
     * URI.
     */
    fun initRecyclerview() {
        if (recentVideosList.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.recentVideosRecycler)?.visibility = View.GONE
            findViewById<TextView>(R.id.recentVideosError)?.visibility = View.VISIBLE
            return
        }

        findViewById<TextView>(R.id.recentVideosError)?.visibility = View.GONE
        findViewById<RecyclerView>(R.id.recentVideosRecycler)?.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recentVideosRecycler)?.adapter =
            RecentVideosAdapter(this, recentVideosList!!, fun(pos, model) {
                model?.let { data ->
                    data.recent_video_path?.apply {
                        if (this.isNotEmpty() && data.recent_video_uri != null) {
                            openNewProjectPage(this)
                        }
                    }
                }
            })
    }


    /**
     * The recorded clip comes back as a content URI. It is copied into cacheDir, and the editor is
     * then given that copy's file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE_VIDEO) {
            if (data != null) {
                try {
                    val selectedVideoUri: Uri? =
                        data.data
                    selectedVideoUri?.let { uri ->
                        contentResolver?.let { cr ->
                            val parcelFileDescriptor =
                                cr.openFileDescriptor(uri, "r", null) ?: return
                            parcelFileDescriptor.use {
                                // The name comes from getFileName. A later recording with the same
                                // name overwrites the earlier copy.
                                val outputFile = File(
                                    cacheDir,
                                    cr.getFileName(uri)
                                )
                                val fileDescriptor = parcelFileDescriptor.fileDescriptor

                                FileInputStream(fileDescriptor).use { fileInputStream ->
                                    FileOutputStream(outputFile).use { fileOutputStream ->
                                        fileInputStream.copyTo(fileOutputStream)
                                    }
                                }
                                // The editor opens only after both streams have closed, so the
                                // copy is complete by then.
                                openNewProjectPage(outputFile.path)
                            }
                        }
                    }


                } catch (e: Exception) {
                    // A failed copy is only logged, and the user stays on this screen.
                    e.printStackTrace()
                }

            }

        } else if (resultCode == RESULT_OK && requestCode == 2020) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Sends the chosen path together with every bulletin context field, so the editor gets the
     * same arguments this screen was started with.
     */
    private fun openNewProjectPage(path: String) {
        val intent = Intent(this, NewProjectActivity::class.java)
        intent.putExtra("file_path", path)
        intent.putExtra("bulletinModel", bulletinModel)
        intent.putExtra("isFreshStory", isFreshStory)
        intent.putExtra("postID", postID)
        intent.putExtra("isEditing", isEditing)
        intent.putExtra("time", time)
        intent.putExtra("db_id", dbId)
        startActivityForResult(intent, 2020)
    }

    /**
     * Works like openNewProjectPage but targets DraftActivity and does not send db_id.
     */
    private fun openSavedProjectPage(path: String) {
        val intent = Intent(this, DraftActivity::class.java)
        intent.putExtra("file_path", path)
        intent.putExtra("bulletinModel", bulletinModel)
        intent.putExtra("isFreshStory", isFreshStory)
        intent.putExtra("postID", postID)
        intent.putExtra("isEditing", isEditing)
        intent.putExtra("time", time)
        startActivityForResult(intent, 2020)
    }

    //****************************************
    //Check gallery permission
    //**************************************
    private fun grantUserPermissionForGallery(galleryOrRecent: String?) {
        // Below Android M, permissions are granted at install, so the load starts directly when
        // the label matches the recent label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForRuntimePermissions(galleryOrRecent)
        } else {
            if (galleryOrRecent?.equals(resources.getString(R.string.lbl_recent), ignoreCase = true)!!) {
                recentVideosFromGallery()
            }
        }
    }

    //****************************************
    //Check camera permission
    //**************************************
    private fun checkPermission(): Boolean {
        // Checks only the camera permission, which the capture button needs before it starts the
        // capture intent.
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            Constant.PERMISSION_REQUEST_CODE
        )
    }

    //****************************************
    //Check the run time permission for gallery
    //***************************************
    private fun checkForRuntimePermissions(galleryOrRecent: String?) {
        // If storage access is already granted, the load starts now. Otherwise it starts later
        // from onRequestPermissionsResult, once the user grants access.
        if (checkRuntimePermissions()) {
            if (galleryOrRecent?.equals(resources.getString(R.string.lbl_recent), ignoreCase = true)!!
            ) {
                recentVideosFromGallery()
            }
        } else {
            requestRuntimePermissions()
        }
    }

    private fun checkRuntimePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This Activity.requestPermissions overload needs API 23. It is reached only through
     * checkForRuntimePermissions on M and above.
     */
    fun requestRuntimePermissions() {
        requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            Constant.PERMISSION_REQUEST_CODE
        )
    }

    //Override in the onRequestPermissionsResult method
    @SuppressLint("SuspiciousIndentation")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera request and the storage request both use code 200, so only the storage
        // request's result reaches recentVideosFromGallery.
        if (requestCode == Constant.PERMISSION_REQUEST_CODE && permissions.firstOrNull() == Manifest.permission.READ_EXTERNAL_STORAGE) {
            // An empty grantResults array, which comes from an interrupted request, is ignored.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recentVideosFromGallery()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The rationale flag is true after a plain denial, which brings up the dialog
                    // that asks again. It is false after the user has chosen not to be asked
                    // again, and then only a Settings shortcut is offered.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showOKCancelMessage(resources.getString(R.string.prompt_to_allow_read_storage_permission))
                    } else {
                        val snackbar = Snackbar
                            .make(
                                findViewById<View>(android.R.id.content)!!,
                                resources.getString(R.string.prompt_to_allow_read_storage_permission),
                                Snackbar.LENGTH_LONG
                            )
                            .setAction("Settings") { // Responds to click on the action
                                // Opens the system details page for this app's package, where the
                                // user can grant storage access by hand.
                                val myAppSettings = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:com.valratra.n18file")
                                )
                                startActivity(myAppSettings)
                            }

                        val snackbarView = snackbar.view
                        val textView =
                            snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                        // Allows up to five lines so the long storage prompt is not cut short in
                        // the snackbar.
                        textView.maxLines = 5
                        snackbar.show()

                    }
                }
            }
        }
    }

    /**
     * Shows a dialog with a single OK button that the back key and outside taps cannot close. OK
     * asks for storage permission again, and the answer returns to onRequestPermissionsResult.
     * Another denial can therefore bring this dialog back, while the close icon just dismisses it.
     */
    private fun showOKCancelMessage(msg: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.validation_dialog_ll)
        val dialogMsgText = dialog.findViewById<TextView>(R.id.dialog_msg_text)
        dialogMsgText.text = msg
        val yesBtn = dialog.findViewById<MaterialButton>(R.id.yes_btn)
        val noBtn = dialog.findViewById<MaterialButton>(R.id.no_btn)
        yesBtn.text = resources.getString(R.string.txt_ok)
        // The No button is hidden, so in practice only the OK button and the close icon can
        // dismiss this dialog.
        noBtn.visibility = View.GONE
        val closeBtn = dialog.findViewById<ImageView>(R.id.close_btn)
        closeBtn.setOnClickListener { dialog.dismiss() }

        yesBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.dismiss()
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    Constant.PERMISSION_REQUEST_CODE
                    )

            }
            // Calling dismiss again when the dialog is already dismissed has no effect.
            dialog.dismiss()
        }
        noBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
