/*
 * Turns upload broadcasts into notifications: a progress action builds and posts a progress
 * notification for the given id, and a clear action cancels that notification. Each broadcast
 * creates a new NotificationHelper from the receiving context before either path uses it.
 */
package com.valratra.n18file.upload.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.valratra.n18file.R
import com.valratra.n18file.upload.NotificationHelper

class FileProgressReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = "FileProgressReceiver"
        val NOTIFICATION_ID = 1
        val ACTION_PROGRESS_NOTIFICATION = "com.valratra.ACTION_PROGRESS_NOTIFICATION"
        val ACTION_UPLOADED = "com.valratra.ACTION_UPLOADED"
        val ACTION_CLEAR_NOTIFICATION = "com.valratra.ACTION_CLEAR_NOTIFICATION"
    }

    /**
     * Reassigned at the start of every onReceive, so it always belongs to the context of the
     * current broadcast.
     */
    internal lateinit var mNotificationHelper: NotificationHelper
    internal lateinit var notification : NotificationCompat.Builder

    override fun onReceive(mContext: Context, intent: Intent) {
        mNotificationHelper = NotificationHelper(mContext)

        // Missing extras fall back to id 1 and progress 0, so a sender that omits the id updates
        // or cancels notification 1.
        val notificationId = intent.getIntExtra("notificationId", 1)
        val progress = intent.getIntExtra("progress", 0)
        val fileName = intent.getStringExtra("filename")

        when {
            // Throws if the intent has no action; an action matching neither branch, such as
            // ACTION_UPLOADED, leaves notifications untouched.
            intent.action!! == ACTION_PROGRESS_NOTIFICATION -> {
                notification = mNotificationHelper.getNotification(
                    notificationId,
                    "Uploading $fileName",
                    mContext.getString(R.string.in_progress),
                    progress
                )
                mNotificationHelper.notify(notificationId, notification)

            }
            intent.action!! == ACTION_CLEAR_NOTIFICATION -> {
                mNotificationHelper.cancelNotification(notificationId)

            }
        }

    }
}
