/*
 * Handles ACTION_RETRY and ACTION_CLEAR broadcasts. Every broadcast first cancels the notification
 * whose id is in the intent, 0 when the id is missing, and only the retry action then queues
 * FileUploadService again.
 */
package com.valratra.n18file.upload.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.valratra.n18file.upload.FileUploadService
import com.valratra.n18file.upload.NotificationHelper

class RetryJobReceiver : BroadcastReceiver() {

    companion object {
        val ACTION_RETRY = "com.valratra.ACTION_RETRY"
        val ACTION_CLEAR = "com.valratra.ACTION_CLEAR"
    }

    override fun onReceive(mContext: Context, intent: Intent) {
        val notificationId = intent.getIntExtra("notificationId", 0)
        NotificationHelper(mContext).cancelNotification(notificationId)
        if (intent.action == ACTION_RETRY) {
            val uploadIntent = Intent(mContext, FileUploadService::class.java)
            // The path arrives under the "mFilePath" extra and is handed to the service under
            // "url".
            uploadIntent.putExtra("url", intent.getStringExtra("mFilePath"))
            FileUploadService.enqueueWork(mContext, uploadIntent)
        }
    }
}
