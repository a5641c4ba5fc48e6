/*
 * Compresses one video per start request into a public Movies folder and records each item's
 * compression state in the stored story data. Each start may replace the cached uploadMediaList
 * and storyList from its extras and tags the video item with its start id. It then writes the
 * item's current state with -1 and launches compression. Compression callbacks find items in
 * uploadMediaList by source path, update their status fields and pass them through
 * updateMediaList. That method rebuilds the story's media list and hands it to
 * updatePreviewDataDB, which upserts the story through the repository and stops the given start
 * when that id is not -1.
 */
package com.valratra.n18file.backgroundservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import android.util.Log
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.videocompress.CompressionListener
import com.valratra.n18file.videocompress.VideoCompressor
import com.valratra.n18file.videocompress.VideoQuality
import java.io.File
import java.io.IOException

class BackgroundService : Service {
    var context: Context? = null
    var videoObj: UploadMediaModel? = null
    var counter = 0
    var videoList: ArrayList<UploadMediaModel>? = ArrayList<UploadMediaModel>()
    /**
     * Replaced by every start intent carrying UPLOADLIST; both compression callbacks and
     * updateMediaList search it.
     */
    var uploadMediaList = ArrayList<UploadMediaModel>()
    /**
     * Replaced only when an intent carries STORYLIST; otherwise the list from an earlier start
     * stays in use.
     */
    var storyList: ArrayList<PreviewDataModel>? = ArrayList<PreviewDataModel>()
    var repository: SubmittedStoryRepository? = null

    /**
     * The system creates services through the no-argument constructor, so context stays null
     * unless this constructor is called directly.
     */
    constructor(applicationContext: Context) {
        this.context = applicationContext
        Log.i("HERE", "here service created!")
    }

    constructor() {}

