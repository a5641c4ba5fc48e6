/*
 * Shows a page inside an in-app WebView. onCreate sets up the toolbar and views, reads the target
 * address and title from the launching intent, then builds the final address and loads it. The
 * address always gets is_mobile=true appended. The stored access token, role, token type and user
 * id are added only when its host matches a host of one of the configured menu addresses. Links
 * tapped in the page open in the same WebView, and the hardware back key steps through that page
 * history before leaving the screen.
 */
package com.valratra.n18file.webView

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.valratra.n18file.R
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper

class VideoWebViewActivity : AppCompatActivity() {
    var btnBack: Toolbar? = null
    private var videoUrl: String? = ""
    private var pageTitle: String? = ""
    private var webView: WebView? = null
    private var accessToken: String? = ""
    private var userId: String? = ""
    private var role: String? = ""
    private var tokenType: String? = ""
    private var url: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_web_view)
        setSupportActionBar(findViewById(R.id.toolbar))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        btnBack = findViewById(R.id.btnBack)
        webView = findViewById(R.id.videoWebView)
        // getIntentData must run before loading, because loadVideoInWebView reads the videoUrl it
        // sets.
        getIntentData()
        loadVideoInWebView()
    }

    private fun getIntentData() {
        if (intent.hasExtra("VIDEO_URL")) {
            // Without this extra, videoUrl keeps its empty default.
            videoUrl = intent.getStringExtra("VIDEO_URL")
        }
        if (intent.hasExtra("page_title")) {
            pageTitle = intent.getStringExtra("page_title")
        }
    }

    fun loadVideoInWebView() {
        if (webView != null) {
            val webSettings = webView!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.builtInZoomControls = false
            // Keep every navigation inside this WebView
            webView!!.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null && view != null) {
                        view.loadUrl(url)
                    }
                    // Returning true marks the navigation as already handled here, so the system
                    // does not pass the link to another app.
                    return true
                }
            }
            // All four session values are read again from preferences on every load, so they
            // reflect the most recent login.
            accessToken = PreferenceHelper(this).getString("accesstoken")
            tokenType = PreferenceHelper(this).getString("token_type")
            userId = PreferenceHelper(this).getString("user_id")
            role = PreferenceHelper(this).getString("role")
            // A page on the app's own server, the host of the configured menus, receives the stored
            // session as query parameters; a page on any other host gets none of it
            val host = Uri.parse(videoUrl ?: "").host
            // Each configured address is reduced to its host; a null address is parsed as an empty
            // string, gives a null host and so matches nothing.
            val ownHosts = listOf(Urls.SIDEBAR, Urls.BULLETIN_SIDEBAR).map { Uri.parse(it ?: "").host }
            url = videoUrl + "?is_mobile=true"
            // The host comparison ignores case. For a matching host the result is videoUrl
            // followed by ?is_mobile=true&access_token=…&role=…&token_type=…&user_id=… in that
            // order.
            if (host != null && ownHosts.any { host.equals(it, true) }) {
                url += "&access_token=" + accessToken + "&role=" + role + "&token_type=" + tokenType + "&user_id=" + userId
            }
            webView!!.loadUrl(url!!)
        }
        if (btnBack != null) {
            btnBack!!.setOnClickListener {
                Log.d("btnBack>>>", "btnBack")
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first pops the WebView's own history; only when there is nothing to go back to does
        // the activity handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView!!.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
