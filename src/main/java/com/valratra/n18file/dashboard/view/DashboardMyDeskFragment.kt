/*
 * Shows a web page inside a fragment and hands it the session values stored in PreferenceHelper.
 * newInstance packs the page arguments into a Bundle, and onAttach copies them into fields before
 * onCreateView runs. onCreateView inflates the layout and calls loadDataInWebView only when the
 * connection check passes. loadDataInWebView sets up the WebView, its cookies and query
 * parameters, then loads the page. Its WebViewClient hides the progress bar when a page finishes
 * and answers login challenges only for the page's own host, while downloads go to
 * generateNoteOnSD.
 */
package com.valratra.n18file.dashboard.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.valratra.n18file.R
import com.valratra.n18file.network.Utils
import com.valratra.n18file.utils.PreferenceHelper

import java.io.File
import java.io.FileWriter
import java.io.IOException

class DashboardMyDeskFragment : Fragment() {

    /**
     * Set from the arguments in onAttach; loadDataInWebView later appends the session query string
     * to this same field.
     */
    private var url: String? = null
    private var pagetitle: String? = null
    private var pagedimension: String? = null
    private var rootView: View? = null
    private var progressbar: ProgressBar? = null


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment with the given page arguments.
         *
         * @param url
         * @param title
         * @param dimension
         * @return A new instance of DashboardMyDeskFragment.
         */
        fun newInstance(url: String?, title: String, dimension: String?): DashboardMyDeskFragment {
            // The values travel in the arguments Bundle rather than constructor parameters, so
            // they are kept when the system recreates the fragment.
            val mydeskFragment = DashboardMyDeskFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            args.putString("dimension", dimension)
            mydeskFragment.setArguments(args)
            return mydeskFragment
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no arguments or an empty Bundle, all three fields stay null.
        if (arguments != null && !arguments!!.isEmpty) {
            url = arguments!!.getString("url")
            pagetitle = arguments!!.getString("title")
            pagedimension = arguments!!.getString("dimension")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_mydesk, container, false)
        // The cast throws if the layout has no WebView with this id.
        val webView = rootView?.findViewById<View>(R.id.wv_mydesk) as WebView
        progressbar = rootView?.findViewById(R.id.progressBar)
        webView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        // Offline, the page is never loaded; the progress bar is hidden and a short toast is shown
        // instead.
        if (Utils.checkInternetConnection(activity))
            loadDataInWebView(webView)
        else {
            progressbar?.visibility = View.GONE
            Toast.makeText(activity,
                    activity?.resources?.getString(R.string.noInternetString),
                    Toast.LENGTH_SHORT).show()
        }
        return rootView
    }

    fun loadDataInWebView(webview: WebView) {


        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true

        webSettings.builtInZoomControls = true  //Shows zoom icons
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.useWideViewPort = true
        webview.setScrollContainer(true)

        // The progress bar stays visible until the first onPageFinished call.
        webview.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView, url: String) {
                if (progressbar != null)
                    progressbar!!.visibility = View.GONE
            }


            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {

                val pageHost = Uri.parse(this@DashboardMyDeskFragment.url ?: "").host
                if (host != null && pageHost != null && host.equals(pageHost, ignoreCase = true)) {
                    val pref = PreferenceHelper(activity)
                    val username = pref.getString("ht_user")
                    val password = pref.getString("ht_pass")
                    handler?.proceed(username, password)
                }
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        // Long presses are consumed so no context menu appears
        webview.setOnLongClickListener { true }
        webview.isLongClickable = false


        // Every download hands its URL string to generateNoteOnSD as the file body, always under
        // the name users.csv.
        webview.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> generateNoteOnSD(this.activity!!, "users.csv", url) })

        CookieSyncManager.createInstance(activity)
        val cookieManager = CookieManager.getInstance()
        // Clears session cookies so that only the four values below are sent with this page.
        cookieManager.removeSessionCookie()
        val pref = PreferenceHelper(activity)
        val accessToken = pref.getString("accesstoken")
        val tokenType = pref.getString("token_type")
        val userId = pref.getString("user_id")
        val role = pref.getString("role")
        val headers = HashMap<String, String>()
        // The cookies are set for the bare url, before the query string is appended on the next
        // lines.
        cookieManager.setCookie(url, "token=$accessToken")
        cookieManager.setCookie(url, "token_type=$tokenType")
        cookieManager.setCookie(url, "user_id=$userId")
        cookieManager.setCookie(url, "role=$role")
        CookieSyncManager.getInstance().sync()

        // Each value is inserted as it is, with no encoding; a value that holds & or = would split
        // into extra parameters.
        url += "?is_mobile=true&access_token=$accessToken&role=$role&token_type=$tokenType&user_id=$userId"

        // Sent as a header on this first request, alongside the cookie of the same name set above.
        headers["Cookie"] = "token=$accessToken"
        webview.loadUrl(url ?: "", headers)
    }


    /**
     * FileWriter without append mode replaces any existing file of this name. An IOException is
     * only printed, so no toast appears.
     */
    fun generateNoteOnSD(context: Context, sFileName: String, sBody: String) {
        try {
            // Creates the DigitalFirst folder under external storage the first time; mkdirs also
            // creates any missing parent folders.
            val root = File(Environment.getExternalStorageDirectory(), "DigitalFirst")
            if (!root.exists()) {
                root.mkdirs()
            }
            val file = File(root, sFileName)
            val writer = FileWriter(file)
            writer.append(sBody)
            writer.flush()
            writer.close()
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
