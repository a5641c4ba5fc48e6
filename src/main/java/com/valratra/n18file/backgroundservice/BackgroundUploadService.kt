/*
 * A background Android Service that uploads one media file to an S3 bucket for each start command
 * through TransferUtility, and mirrors the upload's progress into the locally stored stories.
 * onStartCommand copies intent extras into fields, derives the file and object key, records the
 * entry through updateMediaList, then calls uploadWithTransferUtility. Its listener finds entries
 * in uploadMediaList by key, updates status, transfer id and progress, and writes the owning story
 * back through updatePreviewDataDB and the repository. updateUploadedMediaStatus cleans up
 * temporary video files and finalizes an entry. submitFinalApi reports a finished post and deletes
 * its local record.
 */
package com.valratra.n18file.backgroundservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.gson.Gson
import com.valratra.n18file.R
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
import com.valratra.n18file.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI

/**
 * All fields are shared by every start command, and each command overwrites them, so listeners
 * from earlier uploads read whatever uploadMediaList and storyList hold at callback time.
 */
class BackgroundUploadService : Service {
    var counter = 0
    private var mCompositeDisposable: CompositeDisposable?= CompositeDisposable()
    var context:Context?=null
    var videoObj: UploadMediaModel? = null
    /**
     * The batch's media entries; listeners look entries up by keyname, and updateMediaList
     * replaces matching entries in place.
     */
    var uploadMediaList: MutableList<UploadMediaModel> = ArrayList<UploadMediaModel>()
    var uploadFile: File? = null
    var transferUtility: TransferUtility? = null
    /**
     * Stories whose localMedia list is replaced and upserted whenever one of their media entries
     * changes.
     */
    var storyList:ArrayList<PreviewDataModel>?=ArrayList()
    val gson = Gson()
    /**
     * The S3 object key of the current command, also stored on videoObj as keyname so listener
     * callbacks can match the observer's key back to an entry.
     */
    var aws_upload_key:String=""
    var storyType:String=""
    var hyperlocalMedia:String=""
    var repository:SubmittedStoryRepository?=null
    var bulletinID = ""

    /**
     * Android instantiates a Service through the no-argument constructor below; this one only
     * stores the given context and logs.
     */
    constructor(applicationContext: Context) {
        context=applicationContext
        Log.i("HERE", "here service created!")
    }

    constructor()

    /**
     * Runs once per service instance before any onStartCommand, which depends on both the
     * repository and the transfer utility built here.
     */
    override fun onCreate() {
        super.onCreate()
        repository= SubmittedStoryRepository(application)
        transferUtility= UploadUtil().getTransferUtility(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * With START_STICKY the system can restart the service with a null intent, in which case no
     * upload is started.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            super.onStartCommand(intent, flags, startId)
            Log.i("!!!COUNT","$counter $startId")
            // An extra only overwrites its field when present, so a command missing an extra
            // reuses the value left by the previous command.
            if(intent.hasExtra("UPLOADLIST")){
                uploadMediaList= intent.getParcelableArrayListExtra<UploadMediaModel>("UPLOADLIST") ?: ArrayList()
            }
            if(intent.hasExtra("VIDEOOBJ")){
                videoObj=intent.getParcelableExtra<UploadMediaModel>("VIDEOOBJ")
            }
            if(intent.hasExtra("STORYLIST")){
                storyList= intent.getParcelableArrayListExtra<PreviewDataModel>("STORYLIST")
            }
            if(intent.hasExtra("story_type")){
                storyType = intent.getStringExtra("story_type") ?: ""

            }
            if(intent.hasExtra("BULLETINMEDIA_PATH")){
                hyperlocalMedia = intent.getStringExtra("BULLETINMEDIA_PATH") ?: ""

            }
            if(intent.hasExtra("BULLETIN_ID")){
                bulletinID = intent.getStringExtra("BULLETIN_ID") ?: ""

            }
            // For HYPERLOCAL the media path must be a file: URI because it goes through URI; with
            // bulletin ID "42" and file "clip.mp4" the key becomes "videos/42_clip.mp4", and the
            // bulletin ID is used as post_id.
            if(storyType.equals("HYPERLOCAL")){
                uploadFile = File(URI(hyperlocalMedia))
                videoObj?.mediaType =  resources?.getString(R.string.txt_video)
                videoObj?.mCustomFileUri = hyperlocalMedia
                aws_upload_key = "videos/${bulletinID}_${uploadFile?.name}"
                videoObj?.post_id= bulletinID
            }else{
                // Here videoObj and its mediaType must be set or the !! throws; videos prefer the
                // non-empty compressedVideoPath and otherwise fall back to mCustomFileUri.
                if(videoObj?.mediaType?.equals(resources?.getString(R.string.txt_video))!!){
                    uploadFile =  if(videoObj?.compressedVideoPath!=null && videoObj?.compressedVideoPath?.isNotEmpty()==true){
                        File(URI(videoObj?.compressedVideoPath))
                    }else{
                        File(URI(videoObj?.mCustomFileUri))
                    }
                }else {
                    uploadFile = File(URI(videoObj?.mCustomFileUri))
                }

                // The comparison ignores case; videos get a "videos/" prefix, so post_id "7" with
                // "a.jpg" gives "7_a.jpg", while a video "v.mp4" gives "videos/7_v.mp4".
                aws_upload_key = if(videoObj?.mediaType !=null && videoObj!!.mediaType?.equals(resources?.getString(R.string.txt_video),true) == true){
                    "videos/${videoObj?.post_id}_${uploadFile?.name}"
                }else{
                    "${videoObj?.post_id}_${uploadFile?.name}"
                }
            }

            videoObj?.keyname = aws_upload_key
            videoObj?.name = uploadFile?.name
            // Once keyname, name and serviceID are set, the entry is written to the list and the
            // database before the upload begins.
            videoObj?.serviceID = startId
            //UPDATE LIST
            updateMediaList(videoObj?.post_id!!,videoObj!!)
            Log.wtf("!!!UPLOAD STARTED ",videoObj?.post_id)
            Log.e("!!!MEDIA PATH",uploadFile.toString())
            //UPLOAD VIDEO
            uploadWithTransferUtility(videoObj!!,uploadFile!!)
        }


        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("EXIT", "ondestroy!")

        // Broadcasts this action on every destroy, so any receiver registered for it can react to
        // the service stopping.
        val broadcastIntent = Intent("ac.in.ActivityRecognition.Restart")
        sendBroadcast(broadcastIntent)
    }


