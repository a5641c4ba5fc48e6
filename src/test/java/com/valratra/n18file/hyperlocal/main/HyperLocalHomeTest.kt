/*
 * Tests the hyperlocal home screen under the DigitalFirstApplication class. open clears
 * preferences and stores a session for a seeded user found by e-mail. It then launches
 * HyperLocalMainActivity, opens its drawer without animation and advances the main looper one
 * second so the menu lays out. home takes one user through the FAQ and Style Guide drawer items
 * and returns the texts visible before the taps. It stops its runner in finally, so each user gets
 * a fresh one. The tests check the user's name and cached state categories, and that cancelling
 * logout keeps the stored role.
 */
package com.valratra.n18file.hyperlocal.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.FAQ.FAQActivity
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class HyperLocalHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Signs the user in as the app stores a session, opens the hyperlocal home and its drawer. */
    private fun open(runner: AppRunner, email: String): Activity {
        val user = runner.server.user(email)
        val prefs = PreferenceHelper(app)
        // Clearing first removes values left by a previous user, since the same preferences are
        // reused across the loop.
        prefs.clearAll()
        prefs.putString("accesstoken", runner.server.signIn(user))
        prefs.putString("role", user.get("role").asString)
        prefs.putString("state", user.get("state").asString)
        val activity = runner.launch(Intent(app, HyperLocalMainActivity::class.java))
        // Fails if the launch ended on a different screen than the hyperlocal home.
        assertEquals(HyperLocalMainActivity::class.java, activity.javaClass)
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Moves the main looper's clock ahead one second so delayed work from the launch and
        // drawer opening runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun item(activity: Activity, title: String): View {
        val menu = activity.findViewById<RecyclerView>(R.id.expandable_menu)
        // Only attached children are searched, so the row must be laid out on screen; first throws
        // if no row has that title.
        return (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.drawer_title).text == title }
    }

    private fun home(email: String): List<String> {
        val runner = AppRunner()
        try {
            val activity = open(runner, email)
            val texts = AppRunner.visibleTexts(activity)
            item(activity, "FAQ").performClick()
            assertEquals(FAQActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            item(activity, "Style Guide").performClick()
            // The Style Guide item starts a screen with its address passed in the "url" extra.
            assertEquals("https://example.org/style-guide", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
            return texts
        } finally {
            runner.stop()
        }
    }

    @Test
    fun contributorAndApproverLandOnTheHomeWithTheirStateCategoriesCachedAndOpenDrawerItems() {
        // Each user runs with a new runner and freshly cleared preferences, so the checks see only
        // that user's data.
        for ((email, name) in listOf("contributor@file18.test" to "Kabir Contributor", "approver@file18.test" to "Asha Approver")) {
            val texts = home(email)
            assertTrue(texts.toString(), texts.contains(name))
            assertTrue(texts.toString(), texts.contains("FAQ"))
            // Categories are cached under a key carrying the state; both seeded users use the
            // DASHBOARD_CATEGORIES_MAHARASHTRA key here.
            val categories = PreferenceHelper(app).getCategoriesModelList("DASHBOARD_CATEGORIES_MAHARASHTRA")
            assertTrue(categories?.isNotEmpty() == true)
        }
    }

    @Test
    fun cancellingLogoutKeepsTheSession() {
        val runner = AppRunner()
        try {
            val activity = open(runner, "contributor@file18.test")
            val menu = activity.findViewById<RecyclerView>(R.id.expandable_menu)
            // The logout row is last in the menu; scrolling to it and idling attaches its view so
            // item() can find it.
            menu.scrollToPosition(menu.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            item(activity, "logout").performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // Pressing the negative button on the logout dialog must leave the stored role
            // unchanged.
            assertEquals("contributor", PreferenceHelper(app).getString("role"))
        } finally {
            runner.stop()
        }
    }
}
