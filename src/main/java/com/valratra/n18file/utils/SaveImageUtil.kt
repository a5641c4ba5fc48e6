/*
 * Asks for a runtime permission when it is denied, and downloads an image URL into a public folder
 * through the system DownloadManager. The saved file is named from the category, the current time
 * in milliseconds and the URL's extension, and it goes into a File18 subfolder for that category.
 * After enqueueing, a background thread polls DownloadManager by download ID until the entry
 * reports success or failure or is no longer listed. Nothing is returned to the caller, who knows
 * only that the request was queued.
 */
package com.valratra.n18file.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

object SaveImageUtil {
    /**
     * context must be an Activity whenever the permission is denied, or the cast throws; the
     * answer arrives later in that Activity's permission callback under requestCode.
     */
    fun checkPermission(context: Context, permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), requestCode)
        }
    }

    fun downloadImage(context: Context, url: String, imageCategory: String) {
        val request: DownloadManager.Request

        // set download directory && download file name && description
        val dir = File(Environment.DIRECTORY_DCIM)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val mDownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val Download_Uri = Uri.parse(url)
        // The extension keeps the dot, e.g. "x/pic.jpg" gives ".jpg"; it is empty when the last path
        // segment has no '.'.
        val lastSegment = Download_Uri.lastPathSegment ?: ""
        val extension = if (lastSegment.contains(".")) lastSegment.substring(lastSegment.lastIndexOf(".")) else ""
        // For example, category "news" and URL "x/pic.jpg" give "news_<millis>.jpg", saved under
        // /File18/File18_news/.
        val file_name =
            imageCategory + "_" + System.currentTimeMillis() + extension
        request = DownloadManager.Request(Download_Uri)

        // The download may use Wi-Fi or mobile data but not roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setMimeType("Image/*")
            .setTitle(file_name)
            .setDescription("")
            .setDestinationInExternalPublicDir(
                dir.toString(),
                "/File18/File18_$imageCategory/$file_name"
            )

        // enqueue returns an ID at once, and filtering by that ID limits the polled query to this
        // one download.
        val downloadId = mDownloadManager.enqueue(request)
        val query = DownloadManager.Query().setFilterById(downloadId)

        // poll the download status until it has completed
        val thread = Thread {
            var downloading = true
            // The loop ends when the download succeeds, fails or is no longer listed.
            while (downloading) {
                val cursor: Cursor = mDownloadManager.query(query)
                if (!cursor.moveToFirst()) {
                    downloading = false
                } else {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                    }
                }
                // Each pass closes its cursor before the next query opens another.
                cursor.close()
            }
        }
        thread.start()
    }
}
