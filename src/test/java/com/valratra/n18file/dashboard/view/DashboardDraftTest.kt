/*
 * Checks that a draft inserted into the local submitted-preview database shows as the first row of
 * the dashboard's draft tab, and that deleteRecord removes it from storage, empties the list and
 * shows the no-data text. setUp starts the app through AppRunner, seeds the runner's server, signs
 * in the first seeded user and stores the token, user id and reporter role in preferences. The
 * test launches MainActivity itself only after that setup. storedDrafts counts stored rows, and
 * runUntil polls each condition so the insert, the list load and the delete can finish between
 * steps.
 */
package com.valratra.n18file.dashboard.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DashboardDraftTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        runner = AppRunner()
        runner.launch(AppRunner.launcherIntent())
        val reporter = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).apply {
            putString("accesstoken", runner.server.signIn(reporter))
            putString("user_id", "1")
            putString("role", "reporter")
        }
    }

    @After
    fun tearDown() = runner.stop()

    /**
     * Counts stored drafts by running the DAO query on a new single-thread executor and blocking
     * on the returned future.
     */
    private fun storedDrafts(): Int = Executors.newSingleThreadExecutor().submit<Int> {
        SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao().getAllDataList().size
    }.get()

    @Test
    fun aLocalDraftIsListedInTheDraftTabAndCanBeDeleted() {
        SubmittedStoryRepository(app).insert(PreviewDataModel(
            1000L, "My local draft", null, "body", null, "Pune", "Breaking", "City", "English",
            "reporter", null, null, null, updated_at = null, post_id = "d1", fromPage = "DRAFT"))
        // Waits for the insert to be stored before MainActivity is launched, so the draft tab
        // loads with the row already present.
        AppRunner.runUntil { storedDrafts() == 1 }
        val main = runner.launch(Intent(app, MainActivity::class.java)) as MainActivity

        var drafts: DashboardDraftFragment? = null
        // The draft fragment lives in the child fragment manager of one of MainActivity's
        // fragments; polling stops at the first one whose list already has an adapter, meaning its
        // view is bound.
        AppRunner.runUntil {
            drafts = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DashboardDraftFragment>()
                .firstOrNull { it.binding?.recyclDashData?.adapter != null }
            drafts != null
        }
        val list: RecyclerView = drafts!!.binding!!.recyclDashData
        // Lets pending layout and loading settle so that position 0 has a view holder to read.
        AppRunner.runUntilQuiet()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("My local draft", row.findViewById<TextView>(R.id.item_title).text.toString())

        // Deletes the first entry of the fragment's own node list; the next wait expects the
        // stored count to fall from 1 to 0.
        drafts!!.deleteRecord(0, drafts!!.node!![0])
        AppRunner.runUntil { storedDrafts() == 0 }

        assertEquals(0, storedDrafts())
        assertEquals(0, list.adapter!!.itemCount)
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the empty state is actually displayed.
        AppRunner.runUntil { drafts!!.binding!!.tvNodata.isShown }
        assertTrue(AppRunner.visibleTexts(main).contains(main.getString(R.string.no_data_available)))
    }
}
