package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import com.google.gson.JsonObject
import com.valratra.n18file.AppRunner
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.stubserver.StubServer
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class BulletinDashboardTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun contributorSeesTheDashboardTabsAndTheirBulletin() {
        val runner = AppRunner()
        try {
            val user = runner.server.seed().getAsJsonArray("users").map { it.asJsonObject }
                .first { it.get("email").asString == "contributor@file18.test" }
            val token = runner.server.signIn(user as JsonObject)
            val insert = URL(runner.server.origin() + StubServer.API + "bulletin/insert").openConnection() as HttpURLConnection
            insert.requestMethod = "POST"
            insert.doOutput = true
            insert.setRequestProperty("Authorization", "Bearer $token")
            insert.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            insert.outputStream.use { it.write("title=Bridge+reopened&isMetadataFilled=true".toByteArray()) }
            assertEquals(200, insert.responseCode)
            val prefs = PreferenceHelper(app)
            prefs.clearAll()
            prefs.putString("accesstoken", token)
            prefs.putString("role", user.get("role").asString)
            prefs.putString("state", user.get("state").asString)
            val activity = runner.launch(Intent(app, HyperLocalMainActivity::class.java))
            AppRunner.runUntil { AppRunner.visibleTexts(activity).contains("1 Entry") }
            val texts = AppRunner.visibleTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Submitted", "Approved", "Rejected")))
            assertTrue(texts.toString(), !texts.contains("For Approval"))
            assertTrue(texts.toString(), texts.contains("1 Entry"))
        } finally {
            runner.stop()
        }
    }
}
