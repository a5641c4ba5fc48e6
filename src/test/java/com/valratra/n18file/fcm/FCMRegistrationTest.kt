/*
 * Tests push messaging. Opening the main screen registers the device's messaging token with the
 * server for the signed-in user. A delivered data message posts a notification whose tap opens a
 * screen chosen by the message type. signIn launches once, waits for the first start, stores the
 * first seeded user's session fields and rememberuser, then clears recorded starts.
 * tapLatestNotification needs exactly one posted notification, sends its content intent and
 * returns the activity start this causes.
 */
package com.valratra.n18file.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valratra.n18file.AppRunner
import com.valratra.n18file.hyperlocal.view.BulletinSubmittedActivity
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMRegistrationTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)
    /**
     * Read when the test instance is built; Task.getResult throws if the token task has not
     * completed by then.
     */
    private val token = FirebaseMessaging.getInstance().token.result

    @Before
    fun signIn() {
        runner = AppRunner()
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        prefs.putString("accesstoken", runner.server.signIn(user))
        prefs.putString("user_id", user["id"].asString)
        prefs.putString("email_address", user["email"].asString)
        prefs.putString("role", user["role"].asString)
        prefs.putBoolean("rememberuser", true)
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = runner.stop()

    @Test
    fun openingTheMainScreenRegistersTheTokenWithTheBackendAndTheUser() {
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        runner.follow(1) as MainActivity
        // appRegistrationCalled turns true once registration has run; the server should then map
        // user id "1" to this token.
        AppRunner.runUntil { prefs.getBoolean("appRegistrationCalled") == true }

        assertEquals(mapOf("1" to token), runner.server.chatProfileUpload.pushTokens)
    }

    private fun tapLatestNotification(): android.content.Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification is posted, so notifications are cancelled
        // between deliveries.
        val posted = shadowOf(manager).allNotifications.single()
        posted.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun deliveredMessageShowsANotificationThatOpensItsScreen() {
        // The payload is a JSON string under the "message" key. Type BULLETIN with post_id "77"
        // must open BulletinSubmittedActivity with BULLETIN_COMING set to BULLETIN_NOTIFICATION.
        FirebaseMessagingService.deliver(app, RemoteMessage.Builder("app").addData("message",
            """{"message":"Your bulletin is live","Title":"File18","type":"BULLETIN","post_id":"77"}""").build())
        val opened = tapLatestNotification()
        assertEquals(BulletinSubmittedActivity::class.java.name, opened.component!!.className)
        // The id arrives as a serializable Integer 77, not as the string sent in the payload.
        assertEquals(77, opened.getSerializableExtra("BULLETIN_ID"))
        assertEquals("BULLETIN_NOTIFICATION", opened.getStringExtra("BULLETIN_COMING"))

        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // All earlier notifications were cancelled, so the single() check sees only this one. Type
        // DASHBOARD opens MainActivity with the type passed through as an extra.
        FirebaseMessagingService.deliver(app, RemoteMessage.Builder("app").addData("message",
            """{"message":"Desk update","type":"DASHBOARD"}""").build())
        val main = tapLatestNotification()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("DASHBOARD", main.getStringExtra("type"))
    }
}
