package com.valratra.n18file.reportstory

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.reportstory.fragment.ReportStoryActivity
import com.valratra.n18file.utils.PreferenceHelper
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ReportStoryActivityTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        runner = AppRunner()
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
        PreferenceHelper(app).putString("user_id", user["id"].asString)
    }

    @After
    fun stop() = runner.stop()

    private fun drafts(): List<PreviewDataModel> = Executors.newSingleThreadExecutor().submit<List<PreviewDataModel>> {
        SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao().getAllDataList()
    }.get()

    @Test
    fun composeWithTwoPhotosSaveDraftAndReopen() {
        val editor = Robolectric.buildActivity(ReportStoryActivity::class.java).setup().get()
        editor.findViewById<RichEditor>(R.id.title_rich_editor).html = "Flood in the valley"
        for (name in listOf("a.jpg", "b.jpg")) {
            val photo = Uri.fromFile(File(app.filesDir, name).apply { writeBytes(ByteArray(8)) })
            editor.uploadPhotoFromGallery(null, "", photo, photo)
        }
        editor.findViewById<View>(R.id.submit_btn).performClick()
        AppRunner.runUntil { drafts().isNotEmpty() }

        val draft = drafts().single()
        assertEquals("DRAFT", draft.fromPage)
        assertEquals(2, draft.localMedia!!.size)
        assertEquals(ReportStoryPreviewActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        val reopened = Robolectric.buildActivity(ReportStoryActivity::class.java,
            android.content.Intent(app, ReportStoryActivity::class.java).putExtra("DRAFT_DB", draft)).setup().get()
        assertEquals("Flood in the valley", reopened.findViewById<RichEditor>(R.id.title_rich_editor).html)
        assertEquals(2, reopened.findViewById<RecyclerView>(R.id.media_recyclervw).adapter!!.itemCount)
    }

    @Test
    fun emptyHeadlineIsRefused() {
        val editor = Robolectric.buildActivity(ReportStoryActivity::class.java).setup().get()
        editor.findViewById<View>(R.id.submit_btn).performClick()

        assertEquals(app.getString(R.string.title_field), editor.findViewById<TextView>(R.id.prompt_title_text).text.toString())
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun submitWithoutMediaFilesThePostAndReturnsHome() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val story = PreviewDataModel(1L, "Flood in the valley", "Roads closed", "<p>Rain</p>", null, "Pune", "Feature",
            "Sports", "Hindi", null, null, null, null, updated_at = null, post_id = "", fromPage = "DRAFT")
        val preview = Robolectric.buildActivity(ReportStoryPreviewActivity::class.java,
            android.content.Intent(app, ReportStoryPreviewActivity::class.java).putExtra("DRAFT_DB_FRESH", story)).setup().get()
        preview.findViewById<View>(R.id.btn_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        AppRunner.runUntil { runner.server.story.posts.any { it["title"].asString == "Flood in the valley" } }
        AppRunner.runUntilQuiet()

        assertEquals(MainActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }
}
