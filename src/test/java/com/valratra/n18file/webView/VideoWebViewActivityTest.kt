package com.valratra.n18file.webView

import android.content.Intent
import android.webkit.WebView
import com.valratra.n18file.R
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoWebViewActivityTest {
    /**
     * Urls.SIDEBAR is assignable and outlives each test, so its value is saved here to be restored
     * afterwards.
     */
    private val sidebar = Urls.SIDEBAR

    @Before
    fun signIn() {
        Urls.SIDEBAR = "http://127.0.0.1/api/v1/sidebar"
        PreferenceHelper(RuntimeEnvironment.getApplication()).apply {
            putString("accesstoken", "tok1")
            putString("token_type", "Bearer")
            putString("user_id", "7")
            putString("role", "reporter")
        }
    }

    @After
    fun restore() {
        Urls.SIDEBAR = sidebar
    }

    private fun open(page: String): VideoWebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoWebViewActivity::class.java)
            .putExtra("VIDEO_URL", page)
        return Robolectric.buildActivity(VideoWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensTheTutorialPageWithTheSessionUnderItsToolbar() {
        val activity = open("http://127.0.0.1/pages/tutorial-1")

        assertNotNull(activity.supportActionBar)
        // The query string must match exactly, with the parameters in this order after is_mobile.
        assertEquals(
            "http://127.0.0.1/pages/tutorial-1?is_mobile=true&access_token=tok1&role=reporter&token_type=Bearer&user_id=7",
            shadowOf(activity.findViewById<WebView>(R.id.videoWebView)).lastLoadedUrl)
    }

    @Test
    fun aPageOnAnotherHostGetsNoSession() {
        val activity = open("https://videos.example/watch/1")

        assertEquals("https://videos.example/watch/1?is_mobile=true",
            shadowOf(activity.findViewById<WebView>(R.id.videoWebView)).lastLoadedUrl)
    }
}
