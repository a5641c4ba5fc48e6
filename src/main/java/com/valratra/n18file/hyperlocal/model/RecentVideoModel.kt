/*
 * Holds the URI, date text and path of one recent video; each starts null.
 */
package com.valratra.n18file.hyperlocal.model

import android.net.Uri

class RecentVideoModel {
    var recent_video_uri: Uri? = null
    var recent_video_date: String? = null
    var recent_video_path: String? = null
}
