/*
 * Downloads the image at the given URL through SaveImageUtil with the label FeatureImage, then
 * shows a success toast on the main thread. It is called from an IO coroutine, and a null URL
 * throws.
 */
package com.valratra.n18file.hyperlocal.view

import android.widget.Toast
import com.valratra.n18file.utils.SaveImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BulletinMetadataActivity.downloadFeatureImage(finalUrlToPass: String?) {
    SaveImageUtil.downloadImage(
        this, finalUrlToPass!!, "FeatureImage"
    )
    withContext(Dispatchers.Main) {
        Toast.makeText(this@downloadFeatureImage,"Image downloaded Successfully",Toast.LENGTH_LONG).show()
    }
}
