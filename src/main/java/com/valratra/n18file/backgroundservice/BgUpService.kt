/*
 * Runs as a started Android service that uploads one bulletin's local media files to S3 and then
 * tells the backend the bulletin is complete. onStartCommand reads the bulletin and options from
 * the intent, then either starts TransferUtility uploads per media item (startUpload →
 * uploadWithTransferUtility) or, when everything is already "Success", goes straight to
 * callFinalSubmit. Each transfer callback writes status onto the bulletin through updateMediaList,
 * which persists it via SubmittedBulletinRepository. On completion, updateUploadedMediaStatus
 * checks that all items (and any photo gallery) are done and calls submitFinalApi once, guarded by
 * isFinalSubmitCalled. Upload names are collected in the process-wide Constant.uploadFileName,
 * featureImage, socialImage and videoDetail, which the request models read.
 */
package com.valratra.n18file.backgroundservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinErrorRespModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.BulletinProcessStatusModel
import com.valratra.n18file.hyperlocal.model.ProcessMediaBulletinModel
import com.valratra.n18file.hyperlocal.model.SubmitPostBulletinModel
import com.valratra.n18file.hyperlocal.model.VideoDetail
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.DraftPostModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the state of one bulletin run at a time; each start overwrites bulletin, postID and the
 * counters, and transfers still running from an earlier start keep their own captured key values.
 */
class BgUpService : Service {

    private var util: UploadUtil? = null
    /**
     * Holds the key computed for the most recent item only; each startUpload or callFinalSubmit
     * iteration overwrites it, so listeners must not rely on it.
     */
    var aws_upload_key = ""
    var storyType = ""
    var transferUtility: TransferUtility? = null
    /**
     * Name index used in HYP keys when not editing; onStartCommand resets it to 0 and nothing
     * shown here increments it.
     */
    var count: Int = 0
    var allMediaList: ArrayList<BulletinMainModel> = ArrayList()
    var bulletin: BulletinMainModel? = null
    /**
     * Created lazily before the first API call and disposed in onDestroy, so pending server
     * responses are dropped once the service is destroyed.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    var userType: String? = ""
    val gson = Gson()

    var repositoryBulletin: SubmittedBulletinRepository? = null
    /**
     * Last file chosen for upload; startUpload passes it straight to uploadWithTransferUtility
     * before the next item replaces it.
     */
    var uploadFile: File? = null
    var postID: String? = ""
    /**
     * Like storyType and userType, this keeps its previous value when a later intent lacks the
     * extra, because onStartCommand only assigns when the extra is present.
     */
    private var isEditing = false
    /**
     * Name index used in HYP keys while editing, derived from the existing media names of the
     * bulletin.
     */
    var newcount = 0
    /**
     * Index into bulletin.localMedia for a single-item retry; null means upload every local item.
     */
    var pos: Int? = null

    /**
     * Android instantiates services through this no-argument constructor.
     */
    constructor()

    constructor(applicationContext: Context) : super() {
        context = applicationContext
    }

    var context: Context? = null


    override fun onCreate() {
        super.onCreate()
        // Resets the shared video detail so values from an earlier bulletin do not leak into the
        // next request; submitFinalApi refills it from the bulletin.
        Constant.videoDetail = VideoDetail("", 0, 0, 0)
        repositoryBulletin = SubmittedBulletinRepository(application)
        util = UploadUtil()
        // The TransferUtility is created once per service instance and reused for every transfer
        // this service starts.
        transferUtility = util?.getTransferUtility(this)
    }


