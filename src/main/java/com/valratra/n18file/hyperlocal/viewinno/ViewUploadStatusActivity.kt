/*
 * Shows the upload state of one bulletin's media files. The bulletin comes from an intent extra
 * and is then replaced by each draft emitted through the view model. One list shows the media
 * rows, and a second list switches between the user status log and the developer error log. A
 * retry either resumes matching S3 upload transfers and listens to them, or hands the bulletin to
 * the background upload service. Every transfer event goes through updateMediaList, which changes
 * the bulletin's media, adds newest-first log entries and saves the bulletin through the
 * repository.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgUpService
import com.valratra.n18file.databinding.ActivityViewUploadStatusBinding
import com.valratra.n18file.editProfile.EditProfileActivity
import com.valratra.n18file.hyperlocal.adapter.ViewUploadErrorAdapter
import com.valratra.n18file.hyperlocal.adapter.ViewUploadStatusAdapter
import com.valratra.n18file.hyperlocal.adapter.ViewUploadUserStatusAdapter
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinErrorRespModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.BulletinProcessStatusModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.search.SearchActivity
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.PreferenceHelper

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements DraftCallBack so the media adapter, which gets this activity through setCallBack, can
 * report retry taps to onRetryClicked.
 */
class ViewUploadStatusActivity : AppCompatActivity(), ViewUploadStatusAdapter.DraftCallBack {

    var binding: ActivityViewUploadStatusBinding? = null

    /**
     * Starts as the intent extra and is replaced by each non-null draft emission; all transfer
     * callbacks change and save whichever instance is current.
     */
    private var bulletin: BulletinMainModel? = null
    /**
     * Rebuilt from bulletin.localMedia on every draft emission and handed to the media adapter; a
     * null media list becomes empty.
     */
    private val localMedia = ArrayList<UploadMediaModel>()
    private var viewAdapter: ViewUploadStatusAdapter? = null

    private var bulletinViewModel: BulletinPreviewViewModel? = null
    private var viewErrorAdapter: ViewUploadErrorAdapter? = null
    private var viewStatusAdapter: ViewUploadUserStatusAdapter? = null
    /**
     * Chooses which log processErrorResponse shows: true gives the error log, false the process
     * status log.
     */
    var isDevMode: Boolean = false
    /**
     * Derived from the EMP_TYPE preference: 0 gives CON, 1 gives EMP, and any other value gives
     * HYP; it is sent to the background service on retry.
     */
    private var userType: String = ""


    var repositoryBulletin: SubmittedBulletinRepository? = null
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null

    var util: UploadUtil? = null
    /**
     * The transfer most recently resumed by a retry; the listener reads bytes, bucket and key from
     * this field, not from the callback id.
     */
    var uploadObserver: TransferObserver? = null

