/*
 * Opens the chat page in a WebView. onCreate sets the toolbar with the chat title, enables
 * JavaScript, keeps link navigation inside the view and loads the address passed as the strURL
 * extra. The toolbar's back control finishes the activity, while the hardware back key first steps
 * back through the page history.
 */
package com.valratra.n18file.webView

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.valratra.n18file.R

class WebActivity : AppCompatActivity() {
    var btnBack: Toolbar? = null

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        title = getString(R.string.chat_page)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The listener further down is attached only if the layout has this view.
        btnBack = findViewById(R.id.btnBack)

        webView = findViewById(R.id.webView)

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
                    // True tells the WebView the load was handled by the call above, so the link
                    // never leaves the app.
                    return true
                }
            }
            val bundle = intent.extras
            // The extras bundle must be present; strURL inside it may be missing, and then nothing
            // is loaded.
            val strURL = bundle!!.getString("strURL")
            if (strURL != null)
                webView!!.loadUrl(strURL)
        }


        if (btnBack != null) {
            btnBack!!.setOnClickListener {
                Log.d("btnBack>>>>>>>>>>>>>", "btnBack")
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back navigates within the page history while there is any, and falls through to the
        // default handling once the first page is reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView!!.goBack()
            return true

        }

        return super.onKeyDown(keyCode, event)
    }
}
