/*
 * Robolectric tests of the story composer flow: adding photos and videos, saving drafts, trimming,
 * choosing compression, previewing and uploading to the runner's server. The TimedMediaExtractor
 * shadow supplies the sample times that Robolectric's extractor lacks, so trimming can cut the
 * test bytes at known offsets. signIn stores a server-issued token and user id in preferences
 * before any activity starts, and drafts() reads the Room table off the main thread. Activities
 * are either built directly with Robolectric or launched and followed through the runner, and
 * results are passed between them by hand with receiveResult.
 */
package com.valratra.n18file.reportstory

import android.app.Activity
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.editcompression.EditVideoCompressionScreen
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.reportstory.adapter.ReportStoryMediaAdapter
import com.valratra.n18file.reportstory.fragment.ReportStoryActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.uploadstatus.UploadStatusActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videotrimmer.TrimmerActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.Executors

/** Sample times for Robolectric's extractor, which keeps none: a byte of sample data a millisecond. */
@Implements(MediaExtractor::class)
class TimedMediaExtractor : ShadowMediaExtractor() {
    /**
     * Reads the base shadow's private per-track read positions. An array is returned by reference,
     * so a write through it moves the position the base shadow reads from.
     */
    private fun positions() = ReflectionHelpers.getField<IntArray>(this, "trackSampleReadPositions")

    /**
     * Converts the byte position of track 0 to microseconds. For example, position 15000 gives
     * 15,000,000 µs, which is 15 seconds.
     */
    @Implementation
    fun getSampleTime(): Long = positions()[0] * 1000L

    @Implementation
    fun seekTo(timeUs: Long, mode: Int) {
        // The inverse of getSampleTime: 60,000,000 µs sets position 60000. Integer division drops
        // anything below a millisecond, and only track 0's position is ever changed.
        positions()[0] = (timeUs / 1000).toInt()
    }
}

