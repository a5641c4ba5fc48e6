/*
 * Displays one survey page in a WebView. It reads the url extra set by ServeyAdapter and
 * configures the view with JavaScript on, file access off, and no zoom controls or scroll bars. It
 * then enables third-party cookies and loads the page. A WebViewClient keeps every followed link
 * inside the same WebView instead of handing it to another app.
 */
package com.valratra.n18file.servey

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityServeyDetailBinding

class ServeyDetailActivity : AppCompatActivity() {

    var binding: ActivityServeyDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_servey_detail)

        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this,R.color.white))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        title = "Survey Details"

        // A missing extra becomes the text "null" through toString rather than a null value.
        val Url = intent.getStringExtra("url").toString();

        binding?.webView?.getSettings()?.setAllowFileAccess(false)
        binding?.webView?.getSettings()?.setJavaScriptEnabled(true)
        binding?.webView?.getSettings()?.setBuiltInZoomControls(false)
        binding?.webView?.getSettings()?.setLoadWithOverviewMode(true)

        binding?.webView?.settings?.setLoadsImagesAutomatically(true);

        binding?.webView?.setVerticalScrollBarEnabled(false)
        binding?.webView?.setHorizontalScrollBarEnabled(false)
        binding?.webView?.setScrollContainer(false)

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)


        // Loading the target in the same view and returning true keeps navigation on this screen;
        // when the view is null it still returns true, so that link is not followed.
        binding?.webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if(view!=null) {
                    view.loadUrl(url!!)
                }
                return true
            }
        })

        binding?.webView?.loadUrl(Url);
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