    /**
     * Each start re-reads the intent and dispatches work; a null intent does nothing and still
     * returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        try {
            if (intent != null) {
                // Counters restart for every command, so key numbering is computed per start
                // rather than carried over.
                newcount = 0
                count = 0
                if (intent.hasExtra("bulletin")) {
                    bulletin = intent.getParcelableExtra<BulletinMainModel>("bulletin")
                }
                if (intent.hasExtra("story_type")) {
                    storyType = intent.getStringExtra("story_type") ?: ""
                }
                // Cleared first so a retry of one item does not leak into a later full upload.
                pos = null
                if (intent.hasExtra("pos"))
                    pos = intent.getIntExtra("pos", -1)
                if (intent.hasExtra("USERTYPE"))
                    userType = intent.getStringExtra("USERTYPE")
                if (intent.hasExtra("EDIT"))
                    isEditing = intent.getBooleanExtra("EDIT", false)

                // Upload names are rebuilt from scratch on every start, because startUpload and
                // callFinalSubmit append to this shared list.
                Constant.uploadFileName.clear()


                bulletin?.run {
                    postID = this.post_id.toString()
                    // Stamps the bulletin's post id on every local item so keys, logs and
                    // repository records use the same id.
                    this.localMedia?.forEach {
                        it.post_id = postID
                    }
                    // Persists the bulletin before any upload so its stored state matches the
                    // intent's copy.
                    repositoryBulletin?.update(this)
                    // Already-uploaded bulletins skip S3 and only rebuild names for the final
                    // submit; otherwise a given pos retries one item and no pos uploads all local
                    // ones.
                    if (isCompleted()) callFinalSubmit()
                    else {
                        if (pos != null) {
                            doSingleUpload()
                        } else {
                            doUpload()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in dispatch, such as a bad media URI, is logged and added as the
            // newest error entry, then the bulletin is saved so the failure is visible later.
            Log.e("!!!UPLOAD START", "Upload could not start", e)
            bulletin?.errorResponse?.add(
                0, BulletinErrorRespModel(getCurrentDate(), e.message ?: "", "Upload service")
            )
            bulletin?.let { repositoryBulletin?.update(it) }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the restart may
        // then arrive with a null intent, which does nothing here.
        return START_STICKY
    }

    private fun doSingleUpload() {
        bulletin?.apply {
            // pos is non-null here because onStartCommand only calls this when the "pos" extra was
            // present.
            localMedia?.get(pos!!)?.apply {
                startUpload(this)
            }
        }

    }

    private fun doUpload() {
        bulletin?.localMedia?.forEach {
            // Items whose URI contains "http" are treated as already online and skipped; only
            // local files are sent to startUpload.
            if (!it.mCustomFileUri.toString().contains("http")) {
                startUpload(it)
            }
        }
    }

    /**
     * Rebuilds the upload-name list and the feature and social image names without uploading
     * anything, then sends the first media item through the completion check; with no local media,
     * an empty item carrying the post id goes instead. Used when every item is already "Success" on
     * start.
     */
    fun callFinalSubmit() {
        Constant.uploadFileName.clear()
        // Here uploadFile is computed only for logging; nothing is uploaded, and the loop exists
        // to refill the shared name list and feature and social names.
        bulletin?.localMedia?.forEach { alb ->

            uploadFile = if (alb.mediaType?.equals(resources?.getString(R.string.txt_video))!! && alb.compressedVideoPath != null && alb.compressedVideoPath!!.length > 0) {
                val uri = URI(alb.compressedVideoPath)
                File(uri)
            } else if (!alb.mCustomFileUri.toString().contains("http")) {
                val uri = URI(alb.mCustomFileUri)
                File(uri)
            } else {
                null
            }

            Log.wtf("!!!UPLOAD STARTED ", alb.post_id)
            Log.e("!!!MEDIA PATH", "$uploadFile")

            // For an HYP edit, newcount becomes the third "_" part of an existing media name plus
            // one; for "12_HYP_3_a.jpg" the parts are 12, HYP, 3, a.jpg, so newcount is 4. The
            // last parseable name wins, and names without a numeric third part are skipped
            // silently.
            if (bulletin != null && (userType.equals("HYP", true) && isEditing)) {
                for (mediaName in bulletin?.media!!) {
                    val nameParts: List<String> = mediaName.split("_")
                    try {
                        newcount = Integer.valueOf(nameParts[2]) + 1
                    } catch (e: Exception) {

                    }
                    Log.i("FileC", newcount.toString() + "")

                }
            }

            // The key is computed for each item so the shared name list matches what startUpload
            // would have produced.
            aws_upload_key = keyname(
                alb.mediaType!!, alb.post_id.toString(), alb.name!!, userType
                    ?: "", count, isEditing, newcount
            )

            Log.e("!!!NAME", aws_upload_key)
            if (aws_upload_key != "") {
                // The server-side name follows keyname's patterns without the "videos/" folder;
                // with count reset to 0, a non-editing HYP photo named a.jpg on post 12 gives
                // "12_HYP_0_a.jpg", and userType REP gives "12_REP_a.jpg".
                val image = if (userType.equals(
                        "HYP",
                        true
                    ) && alb.mediaType.equals("Video", true)
                ) {
                    if (isEditing) "${userType}_${alb.post_id}_${newcount}_${alb.name!!}"
                    else "${userType}_${alb.post_id}_${count}_${alb.name!!}"
                } else if (userType.equals(
                        "HYP",
                        true
                    )
                ) {
                    if (isEditing) "${alb.post_id}_${userType}_${newcount}_${alb.name!!}"
                    else "${alb.post_id}_${userType}_${count}_${alb.name!!}"
                } else {
                    "${alb.post_id}_${userType}_${alb.name!!}"
                }
                // Feature and social image names go into shared fields that the final submit model
                // reads alongside the full name list.
                if (alb.imagetype == "FeatureImage") {
                    Constant.featureImage = image
                } else if (alb.imagetype == "SocialImage") {
                    Constant.socialImage = image
                }
                Constant.uploadFileName.add(image)
            }
        }
        (bulletin?.localMedia?.firstOrNull() ?: UploadMediaModel(null, postID, null, null, null, false, null, null, false, null)).let {
            updateUploadedMediaStatus(it, false)
        }
    }

