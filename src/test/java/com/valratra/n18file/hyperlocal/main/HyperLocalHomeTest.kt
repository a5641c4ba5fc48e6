package com.valratra.n18file.hyperlocal.main

import android.content.Intent
import com.valratra.n18file.AppRunner
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class HyperLocalHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(email: String): List<String> {
        val runner = AppRunner()
        try {
            val user = runner.server.user(email)
            val prefs = PreferenceHelper(app)
            prefs.clearAll()
            prefs.putString("accesstoken", runner.server.signIn(user))
            prefs.putString("role", user.get("role").asString)
            prefs.putString("state", user.get("state").asString)
            val activity = runner.launch(Intent(app, HyperLocalMainActivity::class.java))
            assertEquals(HyperLocalMainActivity::class.java, activity.javaClass)
            return AppRunner.visibleTexts(activity)
        } finally {
            runner.stop()
        }
    }

    @Test
    fun contributorAndApproverLandOnTheHomeWithTheirStateCategoriesCached() {
        for ((email, name) in listOf("contributor@file18.test" to "Kabir Contributor", "approver@file18.test" to "Asha Approver")) {
            val texts = home(email)
            assertTrue(texts.toString(), texts.contains(name))
            assertTrue(texts.toString(), texts.contains("FAQ"))
            val categories = PreferenceHelper(app).getCategoriesModelList("DASHBOARD_CATEGORIES_MAHARASHTRA")
            assertTrue(categories?.isNotEmpty() == true)
        }
    }
}
