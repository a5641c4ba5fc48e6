/*
 * Files a story from the reporter's home tab through the editor and preview screens. It then
 * checks that the server stored the chosen options and that the dashboard's under-review tab lists
 * the new story. The @Before signIn plants a server-issued reporter token, user id and role in
 * preferences instead of using the login screen, and marks the app online, so MainActivity can be
 * launched directly. The test walks form, editor, preview, confirm dialog and back to home. At
 * each step it waits for a started activity before following it.
 */
package com.valratra.n18file.main.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.view.DashboardTabFragment
import com.valratra.n18file.utils.PreferenceHelper
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileStoryFragmentTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        runner = AppRunner()
        PreferenceHelper(app).apply {
            putString("accesstoken", runner.server.signIn(runner.server.user("reporter@file18.test")))
            putString("user_id", "1")
            putString("role", "reporter")
        }
        AppRunner.online()
    }

    @After
    fun stop() = runner.stop()

    @Test
    fun homeTabFilesANewStoryWithTheChosenOptions() {
        val main = runner.launch(Intent(app, MainActivity::class.java)) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.home_frag
        var form: ViewGroup? = null
        // The home form is built asynchronously. It is the first child of the HomeFragment's
        // container, awaited until present.
        AppRunner.runUntil {
            form = main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view
                ?.findViewById<ViewGroup>(R.id.container)?.getChildAt(0) as ViewGroup?
            form != null
        }
        val spinners = form!!.children.filterIsInstance<Spinner>().toList()
        // zip pairs the values with the spinners in layout order and stops at the shorter list.
        // first() throws if a spinner has no item equal to its value.
        listOf("Mumbai", "Breaking", "City", "Marathi", "Video + Text").zip(spinners).forEach { (value, spinner) ->
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == value })
        }
        // single() fails unless the form holds exactly one button, the one that opens the editor.
        form!!.children.filterIsInstance<Button>().single().performClick()

        val editor = runner.follow(1)
        // The editor shows the last chosen option, "Video + Text", as its filing rule.
        assertEquals("Video + Text", editor.findViewById<TextView>(R.id.fileto_rules).text.toString())
        editor.findViewById<RichEditor>(R.id.title_rich_editor).html = "Bridge reopens"
        editor.findViewById<View>(R.id.submit_btn).performClick()
        val preview = runner.follow(1)
        preview.findViewById<View>(R.id.btn_submit).performClick()
        // Confirms the submission in the dialog the preview's submit button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        AppRunner.runUntil { shadowOf(preview).peekNextStartedActivity() != null }

        // single() requires exactly one stored post with this title. Its fields must match the
        // five chosen options in order.
        val post = runner.server.story.posts.single { it["title"].asString == "Bridge reopens" }
        assertEquals(listOf("Mumbai", "Breaking", "City", "Marathi", "Video + Text"),
            listOf("location", "news_type", "category", "language", "fileto").map { post[it].asString })
        val home = runner.follow(1) as MainActivity
        var underReview: DashboardTabFragment? = null
        AppRunner.runUntil {
            // Searches the child fragments of each top-level fragment for the tab whose Url ends
            // in under-review and whose adapter is already set.
            underReview = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DashboardTabFragment>()
                .firstOrNull { it.Url!!.endsWith("under-review") && it.adapter != null }
            underReview != null
        }
        val list = underReview!!.binding!!.recyclDashData
        // Scrolls to the end, then waits until the list holds 13 items, with the new story
        // expected at position 12, the last one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppRunner.runUntil { list.adapter!!.itemCount == 13 }
        list.scrollToPosition(12)
        AppRunner.runUntilQuiet()
        val row = list.findViewHolderForAdapterPosition(12)!!.itemView
        assertEquals("Bridge reopens", row.findViewById<TextView>(R.id.item_title).text.toString())
        // Tags are joined with " | " after a leading space, in the order the options were chosen.
        assertEquals(" Mumbai | Breaking | City | Marathi | Video + Text", row.findViewById<TextView>(R.id.item_tv_tags).text.toString())
    }
}