    fun startUpload(mediaItem: UploadMediaModel) {

        // A video with a non-empty compressed path uploads the compressed file; anything else uses
        // mCustomFileUri. File(URI) accepts only absolute "file:" URIs and throws
        // IllegalArgumentException otherwise.
        uploadFile = if (mediaItem.mediaType?.equals(resources?.getString(R.string.txt_video))!! && mediaItem.compressedVideoPath != null && mediaItem.compressedVideoPath!!.length > 0) {
            val uri = URI(mediaItem.compressedVideoPath)
            File(uri)
        } else {
            val uri = URI(mediaItem.mCustomFileUri)
            File(uri)
        }

        Log.wtf("!!!UPLOAD STARTED ", mediaItem.post_id)
        Log.e("!!!MEDIA PATH", "$uploadFile")

        // Same newcount derivation as in callFinalSubmit, so an edited HYP bulletin continues
        // numbering after the highest-placed existing name.
        if (bulletin != null && (userType.equals("HYP", true) && isEditing)) {
            for (mediaName in bulletin?.media!!) {
                val nameParts: List<String> = mediaName.split("_")
                try {
                    newcount = Integer.valueOf(nameParts[2]) + 1
                } catch (e: Exception) {

                }
                Log.i("FileC", newcount.toString() + "")

            }
        }

        aws_upload_key = keyname(
            mediaItem.mediaType!!, mediaItem.post_id.toString(), mediaItem.name!!,
            userType ?: "", count, isEditing, newcount
        )

        Log.e("!!!NAME", aws_upload_key)
        if (aws_upload_key != "") {
            // The name is added for every item passed in, including ones already at "Success", so
            // the shared list covers all media of the bulletin.
            val image = if (userType.equals(
                    "HYP",
                    true
                ) && mediaItem.mediaType.equals(
                    "Video", true
                )
            ) {
                if (isEditing) "${userType}_${mediaItem.post_id}_${newcount}_${mediaItem.name!!}"
                else "${userType}_${mediaItem.post_id}_${count}_${mediaItem.name!!}"
            } else if (userType.equals(
                    "HYP",
                    true
                )
            ) {
                if (isEditing) "${mediaItem.post_id}_${userType}_${newcount}_${mediaItem.name!!}"
                else "${mediaItem.post_id}_${userType}_${count}_${mediaItem.name!!}"
            } else {
                "${mediaItem.post_id}_${userType}_${mediaItem.name!!}"
            }
            if (mediaItem.imagetype == "FeatureImage") {
                Constant.featureImage = image
            } else if (mediaItem.imagetype == "SocialImage") {
                Constant.socialImage = image
            }
            Constant.uploadFileName.add(image)
        }

        mediaItem.run {
            // "Success" items are left alone; "Completed" ones are only re-saved. Everything else
            // gets its key stored and status set to IN_PROGRESS before the transfer starts, so the
            // listener can match it.
            if (this.uploadingStatus != "Success") {
                if (this.uploadingStatus == "Completed") {
                    updateMediaList(mediaItem, "", "", "")
                } else {
                    mediaItem.keyname = aws_upload_key
                    mediaItem.uploadingStatus = "IN_PROGRESS"
                    updateMediaList(mediaItem, "", "", "")
                    // uploadFile was set at the top of this method, so the non-null assertion
                    // holds for this item.
                    uploadWithTransferUtility(mediaItem, uploadFile!!)
                }
            }
        }
    }


