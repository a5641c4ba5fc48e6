/*
 * Receives Firebase Cloud Messaging tokens and pushes, and turns app-specific pushes into local
 * notifications. onNewToken always hands the token to CleverTap first. It registers the token with
 * the app's notification backend only when a backend URL is set and a stored user_id and
 * email_address exist. onMessageReceived sends CleverTap pushes to CleverTap's own handler. For
 * any other push, it parses the JSON in the "message" data key into the instance fields.
 * sendNotification then reads the shared fields postid and type, so parsing must finish before it
 * runs.
 */
package com.valratra.n18file.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.view.BulletinSubmittedActivity
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

 class FirebaseMsgService : FirebaseMessagingService() {
    var clevertapDefaultInstance: CleverTapAPI? = null
    private var message: String? = null
    private var title: String? = null
    private var collapseKey: String? = null
    private var sharingUrl: String? = null
    private var webUrl: String? = null
    private var hubUrl: String? = null
    private var delay: String? = null
    private var category: String? = null
    private var type: String? = null
    private var fcmRegistration: FCMRegistration? = null
    private var sharedPreferences: PreferenceHelper? = null
    /**
     * Language names sent with the token registration; it holds the English label once it is
     * filled.
     */
    private val notificationLanguageList = ArrayList<String>()
    /**
     * 0 means no post, so the notification opens MainActivity. A payload without post_id resets
     * this to 0. The other parsed fields are only overwritten when a payload has the key, so a
     * missing key keeps the value from an earlier message on this instance.
     */
    private var postid : Int? = 0

    /**
     * Tokens are pushed to CleverTap before any check, so CleverTap gets every new token even when
     * backend registration is skipped below.
     */
    override fun onNewToken(token: String) {
        val defaultInstance = CleverTapAPI.getDefaultInstance(this)
        if (defaultInstance != null) defaultInstance.pushFcmRegistrationId(token, true)
        if (fcmRegistration == null) fcmRegistration = FCMRegistration()
        sharedPreferences = PreferenceHelper(applicationContext)
        if (Urls.NOTIFICATION_BACKEND_URL == null || Urls.NOTIFICATION_BACKEND_URL.isEmpty()) return
        // Added only while empty, so repeated token refreshes on the same instance do not add the
        // label twice.
        if (notificationLanguageList.isEmpty()) notificationLanguageList.add(resources.getString(R.string.txt_english))
        if (sharedPreferences == null) return
        // Anything other than true, including null, stops registration, so a token is not sent for
        // a user without a stored id and email.
        if (sharedPreferences!!.isKeyAvailable("user_id") != true) return
        if (sharedPreferences!!.getString("user_id") == null) return
        if (sharedPreferences!!.isKeyAvailable("email_address") != true) return
        if (sharedPreferences!!.getString("email_address") == null) return
        fcmRegistration?.setRegistrationId(this, Urls.NOTIFICATION_BACKEND_URL, notificationLanguageList)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            if (remoteMessage.data.isNotEmpty()) {
                // CleverTapAPI.getNotificationInfo takes a Bundle, so the data map is copied into
                // one to decide who sent the push.
                val extras = Bundle()
                for ((key, value) in remoteMessage.data) {
                    extras.putString(key, value)
                }
                val info = CleverTapAPI.getNotificationInfo(extras)
                if (info.fromCleverTap) {
                    CTFcmMessageHandler().createNotification(
                        applicationContext,
                        remoteMessage
                    )
                } else {
                    // Only the "message" data key is read; its value is itself a JSON string that
                    // holds the real fields.
                    if (remoteMessage.data["message"] != null) {
                        getValuesFromRemoteMessage(remoteMessage.data["message"])
                    }
                }
            }
        } catch (t: Throwable) {
            // Any error in handling a push, parsing included, is logged here and the push is
            // dropped without a notification.
            Log.d("MYFCMLIST", "Error parsing FCM message", t)
        }
    }

    /**
     * Copies the known JSON keys into fields. For example, {"message":"Hi","post_id":12} sets
     * message to "Hi" and postid to 12, and it ends in a notification that opens the bulletin
     * screen.
     */
    private fun getValuesFromRemoteMessage(remoteMessageData: String?) {
        try {
            if (remoteMessageData == null || remoteMessageData.isEmpty()) {
                return
            }
            if (TextUtils.isEmpty(remoteMessageData)) return
            val jObj = JSONObject(remoteMessageData)
            Log.e("!!!!NotificationPAYLOAD", jObj.toString())
            if (jObj.has("message")) message = jObj.getString("message")
            if (jObj.has("collapse_key")) collapseKey = jObj.getString("collapse_key")
            if (jObj.has("SharingUrl")) sharingUrl = jObj.getString("SharingUrl")
            if (jObj.has("web_url")) webUrl = jObj.getString("web_url")
            if (jObj.has("hub_url")) hubUrl = jObj.getString("hub_url")
            if (jObj.has("delay_while_idle")) delay = jObj.getString("delay_while_idle")
            if (jObj.has("Title")) title = jObj.getString("Title")
            if (jObj.has("category")) category = jObj.getString("category")
            if (jObj.has("type")) type = jObj.getString("type")
            // getInt also accepts a numeric string such as "12". Any other value throws a
            // JSONException, and then no notification is shown.
            postid = if (jObj.has("post_id")) jObj.getInt("post_id") else 0
            // Text that is empty or the literal word "null", in any case, shows no notification.
            if (!TextUtils.isEmpty(message) && !message!!.equals(
                    "null",
                    ignoreCase = true
                )) sendNotification(
                message!!
            )
        } catch (jse: JSONException) {
            // Malformed JSON ends here with no notification. Other exceptions go up to the
            // Throwable catch in onMessageReceived.
            jse.printStackTrace()
        }
    }

    /**
     * Builds a one-shot notification whose tap target depends on postid. It uses a random id from
     * 1 to 500, so a new push only replaces an earlier one that drew the same id.
     */
    private fun sendNotification(message: String) {
        var intent : Intent? = null
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val stackBuilder        = TaskStackBuilder.create(this)
        val randomId            = getRandomNumber()
        val NOTIFICATION_ID     = randomId
        // The request code is randomId² + 1, for example 7 gives 50. The range is 2 to 250001, so
        // each id gets its own one-shot PendingIntent with its own extras.
        val randomIdSquared     = randomId * randomId
        val channelId = getString(R.string.default_notification_channel_id)
        var notificationBuilder: NotificationCompat.Builder? = null
        var notification: Notification? = null
        var contentView: RemoteViews? = null
        contentView = RemoteViews(applicationContext.packageName, R.layout.custom_notification_layout_new, )
        contentView.setTextViewText(R.id.text, message)
        // A postid of 0 opens MainActivity and passes along the payload's type. Any other value
        // opens BulletinSubmittedActivity with that id.
        if (postid == 0) {
            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("type", type)
            // addParentStack adds the activity's declared parent chain, so Back from the opened
            // screen leads into the app.
            stackBuilder.addParentStack(MainActivity::class.java)
            stackBuilder.addNextIntent(intent)
        } else {
            intent = Intent(applicationContext, BulletinSubmittedActivity::class.java)
            intent.putExtra("BULLETIN_COMING","BULLETIN_NOTIFICATION")
            intent.putExtra("BULLETIN_ID",postid as Serializable)
            stackBuilder.addParentStack(BulletinSubmittedActivity::class.java)
            stackBuilder.addNextIntent(intent)
        }
        // FLAG_IMMUTABLE marks the intent as unchangeable, which Android 12 and later require
        // every PendingIntent to declare.
        val pendingIntent = stackBuilder.getPendingIntent(
            randomIdSquared + 1,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setSmallIcon(R.drawable.appicon)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentText(message)
            .setShowWhen(false)
            .setPriority(Notification.PRIORITY_DEFAULT)
        notification = notificationBuilder.build()
        // The custom layout is set after build(), so the message shows in R.id.text of
        // custom_notification_layout_new.
        notification.contentView = contentView
        notification.iconLevel = randomId
        try {
            // Channels exist only from Android O. Creating a channel whose id already exists is
            // allowed, so doing it for each notification keeps the channel present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification != null) {
                val notificationChannel =
                    NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            if (notification != null) {
                notificationManager.notify(NOTIFICATION_ID /* ID of notification */, notification)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Math.random() is below 1, so 1 + random * 500 truncates to a value from 1 to 500.
     */
    private fun getRandomNumber(): Int {
        return try {
            (1 + Math.random() * 500).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                (System.currentTimeMillis() / 10000).toInt()
            } catch (e1: Exception) {
                e1.printStackTrace()
                467
            }
        }
    }

}
