package com.valratra.n18file.network

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object Utils {

    @JvmStatic
    fun checkInternetConnection(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The pending LiveU streams, story id to stream list, as MainActivity stores them under
     * Constant.LIVEU_STREAMED_DATA.
     */
    @JvmStatic
    fun getStoredLiveUSlugMap(context: Context): HashMap<String, String> {
        val json = PreferenceHelper(context).getString(Constant.LIVEU_STREAMED_DATA)
        if (json.isNullOrEmpty()) return HashMap()
        return Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
    }

    @JvmStatic
    fun getFileTypeFromPath(path: String?): String {
        val extension = (path ?: "").substringBefore('#').substringBefore('?').substringAfterLast('/')
            .substringAfterLast('.', "").lowercase(Locale.ROOT)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        return when {
            mimeType.startsWith("video/") -> Constant.MEDIA_TYPE_VIDEO
            mimeType.startsWith("image/") -> Constant.MEDIA_TYPE_IMAGE
            else -> Constant.MEDIA_TYPE_DOCUMENT
        }
    }

    /**
     * Server times come as "yyyy-MM-dd HH:mm:ss"; the dashboard rows show the day only, other
     * screens the day and the time. A value in another form is shown as it came.
     */
    @JvmStatic
    fun getConvertedDate(screen: String, date: String?): String {
        if (date.isNullOrEmpty()) return ""
        val pattern = if (screen == "dashboard") "dd MMM yyyy" else "dd MMM yyyy, hh:mm a"
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).format(
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)!!
            )
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * Upper-cases the first character only; null or empty gives "".
     */
    @JvmStatic
    fun capitalizeFirstLetter(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return text.substring(0, 1).uppercase() + text.substring(1)
    }

    /**
     * The address the full-screen viewer opens for a photo stored on the server.
     */
    @JvmStatic
    fun thumburl(path: String?, context: Context): String? = path
}