    /**
     * Starts one S3 transfer and maps every TransferUtility callback for it onto the item's
     * status, progress, error log and the next step of the completion flow.
     */
    private fun uploadWithTransferUtility(uploadData: UploadMediaModel, file: File) {
        val keyCount = count
        val keyEditing = isEditing
        val keyNewcount = newcount
        val keyUserType = userType ?: ""
        try {

            // The bucket name is read from preferences on each upload; the object is uploaded
            // under the item's stored keyname with a public-read ACL.
            val uploadObserver =
                transferUtility?.upload(
                    PreferenceHelper(this).getString("aws_bucket"),
                    uploadData.keyname,
                    file,
                    CannedAccessControlList.PublicRead
                )

            uploadObserver?.setTransferListener(object : TransferListener {

                override fun onStateChanged(id: Int, state: TransferState) {

                    // On completion the item becomes "Success" with its public S3 URL, and the
                    // completion check runs; the final submit fires only when this was the last
                    // item outstanding.
                    if (TransferState.COMPLETED == state) {
                        Log.wtf("!!!!MediaID", id.toString())
                        // Events count only when the rebuilt key equals this transfer's key. It is
                        // built from the count, newcount, isEditing and userType captured when
                        // this upload began, so a later start does not change the match.
                        if (keyname(
                                uploadData.mediaType!!,
                                uploadData.post_id.toString(),
                                uploadData.name!!,
                                keyUserType,
                                keyCount,
                                keyEditing,
                                keyNewcount
                            ) == uploadObserver!!.key
                        ) {
                            Log.d("logTest", "onStateChanged: Test Uploaded")
                            uploadData.uploadingStatus = "Success"
                            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")

                            // The online URL is built from the transfer's own bucket and key;
                            // updateMediaList later uses it to rewrite matching photo gallery
                            // URLs.
                            uploadData.onlinePath = util?.s3Client?.getUrl(
                                uploadObserver.bucket,
                                uploadObserver.key
                            ).toString()
                            updateMediaList(
                                uploadData,
                                "$fileName -> uploadingStatus = COMPLETED",
                                "Upload service",
                                "$fileName : Uploading completed, waiting for server call #1"
                            )
                            updateUploadedMediaStatus(uploadData, false)
                        }
                    } else if (TransferState.IN_PROGRESS == state) {
                        Log.e("!!!!MIPD", "${uploadData.mediaid} ${uploadData.fileName} key :${uploadObserver!!.key}")
                        // Only the first IN_PROGRESS event records the transfer id and an "Upload
                        // started" entry; mediaid is 0 until then, so repeated events do not add
                        // duplicate log lines.
                        if (keyname(
                                uploadData.mediaType!!,
                                uploadData.post_id.toString(),
                                uploadData.name!!,
                                keyUserType,
                                keyCount,
                                keyEditing,
                                keyNewcount
                            ) == uploadObserver!!.key && uploadData.uploadingStatus != "Completed" && uploadData.mediaid == 0
                        ) {
                            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                            uploadData.uploadingStatus = "IN_PROGRESS"
                            uploadData.mediaid = id
                            updateMediaList(
                                uploadData,
                                "",
                                "Upload service",
                                "${fileName} : Upload started"
                            )

                            Log.wtf("!!!!MediaINPROGRESS ", id.toString())
                        }

                    } else if (TransferState.FAILED == state) {
                        Log.e("UploadMediaBottomSheet", "onStateChanged: failed")
                        // A failed transfer marks the item "Failed" and logs a retry hint; nothing
                        // here restarts it automatically.
                        if (keyname(
                                uploadData.mediaType!!,
                                uploadData.post_id.toString(),
                                uploadData.name!!,
                                keyUserType,
                                keyCount,
                                keyEditing,
                                keyNewcount
                            ) == uploadObserver!!.key
                        ) {
                            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                            uploadData.uploadingStatus = "Failed"

                            uploadData.mediaid = id
                            updateMediaList(
                                uploadData,
                                "${fileName} : Upload failed",
                                "Upload service",
                                "$fileName : Upload failed, Please press retry button"
                            )
                        }

                    } else if (TransferState.WAITING_FOR_NETWORK == state) {
                        Log.e("UploadMediaBottomSheet", "onStateChanged:WAITING_FOR_NETWORK")
                        // Losing the network is recorded as "WAITING"; TransferUtility keeps the
                        // transfer and may resume it when connectivity returns.
                        if (keyname(
                                uploadData.mediaType!!,
                                uploadData.post_id.toString(),
                                uploadData.name!!,
                                keyUserType,
                                keyCount,
                                keyEditing,
                                keyNewcount
                            ) == uploadObserver!!.key
                        ) {
                            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                            uploadData.uploadingStatus = "WAITING"

                            uploadData.mediaid = id
                            updateMediaList(
                                uploadData,
                                "${fileName} : Network connection lost",
                                "Upload service",
                                "${fileName} : Network connection lost"
                            )
                        }
                    } else if (TransferState.WAITING == state) {
                        // A queued but not yet running transfer is recorded as "Not Started".
                        if (keyname(
                                uploadData.mediaType!!,
                                uploadData.post_id.toString(),
                                uploadData.name!!,
                                keyUserType,
                                keyCount,
                                keyEditing,
                                keyNewcount
                            ) == uploadObserver!!.key
                        ) {
                            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")

                            uploadData.uploadingStatus = "Not Started"

                            uploadData.mediaid = id
                            updateMediaList(
                                uploadData,
                                "${fileName} : Upload Not started ${uploadData.mCustomFileUri?.substringAfterLast("/")}",
                                "Upload service",
                                "${fileName} : Upload Not started "
                            )
                        }

                    }
                    Log.wtf("!!!UPDATE STATE", state.toString())
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

                    if (keyname(
                            uploadData.mediaType!!,
                            uploadData.post_id.toString(),
                            uploadData.name!!,
                            keyUserType,
                            keyCount,
                            keyEditing,
                            keyNewcount
                        ) == uploadObserver!!.key
                    ) {
                        // Percent uses integer division on longs: 512 of 2048 bytes gives
                        // 512*100/2048 = 25. A zero or unknown total yields 0 instead of dividing
                        // by zero.
                        val percentDone =
                            if (uploadObserver!!.bytesTotal > 0) (uploadObserver!!.bytesTransferred * 100 / uploadObserver!!.bytesTotal).toInt() else 0
                        println("===================progress=================" + percentDone)
                        uploadData.uploadingProgress = percentDone
                        uploadData.mediaid = id
                        uploadData.progresssize = "${
                            UploadUtil().getBytesString(uploadObserver!!.bytesTransferred)
                        }/${UploadUtil().getBytesString(uploadObserver!!.bytesTotal)}"
                        // Every progress tick saves the bulletin through updateMediaList, so the
                        // stored record tracks progress as it changes.
                        uploadData.uploadingStatus = "IN_PROGRESS"

                        updateMediaList(uploadData, "", "Upload service", "")
                        Log.wtf("!!!UPDATE PROGRESS UTILITY", "$id $percentDone")
                    }
                }

                // Unlike the state callbacks, errors are applied without the key check and always
                // mark this item "Failed".
                override fun onError(id: Int, ex: Exception) {
                    ex.printStackTrace()
                    Log.d("Upload Error", "Upload Error ${Unit} : $id")
                    println("===========amzerr==================================== " + ex.localizedMessage)

                    val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
                    uploadData.mediaid = id
                    uploadData.uploadingStatus = "Failed"

                    updateMediaList(
                        uploadData, "${fileName} : ${ex.message}",
                        "Upload service on error",
                        "$fileName : Uploading is Failed please press retry button"
                    )
                }
            })
        } catch (e: AmazonS3Exception) {
            // Only AmazonS3Exception thrown while setting up the transfer is caught here; other
            // exceptions propagate to the caller.
            Log.wtf("!!!UPLOAD EXCEPTION", e.localizedMessage)
            println("===========amzexp==================================== " + e.localizedMessage)
            val fileName = uploadData.mCustomFileUri?.substringAfterLast("/")
            uploadData.uploadingStatus = "Failed"

            updateMediaList(
                uploadData, "${fileName} : ${e.message}",
                "Upload service on AmazonS3Exception",
                "$fileName : Uploading is Failed please press retry button"
            )
        }
    }


    /**
     * For HYPERLOCAL stories, reports the collected upload names and video detail to the draft
     * endpoint, then passes the reply to getUploadedMediaResponse; other story types do nothing.
     */
    fun getUploadedMedia(uploadData: UploadMediaModel) {
        if (storyType == "HYPERLOCAL") {
            Constant.videoDetail.filename = bulletin?.videoDetail_filename ?: ""
            Constant.videoDetail.duration = bulletin?.videoDetail_duration ?: 0
            Constant.videoDetail.height = bulletin?.videoDetail_height ?: 0
            Constant.videoDetail.width = bulletin?.videoDetail_width ?: 0
            // The request reads the shared name list and feature and social names, so it reflects
            // whatever startUpload or callFinalSubmit collected since the last start.
            val processMediaBulletinModel = ProcessMediaBulletinModel(
                postID,
                Constant.uploadFileName,
                Constant.featureImage,
                Constant.socialImage,
                Constant.videoDetail
            )
            if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
            // The network call runs on the IO scheduler and results are handled on the main
            // thread, where bulletin state is updated.
            mCompositeDisposable?.add(
                ApiService.getApiService().mediabulletinpost(
                    Urls.DRAFT_POSTID, processMediaBulletinModel
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .doOnSubscribe {
                    }
                    .subscribe({ dataItem ->
                        uploadData.uploadingStatus = "Success"
                        uploadData.mCustomFileUri?.substringAfterLast("/").run {
                            updateMediaList(
                                uploadData,
                                "$this is Completed",
                                Urls.DRAFT_POSTID,
                                "$this : Server call #1 completed, now waiting for other files to complete upload"
                            )
                        }
                        // The item is already marked "Success" and saved before the response is
                        // examined.
                        getUploadedMediaResponse(
                            ApiResponse.success(dataItem),
                            uploadData
                        )

                    }, { error ->
                        Log.wtf("!!!EXCEPTION", " ${error.stackTrace}")
                        uploadData.mCustomFileUri?.substringAfterLast("/").run {
                            updateMediaList(
                                uploadData,
                                "$this : ${error?.message}",
                                Urls.DRAFT_POSTID,
                                "$this : Upload completed, but Server call #1 failed please press retry button"
                            )
                        }
                    })
            )
        }
    }

    /**
     * Interprets the draft endpoint reply: it links server media URLs to the item and decides
     * whether to submit now or wait for other files. Non-SUCCESS statuses are ignored.
     */
    private fun getUploadedMediaResponse(response: ApiResponse, dataItem: UploadMediaModel) {
        when (response.status) {
            Status.SUCCESS -> {
                // Gson returns null for null input, which the following check handles by doing
                // nothing.
                val data = gson.fromJson(
                    response.data,
                    DraftPostModel::class.java
                )
                if (data != null) {
                    Log.wtf("!!!ProcessMedia", data.status.toString())
                    // Only a reply status of 1 continues; any other value leaves the bulletin as
                    // it is.
                    if (data.status != null && data.status == 1) {

                        if (data.media != null && data.media?.size!! > 0) {
                            if (storyType == "HYPERLOCAL") {
                                // The reply applies only when its first media entry belongs to
                                // this bulletin's post id, so a reply for another post is ignored.
                                if (bulletin != null && data.media!![0].post_id != null && data.media!![0].post_id == bulletin?.post_id.toString()) {
                                    if (bulletin?.localMedia != null && bulletin?.localMedia?.size!! > 0) {
                                        Log.e(
                                            "!!!LOCAL MEDIA COUNT ",
                                            "${bulletin?.localMedia?.size}"
                                        )
                                        Log.e("!!!RESPONSE MEDIA", "${data.media?.size}")

                                        // A server entry whose name contains the item's name
                                        // supplies its online URL; if several match, the last one
                                        // wins.
                                        data.media?.forEach { mediaPath ->
                                            if (mediaPath.name != null && mediaPath.name!!.contains(
                                                    dataItem.name.toString()
                                                )
                                            ) {
                                                dataItem.onlinePath =
                                                    mediaPath.media_url

                                            }
                                        }
                                        // Remaining count is local items minus server items: 3
                                        // local and 2 on the server gives 1, so the completion
                                        // check runs without forcing submit; 3 and 3 gives 0 and
                                        // submits directly.
                                        val remainingFilesForUpload =
                                            bulletin?.localMedia?.size?.minus(data.media?.size!!)
                                        Log.e("!!!MEDIA COUNT ", "$remainingFilesForUpload")
                                        // Album and gallery bulletins always go through the check
                                        // that also requires every gallery URL to point at S3.
                                        if ((bulletin?.isAlbumStory == true || bulletin?.post_type == "photo_gallery") || (!bulletin?.photo_gallery_json_ss.isNullOrEmpty() || !bulletin?.photo_gallery.isNullOrEmpty())) {
                                            updateUploadedMediaStatus(dataItem, false)


                                        } else {

                                            if (remainingFilesForUpload!! >= 1) {
                                                updateUploadedMediaStatus(
                                                    dataItem,
                                                    false
                                                )
                                            } else if (remainingFilesForUpload <= 0) {
                                                updateUploadedMediaStatus(dataItem, true)
                                            }
                                        }

                                    }
                                }
                            }
                        } else {
                            // With no media in the reply, the first local item drives the
                            // completion check, but only when every item is already "Success".
                            if (isCompleted()) {
                                bulletin?.localMedia?.get(0)?.let {
                                    updateUploadedMediaStatus(
                                        it,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * True when every local item is "Success"; also true when there is no bulletin or no local
     * media, since the loop then never runs.
     */
    private fun isCompleted(): Boolean {
        var isCompleted = true
        bulletin?.localMedia?.forEach {
            if (it.uploadingStatus != "Success") {
                isCompleted = false
            }
        }
        return isCompleted
    }


    // Restarts the upload of gallery items whose media is not yet on S3
    private fun isPhotoGalleryComplete(): Boolean {
        // Returns false if any gallery URL lacks the S3 host; true when the gallery is null or
        // empty. startUpload leaves "Success" items alone, so only unfinished matches are actually
        // resent.
        var isCompleteGallery = true
        if (!bulletin?.photo_gallery.isNullOrEmpty()) {
            bulletin?.photo_gallery?.forEach { galleryItem ->
                if (!galleryItem.media_url.contains("s3.ap-south-1.amazonaws.com")) {
                    bulletin?.localMedia?.forEach {
                        if (galleryItem.media_url == it.mCustomFileUri) {
                            startUpload(it)
                        }
                    }
                    isCompleteGallery = false
                }
            }
        }
        return isCompleteGallery
    }

    /**
     * With callApi true it records the final-submit status and submits; with false it submits only
     * once every item is "Success" and, for albums and galleries, every gallery URL is on S3.
     */
    fun updateUploadedMediaStatus(data: UploadMediaModel, callApi: Boolean) {
        if (callApi) {
                updateMediaList(
                    data,
                    "Final server call to submit bulletin is called",
                    "media-upload",
                    "Final submit server call initiated"
                )
                // submitFinalApi sets this flag before its network call, so later completion
                // callbacks cannot submit the same bulletin twice; a null flag or null bulletin
                // also skips the call.
                if (bulletin?.isFinalSubmitCalled == false) {
                    submitFinalApi(data.post_id!!, data)
                }
        } else {
            if (isCompleted()) {
                updateMediaList(
                    data,
                    "",
                    "",
                    "All files uploaded to server successfully, now waiting for Final submit api call or Please press retry button in draft list page if not initiated"
                )
                // For galleries, an incomplete gallery check restarts pending uploads and returns
                // false, so submit waits for the next completion callback.
                if (bulletin?.isAlbumStory == true || bulletin?.post_type == "photo_gallery") {
                        if (isPhotoGalleryComplete())
                            updateUploadedMediaStatus(data, true)
                } else {
                    updateUploadedMediaStatus(data, true)
                }
            }
        }
    }

    /**
     * Sends the final submit for HYPERLOCAL stories with the collected names, video detail and
     * photo gallery, and removes the local record on success.
     */
    fun submitFinalApi(postID: String, uploadData: UploadMediaModel) {
        Constant.videoDetail.filename = bulletin?.videoDetail_filename ?: ""
        Constant.videoDetail.duration = bulletin?.videoDetail_duration ?: 0
        Constant.videoDetail.height = bulletin?.videoDetail_height ?: 0
        Constant.videoDetail.width = bulletin?.videoDetail_width ?: 0
        // The flag is set and persisted before the request, so a submit that fails leaves it true
        // and later completion checks do not resend.
        bulletin?.isFinalSubmitCalled = true
        bulletin?.let { repositoryBulletin?.update(it) }

        // The edited photo_gallery list is preferred; photo_gallery_json_ss is used only when
        // photo_gallery is null or empty.
        val photoGallery =
            if (!bulletin?.photo_gallery.isNullOrEmpty()) bulletin?.photo_gallery else bulletin?.photo_gallery_json_ss
        val apiService = ApiService.getApiService()
        // For other story types the flag is still set and saved, but no request is sent.
        if (storyType == "HYPERLOCAL") {
            val dataModel = SubmitPostBulletinModel(
                postID,
                Constant.featureImage,
                Constant.uploadFileName,
                Constant.socialImage,
                Constant.videoDetail,
                photoGallery
            )
            if (mCompositeDisposable == null) mCompositeDisposable = CompositeDisposable()
            mCompositeDisposable?.add(
                apiService.submitSuccessBulletin(
                    Urls.SUBMIT_SUCCESS, dataModel
                )
                    .subscribeOn(
                        Schedulers.newThread()
                    )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .doOnSubscribe {
                    }
                    .subscribe({ dataItem ->
                        updateMediaList(uploadData, "Final submit success", "media-upload", "")
                        // Deletion rechecks that every item is "Success" before removing anything.
                        deleteBulletinRecord(postID)


                    }, { error ->
                        updateMediaList(
                            uploadData, error.message ?: "",
                            "media-upload",
                            "Final server call is failed to complete!!, please press retry button in draft list page"
                        )
                    })
            )
        }
        println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++")
    }

    /**
     * Applies one item's latest state to the bulletin, adds optional error and status entries, and
     * persists the whole bulletin; every status change in this service goes through here.
     */
    private fun updateMediaList(
        latestData: UploadMediaModel,
        errorMsg: String,
        endPoint: String,
        statusMsg: String
    ) {
        // Items are matched by mCustomFileUri, so two items with the same URI both receive the
        // update; onlinePath is not copied by this loop.
        bulletin?.localMedia?.forEach {
            if (it.mCustomFileUri == latestData.mCustomFileUri) {
                it.uploadingStatus = latestData.uploadingStatus
                it.uploadingProgress = latestData.uploadingProgress
                it.mediaid = latestData.mediaid
                it.progresssize = latestData.progresssize
                it.keyname = latestData.keyname
            }
        }

        // A gallery entry pointing at this item's local URI is replaced with its S3 URL once
        // known, which is what isPhotoGalleryComplete checks for.
        bulletin?.photo_gallery?.forEach {
            if (it.media_url == latestData.mCustomFileUri) {
                if (latestData.onlinePath?.contains("s3.ap-south-1.amazonaws.com") == true) {
                    it.media_url = latestData.onlinePath.toString()
                }
            }
        }

        val currentdate = getCurrentDate()
        // New entries are inserted at index 0 so both logs read newest first; an empty message
        // adds no entry.
        if (errorMsg.isNotEmpty()) {
            bulletin?.errorResponse?.add(
                0, BulletinErrorRespModel(
                    currentdate,
                    errorMsg,
                    endPoint
                )
            )
        }
        if (statusMsg.isNotEmpty()) {
            bulletin?.processStatus?.add(
                0, BulletinProcessStatusModel(
                    currentdate,
                    statusMsg,
                    ""
                )
            )
        }
        // Saving on every call keeps the stored bulletin current even if the service is killed
        // mid-upload.
        bulletin?.let { repositoryBulletin?.update(it) }
    }

    /**
     * Formats the current time in the device's default locale and time zone, used as the timestamp
     * of every log entry.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").format(Date())
    }

    /**
     * Removes the stored bulletin and its temporary files, but only if every local item is
     * "Success"; otherwise nothing is deleted.
     */
    fun deleteBulletinRecord(postid: String) {
        var isMediaCompleted = true
        bulletin?.run {
            localMedia?.forEach {
                if (it.uploadingStatus != "Success")
                    isMediaCompleted = false
            }
        }


        if (isMediaCompleted) {
            repositoryBulletin?.deletePost(postid)

            bulletin?.localMedia?.forEach {
                // Compressed video files are deleted because they exist only for upload; both
                // delete outcomes are logged the same way.
                if (it.mediaType != null && it.compressedVideoPath != null && it.compressedVideoPath!!.length > 0) {
                    val fdelete = File(URI(it.compressedVideoPath!!))
                    if (fdelete.exists()) {
                        if (fdelete.delete()) {
                            Log.e(
                                "!!COMPLETE MEDIA DELETE",
                                "${it.compressedVideoPath}"
                            )
                        } else {
                            Log.e(
                                "!!COMPLETE MEDIA DELETE",
                                "${it.compressedVideoPath}"
                            )
                        }
                    }
                }
                // Only files whose URI contains "Trim", ignoring case, are deleted; other source
                // files are left in place. The URI path is used here, so this call does not
                // require a "file:" scheme.
                if (it.mCustomFileUri != null && it.mCustomFileUri!!.length > 0) {
                    if (it.mCustomFileUri != null && it.mCustomFileUri!!.contains(
                            "Trim",
                            true
                        )
                    ) {
                        val fdelete = File(URI(it.mCustomFileUri!!).path)
                        if (fdelete.exists()) {
                            if (fdelete.delete()) {
                                Log.e(
                                    "!!COMPLETE MEDIA DELETE",
                                    "${it.mCustomFileUri}"
                                )
                            } else {
                                Log.e(
                                    "!!COMPLETE MEDIA DELETE",
                                    "${it.mCustomFileUri}"
                                )
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Disposing drops pending server callbacks, then a restart broadcast is sent with the action
     * below.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.dispose()
        Log.i("EXIT", "ondestroy!")
        val broadcastIntent = Intent("ac.in.ActivityRecognition.Restart")
        sendBroadcast(broadcastIntent)
    }


    /**
     * Builds the S3 object key. Videos (mediaType matching R.string.txt_video) go under "videos/";
     * HYP keys include newcount when editing, else count. For HYP, post 12, editing with newcount
     * 4 and a "Video" named clip.mp4, this gives "videos/HYP_12_4_clip.mp4".
     */
    private fun keyname(
        mediaType: String,
        postID: String,
        name: String,
        userType: String,
        count: Int,
        isEditing: Boolean,
        newcount: Int
    ): String {
        return if (mediaType.equals(resources?.getString(R.string.txt_video), true)) {
            if (userType.equals("HYP", true) && mediaType.equals(
                    "Video",
                    true
                )
            ) {
                if (isEditing) "videos/${userType}_${postID}_${newcount}_${name}"
                else "videos/${userType}_${postID}_${count}_${name}"
            } else {
                "videos/${postID}_${userType}_${name}"
            }
        } else if (userType.equals("HYP", true)) {
            if (isEditing) "${postID}_${userType}_${newcount}_${name}"
            else "${postID}_${userType}_${count}_${name}"
        } else {
            "${postID}_${userType}_${name}"
        }

    }


    /**
     * Returning null means the service cannot be bound and works only through startService
     * intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
