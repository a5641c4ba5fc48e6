/*
 * Runs as a started Android service that takes media attached to draft posts, optionally
 * compresses a video, uploads the file to an S3 bucket through TransferUtility and, once a post's
 * media are done, calls a submit-success API and deletes the local post record. onStartCommand
 * loads the media list, posts and flags from intent extras into shared fields, then
 * startCompression or startUpload runs, and a successful compression calls startUpload. Every
 * status change goes through updateMediaList, which writes the post's media back to the story or
 * bulletin repository chosen by storyType. The transfer listener finds list items by rebuilding
 * each item's key with keyname, so the key inputs must match those used when the upload began.
 * Global values in Constant (feature, social and file names, video details) build up across
 * uploads and are sent by submitFinalApi.
 */
package com.valratra.n18file.backgroundservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.hyperlocal.model.SubmitPostBulletinModel
import com.valratra.n18file.hyperlocal.model.VideoDetail
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.DraftPostModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videocompress.CompressionListener
import com.valratra.n18file.videocompress.VideoCompressor
import com.valratra.n18file.videocompress.VideoQuality
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.URI

/**
 * onBind returns null, so the service can only be started with intents, not bound. All working
 * state lives in fields that later commands overwrite, so callbacks that are still pending see the
 * new values unless they captured their own copies first.
 */
class BgService() : Service() {

    /**
     * Stores the given context in the context field; the rest of the shown code uses the service
     * itself as its Context instead.
     */
    constructor(applicationContext: Context) : this() {
        this.context = applicationContext
        Log.i("HERE", "here service created!")
    }

    private val TAG: String = BgService::class.java.simpleName
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Working copy of the media being processed. Callbacks search it by key or by fileUri path,
     * and updateMediaList replaces entries in it, so an item that is not in this list never gets
     * status updates.
     */
    var uploadMediaList: MutableList<UploadMediaModel> = ArrayList()
    val emptyVideo: UploadMediaModel? = null
    var videoObj: UploadMediaModel? = null
    /**
     * Posts whose localMedia is rewritten and upserted on each media change: storyList is used
     * unless storyType is "HYPERLOCAL", in which case bulletinList is used.
     */
    var storyList: ArrayList<PreviewDataModel>? = ArrayList()
    var bulletinList: ArrayList<BulletinMainModel>? = ArrayList()
    /**
     * count and newcount are the counters placed in HYP keys and names; every onStartCommand
     * resets both to 0, and startUpload recomputes newcount when editing HYP bulletins.
     */
    var count = 0
    var newcount = 0
    val gson = Gson()
    var uploadFile: File? = null
    /**
     * Holds the key of the most recent startUpload call and is overwritten by each one; the
     * listeners rebuild keys instead of reading it.
     */
    var aws_upload_key: String = ""
    var storyType: String = ""
    var postID: String = ""
    val emptyBulletinlist: ArrayList<BulletinMainModel> = ArrayList()
    val emptyStoryList: ArrayList<PreviewDataModel> = ArrayList<PreviewDataModel>()
    val emptyUploadMediaList: ArrayList<UploadMediaModel> = ArrayList()
    var multiMediaList: ArrayList<MultipleUploadMediaModel>? = ArrayList()
    var userType: String = ""
    var context: Context? = null
    /**
     * Chooses newcount over count inside keys; it comes from the EDIT extra and is false when that
     * extra is absent.
     */
    private var isEditing: Boolean = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    var repository: SubmittedStoryRepository? = null
    var repositoryBulletin: SubmittedBulletinRepository? = null

    /*
    * Obtain AmazonTransferUtilityObject from UploadUtil class which handles setting
    * up the AWS TranferUtility object
    * */
    var transferUtility: TransferUtility? = null
    var featureImg: String? = null
    var socialImg: String? = null


    /**
     * Creates the repositories and the transfer utility once per service instance. They must exist
     * before any command, because uploads and list updates use them.
     */
    override fun onCreate() {
        super.onCreate()
        Constant.videoDetail = VideoDetail("", 0, 0, 0)//initilization of Video Detail object
        Log.e(TAG, "onCreate: ")
        repository = SubmittedStoryRepository(this.application)
        repositoryBulletin = SubmittedBulletinRepository(this.application)
        transferUtility = UploadUtil().getTransferUtility(this)
    }