@RunWith(RobolectricTestRunner::class)
class ReportStoryActivityTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        runner = AppRunner()
        // Signs in as the first user the server seeds.
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
        PreferenceHelper(app).putString("user_id", user["id"].asString)
    }

    @After
    fun stop() = runner.stop()

    /**
     * The DAO query runs on a worker thread and get() blocks for its result, because the test
     * itself runs on the main thread.
     */
    private fun drafts(): List<PreviewDataModel> = Executors.newSingleThreadExecutor().submit<List<PreviewDataModel>> {
        SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao().getAllDataList()
    }.get()

    @Test
    fun composeWithTwoPhotosSaveDraftAndReopen() {
        val editor = Robolectric.buildActivity(ReportStoryActivity::class.java).setup().get()
        editor.findViewById<RichEditor>(R.id.title_rich_editor).html = "Flood in the valley"
        for (name in listOf("a.jpg", "b.jpg")) {
            // Each photo is an 8-byte placeholder file. uploadPhotoFromGallery is called directly,
            // so no picker is involved.
            val photo = Uri.fromFile(File(app.filesDir, name).apply { writeBytes(ByteArray(8)) })
            editor.uploadPhotoFromGallery(null, "", photo, photo)
        }
        // With photos only, submit saves a draft and opens the preview. The save is asynchronous,
        // so the test polls the table.
        editor.findViewById<View>(R.id.submit_btn).performClick()
        AppRunner.runUntil { drafts().isNotEmpty() }

        // single() also asserts that exactly one draft row exists.
        val draft = drafts().single()
        assertEquals("DRAFT", draft.fromPage)
        assertEquals(2, draft.localMedia!!.size)
        assertEquals(ReportStoryPreviewActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // Passing the stored draft as DRAFT_DB must restore both the title and the two media
        // items.
        val reopened = Robolectric.buildActivity(ReportStoryActivity::class.java,
            Intent(app, ReportStoryActivity::class.java).putExtra("DRAFT_DB", draft)).setup().get()
        assertEquals("Flood in the valley", reopened.findViewById<RichEditor>(R.id.title_rich_editor).html)
        assertEquals(2, reopened.findViewById<RecyclerView>(R.id.media_recyclervw).adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [TimedMediaExtractor::class])
    fun photoAndTrimmedVideoAtAChosenQualityUploadAfterSubmit() {
        val prefs = PreferenceHelper(app)
        prefs.putInteger("EMP_TYPE", 1)
        prefs.putString("aws_key", "key")
        prefs.putString("aws_secret_key", "secret")
        // The bucket name reappears as the first path segment of the uploaded object keys checked
        // at the end.
        prefs.putString("aws_bucket", "file18-media")
        AppRunner.online()
        val photo = File(app.filesDir, "photo.jpg").apply { writeBytes(ByteArray(3000) { 1 }) }
        // Byte values cycle through 0 to 250, so a slice taken at the wrong offset differs from
        // the expected bytes unless the shift is a multiple of 251.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(90_000) { (it % 251).toByte() }) }
        // A duration of 90000 ms matches the 90000 bytes at one byte per millisecond.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(video)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "90000")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path),
            MediaFormat.createVideoFormat("video/avc", 1920, 1080).apply { setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1000) },
            video.readBytes())

        val editor = runner.launch(Intent(app, ReportStoryActivity::class.java)) as ReportStoryActivity
        editor.findViewById<RichEditor>(R.id.title_rich_editor).html = "Flood in the valley"
        editor.uploadPhotoFromGallery(null, "", Uri.fromFile(photo), Uri.fromFile(photo))
        editor.uploadVideoFromGallery(video.path, Uri.fromFile(video), Uri.fromFile(video))
        val media = editor.findViewById<RecyclerView>(R.id.media_recyclervw)
        // Scrolls so the video item at position 1 has a view holder to click.
        media.scrollToPosition(1)
        AppRunner.runUntilQuiet()
        media.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.trim_image).performClick()
        val trimIntent = shadowOf(editor).nextStartedActivity
        val trimmer = runner.launch(trimIntent) as TrimmerActivity
        // Progress values are milliseconds: the trim keeps 15000 to 60000.
        trimmer.findViewById<SeekBar>(R.id.sb_start).progress = 15000
        trimmer.findViewById<SeekBar>(R.id.sb_end).progress = 60000
        trimmer.findViewById<View>(R.id.btn_trim).performClick()
        // The editor and trimmer are not linked by a real result flow, so the trimmer's result is
        // delivered to the editor by hand.
        shadowOf(editor).receiveResult(trimIntent, shadowOf(trimmer).resultCode, shadowOf(trimmer).resultIntent)

        // With a video attached, submit opens the compression screen rather than going straight to
        // the preview.
        editor.findViewById<View>(R.id.submit_btn).performClick()
        val compressIntent = shadowOf(editor).nextStartedActivity
        assertEquals(EditVideoCompressionScreen::class.java.name, compressIntent.component!!.className)
        // Media index 1 is the video, and after trimming its fileUri points at the trimmed file.
        val trimmed = compressIntent.getParcelableExtra<PreviewDataModel>("DRAFT_DB_FRESH")!!.localMedia!![1]
        // Width and height are registered for the trimmed file's path, because the compression
        // screen reads them from that file.
        for ((key, value) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080")) {
            ShadowMediaMetadataRetriever.addMetadata(Uri.parse(trimmed.fileUri).path, key, value)
        }
        val compress = runner.launch(compressIntent)
        val spinner = compress.findViewById<RecyclerView>(R.id.compression_recyclervw).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<Spinner>(R.id.resolution_spinner)
        // Selection 1 of the first item's resolution spinner is what the LOW check at the end
        // expects.
        spinner.setSelection(1)
        AppRunner.runUntilQuiet()
        compress.findViewById<View>(R.id.done_btn).performClick()
        val preview = runner.follow(1)
        preview.findViewById<View>(R.id.btn_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        AppRunner.runUntil { shadowOf(preview).peekNextStartedActivity() != null }
        val status = runner.follow(1) as UploadStatusActivity
        // The server-assigned post_id prefixes both uploaded object keys.
        val postId = runner.server.story.posts.single { it["title"].asString == "Flood in the valley" }["post_id"].asString
        val compressed = ArrayList<UploadMediaModel>()
        // Each pass collects the VIDEOOBJ of every started BgService intent whose SERVICETYPE
        // extra is 1001. The loop ends once the server marks the post's media complete and the
        // status screen has no media left.
        AppRunner.runUntil {
            runner.runStartedServices(BgService::class.java).filter { it.getIntExtra("SERVICETYPE", 0) == 1001 }
                .forEach { compressed.add(it.getParcelableExtra("VIDEOOBJ")!!) }
            runner.server.chatProfileUpload.mediaComplete.contains(postId) && status.allMediaList.isEmpty()
        }

        val objects = runner.server.chatProfileUpload.objects
        // The photo is stored byte for byte under bucket/postId_EMP_filename.
        assertArrayEquals(photo.readBytes(), objects["/file18-media/${postId}_EMP_photo.jpg"])
        // The expected video is bytes 15000 up to but excluding 61000, 46000 bytes in all.
        assertArrayEquals(video.readBytes().copyOfRange(15000, 61000), objects["/file18-media/videos/${postId}_EMP_clip.mp4"])
        // single() also asserts that exactly one such service intent was started.
        assertEquals("LOW", compressed.single().resolution)
        assertTrue(status.allMediaList.isEmpty())
    }

    @Test
    @Config(shadows = [TimedMediaExtractor::class])
    fun galleryVideoIsTrimmed() {
        // Uses the same byte pattern but a content URI with no file path, so the trim has to read
        // through the URI.
        val bytes = ByteArray(90_000) { (it % 251).toByte() }
        val video = Uri.parse("content://media/external/video/media/7")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video),
            MediaFormat.createVideoFormat("video/avc", 1920, 1080).apply { setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1000) }, bytes)
        val editor = Robolectric.buildActivity(ReportStoryActivity::class.java).setup().get()
        editor.uploadVideoFromGallery(null, video, null)
        val media = editor.findViewById<RecyclerView>(R.id.media_recyclervw)
        AppRunner.runUntilQuiet()
        media.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.trim_image).performClick()
        // The result is delivered without running the trimmer: item 0, trimmed from 15000 to 60000
        // ms.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra(Constant.TRIMMED_VIDEO_ITEM_POS, 0).putExtra(TrimmerActivity.TRIM_START_MS, 15000)
            .putExtra(TrimmerActivity.TRIM_END_MS, 60000))

        val trimmed = (media.adapter as ReportStoryMediaAdapter).mMediaDataList!![0]
        // Expects the same 15000-to-61000 slice as the upload test.
        assertArrayEquals(bytes.copyOfRange(15000, 61000), File(Uri.parse(trimmed.fileUri).path!!).readBytes())
    }

    @Test
    fun emptyHeadlineIsRefused() {
        val editor = Robolectric.buildActivity(ReportStoryActivity::class.java).setup().get()
        editor.findViewById<View>(R.id.submit_btn).performClick()

        // An empty headline shows the title_field prompt and starts no activity.
        assertEquals(app.getString(R.string.title_field), editor.findViewById<TextView>(R.id.prompt_title_text).text.toString())
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun submitWithoutMediaFilesThePostAndReturnsHome() {
        AppRunner.online()
        // A story with no media and an empty post_id, so submitting goes straight to creating the
        // post.
        val story = PreviewDataModel(1L, "Flood in the valley", "Roads closed", "<p>Rain</p>", null, "Pune", "Feature",
            "Sports", "Hindi", null, null, null, null, updated_at = null, post_id = "", fromPage = "DRAFT")
        val preview = Robolectric.buildActivity(ReportStoryPreviewActivity::class.java,
            Intent(app, ReportStoryPreviewActivity::class.java).putExtra("DRAFT_DB_FRESH", story)).setup().get()
        preview.findViewById<View>(R.id.btn_submit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        // Waits for the post to reach the server, then lets the remaining work settle before the
        // navigation is checked.
        AppRunner.runUntil { runner.server.story.posts.any { it["title"].asString == "Flood in the valley" } }
        AppRunner.runUntilQuiet()

        assertEquals(MainActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }
}
