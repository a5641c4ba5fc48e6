/*
 * Builds and posts upload-progress notifications on one channel, which the constructor registers
 * on API 26 and above before any notification is built. getNotification returns a builder that
 * callers pass to notify with an id; posting again with the same id and a new progress replaces
 * the shown notification, and cancelNotification removes it. The NotificationManager is fetched
 * once and kept in a field.
 */
package com.valratra.n18file.upload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.valratra.n18file.R;
import com.valratra.n18file.main.view.MainActivity;

/**
 * Helper class to manage notification channels, and create notifications.
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * Channel id used both when registering the channel and when building each notification, so
     * the two must match.
     */
    public static final String WAVE_CHANNEL = "default";
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        NotificationChannel channel;
        // Channels exist only from Android O; on older versions the builder ignores the channel
        // id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(WAVE_CHANNEL,
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Creating a channel whose id is already registered does not add a second one, so
            // constructing several helpers leaves one channel.
            getManager().createNotificationChannel(channel);
        }


    }

    public NotificationCompat.Builder getNotification(Integer id, String title, String body, int progress) {
        // Get the bitmap to show in the expanded notification
        Bitmap picture = BitmapFactory.decodeResource(
                this.getResources(),
                R.drawable.upload);
        // Group key derived from the id, e.g. id 5 gives bundle_notification_5, so each upload
        // forms its own group with this notification as its summary.
        String group = "bundle_notification_" + id;
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("notification", "Summary Notification Clicked");
        resultIntent.putExtra("notification_id", id);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras are replaced on each call, so a tap carries the id from the most recent
        // build.
        PendingIntent pending = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(getApplicationContext(), WAVE_CHANNEL);
        summaryBuilder.setGroup(group);
        summaryBuilder.setGroupSummary(true);
        summaryBuilder.setSmallIcon(R.drawable.appicon);
        summaryBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_blue));
        summaryBuilder.setContentTitle(title).setContentText(progress+" %")
                .setOngoing(true)
                .setContentIntent(pending).setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH);
        summaryBuilder.setLargeIcon(picture);
        summaryBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // A maximum of 100 makes progress a percentage; values outside 0 to 100 are not clamped
        // here.
        summaryBuilder.setProgress(100, progress, false);
        // At exactly 100 the 0,0 call removes the bar and the notification becomes dismissable
        // with a success title; 99 still shows as ongoing.
        if (progress == 100) {
            summaryBuilder.setSmallIcon(R.drawable.uploading_fill);
            summaryBuilder.setProgress(0, 0, false);
            summaryBuilder.setOngoing(false);
            summaryBuilder.setContentTitle("Uploading Success");
            summaryBuilder.setContentText("File(s) has/have been added successfully");
        }
        return summaryBuilder;
    }

    /**
     * Send a notification.
     *
     * @param id           The ID of the notification
     * @param notification The notification object
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        // Posting with an id already shown replaces that notification in place.
        getManager().notify(id, notification.build());
    }

    /**
     * Get the small icon for this app
     *
     * @return The small icon resource id
     */
    private int getSmallIcon() {
        return android.R.drawable.stat_notify_sync;
    }

    /**
     * Get the notification manager.
     * <p>
     * Utility method as this helper works with it a lot.
     *
     * @return The system service NotificationManager
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public void cancelNotification(int id) {
        getManager().cancel(id);
    }
}
