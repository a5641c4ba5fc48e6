/*
 * Robolectric test of two repositories that share the SubmittedPreviewDatabase singleton: one for
 * stories and one for bulletins. Rows are inserted, read back through LiveData, filtered, updated
 * and deleted, and then every table is cleared. awaitValue turns each LiveData query into a polled
 * value by idling the main looper. closeDatabase closes the singleton and drops it, so the next
 * test opens a fresh database.
 */
package com.valratra.n18file.preview.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.model.PreviewDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SubmittedPreviewDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Closes the open instance before destroyInstance drops the reference. The ?. skips the
        // close when getInstance returns null.
        SubmittedPreviewDatabase.getInstance(app)?.close()
        SubmittedPreviewDatabase.destroyInstance()
    }

    /**
     * Observes forever and idles the main looper every 10 ms until done accepts the latest value
     * or 10 seconds pass. On timeout it returns whatever arrived, possibly null, so the assertion
     * fails instead of the test hanging. The observer is removed so later calls do not stack up
     * observers.
     */
    private fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (!done(value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    /**
     * post_id is derived from the timestamp, for example 1000L gives "p1000", so stories with
     * different timestamps get different ids. Every story built here carries "Breaking" in the
     * same field.
     */
    private fun story(timestamp: Long, fromPage: String, title: String) = PreviewDataModel(
        timestamp, title, null, "body", null, "Delhi", "Breaking", "Politics", "Hindi",
        "reporter", null, null, null, updated_at = null, post_id = "p$timestamp", fromPage = fromPage
    )

    @Test
    fun draftStoriesAndBulletinsAreStoredFilteredUpdatedDeletedAndCleared() {
        val stories = SubmittedStoryRepository(app)
        val draft = story(1000L, "DRAFT", "Draft story")
        stories.insert(draft)
        stories.insert(story(2000L, "PREVIEW", "Filed story"))

        // The newer story (2000) is expected first, even though it was inserted second.
        assertEquals(listOf(2000L, 1000L), stories.getAll().awaitValue { it?.size == 2 }?.map { it.timestamp })
        // Both stories carry "Breaking", yet only the one whose fromPage is DRAFT is expected
        // back.
        assertEquals(listOf("Draft story"), stories.getFilter("Breaking", "", "").awaitValue { it != null }?.map { it.title })
        // A value that matches nothing yields an empty list rather than null, which is why the
        // wait condition checks only for non-null.
        assertEquals(0, stories.getFilter("Feature", "", "").awaitValue { it != null }?.size)

        draft.title = "Edited draft"
        stories.update(draft)
        // The wait condition checks for the new title, because the LiveData can first deliver the
        // list from before the update.
        assertEquals(listOf("Edited draft"), stories.getFilter("Breaking", "", "")
            .awaitValue { it?.firstOrNull()?.title == "Edited draft" }?.map { it.title })
        stories.delete(draft)
        assertEquals(listOf("Filed story"), stories.getAll().awaitValue { it?.size == 1 }?.map { it.title })

        val bulletins = SubmittedBulletinRepository(app)
        val bulletin = BulletinMainModel(bulletin_id = 7, title = "Ward news", news_type = "Local", isSubmitted = true)
        // insert returns the new row id. Storing it in _id lets the update, the lookup by id and
        // the delete below address that exact row.
        bulletin._id = bulletins.insert(bulletin).toInt()
        bulletins.insert(BulletinMainModel(bulletin_id = 8, title = "Unsent", isSubmitted = false))
        assertTrue(bulletin._id > 0)
        assertEquals(2, bulletins.getAll().awaitValue { it?.size == 2 }?.size)
        // Only the bulletin marked isSubmitted is returned.
        assertEquals(listOf("Ward news"), bulletins.getAllSubmitted().awaitValue { it != null }?.map { it.title })

        bulletin.title = "Ward news, updated"
        bulletins.update(bulletin)
        assertEquals("Ward news, updated", bulletins.getAllSubmittedDraft(bulletin._id)
            .awaitValue { it?.title == "Ward news, updated" }?.title)
        bulletins.delete(bulletin)
        assertEquals(listOf("Unsent"), bulletins.getAll().awaitValue { it?.size == 1 }?.map { it.title })

        // clearAllTables runs on a separate thread and get() blocks until it finishes, because
        // Room refuses this call on the main thread, which is the thread the test runs on.
        Executors.newSingleThreadExecutor().submit { SubmittedPreviewDatabase.getInstance(app)!!.clearAllTables() }.get()
        // Both repositories see empty results after one clear, which shows they share the same
        // database.
        assertEquals(0, stories.getAll().awaitValue { it?.isEmpty() == true }?.size)
        assertEquals(0, bulletins.getAll().awaitValue { it?.isEmpty() == true }?.size)
    }
}
