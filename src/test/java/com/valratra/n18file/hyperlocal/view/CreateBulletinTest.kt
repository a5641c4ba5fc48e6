/*
 * Robolectric tests for a contributor creating or finishing a bulletin. The real login runs first,
 * then the home, then the create screen, and the story slot leads to BulletinMetadataActivity,
 * where each rich-text field is filled by running EditorActivity and handing its result back by
 * hand. Some tests instead insert a saved row and open the metadata screen on its db_id, skipping
 * the login. Results are checked on the started intents, toasts and visible texts, and on the
 * saved row, which `row` reads back from the local database. That read runs off the main thread.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valratra.n18file.AppRunner
import com.valratra.n18file.AppRunner.settle
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.BulletinQueryActivity
import com.valratra.n18file.login.view.LoginActivity
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.richtexteditor.EditorActivity
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.FileSelectorActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executors
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class CreateBulletinTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var runner: AppRunner

    @Before
    fun start() {
        runner = AppRunner()
        // Clears preferences so that no session or district from an earlier test reaches the login
        // or home screens.
        PreferenceHelper(app).clearAll()
    }

    @After
    fun stop() = runner.stop()

    /** Signs in as the contributor and taps create on the home. */
    private fun openCreate(): CreateBulletinActivity {
        // The EMP_TYPE extra of 2 opens the login screen for this kind of user.
        val login = runner.launch(Intent(app, LoginActivity::class.java).putExtra("EMP_TYPE", 2)) as LoginActivity
        login.binding.etUserid.setText("contributor@file18.test")
        login.binding.etPassword.setText("contrib123")
        login.binding.btnLogin.performClick()
        // Login is asynchronous; the test waits until it has started the next screen before
        // following it.
        AppRunner.runUntil { shadowOf(login).peekNextStartedActivity() != null }
        val home = runner.follow(1)
        // The stored district becoming "Pune" shows the profile call has finished, so the home is
        // ready for the create tab.
        AppRunner.runUntil { PreferenceHelper(app).getString("district") == "Pune" }
        AppRunner.runUntilQuiet()
        shadowOf(app).clearNextStartedActivities()
        // Selecting the home_frag navigation item is what starts the create screen that follow(1)
        // picks up.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.home_frag
        return runner.follow(1) as CreateBulletinActivity
    }

    /** Taps the due text-story slot, proceeds in the story dialog and names the project. */
    private fun proceedWithTextStory(create: CreateBulletinActivity): BulletinMetadataActivity {
        val dueList = create.findViewById<RecyclerView>(R.id.bulletin_recycler)
        // Only attached children are searched; the slot chosen is the first whose title contains
        // "Text".
        val slot = (0 until dueList.childCount).map { dueList.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.bulletin_title).text.contains("Text") }
        slot.findViewById<View>(R.id.bulletin_layout).performClick()
        AppRunner.runUntilQuiet()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.proceed_btn).performClick()
        val meta = runner.follow(1) as BulletinMetadataActivity
        // The metadata screen opens with a project-name dialog, which must be confirmed before any
        // field can be filled.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.et_project_name).text = "Pune rains"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_name_btn).performClick()
        AppRunner.runUntilQuiet()
        return meta
    }

    /** Opens the field's rich-text editor, types the text and comes back with Done. */
    private fun fill(meta: BulletinMetadataActivity, field: Int, text: String) {
        // The field opens its editor on a touch ACTION_UP, not on a click, so a raw event is sent.
        meta.findViewById<View>(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val started = shadowOf(meta).nextStartedActivityForResult
        // The editor runs as its own activity and its result is handed back to the metadata screen
        // by hand on the next lines.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started.intent).setup().get()
        editor.findViewById<RichEditor>(R.id.editor).html = text
        editor.findViewById<View>(R.id.tv_done).performClick()
        shadowOf(meta).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** Opens the dropdown and taps the item at position in its popup list. */
    private fun choose(dropdown: AutoCompleteTextView, position: Int) {
        dropdown.showDropDown()
        // The popup's content view is either the list itself or a group whose first child is the
        // list.
        val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        list.performItemClick(null, position, 0)
        AppRunner.runUntilQuiet()
    }

    /** Fills every required field of a text story but the feature image when image is null. */
    private fun fillTextStory(meta: BulletinMetadataActivity, image: File?) {
        fill(meta, R.id.bulletin_title_rich_editor, "Rain floods Pune streets")
        fill(meta, R.id.headline_rich_editor, "Rain floods Pune streets")
        fill(meta, R.id.displayheadline_rich_editor, "Pune under water")
        fill(meta, R.id.seoKeywords_rich_editor, "pune, rain")
        fill(meta, R.id.video_rich_editor, "Heavy rain flooded the old city.<br>Schools are shut.")
        if (image != null) {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
            // Feature option 0 shows a camera or gallery dialog; the gallery opens
            // FileSelectorActivity, whose "result" list carries the chosen path.
            choose(meta.findViewById(R.id.at_feature_items), 0)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_view_gallery).performClick()
            val picker = shadowOf(meta).nextStartedActivityForResult
            assertEquals(FileSelectorActivity::class.java.name, picker.intent.component?.className)
            shadowOf(meta).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("result", arrayListOf(image.absolutePath)))
            AppRunner.runUntilQuiet()
            fill(meta, R.id.caption_rich_editor, "Flooded lane")
        }
        choose(meta.findViewById(R.id.source_type__dropdown), 0)
        meta.findViewById<View>(R.id.lvCategory).let { list ->
            val boxes = ArrayList<CheckBox>()
            fun collect(v: View) {
                // City News is ticked by clicking its checkbox, so calling this twice unticks it
                // again.
                if (v is CheckBox && v.text == "City News") boxes.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(list)
            boxes.first().performClick()
        }
    }

    /** Signs the contributor in as the app keeps a session and opens the metadata screen on the saved row. */
    private fun openSaved(saved: BulletinMainModel): BulletinMetadataActivity {
        val user = runner.server.user("contributor@file18.test")
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
        PreferenceHelper(app).putString("state", user.get("state").asString)
        // The insert returns the new row's id, which the screen gets as db_id to load the row.
        val id = SubmittedBulletinRepository(app).insert(saved).toInt()
        return runner.launch(Intent(app, BulletinMetadataActivity::class.java).putExtra("bulletinModel", 501)
            .putExtra("time", "09:00").putExtra("export_path", "").putExtra("db_id", id)) as BulletinMetadataActivity
    }

    /**
     * Runs the lookup on a separate thread and blocks for the result; the `!!` makes a missing row
     * fail the test.
     */
    private fun row(id: Int): BulletinMainModel = Executors.newSingleThreadExecutor().submit<BulletinMainModel> {
        SubmittedPreviewDatabase.getInstance(app)!!.submittedPreviewDao().getBulletinById(id)!!
    }.get()

    @Test
    fun contributorFilesATextStoryForADueSlotAndTheSavedRowHoldsIt() {
        val meta = proceedWithTextStory(openCreate())
        val image = File(app.filesDir, "flood.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        fillTextStory(meta, image)
        shadowOf(app).clearNextStartedActivities()
        meta.findViewById<View>(R.id.tv_categorySave).performClick()
        AppRunner.runUntilQuiet()

        assertEquals(BulletinQueryActivity::class.java.name, shadowOf(meta).nextStartedActivityForResult.intent.component?.className)
        val id = meta.intent.getIntExtra("db_id", 0)
        // Saving writes the row asynchronously, so the test waits until metadataFilled becomes 1
        // before reading it.
        AppRunner.runUntil { row(id).metadataFilled == 1 }
        val saved = row(id)
        assertEquals(501, saved.bulletin_id)
        assertEquals(true, saved.isTextStory)
        assertEquals("Pune rains", saved.project_name)
        assertEquals("Rain floods Pune streets", saved.title)
        // The editor's <br> is stored in the description as \r\n.
        assertEquals("Heavy rain flooded the old city.\r\nSchools are shut.", saved.description)
        // Ticking City News stores category 101.
        assertEquals(listOf(101), saved.cat)
        assertTrue(saved.localMedia.toString(), saved.localMedia!!.any { it.imagetype == "FeatureImage" && it.mCustomFileUri!!.endsWith("flood.jpg") })
    }

    @Test
    fun aTextStoryWithoutAFeatureImageIsRefused() {
        val meta = proceedWithTextStory(openCreate())
        fillTextStory(meta, null)
        shadowOf(app).clearNextStartedActivities()
        meta.findViewById<View>(R.id.tv_categorySave).performClick()
        AppRunner.runUntilQuiet()

        // No query screen was started, so the save was refused because the feature image was
        // missing.
        assertNull(shadowOf(meta).nextStartedActivityForResult)
        assertTrue(AppRunner.visibleTexts(meta).contains(meta.getString(R.string.msg_on_mandatory_field)))
        // A refused save leaves metadataFilled at 0 or null; both read as 0 here.
        assertEquals(0, row(meta.intent.getIntExtra("db_id", 0)).metadataFilled ?: 0)
    }

    @Test
    fun aCategoryUncheckedAfterARefusedSaveIsNoLongerCounted() {
        val meta = proceedWithTextStory(openCreate())
        fillTextStory(meta, null)
        meta.findViewById<View>(R.id.tv_categorySave).performClick()
        AppRunner.runUntilQuiet()
        // Filled again with the image; the second tap on City News unchecks it.
        fillTextStory(meta, File(app.filesDir, "flood.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) })
        shadowOf(app).clearNextStartedActivities()
        meta.findViewById<View>(R.id.tv_categorySave).performClick()
        AppRunner.runUntilQuiet()

        // The image is present this time, but with City News unticked there is no category, so the
        // save is refused again.
        assertNull(shadowOf(meta).nextStartedActivityForResult)
        assertEquals(0, row(meta.intent.getIntExtra("db_id", 0)).metadataFilled ?: 0)
    }

    @Test
    fun anAlbumFeatureImageTakenWithTheCameraGoesIntoItsMedia() {
        val meta = openSaved(BulletinMainModel(bulletin_id = 501, state = "Maharashtra", district = "Pune", isAlbumStory = true))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        // Registers something to handle image capture, so the camera intent resolves and starts
        // for a result.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        choose(meta.findViewById(R.id.at_feature_items), 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_view_camera).performClick()
        val camera = shadowOf(meta).nextStartedActivityForResult
        // The camera returns RESULT_OK with no data intent, and the screen must still add the
        // feature image.
        shadowOf(meta).receiveResult(camera.intent, Activity.RESULT_OK, null)
        AppRunner.runUntilQuiet()

        assertTrue(meta.dataModel!!.localMedia.toString(), meta.dataModel!!.localMedia.orEmpty().any { it.imagetype == "FeatureImage" })
    }

    @Test
    fun aContributorOfTwoStatesPicksADistrictAndStartsFromItsDueList() {
        // A contributor of two states gets a state filter that lists districts across both states.
        runner.server.user("contributor@file18.test").addProperty("state", "Maharashtra,Karnataka")
        val create = openCreate()
        create.findViewById<View>(R.id.tv_state_filter).performClick()
        AppRunner.runUntilQuiet()
        val states = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvAlterFilters)
        assertEquals(listOf("Pune - Maharashtra", "Mumbai - Maharashtra", "Bengaluru - Karnataka"),
            (0 until states.childCount).map { states.getChildAt(it).findViewById<TextView>(R.id.item_tv_state).text.toString() })
        // Index 2 is Bengaluru in Karnataka, whose due list leads to bulletin 601 below.
        states.getChildAt(2).findViewById<View>(R.id.item_tv_state).performClick()
        AppRunner.runUntilQuiet()

        val meta = proceedWithTextStory(create)
        val started = row(meta.intent.getIntExtra("db_id", 0))
        assertEquals(601, started.bulletin_id)
        assertEquals("Karnataka", started.state)
        assertEquals("Bengaluru", started.district)
    }

    @Test
    fun backOnASavedRowOfNoKnownKindWithoutADisplayHeadlineLeavesItUnfinished() {
        val meta = openSaved(BulletinMainModel(bulletin_id = 501, state = "Maharashtra", district = "Pune",
            title = "Rain floods Pune", english_title = "Rain floods Pune", isTextStory = null, isAlbumStory = null))
        meta.onBackPressed()
        // The default of -1 tells a missing extra apart from the 0 the screen sends for an
        // unfinished row.
        assertEquals(0, shadowOf(meta).resultIntent.getIntExtra("META_DATA_COMPLETED", -1))
    }

    @Test
    fun aGalleryRowLeftBlankByDeletingThePhotoAboveItIsNotSavedWithoutAPhoto() {
        val meta = openSaved(BulletinMainModel(bulletin_id = 501, state = "Maharashtra", district = "Pune", isAlbumStory = true))
        val album = meta.albumAdapterMain!!
        // A whole picture: the host decodes the file for real.
        val photo = File(app.filesDir, "market.png").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        // Adds the decoded photo to the album's first row.
        album.addImg(0, Uri.fromFile(photo).toString())
        val rows = meta.findViewById<RecyclerView>(R.id.rv_album_main)
        fun first() = rows.findViewHolderForAdapterPosition(0)!!.itemView
        settle()
        // Waits until the photo is actually decoded into the row's icon before filling it in.
        AppRunner.runUntil { first().findViewById<ImageView>(R.id.album_icon).drawable != null }
        fun fillAndSave() {
            listOf(R.id.et_album_title, R.id.et_album_attribution, R.id.et_album_alttext, R.id.et_album_caption)
                .forEach { first().findViewById<EditText>(it).setText("Market") }
            first().findViewById<View>(R.id.save_btn).performClick()
        }
        fillAndSave()
        // Once all four fields are filled, saving stores the row.
        assertEquals(1, album.getAllSavedItems().size)
        // Add more inserts a blank row; deleting the first row, the photo row, then leaves the
        // blank row at position 0.
        first().findViewById<View>(R.id.addmore_btn).performClick()
        settle()
        first().findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        fillAndSave()
        assertEquals("Please select an image", ShadowToast.getTextOfLatestToast())
        // With the photo row deleted and the blank row refused, no saved items remain.
        assertEquals(0, album.getAllSavedItems().size)
    }
}