    /**
     * The bucket name comes from the "aws_bucket" preference and the object is uploaded with a
     * public-read ACL; no observer exists if transferUtility was not built in onCreate.
     */
    private fun uploadWithTransferUtility(uploadData:UploadMediaModel,file:File) {

        // STANDARD UPLOAD
        try {
            val uploadObserver = transferUtility?.upload(  PreferenceHelper(this).getString("aws_bucket"),
                uploadData.keyname,
                file,  CannedAccessControlList.PublicRead)

            // Attach a listener to get state updates
            if (uploadObserver != null) {
                uploadObserver.setTransferListener(object : TransferListener {
                    // Copies storyType when the listener is attached, so a later start command of
                    // another type does not switch this upload's branches.
                    private val storyType = this@BackgroundUploadService.storyType
                    override fun onStateChanged(id: Int, state: TransferState){

                        // On completion every entry whose keyname equals the observer's key is
                        // marked "Completed"; identity comparison works because enum constants are
                        // singletons.
                        if (TransferState.COMPLETED === state) {
                            // Handle a completed upload.

                            Log.wtf("!!!!MediaID", id.toString())
                            if(!storyType.equals("HYPERLOCAL")){
                                for (media in uploadMediaList) {
                                    if (media.keyname.equals(uploadObserver.key)) {
                                        media.uploadingStatus = "Completed"
                                        //Update to DB
                                        updateMediaList(media.post_id!!,media)
                                    }
                                }
                            }

                        }  else if (TransferState.IN_PROGRESS == state) {

                            Log.e("!!!!MIPD", uploadData.mediaid.toString() +" "+uploadData.fileName + " key :"+uploadObserver.key)

                            // The transfer id is written to mediaid only while it is still 0 and
                            // the entry is not completed, so the first in-progress notification
                            // assigns it.
                            if(!storyType.equals("HYPERLOCAL")){
                                for (media in uploadMediaList) {
                                    if (media.keyname.equals(uploadObserver.key) && !media.uploadingStatus.equals("Completed") && media.mediaid == 0) {
                                        media.mediaid = id
                                        //UPDATE TO DB
                                        updateMediaList(media.post_id!!,media)
                                        Log.wtf("!!!!MediaINPROGRESS ", id.toString())
                                    }
                                }
                            }

                        }else if (TransferState.FAILED == state) {

                            //UPDATE FAILED
                            if(!storyType.equals("HYPERLOCAL")) {
                                // Marks matching entries "Failed" before the retry below, so the
                                // stored status shows the failure even if no retry happens.
                                for (media in uploadMediaList) {
                                    if (media.keyname.equals(uploadObserver.key)) {
                                        media.uploadingStatus = "Failed"
                                        //Update to DB
                                        updateMediaList(media.post_id!!,media)
                                    }
                                }
                            }

                            //RETRY
                            val retry: TransferObserver? = if (file.exists()) transferUtility?.resume(id) else null
                            // The resumed transfer gets this same listener, so its later states
                            // run through these branches again; when the file no longer exists
                            // there is no retry.
                            if (retry != null) {
                                retry.setTransferListener(this)
                            }
                        }else if(TransferState.WAITING_FOR_NETWORK == state){
                            // A transfer paused for connectivity is stored as "WAITING" so the
                            // stored status reflects the pause.
                            if(!storyType.equals("HYPERLOCAL")) {
                                for (media in uploadMediaList) {
                                    if (media.keyname.equals(uploadObserver.key)) {
                                        media.uploadingStatus = "WAITING"
                                        //Update to DB
                                        updateMediaList(media.post_id!!,media)
                                    }
                                }
                            }
                        }

                        Log.wtf("!!!UPDATE STATE", state.toString())
                    }
                    // Each progress callback rewrites the matching entry and upserts its whole
                    // story, so the database changes as often as progress is reported.
                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        //SEND MEDIA PROGRESS TO PREVIEW
                        if(!storyType.equals("HYPERLOCAL")) {
                            for (media in uploadMediaList) {
                                if (media.keyname.equals(uploadObserver.key)) {
                                    // Uses the observer's byte counts with integer division, e.g.
                                    // 2,500,000 of 10,000,000 bytes gives 25; a zero total gives 0
                                    // instead of dividing by zero.
                                    val progress =
                                        if (uploadObserver.bytesTotal > 0) ((uploadObserver.bytesTransferred * 100) / uploadObserver.bytesTotal).toInt() else 0
                                    media.uploadingProgress = progress
                                    media.mediaid = id
                                    media.progresssize =
                                        UploadUtil().getBytesString(uploadObserver.bytesTransferred) + "/" +
                                                UploadUtil().getBytesString(uploadObserver.bytesTotal)
                                    //Update to DB
                                    updateMediaList(media.post_id!!, media)
                                    Log.wtf("!!!UPDATE PROGRESS UTILITY", id.toString() + " " + progress)
                                }


                            }

                        }
                    }

                    // Only logs; the stored status is driven by onStateChanged.
                    override fun onError(id: Int, ex: java.lang.Exception) {
                        ex.printStackTrace()
                        Log.d("Upload Error", "Upload Error ${Unit}" + " : " + id)
                    }



                })
            }

        }catch (ex: AmazonS3Exception){
            // Only AmazonS3Exception is caught here; other exceptions from upload propagate to
            // onStartCommand.
            Log.wtf("!!!UPLOAD EXCEPTION",ex.localizedMessage)
        }
    }

    /**
     * Acts only on a successful response whose parsed DraftPostModel has status 1 and a non-empty
     * media list; the story is found by the post_id of the first returned media item.
     */
    private fun getUploadedMediaResponse(response:ApiResponse){
        //PARSE UPLOAD MEDIA
        when(response.status){
            Status.SUCCESS->{
                val model: DraftPostModel? = gson.fromJson(response.data, DraftPostModel::class.java)
                if(model!=null){
                    Log.wtf("!!!ProcessMedia",model.status.toString())
                    if(model.status == 1){
                        if(model.media!=null && model.media!!.size > 0){
                            //*********** USE THIS BLOCK FOR HYPERLOCAL
                            if(storyType.equals("HYPERLOCAL")){
                                updateUploadedMediaStatus(data = videoObj!!, true)
                            }else{
                                if(storyList != null && storyList!!.size > 0){
                                    for(story in storyList!!){
                                        if(model.media!![0].post_id!=null && model.media!![0].post_id==story.post_id){
                                            if(story.localMedia !=null && story.localMedia!!.size > 0){
                                                Log.e("!!!LOCAL MEDIA COUNT ", story.localMedia?.size.toString())
                                                Log.e("!!!RESPONSE MEDIA", model.media?.size.toString())
                                                // Compares local media with returned media; with 3
                                                // local and 2 returned the count is 1, so only local
                                                // items whose name appears in the response and that
                                                // are not deleted are finalized without the API
                                                // flag.
                                                val count = story.localMedia!!.size - model.media!!.size
                                                Log.e("!!!MEDIA COUNT ", count.toString())
                                                for(media in story.localMedia!!){

                                                    if(count >=   1){
                                                        for(medias in model.media!!){
                                                            if(medias.name == media.name && !media.fileDeleted) {
                                                                updateUploadedMediaStatus(media,false)

                                                            }
                                                        }
                                                    }
                                                    // When the counts are equal every local item of the
                                                    // story is finalized with the API flag; a negative
                                                    // count matches neither branch.
                                                    if(count == 0){
                                                        updateUploadedMediaStatus(media,true)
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
            else -> {}
        }
    }



    /**
     * Deletes the compressed copy of a video and any source whose URI contains "Trim" in any case,
     * then marks the entry Completed and fileDeleted once; the guard stops repeat calls from
     * writing again.
     */
    fun updateUploadedMediaStatus(data: UploadMediaModel,callApi:Boolean){
        //DELETE COMPRESSED VIDEO
        if(data != null && data.mediaType!=null&& data?.compressedVideoPath != null && data.compressedVideoPath?.isNotEmpty()==true){
            val file = fileFromPath(data?.compressedVideoPath)

            if (file.exists()) {
                if (file.delete()) {
                    Log.e("!!COMPLETE MEDIA DELETE", data!!.compressedVideoPath!!)
                } else {
                    Log.e("!!COMPLETE MEDIA DELETE", data!!.compressedVideoPath ?: "")
                }
            }
        }

        //DELETE TRIM VIDEO
        if(data.mCustomFileUri!=null && data.mCustomFileUri?.isNotEmpty() == true && data?.mCustomFileUri?.contains("Trim",true) == true){
            val file = fileFromPath(data?.mCustomFileUri)

            if (file.exists()) {
                if (file.delete()) {
                    Log.e("!!COMPLETE MEDIA DELETE",  data?.mCustomFileUri ?: "")
                } else {
                    Log.e("!!COMPLETE MEDIA DELETE", data?.mCustomFileUri?: "")
                }
            }
        }
        //UPDATE TO DB
        if((data!=null && !data.uploadingStatus.equals("Completed") && !data.fileDeleted)){

            data?.uploadingStatus = "Completed"
            data?.fileDeleted = true
            updateMediaList(data?.post_id!!,data!!)
        }

    }

    /**
     * Accepts either a "file:" URI, e.g. "file:/sdcard/a.mp4", which goes through URI, or a plain
     * path such as "/sdcard/a.mp4", used as is.
     */
    private fun fileFromPath(path: String?): File =
        if (path != null && path.startsWith("file:")) File(URI(path)) else File(path)

    //UPDATE TO DATABASE AFTER PROGRESS CHANGED
    private fun updateMediaList(storyId:String,latestData:UploadMediaModel){
        // Rebuilds one post's media list: with [A1, A2, B1] and latest A2', uploadMediaList
        // becomes [A1, A2', B1] and [A1, A2'] is stored for story A; an entry counts as the same
        // when post_id and fileUri both match, and a latestData matching no entry is not added.
        val newList: MutableList<UploadMediaModel> = mutableListOf()
        if((uploadMediaList!=null && uploadMediaList.size > 0)) {
            val size: Int = uploadMediaList.size
            for (i in 0 until size) {

                if (uploadMediaList[i].post_id.equals(latestData.post_id) && uploadMediaList[i].fileUri.equals(
                        latestData.fileUri
                    )
                ) {

                    newList.add(latestData)
                    uploadMediaList[i] = latestData
                } else if (uploadMediaList[i].post_id.equals(latestData.post_id)) {
                    newList.add(uploadMediaList[i])
                }
            }
            if (newList.size > 0) {
                // mutableListOf returns an ArrayList on the JVM, so this cast holds; the story is
                // looked up by storyId while the filtering above used latestData.post_id.
                updatePreviewDataDB(storyId, newList as ArrayList<UploadMediaModel>)
            } else {
                Log.wtf("!!!LOG SERVICE", "Media list is empty")
            }
        }
    }

    /**
     * Replaces localMedia on the story whose post_id equals storyId, the last one if several
     * match, and upserts it; when none match, data stays null and null is passed to upsert.
     */
    private fun updatePreviewDataDB(storyId:String,mediaList:ArrayList<UploadMediaModel>){
        if(storyList!=null && storyList!!.size > 0){
            var data:PreviewDataModel?= null
            for(model in storyList!!){
                if(model.post_id==storyId){
                    model.localMedia=null
                    model.localMedia = mediaList
                    data = model
                }
            }
            repository?.upsert(data)
        }

    }

    /**
     * Sends the final success call on a new thread and handles the result on the main thread; on
     * success the post's local media record is deleted, and the empty error handler keeps RxJava
     * from raising an unhandled error.
     */
    fun submitFinalApi(data:SubmitSuccessModel){
        val apiService = ApiService.getApiService()
        mCompositeDisposable?.add(
            apiService.submitSuccessPost(Urls.SUBMIT_SUCCESS,data).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }

                .subscribe(
                    {
                        response ->
                        deleteRecord(data.post_id!!)

                    },
                    { }
                )
        )
    }
    /**
     * Removes the post's media record from the repository; nothing happens when the repository has
     * not been built yet.
     */
    fun deleteRecord(postid:String){
        repository?.deleteMediaRecord(postid)
    }

}