    var counter: Int = 0
    /**
     * Each command overwrites only the fields whose extras are present, so lists from an earlier
     * command stay in place when an extra is missing. SERVICETYPE 1001 compresses the VIDEOOBJ
     * video first, and its upload then starts from the compression callback. 1002 uploads it
     * directly. Any other value only loads state. Both branches need VIDEOOBJ from this command or
     * an earlier one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as delivered after a sticky restart, leaves every field as it was.
        if (intent != null) {
            super.onStartCommand(intent, flags, startId)
            Log.i("!!!COUNT", "$counter $startId")
            // The counters are reset for each command, so HYP keys restart at 0 unless newcount is
            // rebuilt from bulletin media in startUpload.
            newcount = 0
            count = 0
            if (intent.hasExtra("UPLOADLIST")) {
                uploadMediaList = intent.getParcelableArrayListExtra<UploadMediaModel>("UPLOADLIST")
                    ?: emptyUploadMediaList
            }
            if (intent.hasExtra("VIDEOOBJ")) {
                videoObj = intent.getParcelableExtra<UploadMediaModel>("VIDEOOBJ")
            }
            if (intent.hasExtra("STORYLIST")) {
                storyList = intent.getParcelableArrayListExtra("STORYLIST")
            }

            if (intent.hasExtra("BULLETINLIST")) {
                bulletinList = intent.getParcelableArrayListExtra("BULLETINLIST")
            }
            if (intent.hasExtra("story_type")) {
                // If the extra exists but holds null, the string template stores the text "null".
                storyType = "${intent.getStringExtra("story_type")}"
            }
            if (intent.hasExtra("BULLETIN_POSTID")) {
                // As with story_type, a null value becomes the text "null", which is non-empty and
                // would then be copied into items whose post_id is empty.
                postID = "${intent.getStringExtra("BULLETIN_POSTID")}"
            }
            val serviceType = intent.getIntExtra("SERVICETYPE", 0)
            intent.getIntExtra("EMP_TYPE", 0)
            // A missing USERTYPE becomes an empty string, so no S3 key carries the text "null".
            userType = "${intent.getStringExtra("USERTYPE") ?: ""}"
            isEditing = intent.getBooleanExtra("EDIT", false)
            when (serviceType) {
                1001 -> {
                    startCompression(videoObj!!, postID)
                }
                1002 -> {
                    startUpload(videoObj!!, postID)
                }
            }
        }
        // START_STICKY asks Android to recreate the service after it is killed; that restart
        // delivers a null intent, which the check above skips.
        return START_STICKY
    }

    /**
     * Disposing cancels pending submit calls, so their success handlers no longer delete local
     * records. The broadcast with this action is sent on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("EXIT", "ondestroy!")
        mCompositeDisposable?.dispose()
        sendBroadcast(Intent("ac.in.ActivityRecognition.Restart"))
    }

    /**
     * Prepares one item and passes it to uploadWithTransferUtility. In order, it chooses the file,
     * fills post_id, derives newcount for edited HYP bulletins, builds the S3 key, records the
     * submission name in Constant, and marks the item IN_PROGRESS before the transfer starts.
     */
    fun startUpload(mediaItem: UploadMediaModel, postID: String) {
        // The compressed copy is sent only when the item is a video with a non-empty
        // compressedVideoPath; otherwise mCustomFileUri is used. Both are parsed with File(URI),
        // which accepts only absolute file: URIs and throws IllegalArgumentException for anything
        // else.
        uploadFile =
            if (mediaItem.mediaType!! == resources?.getString(R.string.txt_video) && mediaItem.compressedVideoPath != null && mediaItem.compressedVideoPath!!.length > 0) {
                File(URI(mediaItem.compressedVideoPath))
            } else {
                File(URI(mediaItem.mCustomFileUri))
            }
        // An item keeps its own post_id; the argument fills it only when it is empty.
        if (mediaItem.post_id == "" && postID.length > 0) {
            mediaItem.post_id = postID
        }
        Log.wtf("!!!UPLOAD STARTED ", mediaItem.post_id)
        Log.e("!!!MEDIA PATH", "${uploadFile}")
        // For edited HYP bulletins, newcount becomes the third underscore-separated part of a
        // media name plus one. Each parseable name overwrites the previous value, so the last one
        // wins: "HYP_42_3_a.jpg" splits into HYP, 42, 3 and a.jpg, giving 4. The catch skips names
        // with fewer parts or a non-numeric third part.
        if (bulletinList != null && bulletinList?.size!! > 0 && userType.equals("HYP", true) && isEditing) {
            for (item in bulletinList!!) {
                for (media in item.media!!) {
                    val filenames = media.split("_")
                    try {
                        newcount = filenames[2].toInt() + 1
                    } catch (e: Exception) {
                    }
                    Log.i("FileC", "${newcount}")
                }
            }
        }
        aws_upload_key =
            keyname(
                mediaItem.mediaType!!,
                mediaItem.post_id.toString(),
                mediaItem.name!!,
                userType,
                count,
                isEditing,
                newcount
            )
        Log.e("!!!NAME", aws_upload_key)
        // An empty key skips recording the name in Constant, but the item is still marked and
        // uploaded below.
        if (aws_upload_key != "") {
            // The submission name follows keyname's layout without the "videos/" prefix. For
            // example, HYP post 42 with count 0 gives "HYP_42_0_a.mp4" for a video and
            // "42_HYP_0_a.jpg" for an image. The HYP video name is also stored as VIDEO_FILENAME,
            // which submitFinalApi sends as the video file name.
            val imagename =
                if (userType.equals("HYP", true) && mediaItem.mediaType.equals("Video", true)
                ) {
                    if (isEditing) {
                        (userType + "_" + mediaItem.post_id + "_" + newcount + "_" + mediaItem.name!!).also {
                            com.pelvovik.network.Constant.VIDEO_FILENAME = it
                        }
                    } else {
                        (userType + "_" + mediaItem.post_id + "_" + count + "_" + mediaItem.name!!).also {
                            com.pelvovik.network.Constant.VIDEO_FILENAME = it
                        }

                    }

                } else if (userType.equals("HYP", true)) {
                    if (isEditing) {
                        mediaItem.post_id + "_" + userType + "_" + newcount + "_" + mediaItem.name!!
                    } else {
                        mediaItem.post_id + "_" + userType + "_" + count + "_" + mediaItem.name!!
                    }

                } else {
                    mediaItem.post_id + "_" + userType + "_" + mediaItem.name!!
                }
            // Feature and social images are also kept in their own Constant fields, which the
            // bulletin submit sends separately.
            when (mediaItem.imagetype) {
                "FeatureImage" -> {
                    Constant.featureImage = imagename
                }
                "SocialImage" -> {
                    Constant.socialImage = imagename
                }
            }
            // The global Constant.uploadFileName is only appended to in this class, so names from
            // every upload made here are sent together by the bulletin submit.
            Constant.uploadFileName.add(imagename)
        }
        // The status is saved before the transfer starts, so the stored post shows IN_PROGRESS
        // even if starting the upload fails.
        mediaItem.keyname = aws_upload_key
        mediaItem.uploadingStatus = "IN_PROGRESS"
        updateMediaList(mediaItem.post_id!!, mediaItem)
        uploadWithTransferUtility(mediaItem, uploadFile!!)
    }


