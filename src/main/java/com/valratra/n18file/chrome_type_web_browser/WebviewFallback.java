/*
 * Opens a URI inside the app by starting ChromeTypeWebviewActivity with the URI's string form
 * under the "extra.url" extra, serving as a CustomTabActivityHelper.CustomTabFallback.
 */
package com.valratra.n18file.chrome_type_web_browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        final Intent intent = new Intent(activity, ChromeTypeWebviewActivity.class);
        intent.putExtra("extra.url", uri.toString());
        activity.startActivity(intent);
    }
}
