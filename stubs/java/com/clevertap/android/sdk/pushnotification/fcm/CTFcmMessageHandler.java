/* Stand-in for CleverTap's FCM push handler (a push service, not served by the registry): posts nothing. */
package com.clevertap.android.sdk.pushnotification.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class CTFcmMessageHandler {
    public boolean createNotification(Context context, RemoteMessage message) {
        return false;
    }
}
