/*
 * Stand-in for CleverTap's client (a push and analytics service, not served by the registry).
 * Nothing is sent anywhere; notification channels are created on the device as asked, and no push
 * is ever CleverTap's own, so the app handles every message itself.
 */
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CleverTapAPI {
    private static CleverTapAPI sDefaultInstance;
    private final List<PushPermissionResponseListener> mPushPermissionListeners = new ArrayList<>();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (sDefaultInstance == null) {
            sDefaultInstance = new CleverTapAPI();
        }
        return sDefaultInstance;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(false);
    }

    public void registerPushPermissionNotificationResponseListener(PushPermissionResponseListener listener) {
        mPushPermissionListeners.add(listener);
    }

    public void unregisterPushPermissionNotificationResponseListener(PushPermissionResponseListener listener) {
        mPushPermissionListeners.remove(listener);
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
    }
}
