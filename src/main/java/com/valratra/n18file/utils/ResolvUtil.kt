/*
 * Gets a content URI's display name through the ContentResolver, and returns an empty string when
 * the query gives no cursor, no row or no such column.
 */
package com.valratra.n18file.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

fun ContentResolver.getFileName (uri: Uri): String {
    var name = ""
    val cursor = query(uri, null, null, null, null)
    cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex >= 0) name = cursor.getString(columnIndex)
        }
    }
    return name
}
