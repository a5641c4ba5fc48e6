/* Stand-in for CleverTap's push-permission callback (a push and analytics service, not served by the registry). */
package com.clevertap.android.sdk;

public interface PushPermissionResponseListener {
    void onPushPermissionResponse(boolean accepted);
}
