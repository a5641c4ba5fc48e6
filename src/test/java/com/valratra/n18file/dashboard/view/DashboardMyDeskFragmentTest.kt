/*
 * Checks that DashboardMyDeskFragment loads its page URL in the WebView with the stored session
 * appended as query parameters. The token is also sent as a Cookie header, and cookies for token
 * and role are set on the page. Preferences are filled before the fragment is added with
 * commitNow, so the fragment reads these values when it creates its view.
 */
package com.valratra.n18file.dashboard.view

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardMyDeskFragmentTest {

    @Test
    fun loadsTheDeskPageWithTheSessionInQueryAndCookies() {
        val app = RuntimeEnvironment.getApplication()
        AppRunner.online()
        PreferenceHelper(app).apply {
            putString("accesstoken", "tok9")
            putString("token_type", "Bearer")
            putString("user_id", "1")
            putString("role", "reporter")
        }
        val page = "http://127.0.0.1:8080/api/v1/pages/mydesk"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardMyDeskFragment.newInstance(page, "My Desk", "mydesk")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val webView = fragment.requireView().findViewById<WebView>(R.id.wv_mydesk)
        // Expected parameter order is is_mobile, access_token, role, token_type, user_id, built
        // from the values put into preferences above, such as tok9 and Bearer.
        assertEquals("$page?is_mobile=true&access_token=tok9&role=reporter&token_type=Bearer&user_id=1",
            shadowOf(webView).lastLoadedUrl)
        assertEquals("token=tok9", shadowOf(webView).lastAdditionalHttpHeaders["Cookie"])
        // The cookie string stored for the page URL must contain both pairs; passing it as the
        // message prints it if the check fails.
        val cookies = CookieManager.getInstance().getCookie(page)
        assertTrue(cookies, cookies.contains("token=tok9") && cookies.contains("role=reporter"))
    }
}
