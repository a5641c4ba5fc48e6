package com.valratra.n18file.chrome_type_web_browser;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * The implementer receives the client and disconnect events. ServiceConnection holds it only
 * weakly.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
