/*
 * Robolectric tests that run the hyperlocal dashboard against the stub server held by AppRunner.
 * The helpers do the setup and the driving. They file bulletins and change their status over plain
 * HTTP, store a signed-in session in preferences, launch HyperLocalMainActivity, find tab
 * fragments in the dashboard's child fragment manager, and pick entries from a row's popup menu.
 * Each test then checks results in two places: on screen, through the tab counters, rows and
 * started intents, and on the server, by reading the post back through `status` or the audit log.
 * Setup must clear the static tab, district and filter state first, because those values outlive
 * any single activity.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valratra.n18file.AppRunner
import com.valratra.n18file.AppRunner.settle
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.SubmitPostBulletinModel
import com.valratra.n18file.hyperlocal.model.VideoDetail
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.ViewUploadStatusActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.stubserver.StubServer
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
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
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class BulletinDashboardTest {
    /**
     * The Robolectric application, used as the context for intents, preferences and resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh runner is built before each test and stopped after it, so no stub server state
     * carries from one test into the next.
     */
    private lateinit var runner: AppRunner

    @Before
    fun setUp() {
        runner = AppRunner()
        // These values live outside any activity instance, so a value left by an earlier test
        // would change which tab opens and what the feeds are filtered by.
        Constant.FILTERURL = ""
        HyperLocalMainActivity.lastSelectedTab = 0
        HyperLocalMainActivity.selectedListDistrict.clear()
    }

    @After
    fun tearDown() {
        runner.stop()
    }

    private fun user(email: String) = runner.server.user(email)

    /**
     * Sends one request to the stub API as the holder of the given token and returns the parsed
     * reply. When a form is given, it is written as the request body, so a GET passes null.
     * Reading inputStream throws an IOException on an HTTP error status, so a refused call fails
     * the test right there.
     */
    private fun call(token: String, method: String, path: String, form: String? = null): JsonObject {
        val connection = URL(runner.server.origin() + StubServer.API + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        // The reply must be a JSON object; any other top-level shape makes asJsonObject throw.
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** A contributor files a bulletin for the due text slot from the given district, with the fields the app's final submit sends; returns its post id. */
    private fun file(title: String, district: String = "Pune", more: String = ""): String {
        // The title and district go into the form body unencoded, so callers pass them already
        // URL-encoded ("Bridge+reopened"), and `more` must begin with "&". The fixed bulletin_id
        // 501 is the slot the other tests expect to find.
        val token = runner.server.signIn(user("contributor@file18.test"))
        return call(token, "POST", "bulletin/insert", "bulletin_id=501&title=$title&state=Maharashtra&district=$district&location=$district&yt_tags_s=&hash_tags_s=&isMetadataFilled=1$more")
            .get("post_id").asString
    }

    /** Signs the user in as the app stores a session, and opens the hyperlocal home with its dashboard. */
    private fun open(email: String): HyperLocalMainActivity {
        // The session must be in preferences before launch, because the activity reads the token
        // and role as it starts.
        session(email)
        return runner.launch(Intent(app, HyperLocalMainActivity::class.java)) as HyperLocalMainActivity
    }

    private fun session(email: String) {
        val user = user(email)
        val prefs = PreferenceHelper(app)
        // Clearing first means no district or other key left by an earlier sign-in stays mixed
        // into this user's session.
        prefs.clearAll()
        prefs.putString("accesstoken", runner.server.signIn(user))
        prefs.putString("role", user.get("role").asString)
        prefs.putString("state", user.get("state").asString)
        prefs.putString("user_id", user.get("id").asString)
    }

    /** The dashboard's pages, which it holds in its own child fragment manager. */
    private fun pages(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("DashboardFragmentTag")?.childFragmentManager?.fragments.orEmpty()

    /** The tab whose feed ends with the given path, once its answer has been shown. */
    private fun tab(activity: FragmentActivity, feed: String): BulletinDashboardTabFragment {
        // A tab counts as found only once its feed answer has been handled: either an adapter is
        // set or the no-data text is visible. An empty feed therefore still ends the wait.
        var found: BulletinDashboardTabFragment? = null
        AppRunner.runUntil {
            found = pages(activity).filterIsInstance<BulletinDashboardTabFragment>()
                .firstOrNull { it.url!!.endsWith(feed) && (it.adapter != null || it.binding!!.tvNodata.visibility == View.VISIBLE) }
            found != null
        }
        // Lets the layout pass that follows the answer finish, so rows and counters can be read
        // right after this returns.
        settle()
        return found!!
    }

    private fun entries(tab: BulletinDashboardTabFragment) =
        if (tab.binding!!.totalEntries.visibility == View.VISIBLE) tab.binding!!.totalEntries.text.toString() else "none"

    private fun row(tab: BulletinDashboardTabFragment): View =
        tab.binding!!.recyclDashData.findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * Depth-first search that answers the first ListView at or below the view, or null when there
     * is none.
     */
    private fun firstList(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstList(group.getChildAt(it)) } }

    /** Opens the row's menu and picks the named entry; answers the entries the menu offered. */
    private fun choose(row: View, title: String): List<String> {
        // Tapping the menu icon shows a popup window; its list is found inside the content view,
        // because it may not be the root.
        row.findViewById<View>(R.id.menu_icon).performClick()
        val list = firstList(shadowOf(app).latestPopupWindow.contentView)!!
        val offered = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        // A title the menu does not offer gives index -1 here, so callers read the returned list
        // when they need to check what was offered.
        list.performItemClick(null, offered.indexOf(title), 0)
        settle()
        return offered
    }

    /** From the approver's review queue, views the first bulletin. */
    private fun viewFirstForApproval(): BulletinSubmittedActivity {
        val home = open("approver@file18.test")
        // Clears started activities so that nextStartedActivity below is the one that "View"
        // opens, not one left from launching the home.
        shadowOf(app).clearNextStartedActivities()
        choose(row(tab(home, "bulletin-status-approval/all")), "View")
        // Launches the captured intent so the screen really starts, instead of only checking the
        // intent.
        val submitted = runner.launch(shadowOf(home).nextStartedActivity) as BulletinSubmittedActivity
        settle()
        return submitted
    }

    /**
     * Reads a post back with an approver token, so tests check the stored status and fields, not
     * only what the screen shows.
     */
    private fun status(postId: String) = call(runner.server.signIn(user("approver@file18.test")), "GET", "bulletin/edit/$postId")

    @Test
    fun contributorSeesTheDashboardTabsAndTheirBulletin() {
        file("Bridge+reopened")
        val activity = open("contributor@file18.test")
        // The "1 Entry" counter appears only after the feed answer, so the test waits for it
        // before reading the visible texts.
        AppRunner.runUntil { AppRunner.visibleTexts(activity).contains("1 Entry") }
        val texts = AppRunner.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Under Review", "Publish", "Rejected")))
        // The approval queue tab is shown to the approver and desk roles in these tests, but not
        // to a contributor.
        assertTrue(texts.toString(), !texts.contains("For Approval"))
        assertTrue(texts.toString(), texts.contains("1 Entry"))
    }

    @Test
    fun approverApprovesOneBulletinAndRejectsAnotherWithAReason() {
        val first = file("Bridge+reopened")
        val second = file("Market+fire")

        // Both bulletins are in the queue; the first row is approved straight from the submitted
        // screen.
        viewFirstForApproval().findViewById<View>(R.id.btn_approve).performClick()
        AppRunner.runUntil { status(first).get("post_status").asString == "approved" }

        // Once the first bulletin is approved it leaves the queue, so the first row is now the
        // second bulletin.
        val submitted = viewFirstForApproval()
        submitted.findViewById<View>(R.id.btn_reject).performClick()
        settle()
        val dialog = submitted.supportFragmentManager.fragments.filterIsInstance<RejectStoryDialog>().first()
        val reasons = dialog.requireView().findViewById<AutoCompleteTextView>(R.id.at_reason_items)
        // The reject reasons load asynchronously, so the test waits until the dropdown has at
        // least one item before opening it.
        AppRunner.runUntil { (reasons.adapter?.count ?: 0) > 0 }
        reasons.showDropDown()
        // Position 1 is picked; the assertion on "feedback" below shows that this reason is "Not
        // newsworthy".
        reasons.onItemClickListener.onItemClick(shadowOf(app).latestListPopupWindow.listView, null, 1, 1)
        dialog.requireView().findViewById<View>(R.id.confirm_reject_btn).performClick()
        AppRunner.runUntil { status(second).get("post_status").asString == "rejected" }

        assertEquals("approved", status(first).get("post_status").asString)
        assertEquals("Not newsworthy", status(second).get("feedback").asString)
        val audit = call(runner.server.signIn(user("approver@file18.test")), "GET", "audit-log-list?post_id=$second")
        // One rejection leaves exactly one audit entry counted for the post.
        assertEquals(1, audit.get("reject_count").asInt)
        val home = open("approver@file18.test")
        val forApproval = tab(home, "bulletin-status-approval/all")
        // With both bulletins decided, the queue has no rows: its counter is hidden and the
        // no-data text shows in its place.
        assertEquals("none", entries(forApproval))
        assertTrue(forApproval.binding!!.tvNodata.isShown)
        assertEquals(app.getString(R.string.no_data_available), forApproval.binding!!.tvNodata.text.toString())
        assertEquals("1 Entry", entries(tab(home, "bulletin-status/approved")))
        val rejected = tab(home, "bulletin-status/rejected")
        assertEquals("1 Entry", entries(rejected))
        // It was filed as "Market fire" but the row shows "Market Fire", so the dashboard
        // capitalises each word of the title for display.
        assertEquals("Market Fire", row(rejected).findViewById<TextView>(R.id.bulletin_title).text.toString())
    }

    @Test
    fun contributorRefreshesAndSharesAPublishedTextBulletinAndEditsARejectedOne() {
        val published = file("Bridge+reopened")
        // The extra fields fill in the metadata a resubmission needs; %5B101%5D is the URL-encoded
        // form of [101], the category list.
        val rejected = file("Market+fire", more = "&english_title=Market+fire&display_headline=Market+fire&seo_description=market" +
            "&description=Shops+burnt&img_caption=Burnt+shops&img_source=Own&cat=%5B101%5D")
        // Its photo as the upload service leaves it: in the bucket, then named in the media-upload call.
        runner.server.chatProfileUpload.objects["/file18-media/${rejected}_HYP_0_fire.jpg"] = byteArrayOf(-1, -40, -1, -39)
        call(runner.server.signIn(user("contributor@file18.test")), "POST", "media-upload", Gson().toJson(SubmitPostBulletinModel(
            rejected, "${rejected}_HYP_0_fire.jpg", arrayListOf("${rejected}_HYP_0_fire.jpg"), "", VideoDetail("", 0, 0, 0), ArrayList())))
        // The hosted URL of the photo, which the server must report as feature_img both before and
        // after the edit.
        val photo = runner.server.origin() + "/file18-media/${rejected}_HYP_0_fire.jpg"
        val approver = runner.server.signIn(user("approver@file18.test"))
        // Statuses are set directly through the API, so this test covers only what the
        // contributor's tabs do with approved and rejected posts.
        call(approver, "POST", "bulletin-post/update-status/$published", """{"post_status":"approved"}""")
        call(approver, "POST", "bulletin-post/update-status/$rejected", """{"post_status":"rejected","comment":"Not newsworthy"}""")
        val home = open("contributor@file18.test")

        val publish = tab(home, "bulletin-status/approved")
        // A pull ends by calling the refresh listener once its spinner animation ends, which does not run here.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(publish.binding!!.swipeRefresh, "mListener").onRefresh()
        settle()
        assertEquals("1 Entry", entries(publish))
        shadowOf(app).clearNextStartedActivities()
        val offered = choose(row(publish), "Share")
        // For a published text bulletin the row menu offers Share but not Send to YouTube.
        assertTrue(offered.toString(), "Share" in offered && "Send to YouTube" !in offered)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share link is inside the chooser's wrapped intent as its EXTRA_TEXT, and must end
        // with the post's public path.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.endsWith("/bulletins/$published"))

        choose(row(tab(home, "bulletin-status/rejected")), "Edit")
        // Edit starts its screen for a result, so the intent is read from
        // nextStartedActivityForResult.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(BulletinMetadataActivity::class.java.name, started.component!!.className)
        // The post id goes into the extra as an Int, while `file` returns it as a String.
        assertEquals(rejected.toInt(), started.getSerializableExtra("postID"))
        assertEquals(photo, status(rejected).get("feature_img").asString)
        val meta = runner.launch(started) as BulletinMetadataActivity
        // Waits for the hosted feature image to load into the view before saving, so the save sees
        // it as present.
        AppRunner.runUntil { meta.findViewById<ImageView>(R.id.feature_image).drawable != null }
        settle()
        // Saving the metadata opens the query screen; answering yes to its first question and then
        // final submit sends the bulletin back to review.
        meta.findViewById<View>(R.id.tv_categorySave).performClick()
        settle()
        val query = runner.launch(shadowOf(meta).nextStartedActivityForResult.intent)
        query.findViewById<RecyclerView>(R.id.recycle_ques).getChildAt(0).findViewById<View>(R.id.btn_yes).performClick()
        query.findViewById<View>(R.id.btn_final_submit).performClick()
        AppRunner.runUntil { status(rejected).get("post_status").asString == "under-review" }
        // Resubmitting must leave the hosted feature image URL unchanged.
        assertEquals(photo, status(rejected).get("feature_img").asString)
    }

    @Test
    fun anEditLockHeldByOneUserRefusesASecond() {
        val postId = file("Bridge+reopened")
        val contributor = runner.server.signIn(user("contributor@file18.test"))
        // The contributor takes the edit lock first; the "+" in the time format stands for the
        // space once the form is decoded. The test expects status 1 from this call.
        assertEquals(1, call(contributor, "POST", "bulletin/editlock/$postId", "editlock_datetime=" +
            SimpleDateFormat("yyyy.MM.dd+HH:mm:ss").format(Date())).get("status").asInt)

        val submitted = viewFirstForApproval()
        shadowOf(app).clearNextStartedActivities()
        // The screen's binding reads its edit button (btnEdit) from the view with this id.
        submitted.findViewById<View>(R.id.check_history).performClick()
        settle()

        // The refusal dialog names the user who holds the lock.
        val clash = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_textview).text.toString()
        assertTrue(clash, clash.startsWith("Kabir Contributor is currently editing"))
        // No activity was started, so the approver was kept out of the edit screen.
        assertNull(shadowOf(app).nextStartedActivity)
        // After the refused attempt the lock still belongs to user 2.
        assertEquals(2, call(contributor, "GET", "bulletin/geteditlock/$postId").get("editlock_user_id").asInt)
    }

    @Test
    fun filterByDistrictNarrowsTheTab() {
        file("Bridge+reopened", "Pune")
        file("Dam+overflows", "Nashik")
        val home = open("desk@file18.test")
        // The desk user's queue holds both districts before any filter is applied.
        assertEquals("2 Entries", entries(tab(home, "bulletin-status-approval/all")))

        home.findViewById<View>(R.id.ll_filter_dashboard).performClick()
        settle()
        val sheet = home.supportFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterBottomSheetFragment
        sheet.tvDistrictFilter.performClick()
        settle()
        val names = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_name_list)
        // Position 2 of the district list is asserted to be Nashik before it is ticked.
        val nashik = names.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.cb_filter)
        assertEquals("Nashik", nashik.text.toString())
        nashik.performClick()
        sheet.btnApplyFilter.performClick()
        settle()

        val forApproval = tab(home, "bulletin-status-approval/all")
        // Applying the filter reloads the feed, so the counter is polled until it drops from two
        // entries to one.
        AppRunner.runUntil { entries(forApproval) == "1 Entry" }
        assertEquals("1 Entry", entries(forApproval))
        assertEquals("District : Nashik", row(forApproval).findViewById<TextView>(R.id.district_name).text.toString())
    }

    @Test
    fun theFilterSheetComesBackAfterARotation() {
        session("desk@file18.test")
        // Built through Robolectric's controller, not runner.launch, so the same activity can be
        // recreated below.
        val home = Robolectric.buildActivity(HyperLocalMainActivity::class.java, Intent(app, HyperLocalMainActivity::class.java)).setup()
        tab(home.get(), "bulletin-status-approval/all")
        home.get().findViewById<View>(R.id.ll_filter_dashboard).performClick()
        settle()
        // Recreating the activity stands for a rotation; the filter sheet has to come back through
        // the fragment manager under its tag.
        home.recreate()
        settle()
        assertTrue(home.get().supportFragmentManager.findFragmentByTag("FilterBottomSheet") is FilterBottomSheetFragment)
    }

    @Test
    fun deletingAnExtraPhotoThenReplacingTheHostedFeatureImageKeepsTheOtherPhoto() {
        val postId = file("Market+fire")
        // Three photos whose names start with the post id; the first is sent as the feature image
        // and all three as the media list.
        val photos = listOf("fire", "shops", "crowd").map { "${postId}_HYP_0_$it.jpg" }
        photos.forEach { runner.server.chatProfileUpload.objects["/file18-media/$it"] = byteArrayOf(-1, -40, -1, -39) }
        call(runner.server.signIn(user("contributor@file18.test")), "POST", "media-upload", Gson().toJson(SubmitPostBulletinModel(
            postId, photos[0], ArrayList(photos), "", VideoDetail("", 0, 0, 0), ArrayList())))
        session("contributor@file18.test")
        val meta = runner.launch(Intent(app, BulletinMetadataActivity::class.java).putExtra("bulletinModel", 501)
            .putExtra("postID", postId.toInt()).putExtra("time", "09:00").putExtra("export_path", "")
            .putExtra("BULLETIN_COMING", true)) as BulletinMetadataActivity
        val extra = meta.findViewById<RecyclerView>(R.id.hyperlocal_media_recyclervw)
        // The extra-photo list shows two rows: the three listed photos less the feature image.
        AppRunner.runUntil { extra.adapter?.itemCount == 2 }
        settle()
        // Deleting the first extra photo asks for confirmation; the positive button performs the
        // delete.
        extra.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cancel_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.runUntil { extra.adapter!!.itemCount == 1 }

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        // Picks feature option 2, confirms the replace dialog, then chooses the gallery, whose
        // picker result is fed back below.
        meta.findViewById<AutoCompleteTextView>(R.id.at_feature_items).onItemClickListener.onItemClick(null, null, 2, 2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_view_gallery).performClick()
        val image = File(app.filesDir, "fire.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(meta).receiveResult(shadowOf(meta).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("result", arrayListOf(image.absolutePath)))
        // Replacing the hosted feature image clears feature_img on the server; the test waits for
        // that before counting rows.
        AppRunner.runUntil { status(postId).get("feature_img").asString.isEmpty() }
        settle()
        // The remaining extra photo survives both the delete and the feature replacement.
        assertEquals(1, extra.adapter!!.itemCount)
    }

    /**
     * Builds one local media entry for post 77 with the given upload status and percentage; the
     * file URIs point nowhere real and are never read.
     */
    private fun media(type: String, name: String, status: String, progress: Int) = UploadMediaModel(type, "77", "",
        "file:///sdcard/$name", "file:///sdcard/$name", false, "", "", false, "Default", name, uploadingStatus = status, uploadingProgress = progress)

    @Test
    fun approverFollowsAStillUploadingBulletinFromTheDraftTabToItsFileStatus() {
        // The row as the submit screen leaves it: submitted, its media still going up.
        SubmittedBulletinRepository(app).insert(BulletinMainModel(post_id = 77, title = "street market", isSubmitted = true,
            localMedia = arrayListOf(media("Photo", "street.jpg", "Success", 100), media("Video", "street.mp4", "IN_PROGRESS", 40))))
        val home = open("approver@file18.test")
        var draft: BulletinDashboardDraftFragment? = null
        AppRunner.runUntil {
            draft = pages(home).filterIsInstance<BulletinDashboardDraftFragment>().firstOrNull()
            (draft?.adapter?.itemCount ?: 0) > 0
        }
        settle()
        val row = draft!!.binding!!.recyclDashData.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Street Market", row.findViewById<TextView>(R.id.bulletin_title).text.toString())
        // The row's progress is the mean over its media: (100 + 40) / 2 = 70, shown as "70 % ".
        assertEquals("70 % ", row.findViewById<TextView>(R.id.tv_progress).text.toString())

        shadowOf(app).clearNextStartedActivities()
        choose(row, "Upload status")
        val status = runner.launch(shadowOf(home).nextStartedActivity) as ViewUploadStatusActivity
        val files = status.findViewById<RecyclerView>(R.id.recycler_View)
        AppRunner.runUntil { files.adapter?.itemCount == 2 }
        settle()
        // Each file row pairs the name with its status label and percentage.
        assertEquals(listOf("street.jpg Uploaded 100%", "street.mp4 In progress 40%"), (0..1).map {
            val file = files.findViewHolderForAdapterPosition(it)!!.itemView
            file.findViewById<TextView>(R.id.tv_Title).text.toString() + " " + file.findViewById<TextView>(R.id.tv_progress_status).text
        })
    }

    @Test
    fun deskOfTwoStatesPicksADistrictOnTheDueTabAndStartsADueTextStory() {
        val home = open("desk@file18.test")
        var due: BulletinDashboardDueFragment? = null
        AppRunner.runUntil {
            due = pages(home).filterIsInstance<BulletinDashboardDueFragment>().firstOrNull()
            // The state picker is shown only for a user of more than one state, so its visibility
            // marks the due tab as ready.
            due?.binding?.tvStateDue?.visibility == View.VISIBLE
        }
        due!!.binding!!.tvStateDue.performClick()
        settle()
        val states = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popUpSubLabels)
        // Picks the first state in the popup, which loads that district's due slots.
        states.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_tv_state).performClick()
        val slots = due!!.binding!!.bulletinRecycler
        AppRunner.runUntil { (slots.adapter?.itemCount ?: 0) > 0 }
        settle()
        // The phone shows two slots at a time: each is read once scrolled into view.
        assertEquals(listOf("Morning Text Story", "Photo Gallery", "Evening Video Bulletin"), (0 until slots.adapter!!.itemCount)
            .map { slots.scrollToPosition(it); settle(); slots.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.bulletin_title).text.toString() })
        // Scrolls back so the first slot has a holder again before it is tapped.
        slots.scrollToPosition(0)
        settle()

        shadowOf(app).clearNextStartedActivities()
        slots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bulletin_layout).performClick()
        settle()
        // Proceeding in the story dialog starts the create screen on the application, not through
        // the fragment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.proceed_btn).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CreateBulletinActivity::class.java.name, started.component!!.className)
        val item = started.getParcelableExtra<BulletinMainModel>("BULLETIN_ITEM")!!
        // The slot carries bulletin 501 with the picked state and district into the create screen.
        assertEquals(listOf("501", "Maharashtra", "Pune"), listOf(item.bulletin_id.toString(), item.state, item.district))
    }
}
