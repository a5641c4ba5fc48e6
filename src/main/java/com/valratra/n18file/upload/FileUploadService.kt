/*
 * Runs queued jobs that upload a local file to an Amazon S3 bucket and report progress by
 * broadcast. onCreate builds the S3 client from credentials stored in preferences, then
 * onHandleWork reads the file and story metadata from intent extras and starts the upload. The
 * upload listener sends completion to onSuccess and every other event to onProgress, and both
 * broadcast to FileProgressReceiver under NOTIFICATION_ID. When the transfer can be persisted, its
 * state is serialized on one background thread into the file named by the log_file extra, which
 * onHandleWork sets before the upload starts.
 */
package com.valratra.n18file.upload

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.event.ProgressEvent
import com.amazonaws.mobileconnectors.s3.transfermanager.PersistableTransfer
import com.amazonaws.mobileconnectors.s3.transfermanager.PersistableUpload
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager
import com.amazonaws.mobileconnectors.s3.transfermanager.internal.S3ProgressListener
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectRequest
import com.valratra.n18file.R
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.upload.receiver.FileProgressReceiver
import com.valratra.n18file.upload.receiver.RetryJobReceiver
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileUploadService : JobIntentService() {

    /**
     * Path that saveTransferState writes to. It is set per job in onHandleWork and read later from
     * the listener's executor thread.
     */
    var log_file: String = ""
    var transferManager: TransferManager? = null
    /**
     * Kept on the instance so that the retry and clear intents in onErrors can carry the source
     * path.
     */
    var mFilePath: String = ""
    var mNotificationHelper : NotificationHelper?=null

    companion object {
        private const val TAG = "FileUploadService"

        const val NOTIFICATION_ID = 1
        const val NOTIFICATION_RETRY_ID = 2

        private const val JOB_ID = 102

        /**
         * Every job uses JOB_ID 102, so all requests go into this service's single work queue.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, FileUploadService::class.java, JOB_ID, intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationHelper = NotificationHelper(this)
        val sAWSKey : String? = PreferenceHelper(this).getString("aws_key")
        val sAWSSecret : String? = PreferenceHelper(this).getString("aws_secret_key")

        val credentials = BasicAWSCredentials(sAWSKey, sAWSSecret)
        val s3 = AmazonS3Client(credentials)

        transferManager = TransferManager(s3)
        // If a serialized upload exists at this relative path, it is deserialized and resumed on
        // the new TransferManager before any job is handled.
        val resume = File("resume-upload")
        if (resume.exists()) {
            val inStream = FileInputStream(resume)
            val resumeUpload: PersistableUpload =
                PersistableTransfer.deserializeFrom(inStream) as PersistableUpload
            transferManager?.resumeUpload(resumeUpload)
            inStream.close()
        }
    }

    override fun onHandleWork(intent: Intent) {
        val mFilePath = intent.getStringExtra("url") ?: ""
        val mID = intent.getStringExtra("post_id") ?: ""
        val mMediaType = intent.getStringExtra("compress") ?: ""
        val mCompressedVideoPath : String = intent.getStringExtra("compressed_path") ?: ""
        val mPath = intent.getStringExtra("online_path") ?: ""
        this.log_file = intent.getStringExtra("log_file") ?: ""
        this.mFilePath = mFilePath
        uploadWithTransferUtility(mFilePath, mID, mMediaType, mCompressedVideoPath, mPath)
    }

    private fun uploadWithTransferUtility(
        file: String,
        story_id: String,
        mediaType: String?,
        mCompressedVideoPath: String,
        path: String
    ) {
        val actualImagePath = File(URI(file))

        // A job counts as video when the compress extra equals "COMPRESSED_VIDEO" or the txt_video
        // string resource, with case ignored.
        val isVideo = (!mediaType.isNullOrEmpty() && (mediaType.equals("COMPRESSED_VIDEO", true) ||
                mediaType.equals(resources?.getString(R.string.txt_video), true)))
        // Example: with story_id "42" and file clip.mp4, a video gets the key "videos/42_clip.mp4"
        // and anything else gets "42_clip.mp4".
        val objectKey = if(isVideo) "videos/" + story_id + "_" + actualImagePath.name else story_id + "_" + actualImagePath.name

        val putObjectRequest = PutObjectRequest(PreferenceHelper(this).getString("aws_bucket"), objectKey, actualImagePath)

        transferManager?.upload(putObjectRequest, object : S3ProgressListener {
            // A single-thread executor per upload keeps state writes in order and off the transfer
            // callback thread.
            var executor: ExecutorService = Executors.newFixedThreadPool(1)
            override fun onPersistableTransfer(persistableTransfer: PersistableTransfer) {
                executor.submit { saveTransferState(persistableTransfer, "") }
            }

            override fun progressChanged(progressEvent: ProgressEvent?) {
                // Only the completion code reaches onSuccess. Every other event code, including
                // failures, is reported as progress.
                if(progressEvent != null && progressEvent.eventCode == ProgressEvent.COMPLETED_EVENT_CODE){
                    onSuccess()
                }else {
                    // The value passed on is the event's bytesTransferred, converted through Int
                    // to Double.
                    val progress = progressEvent?.bytesTransferred?.toInt()?.toDouble()
                    onProgress(progress!!)
                }
            }
        })
    }

    /**
     * Sends a broadcast to clear the progress notification, then builds the intents for opening
     * MainActivity, retrying and clearing. The retry and clear intents carry mFilePath under
     * NOTIFICATION_RETRY_ID.
     */
    private fun onErrors(e: Throwable) {
        val intent = Intent("com.valratra.ACTION_CLEAR_NOTIFICATION")
        intent.putExtra("notificationId", NOTIFICATION_ID)
        sendBroadcast(intent)

        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT
        )
        val retryIntent = Intent(this, RetryJobReceiver::class.java)
        retryIntent.putExtra("notificationId", NOTIFICATION_RETRY_ID)
        retryIntent.putExtra("mFilePath", mFilePath)
        retryIntent.action = "com.valratra.ACTION_RETRY"

        val clearIntent = Intent(this, RetryJobReceiver::class.java)
        clearIntent.putExtra("notificationId", NOTIFICATION_RETRY_ID)
        clearIntent.putExtra("mFilePath", mFilePath)
        clearIntent.action = "com.valratra.ACTION_CLEAR"

        val retryPendingIntent =
            PendingIntent.getBroadcast(this, 0, retryIntent, 0)

        val clearPendingIntent =
            PendingIntent.getBroadcast(this, 0, clearIntent, 0)

    }

    private fun onProgress(progress: Double) {
        val intent = Intent(this, FileProgressReceiver::class.java)
        intent.action = "com.valratra.ACTION_PROGRESS_NOTIFICATION"
        intent.putExtra("notificationId", NOTIFICATION_ID)
        // The value is scaled by 100 and truncated. Example: 0.5 becomes 50 and 1234.0 becomes
        // 123400.
        intent.putExtra("progress", (progress*100).toInt())
        sendBroadcast(intent)
    }

    private fun onSuccess() {
        val intent = Intent(this, FileProgressReceiver::class.java)
        intent.action = "com.valratra.ACTION_UPLOADED"
        intent.putExtra("notificationId", NOTIFICATION_ID)
        // Completion always reports a fixed 100 under the same notification ID, so the receiver
        // can finish the notification that progress updates were using.
        intent.putExtra("progress", 100)
        sendBroadcast(intent)
    }

    /**
     * Each call truncates and rewrites log_file, so the file holds only the latest serialized
     * state.
     */
    fun saveTransferState(persistableTransfer: PersistableTransfer,fileName:String){
        val outputStream = FileOutputStream(log_file)
        persistableTransfer.serialize(outputStream)
        outputStream.close()
    }

}
