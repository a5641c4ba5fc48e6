/*
 * Opens a URI in a Custom Tab when some browser on the device supports Custom Tabs, pinning the
 * intent to that browser's package. Otherwise it calls the fallback, and with no fallback nothing
 * opens.
 */
package com.valratra.n18file.chrome_type_web_browser;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabActivityHelper {
    public static void openCustomTabWithCallBack(Activity activity, CustomTabsIntent customTabsIntent,
                                                 Uri uri, CustomTabFallback fallback) {
        // With a null package list, getPackageName picks a Custom Tabs provider from the installed
        // browsers, or returns null when there is none.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
