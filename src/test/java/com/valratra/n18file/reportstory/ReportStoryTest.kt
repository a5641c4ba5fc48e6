/*
 * Robolectric tests of the preview view model's two submission calls against the runner's server,
 * and of the Gallery and FilePickerActivity pickers returning the chosen item. signIn stores a
 * server-issued token and the user id before each test. The submission test follows one post from
 * creation to completion on the server. The picker tests lay out or search the picker's list, tap
 * one entry and read the activity result.
 */
package com.valratra.n18file.reportstory

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valratra.n18file.AppRunner
import com.valratra.n18file.filePicker.FilePickerActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitPostModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.selectMultipleMedia.galleries.Gallery
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportStoryTest {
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

    @Test
    fun submitWithoutMediaCreatesThePostOnTheServerAndCompletesIt() {
        val viewModel = PreviewViewModel(app)
        var answer: ApiResponse? = null
        // Keeps only the latest response; LOADING responses arrive before the final one.
        viewModel.responseLiveData.observeForever { answer = it }
        viewModel.submitPostApi(SubmitPostModel("Flood in the valley", "Pune", "Feature", "Sports", "Hindi",
            "Roads closed", "<p>Rain all night</p>", "Own", "Staff", "", "1", ""))
        AppRunner.runUntil { answer != null && answer!!.status != Status.LOADING }

        assertEquals(Status.SUCCESS, answer!!.status)
        // The response data is parsed as a PreviewDataModel only to get the new post_id.
        val postId = Gson().fromJson(answer!!.data, PreviewDataModel::class.java).post_id
        val stored = runner.server.story.posts.single { it["post_id"].asString == postId }
        assertEquals("Flood in the valley", stored["title"].asString)
        // A newly created post is stored with post_status under-review.
        assertEquals("under-review", stored["post_status"].asString)

        viewModel.submitFinalApi(SubmitSuccessModel(postId, "regular_stream"))
        // After submitFinalApi, the server records the post id in mediaComplete.
        AppRunner.runUntil { runner.server.chatProfileUpload.mediaComplete.contains(postId) }
        assertTrue(runner.server.chatProfileUpload.mediaComplete.contains(postId))
    }

    @Test
    fun galleryReturnsThePickedPhoto() {
        // Called before the insert below, and the gallery is built only after both.
        MediaStoreProvider.install()
        val photo = File(app.filesDir, "beach.jpg").apply { writeBytes(ByteArray(16)) }
        // The DATA column holds the absolute path that the gallery is expected to return.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DATA, photo.absolutePath) })
        // With maxSelection 1, a single tap is expected to finish the activity with a result.
        val intent = Intent(app, Gallery::class.java).putExtra("mode", 2).putExtra("maxSelection", 1)
        val gallery = Robolectric.buildActivity(Gallery::class.java, intent).setup().get()

        val grid = gallery.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Laying out the grid creates the item view that the tap targets.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        grid.getChildAt(0).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(arrayListOf(photo.absolutePath), shadowOf(gallery).resultIntent.getStringArrayListExtra("result"))
    }

    @Test
    fun filePickerReturnsThePickedDocument() {
        // The document sits at the root of external storage, where the picker's list is expected
        // to include it.
        val document = File(Environment.getExternalStorageDirectory(), "notes.pdf").apply { writeBytes(ByteArray(8)) }
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java).setup().get()

        val list = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        // Finds the list row whose item equals the document's File. first throws if the picker
        // does not list it.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == document }
        // The click is routed by position with a null view, so no row view has to exist.
        list.performItemClick(null, position, 0)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(document.absolutePath, shadowOf(picker).resultIntent.getStringExtra("path"))
    }
}
