/*
 * Stand-in for CleverTap's lifecycle hook (a push and analytics service, not served by the
 * registry): there is no analytics service here, so registering records nothing.
 */
package com.clevertap.android.sdk;

import android.app.Application;

public final class ActivityLifecycleCallback {
    private ActivityLifecycleCallback() {
    }

    public static void register(Application application) {
    }
}
