package com.valratra.n18file.backgroundservice

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.uploadstatus.UploadStatusActivity
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BgServiceTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)

    @Before
    fun signIn() {
        runner = AppRunner()
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        prefs.putString("accesstoken", runner.server.signIn(user))
        prefs.putString("user_id", user["id"].asString)
        prefs.putString("role", user["role"].asString)
        prefs.putInteger("EMP_TYPE", 1)
        prefs.putString("aws_key", "key")
        prefs.putString("aws_secret_key", "secret")
        prefs.putString("aws_bucket", "file18-media")
        prefs.putBoolean("rememberuser", true)
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = runner.stop()

    private fun media(type: String, file: File) = UploadMediaModel(
        type, "42", null, Uri.fromFile(file).toString(), Uri.fromFile(file).toString(), false, "", "", false,
        "Default", "", file.name, "", file.name, uploadingStatus = "Not Started"
    )

    /** Runs each BgService start as the platform would, until the condition holds. */
    private fun runServicesUntil(condition: () -> Boolean) = AppRunner.runUntil {
        runner.runStartedService(BgService::class.java)
        condition()
    }

    @Test
    fun storyWithPhotoAndVideoUploadsFromTheUploadStatusScreenThenThePostIsCompleteAndTheRowGone() {
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(3000) { 1 }) }
        val video = File(app.cacheDir, "video.mp4").apply { writeBytes(ByteArray(200_000) { 2 }) }
        SubmittedStoryRepository(app).insert(PreviewDataModel(
            1L, "Flood", null, "body", null, "Pune", "Breaking", "Politics", "English", "reporter", null, null, null,
            localMedia = arrayListOf(media("Image", photo), media("Video", video)),
            updated_at = null, post_id = "42", fromPage = "DASHBOARD_DB"
        ))
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = runner.follow(1) as MainActivity
        main.findViewById<android.view.View>(R.id.fab).performClick()
        val status = runner.follow(1) as UploadStatusActivity
        val rows = status.findViewById<RecyclerView>(R.id.rv_upload)
        assertEquals(2, rows.adapter!!.itemCount)

        runServicesUntil { runner.server.chatProfileUpload.mediaComplete.contains("42") && status.allMediaList.isEmpty() }

        val objects = runner.server.chatProfileUpload.objects
        assertArrayEquals(photo.readBytes(), objects["/file18-media/42_EMP_photo.jpg"])
        assertArrayEquals(video.readBytes(), objects["/file18-media/videos/42_EMP_video.mp4"])
        assertTrue(status.allMediaList.isEmpty())
    }

    @Test
    fun uploadRefusedByTheBucketShowsRetryUntilTheServiceResumesItToCompletion() {
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(3000) { 1 }) }
        SubmittedStoryRepository(app).insert(PreviewDataModel(
            1L, "Flood", null, "body", null, "Pune", "Breaking", "Politics", "English", "reporter", null, null, null,
            localMedia = arrayListOf(media("Image", photo)), updated_at = null, post_id = "43", fromPage = "DASHBOARD_DB"
        ))
        runner.server.chatProfileUpload.refusePuts = Int.MAX_VALUE
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        (runner.follow(1) as MainActivity).findViewById<android.view.View>(R.id.fab).performClick()
        val status = runner.follow(1) as UploadStatusActivity
        val rows = status.findViewById<RecyclerView>(R.id.rv_upload)
        val retry = { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.retry_btn) }

        runServicesUntil { retry()?.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, retry()?.visibility)
        assertEquals("Failed", status.allMediaList.single().uploadingStatus)
        runner.server.chatProfileUpload.refusePuts = 0
        runServicesUntil { runner.server.chatProfileUpload.mediaComplete.contains("43") }

        assertTrue(runner.server.chatProfileUpload.mediaComplete.contains("43"))
        assertArrayEquals(photo.readBytes(), runner.server.chatProfileUpload.objects["/file18-media/43_EMP_photo.jpg"])
    }

    @Test
    fun failedUploadOffersAnEnabledRetryThatUploadsItAgain() {
        val photo = File(app.cacheDir, "retry.jpg").apply { writeBytes(ByteArray(2000) { 3 }) }
        val failed = media("Image", photo).apply { uploadingStatus = "Failed"; keyname = "45_EMP_retry.jpg"; mediaid = 99 }
        SubmittedStoryRepository(app).insert(PreviewDataModel(
            1L, "Flood", null, "body", null, "Pune", "Breaking", "Politics", "English", "reporter", null, null, null,
            localMedia = arrayListOf(failed), updated_at = null, post_id = "45", fromPage = "DASHBOARD_DB"
        ))
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        (runner.follow(1) as MainActivity).findViewById<android.view.View>(R.id.fab).performClick()
        val status = runner.follow(1) as UploadStatusActivity
        AppRunner.runUntilQuiet()
        val retry = status.findViewById<RecyclerView>(R.id.rv_upload)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.retry_btn)
        assertEquals(android.view.View.VISIBLE, retry.visibility)
        assertTrue(retry.isEnabled)
        generateSequence { shadowOf(app).nextStartedService }
            .forEach { assertTrue(it.component?.className != BgService::class.java.name) }

        retry.performClick()
        runServicesUntil { runner.server.chatProfileUpload.mediaComplete.contains("45") }

        assertArrayEquals(photo.readBytes(), runner.server.chatProfileUpload.objects["/file18-media/45_EMP_retry.jpg"])
    }

    @Test
    fun freshLaunchFinishesAStalledUploadWhoseFileTheServerAlreadyHolds() {
        runner.server.chatProfileUpload.objects["/file18-media/44_EMP_photo.jpg"] = ByteArray(3000) { 1 }
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(3000) { 1 }) }
        val stalled = media("Image", photo).apply { uploadingStatus = "IN_PROGRESS"; keyname = null }
        SubmittedStoryRepository(app).insert(PreviewDataModel(
            1L, "Flood", null, "body", null, "Pune", "Breaking", "Politics", "English", "reporter", null, null, null,
            localMedia = arrayListOf(stalled), updated_at = null, post_id = "44", fromPage = "DASHBOARD_DB"
        ))

        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = runner.follow(1) as MainActivity
        AppRunner.runUntil { runner.server.chatProfileUpload.mediaComplete.contains("44") && main.allMediaList.isEmpty() }

        assertTrue(runner.server.chatProfileUpload.mediaComplete.contains("44"))
        assertTrue(main.allMediaList.isEmpty())
    }
}