    override fun onCreate() {
        super.onCreate()
        // The repository needs the Application, which a Service only has once it is attached, so
        // it is built here rather than in a constructor.
        repository = SubmittedStoryRepository(application)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            Log.i("!!!COUNT", "" + counter + " $startId")
            if (intent.hasExtra("UPLOADLIST")) {
                // A missing list becomes empty, so later loops find no match and write nothing.
                uploadMediaList =
                    intent.getParcelableArrayListExtra("UPLOADLIST") ?: ArrayList()
            }
            if (intent.hasExtra("VIDEOOBJ")) {
                videoObj = intent.getParcelableExtra("VIDEOOBJ")!!

            }
            if (intent.hasExtra("STORYLIST")) {
                storyList =
                    intent.getParcelableArrayListExtra("STORYLIST") ?: ArrayList()
            }
            // The start id travels with the item so a successful compression can stop exactly the
            // start that launched it.
            videoObj?.serviceID = startId
            // Passing -1 records the pre-compression state without calling stopSelf before
            // compression finishes.
            updateMediaList(videoObj?.post_id!!, videoObj!!, -1)
            startCompressionObj(videoObj!!)
        }
        // After a kill the system may restart the service with a null intent, which the null check
        // above skips.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("EXIT", "ondestroy!")
        // Sends an implicit broadcast with this action so any receiver registered for it can react
        // to the service ending.
        val broadcastIntent = Intent()
        broadcastIntent.action = "ac.in.ActivityRecognition.Restart"
        sendBroadcast(broadcastIntent)
    }

    fun startCompressionObj(mediaItem: UploadMediaModel) {

        val root = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            ).toString() + "/File18compressor/videos"
        )
        val generatedFilePath: File =
            File(root, "VIDEO_" + System.currentTimeMillis() + "_" + mediaItem.fileName + ".mp4")
        if (generatedFilePath.exists()) {
            generatedFilePath.delete()
            try {
                generatedFilePath.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Case-insensitive match: "low" gives LOW, "High" gives HIGH, and any other value gives
        // MEDIUM.
        val quality = when {
            mediaItem.resolution.equals("LOW", ignoreCase = true) -> {
                VideoQuality.LOW
            }
            mediaItem.resolution.equals("HIGH", ignoreCase = true) -> {
                VideoQuality.HIGH
            }
            else -> {
                VideoQuality.MEDIUM
            }
        }
        // mkdirs returns false when the folder already exists, so isDirectory covers that case; if
        // neither holds, compression never starts and nothing is written.
        if (root.mkdirs() || root.isDirectory) {
            VideoCompressor.start(Uri.parse(mediaItem.fileUri!!).path!!, generatedFilePath.path,
                object : CompressionListener {
                    override fun onProgress(percent: Float) {
                        Log.e("!!!Compression Started", "${percent.toLong()}%")
                    }

                    override fun onStart() {
                        Log.e(
                            "!!!Compression Started",
                            "${generatedFilePath.path} ${mediaItem.fileUri!!}"
                        )
                    }

                    override fun onSuccess(file: String) {
                        // An empty result updates nothing; each item whose source URI path equals
                        // the returned string is marked Completed and written back.
                        if (file.isNotEmpty()) {
                            for (media in uploadMediaList) {
                                if (file == "${Uri.parse(media.fileUri!!).path}") {
                                    // compressedVideoPath stores the file: URI form and
                                    // compressedVideoUri the plain path.
                                    media.compressedVideoPath = Uri.fromFile(File(file)).toString()
                                    media.compressedVideoUri = file
                                    media.videoCompressed = true
                                    media.compressingstatus = "Completed"
                                    media.compressFail = false
                                    // Passing the compressed video's start id lets this write stop
                                    // the start that launched it.
                                    updateMediaList(media.post_id!!, media, mediaItem.serviceID)
                                }
                            }
                        }
                    }

                    override fun onFailure(file: String) {
                        // Uses the same matching as success but clears the output fields, marks
                        // the item Failed and passes the item's own serviceID.
                        if (file.isNotEmpty()) {
                            for (media in uploadMediaList) {
                                if (file == "${Uri.parse(media.fileUri!!).path}") {
                                    media.compressedVideoPath = ""
                                    media.compressedVideoUri = ""
                                    media.videoCompressed = false
                                    media.compressingstatus = "Failed"
                                    media.compressFail = true
                                    updateMediaList(media.post_id!!, media, media.serviceID)
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                        Log.wtf("TAG", "compression has been cancelled")
                    }


                }, quality,
                false
            )

        }
    }

    /**
     * Collects the story's media items, with the latest data in place of the
     * matching item, and stores them in the preview data
     */
    fun updateMediaList(
        storyId: String,
        latestData: UploadMediaModel,
        serviceID: Int
    ) {
        // For example, list [A1, A2, B1] with latestData A2' gives [A1, A2']: items of other posts
        // are dropped.
        val appList: ArrayList<UploadMediaModel> = ArrayList<UploadMediaModel>()
        // With an empty uploadMediaList nothing is written and stopSelf is not reached for this
        // call.
        if (uploadMediaList.size > 0) {
            for (model in uploadMediaList) {
                if (model.post_id.equals(
                        latestData.post_id,
                        ignoreCase = false
                    ) && model.fileUri.equals(
                        latestData.fileUri,
                        ignoreCase = false
                    )
                ) {
                    appList.add(latestData)
                } else if (model.post_id.equals(
                        latestData.post_id,
                        ignoreCase = false
                    )
                ) {
                    appList.add(model)
                }
            }
            if (appList.size > 0) {
                updatePreviewDataDB(storyId, appList, serviceID)
            } else {
                Log.wtf("!!!LOG SERVICE", "Media list is empty")
            }
        }
    }

    private fun updatePreviewDataDB(
        storyId: String,
        mediaList: ArrayList<UploadMediaModel>,
        serviceID: Int
    ) {
        // If several stories share the post_id, the last one wins; if none does, obj stays null
        // when passed to upsert.
        var obj: PreviewDataModel? = null
        if (storyList != null) {
            if (storyList!!.size > 0) {
                for (model in storyList!!) {
                    if (model.post_id == storyId) {
                        model.localMedia = null
                        model.localMedia = mediaList
                        obj = model
                    }
                }
                repository?.upsert(obj)
            }
        }
        // stopSelf(id) stops the service only when id is the most recent start id, so an older id
        // leaves it running.
        if (serviceID != -1) {
            stopSelf(serviceID)
        }
    }


    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