    /**
     * Compresses the video at fileUri into a new file under the public Movies directory. On
     * success it uploads the matching entries of uploadMediaList; on failure those entries are
     * marked Failed and saved. The resolution text picks the quality, and anything other than LOW
     * or HIGH (ignoring case) gives MEDIUM.
     */
    fun startCompression(mediaItem: UploadMediaModel, postID: String) {
        if (mediaItem.post_id == "" && postID.length > 0) {
            mediaItem.post_id = postID
        }
        val folder = File(
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/File18compressor/videos"
        )
        // The timestamp makes the name unique for each call, so the exists branch below runs only
        // on a name clash.
        val compressedFile =
            File(folder, "VIDEO_" + System.currentTimeMillis() + "_" + mediaItem.fileName + ".mp4")
        if (compressedFile.exists()) {
            compressedFile.delete()
            try {
                compressedFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val quality: VideoQuality
        if (mediaItem.resolution.equals("LOW", true)) {
            quality = VideoQuality.LOW
        } else if (mediaItem.resolution.equals("HIGH", true)) {
            quality = VideoQuality.HIGH
        } else {
            quality = VideoQuality.MEDIUM
        }
        // mkdirs returns false when the folder already exists, and isDirectory covers that case.
        // If neither holds, no compression starts and no status changes.
        if (folder.mkdirs() || folder.isDirectory) {
            VideoCompressor.start(Uri.parse(mediaItem.fileUri!!).path!!,
                compressedFile.path,
                object :
                    CompressionListener {
                    override fun onStart() {
                        // Compression start
                        Log.e(
                            "!!!Compression Started",
                            "${compressedFile.path} ${mediaItem.fileUri!!}"
                        )
                    }

                    override fun onSuccess(path: String) {
                        // On Compression success
                        if (path.length > 0) {
                            // The finished file is matched against uploadMediaList by its fileUri
                            // path, so the video must be in that list. The mediaItem argument
                            // itself is not updated here.
                            for (data in uploadMediaList) {
                                if (path == "${Uri.parse(data.fileUri!!).path}") {
                                    data.compressedVideoPath = Uri.fromFile(File(path)).toString()
                                    data.compressedVideoUri = path
                                    data.videoCompressed = true
                                    data.compressingstatus = "Completed"
                                    data.compressFail = false
                                    // startUpload receives the list entry, not mediaItem, together
                                    // with the postID given to startCompression.
                                    startUpload(data, postID)

                                }
                            }

                        }
                    }

                    // Failed entries are not uploaded; only their Failed status is saved.
                    override fun onFailure(path: String) {
                        if (path.length > 0) {
                            for (data in uploadMediaList) {
                                if (path == "${Uri.parse(data.fileUri!!).path}") {
                                    data.compressedVideoPath = ""
                                    data.compressedVideoUri = ""
                                    data.videoCompressed = false
                                    data.compressingstatus = "Failed"
                                    data.compressFail = true
                                    updateMediaList(data.post_id!!, data)

                                }
                            }

                        }
                    }

                    override fun onProgress(progress: Float) {
                        Log.e("!!!Compression Started", "${progress.toLong()}%")
                    }

                    override fun onCancelled() {
                        // On Cancelled
                        Log.wtf("TAG", "compression has been cancelled")
                    }
                }, quality, false
            )
        }
    }


    /**
     * Starts one S3 upload with public-read access to the bucket named by the "aws_bucket"
     * preference, and maps each transfer event onto the uploadMediaList entries whose rebuilt key
     * equals the observer's key. On COMPLETED, the post is submitted once isCompleted finds no
     * unfinished media.
     */
    private fun uploadWithTransferUtility(uploadData: UploadMediaModel, file: File) {
        val keyCount = count
        val keyEditing = isEditing
        val keyNewcount = newcount
        val keyUserType = userType
        try {
            // When transferUtility is null, this yields null and no listener is attached, so the
            // item stays IN_PROGRESS.
            val uploadObserver: TransferObserver? = transferUtility?.upload(
                PreferenceHelper(this).getString("aws_bucket"),
                uploadData.keyname, file, CannedAccessControlList.PublicRead
            )
            if (uploadObserver != null) {
                uploadObserver.setTransferListener(object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        if (TransferState.COMPLETED == state) {
                            Log.wtf("!!!!MediaID", "$id")
                            for (data in uploadMediaList) {
                                // Callbacks find the list item by rebuilding its key. Here the
                                // count, newcount, isEditing and userType captured when this
                                // upload began are used, so later commands do not change the
                                // match.
                                if (keyname(
                                        data.mediaType!!,
                                        data.post_id.toString(),
                                        data.name!!,
                                        keyUserType,
                                        keyCount,
                                        keyEditing, keyNewcount
                                    ) == uploadObserver.key
                                ) {
                                    data.uploadingStatus = "Completed"

                                    updateMediaList(data.post_id!!, data)
                                    // updateMediaList has just stored this Completed entry in the
                                    // post's localMedia, which isCompleted reads. isCompleted
                                    // scans storyList only, so when storyList holds no unfinished
                                    // media for this post_id, for example when it is empty, every
                                    // completion calls submitFinalApi.
                                    if (isCompleted(data.post_id!!)) {
                                        submitFinalApi(data.post_id!!)
                                    }

                                }
                            }
                        } else if (TransferState.IN_PROGRESS == state) {
                            Log.e(
                                "!!!!MIPD",
                                "${uploadData.mediaid} ${uploadData.fileName} key :${uploadObserver.key}"
                            )
                            for (data in uploadMediaList) {
                                if (keyname(
                                        data.mediaType!!,
                                        data.post_id.toString(),
                                        data.name!!,
                                        keyUserType,
                                        keyCount,
                                        keyEditing,
                                        keyNewcount
                                    ) == uploadObserver.key
                                ) {
                                    // mediaid takes the transfer id only once, while the item is
                                    // unfinished and its mediaid is still 0.
                                    if (data.uploadingStatus != "Completed" && data.mediaid == 0) {
                                        data.mediaid = id
                                        updateMediaList(data.post_id!!, data)
                                        Log.wtf("!!!!MediaINPROGRESS ", "$id")

                                    }
                                }
                            }
                        } else if (TransferState.FAILED == state) {
                            println("===========amzfailed====================================")
                            Log.e(TAG, "onStateChanged: failed")
                            for (data in uploadMediaList) {
                                if (keyname(
                                        data.mediaType!!,
                                        data.post_id.toString(),
                                        data.name!!,
                                        keyUserType,
                                        keyCount,
                                        keyEditing,
                                        keyNewcount
                                    ) == uploadObserver.key
                                ) {
                                    data.uploadingStatus = "Failed"
                                    updateMediaList(data.post_id!!, data)
                                }
                            }

                            // After marking the item Failed, the same transfer is resumed while its
                            // file exists and this listener is attached again, so its later state
                            // changes keep updating the list.
                            val observer = if (file.exists()) transferUtility?.resume(id) else null
                            observer?.setTransferListener(this)

                        } else if (TransferState.WAITING_FOR_NETWORK == state) {
                            Log.e(TAG, "onStateChanged:WAITING_FOR_NETWORK")
                            for (data in uploadMediaList) {
                                if (keyname(
                                        data.mediaType!!,
                                        data.post_id.toString(),
                                        data.name!!,
                                        keyUserType,
                                        keyCount,
                                        keyEditing,
                                        keyNewcount
                                    ) == uploadObserver.key
                                ) {
                                    data.uploadingStatus = "WAITING"
                                    updateMediaList(data.post_id!!, data)
                                }
                            }
                        }
                        Log.wtf("!!!UPDATE STATE", state.toString())
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        for (data in uploadMediaList) {
                            if (keyname(
                                    data.mediaType!!,
                                    data.post_id.toString(),
                                    data.name!!,
                                    keyUserType,
                                    keyCount,
                                    keyEditing, keyNewcount
                                ) == uploadObserver.key
                            ) {
                                // Percentage from the observer's byte counts, so 512000 of 2048000
                                // gives 25, and 0 while bytesTotal is 0.
                                val progress = if (uploadObserver.bytesTotal > 0) ((uploadObserver.bytesTransferred) * 100 / (uploadObserver.bytesTotal)).toInt() else 0
                                data.uploadingProgress =progress
                                // Unlike the IN_PROGRESS branch, progress updates set mediaid on
                                // every call, without checking the current value.
                                data.mediaid = id
                                data.progresssize = "${
                                    UploadUtil().getBytesString(uploadObserver.bytesTransferred)
                                }/${
                                    UploadUtil().getBytesString(uploadObserver.bytesTotal)
                                }"
                                updateMediaList(data.post_id!!, data)
                                Log.wtf("!!!UPDATE PROGRESS UTILITY ", "$id ${progress}")
                            }
                        }

                    }

                    // Errors are only logged here; status changes for the item arrive through
                    // onStateChanged.
                    override fun onError(id: Int, ex: Exception) {
                        ex.printStackTrace()
                        Log.d("Upload Error", "Upload Error $Unit : $id")
                        println("===========amzerr==================================== " + ex.localizedMessage)
                    }
                })
            }
        } catch (e: AmazonS3Exception) {
            Log.wtf("!!!UPLOAD EXCEPTION", e.localizedMessage)
            println("===========amzexp==================================== " + e.localizedMessage)
        }
    }


    /**
     * The TypeToken carries the generic element type that Gson needs to build UploadMediaModel
     * objects instead of plain maps.
     */
    fun stringToUploadMedia(json: String): List<UploadMediaModel> {
        val gson = Gson()
        val type = object : TypeToken<List<UploadMediaModel>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Restarts uploads for items still "Not Started", each with its own post_id. Completed items
     * are only counted for the log, and other statuses are left alone. The local count shadows the
     * field, so the key counters are not changed.
     */
    fun checkLocalUploadStatus(data: List<UploadMediaModel>) {
        if (data.size > 0) {
            var count = 0
            for (item in data) {
                if (item.uploadingStatus == "Not Started" && item.uploadingStatus == "Not Started") {
                    startUpload(item, item.post_id!!)
                } else if (item.uploadingStatus == "Completed") {
                    count++
                }
            }
            Log.e("!!!UploadCount", "$count")
        }
    }

    /**
     * Reconciles a draft-post response with the local post whose post_id equals that of the first
     * returned media. totalcount is local media minus returned media. With 3 local and 2 returned
     * it is 1, and each local media that is returned by name and not yet deleted is finished
     * without a submit. With 2 and 2 it is 0, and every local media is finished with a submit. A
     * negative count, handled for bulletins only, finishes the matched media with a submit.
     */
    private fun getUploadedMediaResponse(mediaResponse: ApiResponse) {
        when (mediaResponse.status) {
            Status.SUCCESS -> {
                val draftPostModel =
                    gson.fromJson(mediaResponse.data, DraftPostModel::class.java)
                if (draftPostModel != null) {
                    Log.wtf("!!!ProcessMedia", "${draftPostModel.status}")
                    if (draftPostModel.status != null) {
                        when (draftPostModel.status) {
                            1 -> {
                                if (draftPostModel.media != null) {
                                    if (draftPostModel.media!!.size > 0) {
                                        // A storyType of "HYPERLOCAL" selects bulletinList; any
                                        // other value uses storyList.
                                        if (storyType == "HYPERLOCAL") {
                                            if (bulletinList != null && bulletinList!!.size > 0) {
                                                for (localPost in bulletinList!!) {
                                                    // The template turns the bulletin post_id into text
                                                    // so that it can be compared with the response's
                                                    // post_id.
                                                    if (draftPostModel.media!![0].post_id != null && draftPostModel.media!![0].post_id == "${localPost.post_id}" && localPost.localMedia != null && localPost.localMedia!!.size > 0) {

                                                        Log.e(
                                                            "!!!LOCAL MEDIA COUNT ",
                                                            "${localPost.localMedia?.size}"
                                                        )
                                                        Log.e(
                                                            "!!!RESPONSE MEDIA",
                                                            "${draftPostModel.media?.size}"
                                                        )
                                                        val totalcount =
                                                            localPost.localMedia?.size?.minus(
                                                                draftPostModel.media!!.size
                                                            )
                                                        Log.e("!!!MEDIA COUNT ", "$totalcount")
                                                        for (media in localPost.localMedia!!) {// Updated post records which are already uploaded
                                                            if (totalcount!! >= 1) {
                                                                for (uploadData in draftPostModel.media!!) {
                                                                    if (uploadData.name == media.name && !media.fileDeleted) {
                                                                        updateUploadedMediaStatus(
                                                                            media,
                                                                            false
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            // With a count of 0, every local media, deleted ones
                                                            // included, passes through updateUploadedMediaStatus
                                                            // with a submit, so submitFinalApi runs once per
                                                            // media.
                                                            if (totalcount == 0) {
                                                                updateUploadedMediaStatus(
                                                                    media,
                                                                    true
                                                                )
                                                            }
                                                            if (totalcount!! < 0) {
                                                                for (uploadData in draftPostModel.media!!) {
                                                                    if (uploadData.name == media.name && !media.fileDeleted) {
                                                                        updateUploadedMediaStatus(
                                                                            media,
                                                                            true
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (storyList != null && storyList!!.size > 0) {
                                                for (localPost in storyList!!) {
                                                    if (draftPostModel.media!![0].post_id != null && draftPostModel.media!![0].post_id == localPost.post_id && localPost.localMedia != null && localPost.localMedia!!.size > 0) {

                                                        Log.e(
                                                            "!!!LOCAL MEDIA COUNT ",
                                                            "${localPost.localMedia?.size}"
                                                        )
                                                        Log.e(
                                                            "!!!RESPONSE MEDIA",
                                                            "${draftPostModel.media?.size}"
                                                        )
                                                        val totalcount =
                                                            localPost.localMedia?.size?.minus(
                                                                draftPostModel.media!!.size
                                                            )
                                                        Log.e("!!!MEDIA COUNT ", "$totalcount")
                                                        for (media in localPost.localMedia!!) {// Updated post records which are already uploaded
                                                            if (totalcount!! >= 1) {
                                                                for (uploadData in draftPostModel.media!!) {
                                                                    if (uploadData.name == media.name && !media.fileDeleted) {
                                                                        updateUploadedMediaStatus(
                                                                            media,
                                                                            false
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                            if (totalcount == 0) {
                                                                updateUploadedMediaStatus(
                                                                    media,
                                                                    true
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
     * Cleans up after an uploaded media. It deletes the compressed copy and, if mCustomFileUri
     * contains "Trim" (ignoring case), that file too, then optionally submits the post and finally
     * marks the item Completed and deleted and saves it. A failed delete is only logged.
     */
    fun updateUploadedMediaStatus(data: UploadMediaModel, callApi: Boolean) {
        if (data.mediaType != null && data.compressedVideoPath != null && data.compressedVideoPath?.length!! > 0) {// Delete Compressed Video File After Successfull Upload
            val file = File("${Uri.parse(data.compressedVideoPath!!).path}")
            if (file.exists()) {
                if (file.delete()) {
                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath!!)

                } else {

                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath!!)

                }
            }
        }
        if (data.mCustomFileUri != null && data.mCustomFileUri!!.length > 0) {// Delete Trimmed Video File After Successfull Upload
            if (data.mCustomFileUri!!.contains("Trim", ignoreCase = true)) {
                val file = File("${Uri.parse(data.mCustomFileUri!!).path}")
                if (file.exists()) {
                    if (file.delete()) {
                        Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri!!)
                    } else {
                        Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri!!)

                    }
                }
            }
        }
        // The submit runs before the item itself is marked Completed below.
        if (callApi) {
            submitFinalApi(data.post_id!!)
        }
        // The guard makes this write happen only once; an item that is already Completed keeps its
        // fileDeleted value unchanged.
        if (data.uploadingStatus != "Completed" && !data.fileDeleted) {
            data.uploadingStatus = "Completed"
            data.fileDeleted = true
            updateMediaList(data.post_id!!, data)
        }

    }

    /**
     * Replaces the entry with the same post_id and fileUri by latestData, collects all entries of
     * that post in list order, and stores them as the post's localMedia in the bulletin or story
     * repository. Matching uses latestData.post_id, while storyId selects the stored post, so
     * callers pass the same value for both. An empty uploadMediaList, or one with no entry for
     * that post, writes nothing.
     */
    fun updateMediaList(storyId: String, latestData: UploadMediaModel) {
        val tmpMediaList = ArrayList<UploadMediaModel>()
        if (uploadMediaList.size > 0) {
            for (i in 0 until uploadMediaList.size) {
                if (uploadMediaList[i].post_id == latestData.post_id && uploadMediaList[i].fileUri == latestData.fileUri) {
                    tmpMediaList.add(latestData)
                    uploadMediaList[i] = latestData
                } else if (uploadMediaList[i].post_id == latestData.post_id) {
                    tmpMediaList.add(uploadMediaList[i])
                }
            }
            if (tmpMediaList.size > 0) {
                if (storyType == "HYPERLOCAL") {
                    updateBulletinDataDB(storyId, tmpMediaList)
                } else {
                    updatePreviewDataDB(storyId, tmpMediaList)
                }
            } else {
                Log.wtf("!!!LOG SERVICE", "Media list is empty")
            }
        }

    }

    /**
     * Returns false once any media of the post in storyList is not Completed; break leaves only
     * the inner loop, which cannot change the result. It returns true when no such media is found.
     */
    private fun isCompleted(postId: String): Boolean {
        var isCompleted = true
        if (storyList != null) {
            for (post in storyList!!) {
                if (post.localMedia != null) {
                    for (media in post.localMedia!!) {
                        if (media.post_id == postId && media.uploadingStatus != "Completed") {
                            isCompleted = false
                            break
                        }
                    }
                }
            }
        }
        return isCompleted
    }


    /**
     * Every post with this id receives the new list, and the last match is the one upserted.
     */
    private fun updatePreviewDataDB(storyId: String, mediaList: ArrayList<UploadMediaModel>) {
        var updatedpost: PreviewDataModel? = null
        if (storyList != null && storyList!!.size > 0) {
            for (post in storyList!!) {
                if (post.post_id == storyId) {
                    post.localMedia = null
                    post.localMedia = mediaList
                    updatedpost = post
                }
            }
            repository?.upsert(updatedpost)
        }
    }

    /**
     * Works like updatePreviewDataDB for bulletins, but compares post_id as text and upserts only
     * when a post matched.
     */
    private fun updateBulletinDataDB(storyId: String, mediaList: ArrayList<UploadMediaModel>) {
        var updatedpost: BulletinMainModel? = null
        if (bulletinList != null && bulletinList!!.size > 0) {
            for (post in bulletinList!!) {
                if ("${post.post_id}" == storyId) {
                    post.localMedia = null
                    post.localMedia = mediaList
                    updatedpost = post
                }
            }
            updatedpost?.let { repositoryBulletin?.upsert(it) }
        }
    }


    /**
     * Reports a finished post. Bulletin posts send the collected names and video details and
     * delete the local bulletin on success. Other posts send the id with "regular_stream" and
     * delete the local media record on success. On error, the local record stays in place. The
     * call runs on a new thread, and its result is handled on the main thread.
     */
    fun submitFinalApi(postID: String) {
        Constant.videoDetail.filename = ""
        Constant.videoDetail.duration = 0
        Constant.videoDetail.height = 0
        Constant.videoDetail.width = 0
        // videoDetail is filled from the VIDEO_* values of the network Constant; startUpload sets
        // VIDEO_FILENAME for HYP videos.
        Constant.videoDetail.filename = com.pelvovik.network.Constant.VIDEO_FILENAME
        Constant.videoDetail.duration = com.pelvovik.network.Constant.VIDEO_DURATION
        Constant.videoDetail.height = com.pelvovik.network.Constant.VIDEO_HEIGHT
        Constant.videoDetail.width = com.pelvovik.network.Constant.VIDEO_WIDTH
        val apiService = ApiService.getApiService()
        if (storyType == "HYPERLOCAL") {
            val postsubmissionData = SubmitPostBulletinModel(
                postID,
                Constant.featureImage,
                Constant.uploadFileName,
                Constant.socialImage,
                Constant.videoDetail,
                ArrayList<AlbumStory>()
            )
            if (mCompositeDisposable == null) {
                mCompositeDisposable = CompositeDisposable()
            }
            mCompositeDisposable?.add(
                apiService!!.submitSuccessBulletin(Urls.SUBMIT_SUCCESS, postsubmissionData)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    }
                    .subscribe({ t ->
                        deleteBulletinRecord(postID)
                    }, { e ->
                    })
            )

        } else {
            try {
                val postsubmissionData = SubmitSuccessModel(
                    postID,
                    "regular_stream"
                )
                // Each non-bulletin submit reuses the disposable container, creating it when absent.
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = CompositeDisposable()
                }

                mCompositeDisposable?.add(
                    apiService!!.submitSuccessPost(Urls.SUBMIT_SUCCESS, postsubmissionData)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                        }
                        .subscribe({ t ->
                            deleteRecord(postID)
                        }, { e ->
                            println("============= ${e.message}")
                        })
                )
            } catch (ex: Exception) {
                println("======================================ex ${ex.message}")
            }
        }


    }

    /**
     * Runs only from a successful non-bulletin submit and removes the post's stored media record.
     */
    fun deleteRecord(postid: String) {
        repository?.deleteMediaRecord(postid)
    }

    /**
     * Runs only from a successful bulletin submit and removes the stored bulletin post.
     */
    fun deleteBulletinRecord(postid: String) {
        repositoryBulletin?.deletePost(postid)
    }

    /**
     * Builds the S3 object key. Only a mediaType equal to R.string.txt_video (ignoring case) goes
     * under "videos/"; HYP media also carries a counter, newcount when editing and count otherwise.
     * For example, HYP, post 42, count 0 and "a.mp4" give "videos/HYP_42_0_a.mp4", and a non-HYP
     * image gives "42_<userType>_a.jpg".
     */
    private fun keyname(
        mediaType: String,
        postID: String,
        filename: String,
        userType: String,
        count: Int,
        isEditing: Boolean,
        newcount: Int
    ): String {
        return if (mediaType.equals(resources?.getString(R.string.txt_video), true)) {
            // A video that matches txt_video but not "Video" uses the post-first layout under
            // "videos/" without a counter, even for HYP.
            if (userType.equals("HYP", true) && mediaType.equals("Video", true)) {
                if (isEditing) {
                    "videos/" + userType + "_" + postID + "_" + newcount + "_" + filename

                } else {
                    "videos/" + userType + "_" + postID + "_" + count + "_" + filename

                }

            } else {
                "videos/" + postID + "_" + userType + "_" + filename
            }

        } else {
            if (userType.equals("HYP", true)) {
                if (isEditing) {
                    postID + "_" + userType + "_" + newcount + "_" + filename

                } else {
                    postID + "_" + userType + "_" + count + "_" + filename

                }

            } else {
                postID + "_" + userType + "_" + filename
            }

        }
    }


}