    /**
     * Cleared and refilled with every upload transfer each time retry is pressed.
     */
    var observers = ArrayList<TransferObserver>()
    /**
     * Stays null after a retry unless some transfer key matched the tapped media's keyname, and
     * that null decides the fallback to the service.
     */
    private var resume: TransferObserver? = null
    var transferUtility: TransferUtility? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_view_upload_status
        )
        bulletinViewModel = ViewModelProvider(this).get(
            BulletinPreviewViewModel::class.java
        )

        repositoryBulletin = SubmittedBulletinRepository(application)
        // Measuring starts here and stops only in onDestroy, while the speed listener is attached
        // just between onResume and onPause.
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer?.startMeasuring()
        // With no extra, bulletin stays null and the draft lookup below uses id 0.
        if (intent.hasExtra("BULLETIN_ITEM")) {
            bulletin = intent.getParcelableExtra("BULLETIN_ITEM")
        }

        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        title = "View upload status"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        viewErrorAdapter = ViewUploadErrorAdapter()
        viewStatusAdapter = ViewUploadUserStatusAdapter()
        // The status adapter is attached first to match isDevMode starting as false.
        binding?.rvError?.adapter = viewStatusAdapter

        val prefs = PreferenceHelper(this)
        val userTypeNum = prefs.getInteger("EMP_TYPE")
        userType = when (userTypeNum) {
            0 -> "CON"
            1 -> "EMP"
            else -> "HYP"
        }

        binding?.swapBtn?.text = "View developer log"
        binding?.errorView?.text = "User log"
        isDevMode = false
        // Toggles between the user log and the developer log
        binding?.swapBtn?.setOnClickListener {
            if (isDevMode) {
                isDevMode = false
                binding?.swapBtn?.text = "View developer log"
                binding?.errorView?.text = "User log"
                // Both branches redraw the log from the current bulletin, so the switch shows at
                // once without waiting for a new draft emission.
                bulletin?.let { processErrorResponse(it) }
            } else {
                isDevMode = true
                binding?.swapBtn?.text = "View user log"
                binding?.errorView?.text = "Developer log"
                bulletin?.let { processErrorResponse(it) }
            }
        }

        // A null bulletin or id falls back to 0.
        val observableBulletin =
            bulletinViewModel?.getDraftBulletin(bulletin?._id ?: 0)
        observableBulletin?.observe(this, Observer { bulletinDraft: BulletinMainModel? ->
            bulletinDraft?.let {
                bulletin = it
                localMedia.clear()
                localMedia.addAll(it.localMedia ?: arrayListOf())
                // The first emission creates the media adapter and registers the retry callback;
                // later emissions only pass the refreshed list to the same adapter.
                if (viewAdapter == null) {
                    viewAdapter = ViewUploadStatusAdapter(this)
                    binding?.recyclerView?.adapter = viewAdapter
                    viewAdapter?.setCallBack(this)
                    viewAdapter?.addItems(localMedia)

                    processErrorResponse(it)
                } else {
                    viewAdapter?.addItems(localMedia)
                    processErrorResponse(it)


                }
            }
        })

        util = UploadUtil()
        // onRetryClicked dereferences transferUtility with !!, so it relies on this assignment
        // having run in onCreate.
        transferUtility = util?.getTransferUtility(this)
    }

    /**
     * Detaching the adapter before reattaching it lets the same RecyclerView swap between the two
     * log adapters; a null log list is passed as empty, and the progress bar is hidden after the
     * first render.
     */
    private fun processErrorResponse(dataModel: BulletinMainModel) {
        if (isDevMode) {
            binding?.rvError?.adapter = null
            binding?.rvError?.adapter = viewErrorAdapter
            viewErrorAdapter?.addItems(dataModel.errorResponse ?: arrayListOf())
            viewErrorAdapter?.notifyDataSetChanged()

        } else {
            binding?.rvError?.adapter = null
            binding?.rvError?.adapter = viewStatusAdapter
            viewStatusAdapter?.addItems(dataModel.processStatus ?: arrayListOf())
            viewStatusAdapter?.notifyDataSetChanged()

        }
        binding?.pbStatus?.visibility = View.GONE
    }

    /**
     * For example, a tap at position 2 reads the keyname of the third media item; every upload
     * transfer whose key equals it is resumed and gets a listener. If several match,
     * uploadObserver ends up as the last one resumed.
     */
    override fun onRetryClicked(position: Int) {
        Toast.makeText(this, "Retrying upload....", Toast.LENGTH_SHORT).show()
        observers.clear()
        resume = null
        // Rebuilt on every retry, so transfers from earlier retries don't pile up in observers.
        val uploadObservers = transferUtility!!.getTransfersWithType(TransferType.UPLOAD)
        observers.addAll(uploadObservers)
        for (observer in observers) {
            val key = observer.key

            val keyName = bulletin?.localMedia?.get(position)?.keyname
            if (key == keyName) {
                resume = transferUtility?.resume(observer.id)
                uploadObserver = resume
                val uploadData = bulletin?.localMedia?.get(position)!!
                uploadListener(uploadData)
            }
        }
        // Nothing to resume, so hand the bulletin to the background upload service
        if (observers.isEmpty() || resume == null) {
            // Runs when no upload transfers exist, or none matched, so the whole bulletin and the
            // tapped position go to the service instead.
            bulletin?.let { callBgService(it, position) }
        }
    }

    /**
     * The intent targets the class of a fresh BgUpService instance; the extras carry service type
     * 0, the HYPERLOCAL story type, the post id, the user type code, an edit flag of false, the
     * bulletin parcel and the position.
     */
    private fun callBgService(data: BulletinMainModel, position: Int) {
        val bgService = BgUpService(this)
        val serviceIntent = Intent(
            this,
            bgService.javaClass
        )
        serviceIntent.putExtra("SERVICETYPE", 0)
        serviceIntent.putExtra("story_type", "HYPERLOCAL")
        serviceIntent.putExtra("BULLETIN_POSTID", data.post_id)
        serviceIntent.putExtra("USERTYPE", userType)
        serviceIntent.putExtra("EDIT", false)
        serviceIntent.putExtra("bulletin", data)
        serviceIntent.putExtra("pos", position)
        startService(serviceIntent)
    }

    /**
     * Maps each transfer state to an uploadingStatus string and to messages for the two logs, and
     * sends them through updateMediaList; most branches also store the transfer id as mediaid.
     */
    private fun uploadListener(uploadData: UploadMediaModel) {
        try {

            uploadObserver?.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    // On completion the public URL is built from the S3 client for the observer's
                    // bucket and key. Because the error message is non-empty, a COMPLETED line is
                    // also added to the developer log.
                    if (TransferState.COMPLETED == state) {
                        //Success
                        Log.wtf("!!!!MediaID", id.toString())
                        Log.d("logTest", "onStateChanged: Test Uploaded")
                        uploadData.uploadingStatus = "Success"
                        val fileName =
                            uploadData.mCustomFileUri?.substringAfterLast("/")
                        uploadData.onlinePath = util?.s3Client?.getUrl(
                            uploadObserver?.bucket,
                            uploadObserver?.key
                        ).toString()
                        updateMediaList(
                            uploadData, fileName.toString() + " -> uploadingStatus = COMPLETED",
                            "Upload service",
                            "$fileName : Uploading completed, waiting for server call #1"
                        )

                    } else if (TransferState.IN_PROGRESS == state) {
                        Log.e(
                            "!!!!MIPD", "${uploadData.mediaid} ${uploadData.fileName} key :${
                                uploadObserver!!.key
                            }"
                        )
                        // Logs "Upload started" only while mediaid is still 0, so later
                        // IN_PROGRESS events for the same media add no status entry.
                        if (uploadData.uploadingStatus != "Completed") {
                            if (uploadData.mediaid == 0) {
                                val fileName =
                                    uploadData.mCustomFileUri?.substringAfterLast("/")
                                uploadData.uploadingStatus = "IN_PROGRESS"
                                uploadData.mediaid = id
                                updateMediaList(
                                    uploadData,
                                    "",
                                    "Upload service",
                                    "$fileName : Upload started"

                                )
                                Log.wtf("!!!!MediaINPROGRESS ", id.toString())
                            }

                        }
                    } else if (TransferState.FAILED == state) {
                        Log.e("UploadMediaBottomSheet", "onStateChanged: failed")
                        val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                        // A failure writes to both logs and asks the user to press retry, which
                        // leads back to onRetryClicked.
                        uploadData.uploadingStatus = "Failed"
                        uploadData.mediaid = id
                        updateMediaList(
                            uploadData,
                            "$fileName : Upload failed",
                            "Upload service",
                            "$fileName : Upload failed, Please press retry button"
                        )
                    } else if (TransferState.WAITING_FOR_NETWORK == state) {
                        Log.e("UploadMediaBottomSheet", "onStateChanged:WAITING_FOR_NETWORK")
                        val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                        // Losing the network is recorded as WAITING and written to both logs with
                        // the same text.
                        uploadData.uploadingStatus = "WAITING"
                        uploadData.mediaid = id
                        updateMediaList(
                            uploadData,
                            "$fileName : Network connection lost",
                            "Upload service",
                            "$fileName : Network connection lost"
                        )
                    } else if (TransferState.WAITING == state) {
                        val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                        // The plain WAITING state is shown to the user as Not Started.
                        uploadData.uploadingStatus = "Not Started"
                        uploadData.mediaid = id
                        updateMediaList(
                            uploadData,
                            fileName + " : Upload Not started " + uploadData.mCustomFileUri?.substringAfterLast(
                                "/"
                            ),
                            "Upload service",
                            "$fileName : Upload Not started "
                        )
                    }
                    Log.wtf("!!!UPDATE STATE", state.toString())
                }

                override fun onProgressChanged(id: Int, current: Long, total: Long) {
                    // Integer percentage, for example 2,500,000 of 10,000,000 bytes gives 25, and 0
                    // while bytesTotal is 0.
                    val percentDone =
                        if (uploadObserver!!.bytesTotal > 0) (uploadObserver!!.bytesTransferred * 100 / uploadObserver!!.bytesTotal).toInt() else 0
                    val progresstext = "===================progress=================$percentDone"
                    println(progresstext)
                    uploadData.uploadingProgress = percentDone
                    uploadData.mediaid = id
                    // Builds a string such as transferred/total, with each side formatted by
                    // UploadUtil.getBytesString.
                    uploadData.progresssize =
                        UploadUtil()
                            .getBytesString(uploadObserver!!.bytesTransferred) + "/" + UploadUtil()
                            .getBytesString(uploadObserver!!.bytesTotal)
                    uploadData.uploadingStatus = "IN_PROGRESS"
                    // Empty messages add no log entries, so progress events only update the media
                    // row and save the bulletin.
                    updateMediaList(uploadData, "", "Upload service", "")
                    Log.wtf("!!!UPDATE PROGRESS UTILITY", "$id $percentDone")
                }

                // Errors reported by the transfer put the exception message in the developer log
                // and a retry prompt in the user log.
                override fun onError(id: Int, e: Exception) {
                    e.printStackTrace()
                    Log.d("Upload Error", "Upload Error ${Unit} : $id")

                    println("===========amzerr==================================== " + e.localizedMessage)
                    val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                    uploadData.mediaid = id
                    uploadData.uploadingStatus = "Failed"
                    updateMediaList(
                        uploadData, "$fileName : ${e.message}", "Upload service on error",
                        "$fileName : Uploading is Failed please press retry button"
                    )
                }
            })
        } catch (ex: AmazonS3Exception) {
            // Only exceptions thrown while attaching the listener reach this block; exceptions
            // raised later inside the callbacks are not caught here.
            Log.wtf("!!!UPLOAD EXCEPTION", ex.localizedMessage)
            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
            uploadData.uploadingStatus = "Failed"
            updateMediaList(
                uploadData, "$fileName : ${ex.message}", "Upload service on AmazonS3Exception",
                "$fileName : Uploading is Failed please press retry button"
            )
        }
    }

    /**
     * Matches media by mCustomFileUri. toMutableList copies the list, but its elements are the
     * bulletin's own objects, so the field copies below change the bulletin itself.
     */
    fun updateMediaList(
        latestData: UploadMediaModel,
        errorMsg: String,
        endPoint: String,
        statusMsg: String
    ) {
        val mList: MutableList<UploadMediaModel> = bulletin?.localMedia?.toMutableList() ?: arrayListOf()

        for (mData in mList) {
            if (mData.mCustomFileUri == latestData.mCustomFileUri) {
                mData.uploadingStatus = latestData.uploadingStatus
                mData.uploadingProgress = latestData.uploadingProgress
                mData.mediaid = latestData.mediaid
                mData.progresssize = latestData.progresssize
                mData.keyname = latestData.keyname
            }
        }

        // A gallery photo still holding the local file path gets the uploaded URL, but only when
        // onlinePath contains the S3 regional host string; other paths are left unchanged.
        for (photo in bulletin?.photo_gallery ?: arrayListOf()) {
            if (photo.media_url == latestData.mCustomFileUri) {
                if (latestData.onlinePath != null && latestData.onlinePath?.contains("s3.ap-south-1.amazonaws.com") == true) {
                    photo.media_url = latestData.onlinePath.toString()
                }
            }
        }

        // Both logs get the same timestamp and are added at index 0, newest first; if a log list
        // on the bulletin is null, nothing is added to it.
        val date = getCurrentDate()
        if (errorMsg.isNotEmpty()) {
            val tempMsg = processErrorMsg(errorMsg)
            bulletin?.errorResponse?.add(0, BulletinErrorRespModel(date, tempMsg, endPoint))
        }
        if (statusMsg.isNotEmpty()) {
            bulletin?.processStatus?.add(0, BulletinProcessStatusModel(date, statusMsg, ""))
        }
        // Saves after every event, progress included, so the stored draft follows each change.
        repositoryBulletin?.update(bulletin)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation and back both return result code 1001 to the caller.
                setResult(1001)
                finish()
                true
            }

            R.id.action_profile -> {
                startActivity(Intent(this, EditProfileActivity::class.java))
                true
            }

            R.id.action_search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        setResult(1001)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTrafficSpeedMeasurer?.stopMeasuring()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops label updates while the activity isn't in the foreground, though
        // measuring keeps running.
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener)
    }

    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }

    /**
     * Replaces messages that contain either of two connection-failure markers with short
     * server-connection texts; any other message is returned unchanged.
     */
    private fun processErrorMsg(errorMsg: String): String {
        return if (errorMsg.contains("Failed to connect to df.nw18")) {
            "Failed to connect to server"

        } else if (errorMsg.contains("Unable to resolve")) {
            "Failed to connect to server!!"

        } else errorMsg
    }

    fun getCurrentDate(): String {
        // A new formatter on each call uses the default locale and time zone and produces text in
        // the yyyy-MM-dd HH:mm:ss pattern.
        val df = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")
        return df.format(Date())
    }

    companion object {
        /**
         * Passed as the second argument of every Utils.parseSpeed call in the speed listener.
         */
        private const val SHOW_SPEED_IN_BITS = false
    }

    private val mStreamSpeedListener: ITrafficSpeedListener = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            // runOnUiThread lets the speed labels be updated safely even when measurements arrive
            // on a background thread.
            runOnUiThread {
                val downSpeed = Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                val upSpeed = Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                binding?.downSpeed?.text = "Download : $downSpeed"
                binding?.upSpeed?.text = "Upload : $upSpeed"
            }
        }
    }
}
