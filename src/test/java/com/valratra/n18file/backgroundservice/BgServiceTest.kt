package com.valratra.n18file.backgroundservice

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.valratra.n18file.AppRunner
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BgServiceTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()
    private val stories = SubmittedStoryRepository(app)

    @Before
    fun signIn() {
        runner = AppRunner()
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
        PreferenceHelper(app).putString("aws_key", "key")
        PreferenceHelper(app).putString("aws_secret_key", "secret")
        PreferenceHelper(app).putString("aws_bucket", "file18-media")
    }

    @After
    fun stop() {
        runner.stop()
        SubmittedPreviewDatabase.getInstance(app)?.close()
        SubmittedPreviewDatabase.destroyInstance()
    }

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

    private fun media(type: String, file: File) = UploadMediaModel(
        type, "42", null, Uri.fromFile(file).toString(), Uri.fromFile(file).toString(), false, "", "", false,
        "Default", "", file.name, "", file.name, uploadingStatus = "Not Started"
    )

    /** What UploadStatusActivity sends for the story's first pending item, read from the stored row. */
    private fun uploadIntent(story: PreviewDataModel): Intent {
        val item = story.localMedia!!.first { it.uploadingStatus != "Completed" }
        return Intent(app, BgService::class.java)
            .putParcelableArrayListExtra("UPLOADLIST", story.localMedia)
            .putExtra("VIDEOOBJ", item)
            .putParcelableArrayListExtra("STORYLIST", arrayListOf(story))
            .putExtra("SERVICETYPE", if (item.mediaType == "Video") 1001 else 1002)
            .putExtra("USERTYPE", "EMP")
    }

    @Test
    fun storyWithPhotoAndVideoUploadsBothFilesThenMarksThePostCompleteAndDropsTheRow() {
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(3000) { 1 }) }
        val video = File(app.cacheDir, "video.mp4").apply { writeBytes(ByteArray(200_000) { 2 }) }
        stories.insert(PreviewDataModel(
            1L, "Flood", null, "body", null, "Pune", "Breaking", "Politics", "English", "reporter", null, null, null,
            localMedia = arrayListOf(media("Image", photo), media("Video", video)),
            updated_at = null, post_id = "42", fromPage = "DASHBOARD_DB"
        ))

        val service = Robolectric.buildService(BgService::class.java).create()
        var row = stories.getAll().awaitValue { it?.size == 1 }!!.single()
        service.withIntent(uploadIntent(row)).startCommand(0, 1)
        AppRunner.runUntilQuiet()
        row = stories.getAll().awaitValue { it?.single()?.localMedia?.get(0)?.uploadingStatus == "Completed" }!!.single()
        assertEquals(100, row.localMedia!![0].uploadingProgress)
        assertFalse(runner.server.chatProfileUpload.mediaComplete.contains("42"))

        service.withIntent(uploadIntent(row)).startCommand(0, 2)
        AppRunner.runUntilQuiet()

        val objects = runner.server.chatProfileUpload.objects
        assertArrayEquals(photo.readBytes(), objects["/file18-media/42_EMP_photo.jpg"])
        assertArrayEquals(video.readBytes(), objects["/file18-media/videos/42_EMP_video.mp4"])
        assertTrue(runner.server.chatProfileUpload.mediaComplete.contains("42"))
        assertEquals(0, stories.getAll().awaitValue { it?.isEmpty() == true }?.size)
    }
}
