package com.valratra.n18file.chrome_type_web_browser;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * This is a {@link CustomTabsServiceConnection} subclass, that is used to connect and disconnect
 * from the {@link CustomTabsService}.
 */
public class ServiceConnection extends CustomTabsServiceConnection {
    // A weak reference to the callback, so that we don't leak the Activity that implements it.
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;

    /**
     * Only a weak reference is kept, so the callback may be collected before the service connects.
     * Any later events are then dropped.
     */
    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // This is null once the callback has been garbage-collected, and the connect event is then
        // silently ignored.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Same rule as on connect: if there is no callback, there is no notification.
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }
}
