package com.valratra.n18file.webView

import android.content.Intent
import android.webkit.WebView
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoWebViewActivityTest {

    @Test
    fun opensTheTutorialPageWithTheSessionUnderItsToolbar() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceHelper(app).apply {
            putString("accesstoken", "tok1")
            putString("token_type", "Bearer")
            putString("user_id", "7")
            putString("role", "reporter")
        }
        val intent = Intent(app, VideoWebViewActivity::class.java)
            .putExtra("VIDEO_URL", "http://127.0.0.1/pages/tutorial-1")
        val activity = Robolectric.buildActivity(VideoWebViewActivity::class.java, intent).setup().get()

        assertNotNull(activity.supportActionBar)
        assertEquals(
            "http://127.0.0.1/pages/tutorial-1?is_mobile=true&access_token=tok1&role=reporter&token_type=Bearer&user_id=7",
            shadowOf(activity.findViewById<WebView>(R.id.videoWebView)).lastLoadedUrl)
    }
}
