/*
 * Checks that UploadData.getAllMediaList gathers the media of stories stored in
 * SubmittedPreviewDatabase. One story holding one photo is stored, an activity is built, and the
 * call runs in a main-dispatcher coroutine while the test waits for its result. After each test
 * the database is closed and its instance dropped, so tests do not share it.
 */
package com.valratra.n18file.upload

import androidx.fragment.app.FragmentActivity
import com.valratra.n18file.AppRunner
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class UploadDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        SubmittedPreviewDatabase.getInstance(app)?.close()
        SubmittedPreviewDatabase.destroyInstance()
    }

    @Test
    fun mediaListHoldsTheMediaOfTheStoredDashboardStories() {
        val photo = UploadMediaModel("Photo", null, null, "file:///a.jpg", "file:///a.jpg", false, null, null, false, "Default")
        val story = PreviewDataModel(1000L, "Story", null, "body", null, "Delhi", "Breaking", "Politics", "Hindi",
            "reporter", null, null, null, localMedia = arrayListOf(photo), updated_at = null, post_id = "p1", fromPage = "DASHBOARD_DB")
        // The insert runs on its own thread, and get() blocks until it finishes, so the row is
        // stored before the activity is built and the database call stays off the main thread.
        Executors.newSingleThreadExecutor().submit { SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao().insert(story) }.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var media: List<UploadMediaModel>? = null
        GlobalScope.launch(Dispatchers.Main) { media = UploadData().getAllMediaList(activity) }
        // media stays null until the coroutine assigns the result, which is the condition runUntil
        // waits for.
        AppRunner.runUntil { media != null }

        assertEquals(listOf("p1"), media?.map { it.post_id })
    }
}
