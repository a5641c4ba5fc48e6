/*
 * Callbacks a media picker uses to hand back a captured or chosen photo, video or document with
 * its path and URIs. Gallery results also carry a separate custom URI.
 */
package com.valratra.n18file.reportstory

import android.graphics.Bitmap
import android.net.Uri

interface UploadMediaInterface {
    fun capturedPhotoBitmapFromCamera(bitmap: Bitmap?, filePath: String?, fileUri: Uri?)
    fun capturedVideoFromCamera(filePath: String?, fileUri: Uri?)
    fun uploadPhotoFromGallery(bitmap: Bitmap?, filePath: String?, fileUri: Uri?, customFileUri: Uri?)
    fun uploadVideoFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?)
    fun uploadDocumentFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?)
}
