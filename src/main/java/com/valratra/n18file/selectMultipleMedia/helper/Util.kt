/*
 * Opens web addresses either in a Chrome Custom Tab or in the app's own web view screen, and tints
 * floating action buttons. openChromeTypeBrowser first probes the package manager through
 * isChromeCustomTabsSupported. When Chrome offers no custom tabs service, it hands the address to
 * openUrlInInternalBrowser, which launches only when a connection check passes. The class holds no
 * state beyond two constant strings, so its methods can be called in any order.
 */
package com.valratra.n18file.selectMultipleMedia.helper

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valratra.n18file.chrome_type_web_browser.CustomTabActivityHelper
import com.valratra.n18file.chrome_type_web_browser.WebviewFallback
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.main.view.InternalWebViewActivity
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.Utils

class Util {

    private val SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService"
    private val CHROME_PACKAGE = "com.android.chrome"

    /**
     * Lollipop and later set the tint on the view directly, while older versions go through
     * ViewCompat for the same effect.
     */
    fun setButtonTint(button: FloatingActionButton, tint: ColorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.backgroundTintList = tint
        } else {
            ViewCompat.setBackgroundTintList(button, tint)
        }
    }

    /**
     * Asks the package manager for services that answer the custom tabs service action inside the
     * Chrome package only; an empty result means Chrome cannot host a custom tab here.
     */
    fun isChromeCustomTabsSupported(context: Context): Boolean {
        val serviceIntent = Intent(SERVICE_ACTION).setPackage(CHROME_PACKAGE)
        val resolveInfos: List<ResolveInfo> = context.packageManager.
        queryIntentServices(serviceIntent, 0)
        return !resolveInfos.isEmpty()
    }

    fun openChromeTypeBrowser(context: Context?, url: String?) {
        // A null context, a null url or an empty url makes the whole call do nothing.
        if (url != null && url.length > 0 && context != null) {
            if (!isChromeCustomTabsSupported(context)) {
                openUrlInInternalBrowser(context, url)
            } else {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // The tab is launched only when the context is MainActivity or
                // HyperLocalMainActivity; any other context falls through with nothing opened.
                if (context is MainActivity) {
                    CustomTabActivityHelper.openCustomTabWithCallBack(
                        context,
                        customTabsIntent,
                        Uri.parse(url),
                        WebviewFallback()
                    )
                } else if (context is HyperLocalMainActivity) {
                    CustomTabActivityHelper.openCustomTabWithCallBack(
                        context,
                        customTabsIntent,
                        Uri.parse(url),
                        WebviewFallback()
                    )
                }
            }
        }
    }

    fun openUrlInInternalBrowser(context: Context?, url: String?) {
        // Nothing starts unless the connection check passes and the context is non-null; the title
        // and dimension extras are always sent empty.
        if (Utils.checkInternetConnection(context) && context != null) {
            val intent = Intent(context, InternalWebViewActivity::class.java)
            context.startActivity(intent.putExtra("url", url)
                .putExtra("title", "").putExtra("dimension", ""))
        }
    }
}
