package com.valratra.n18file.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.valratra.n18file.AppRunner
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FCMRegistrationTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()
    private val token = FirebaseMessaging.getInstance().token.result

    @Before
    fun signIn() {
        runner = AppRunner()
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
        PreferenceHelper(app).putString("user_id", user["id"].asString)
        PreferenceHelper(app).putString("email_address", user["email"].asString)
    }

    @After
    fun stop() = runner.stop()

    @Test
    fun registrationStoresTheTokenOnTheNotificationBackend() {
        FCMRegistration().setRegistrationId(app, Urls.NOTIFICATION_BACKEND_URL, arrayListOf("English"))
        AppRunner.runUntil { PreferenceHelper(app).getBoolean("appRegistrationCalled") == true }

        assertEquals(token, runner.server.chatProfileUpload.pushTokens["1"])
        assertEquals(true, PreferenceHelper(app).getBoolean("appRegistrationCalled"))
    }

    @Test
    fun tokenUpdateSendsTheTokenItselfForTheSignedInUser() {
        FCMRegistration().updateRegistrationIdToBackend()
        AppRunner.runUntil { runner.server.chatProfileUpload.pushTokens["1"] != null }

        assertEquals(token, runner.server.chatProfileUpload.pushTokens["1"])
        assertTrue(token.length > 20)
    }
}
