/*
 * Drives the bulletin flow end to end under Robolectric against the stub server that AppRunner
 * carries. In the first test a contributor submits a text bulletin through the query screen. In
 * the second, an approver rejects one from a push notification. Each test starts from the launcher
 * intent in start() and stops the runner in stop(). signIn goes through the real login screen,
 * fetch reads back what the server stored with a bearer token from the server's own signIn, and
 * background moves Room calls off the main thread.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valratra.n18file.AppRunner
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.view.BulletinSubmittedActivity
import com.valratra.n18file.login.view.LoginActivity
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.stubserver.StubServer
import com.valratra.n18file.utils.PreferenceHelper
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class BulletinSubmitTest {
    /**
     * The Robolectric application; its shadow tracks every activity started during a test, which
     * signIn clears and peeks.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var runner: AppRunner

    @Before
    fun start() {
        // Each test gets a fresh runner and launches the app from the launcher intent before
        // opening any other screen.
        runner = AppRunner()
        runner.launch(AppRunner.launcherIntent())
    }

    @After
    fun stop() = runner.stop()

    /** Signs in on the login screen and opens the hyperlocal home it leads to, which loads the bulletin dashboard. */
    private fun signIn(email: String, password: String): Activity {
        // Clears intents left by the launcher flow, so the wait below ends only on the activity
        // this login starts.
        shadowOf(app).clearNextStartedActivities()
        // LoginActivityTest shows that EMP_TYPE 2 is the type whose login opens
        // HyperLocalMainActivity.
        val login = runner.launch(Intent(app, LoginActivity::class.java).putExtra("EMP_TYPE", 2)) as LoginActivity
        login.binding.etUserid.setText(email)
        login.binding.etPassword.setText(password)
        login.binding.btnLogin.performClick()
        // The login request finishes asynchronously, so this waits until the login screen has
        // started its next activity.
        AppRunner.runUntil { shadowOf(login).peekNextStartedActivity() != null }
        val home = runner.follow(1)
        // Fails early if the login landed anywhere other than the hyperlocal home.
        assertEquals(HyperLocalMainActivity::class.java, home.javaClass)
        return home
    }

    /**
     * Builds the URL from the server origin, StubServer.API and the path, then sends a GET with
     * the bearer token. The body is parsed as one JSON object. An error status makes
     * getInputStream throw, so a failed read fails the test.
     */
    private fun fetch(path: String, token: String): JsonObject {
        val get = URL(runner.server.origin() + StubServer.API + path).openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer $token")
        return JsonParser.parseString(get.inputStream.reader().readText()).asJsonObject
    }

    /** Room refuses the main thread. */
    private fun <T> background(query: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { query() }).get()

    private fun user(email: String) = runner.server.user(email)

    @Test
    fun contributorSubmitsATextBulletinThatIsStoredAndPreviewed() {
        signIn("contributor@file18.test", "contrib123")
        // Waits until the dashboard load has cached the DASHBOARD_CONCERN list in preferences, and
        // only then builds the row and opens the query screen.
        AppRunner.runUntil { PreferenceHelper(app).getConcernModelList("DASHBOARD_CONCERN") != null }
        // The row as the metadata screen leaves it for a text story.
        val dao = SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao()
        val row = BulletinMainModel(bulletin_id = 7, title = "Bridge reopened", description = "<p>The old bridge is open again.</p>",
            state = "Maharashtra", district = "Pune", post_type = "text", isTextStory = true, metadataFilled = 1,
            localMedia = ArrayList())
        // insertBulletin returns the new row id as a Long. Storing it in _id lets the later
        // getBulletinById calls find this same row.
        row._id = background { dao.insertBulletin(row) }.toInt()

        // The extras describe a bulletin whose metadata is complete, that is not being edited and
        // that has no additional images.
        val query = runner.launch(Intent(app, BulletinQueryActivity::class.java).putExtra("BULLETIN_MODEL", row)
            .putExtra("META_DATA_COMPLETED", 1).putExtra("Editing", false)
            .putParcelableArrayListExtra("ADDITIONAL_IMAGE", ArrayList<UploadMediaModel>()))
        // Only the first question row is answered yes. The concern assertion below expects YES for
        // it and NO for the second.
        query.findViewById<RecyclerView>(R.id.recycle_ques).getChildAt(0).findViewById<View>(R.id.btn_yes).performClick()
        query.findViewById<View>(R.id.btn_final_submit).performClick()
        // The screen finishes after the submission returns, so its result intent is read only once
        // it is finishing.
        AppRunner.runUntil { query.isFinishing }

        val result = shadowOf(query).resultIntent
        // The DATA extra of the result carries the model with the post_id the server assigned.
        val postId = result.getParcelableExtra<BulletinMainModel>("DATA")!!.post_id
        // A token issued by the stub server itself, used only for the direct HTTP reads below.
        val token = runner.server.signIn(user("contributor@file18.test"))
        val stored = fetch("bulletin/edit/$postId", token)
        assertEquals("Bridge reopened", stored.get("title").asString)
        assertEquals("under-review", stored.get("post_status").asString)
        assertEquals(1, stored.get("metadataFilled").asInt)
        // One under-review post and one audit entry show that the bulletin was submitted exactly
        // once.
        assertEquals(1, fetch("bulletin-status/under-review", token).get("post_count").asInt)
        assertEquals(1, fetch("audit-log-list?post_id=$postId", token).get("submission_count").asInt)
        assertEquals(listOf("YES", "NO"), stored.getAsJsonArray("concern").map { it.asJsonObject.get("answer").asString })
        // The local row's isSubmitted flag is updated asynchronously, so it is polled through
        // background before the assertion.
        AppRunner.runUntil { background { dao.getBulletinById(row._id)!! }.isSubmitted == true }
        assertEquals(true, background { dao.getBulletinById(row._id)!! }.isSubmitted)

        // The metadata screen starts the result it gets back: the submitted preview.
        assertEquals(Activity.RESULT_OK, shadowOf(query).resultCode)
        // The result intent is launched as an activity and must open the submitted preview.
        val preview = runner.launch(result) as BulletinSubmittedActivity
        AppRunner.runUntil { preview.isFinishing }
        assertEquals("Bridge reopened", preview.findViewById<RichEditor>(R.id.bulletin_title_rich_editor).html)
        val shown = AppRunner.visibleTexts(preview)
        // A contributor must see none of the approve, reject or retry labels. The visible texts
        // are the failure message.
        assertTrue(shown.toString(), listOf(R.string.approve, R.string.reject, R.string.retry).none { preview.getString(it) in shown })
        // The server must have recorded media completion for this post id.
        assertTrue(runner.server.chatProfileUpload.mediaComplete.contains("$postId"))
    }

    @Test
    fun approverRejectsFromThePreviewAndTheContributorsTabShowsItRejected() {
        val contributor = runner.server.signIn(user("contributor@file18.test"))
        // Creates the bulletin directly with a form-encoded POST as the contributor, so the test
        // starts with one stored post. Its post_id is read from the JSON reply.
        val insert = URL(runner.server.origin() + StubServer.API + "bulletin/insert").openConnection() as HttpURLConnection
        insert.requestMethod = "POST"
        insert.doOutput = true
        insert.setRequestProperty("Authorization", "Bearer $contributor")
        insert.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        insert.outputStream.use { it.write("title=Bridge+reopened&state=Maharashtra&isMetadataFilled=1".toByteArray()) }
        val postId = JsonParser.parseString(insert.inputStream.reader().readText()).asJsonObject.get("post_id").asInt

        // The approver opens the bulletin from the push that announces it.
        signIn("approver@file18.test", "approve123")
        // The data payload's message field is itself a JSON string of type BULLETIN carrying the
        // post id, as a push announcing a bulletin for approval.
        FirebaseMessagingService.deliver(app, RemoteMessage.Builder("app").addData("message",
            """{"message":"New bulletin for approval","type":"BULLETIN","post_id":"$postId"}""").build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(app).clearNextStartedActivities()
        // single() fails unless exactly one notification was posted. Sending its content intent
        // records the activity it starts on the application shadow.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        // Launches the intent the notification started, which must open the submitted preview.
        val preview = runner.launch(shadowOf(app).nextStartedActivity) as BulletinSubmittedActivity
        // The title arrives from the server asynchronously, so this waits for it before checking
        // the approver panel.
        AppRunner.runUntil { preview.findViewById<RichEditor>(R.id.bulletin_title_rich_editor).html == "Bridge reopened" }
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.view_approver).visibility)

        preview.findViewById<View>(R.id.btn_reject).performClick()
        // Lets the reject click show its dialog. single() then fails unless exactly one
        // RejectStoryDialog fragment is attached.
        AppRunner.runUntilQuiet()
        val dialog = (preview as AppCompatActivity).supportFragmentManager.fragments.single { it is RejectStoryDialog } as RejectStoryDialog
        val reasons = dialog.requireView().findViewById<AutoCompleteTextView>(R.id.at_reason_items)
        reasons.showDropDown()
        // The dropdown list is reached through the private mPopup field of AutoCompleteTextView,
        // after showDropDown has opened it.
        val list = ReflectionHelpers.getField<ListPopupWindow>(reasons, "mPopup").listView!!
        // Clicks position 1, the second reason. The feedback assertion below expects it to be "Not
        // newsworthy".
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        dialog.requireView().findViewById<View>(R.id.confirm_reject_btn).performClick()
        // The approver panel hides once the rejection is done, which marks the end of the request.
        AppRunner.runUntil { preview.findViewById<View>(R.id.view_approver).visibility == View.GONE }
        val stored = fetch("bulletin/edit/$postId", contributor)
        assertEquals("rejected", stored.get("post_status").asString)
        assertEquals("Not newsworthy", stored.get("feedback").asString)

        val home = signIn("contributor@file18.test", "contrib123") as AppCompatActivity
        // Re-reads the dashboard's child fragment manager on each call, since the fragment may not
        // exist yet.
        val pages = { home.supportFragmentManager.findFragmentByTag("DashboardFragmentTag")?.childFragmentManager }
        // FragmentPagerAdapter tags pages "android:switcher:<pager id>:<position>". Position 2 is
        // the third tab, Rejected in the contributor's tab list from HyperlocalHomeDashboardTest.
        AppRunner.runUntil { pages()?.findFragmentByTag("android:switcher:${R.id.dash_pager}:2")?.view != null }
        val rejected = pages()!!.findFragmentByTag("android:switcher:${R.id.dash_pager}:2")!!.requireView()
        // The count text fills in after the tab's data loads, so it is awaited before the exact "1
        // Entry" check.
        AppRunner.runUntil { rejected.findViewById<TextView>(R.id.total_entries).text.isNotEmpty() }
        assertEquals("1 Entry", rejected.findViewById<TextView>(R.id.total_entries).text.toString())
    }
}
