/*
 * Covers comments on posts: the chat tab's post list, sending and showing in a chat room,
 * recreation of the room, the room's paging footer, and paging in ChatListViewModel. signIn signs
 * in the first seeded user before each test. said posts a comment as that user straight to the
 * stub server over HTTP, so the server holds messages before the screens load them. awaitValue
 * polls a LiveData on the main looper for up to ten seconds.
 */
package com.valratra.n18file.chatroom

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.chatbox.ChatListFragment
import com.valratra.n18file.chatbox.ChatListViewModel
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.stubserver.StubServer
import com.valratra.n18file.utils.PreferenceHelper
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
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ChatTest {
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
        prefs.putBoolean("rememberuser", true)
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = runner.stop()

    /** The signed-in reporter comments on the post through the stub server's chat endpoint. */
    private fun said(postId: String, text: String) {
        val post = URL(runner.server.origin() + StubServer.API + "comments/$postId/insert").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + prefs.getString("accesstoken"))
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write(JsonObject().apply { addProperty("comment_desc", text) }.toString().toByteArray()) }
        // A non-200 answer fails at once, instead of leaving a later wait to time out on a missing
        // comment.
        assertEquals(200, post.responseCode)
    }

    @Test
    fun messageSentFromTheChatTabIsStoredOnTheServerAndShownInTheRoom() {
        said("1001", "Photos are up")
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = runner.follow(1) as MainActivity
        // Setting selectedItemId switches to the chat tab as a touch would; the list fragment is
        // then found by its ChatListFragment tag.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.home_chat
        // Evaluated on every poll, because the fragment and its binding exist only after the tab
        // switch has run.
        val list = { (main.supportFragmentManager.findFragmentByTag("ChatListFragment") as ChatListFragment?)?.binding?.recyclerView }
        AppRunner.runUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        // The location line is a single text, leading space included, built from the seeded post's
        // fields.
        assertTrue(AppRunner.visibleTexts(main).containsAll(listOf("Under Review story 1", "Excerpt 1", " Pune | Feature | Sports | Hindi")))

        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.message_layout).performClick()
        val room = runner.follow(1) as ChatRoomActivity
        val messages = room.findViewById<RecyclerView>(R.id.cr_recycler_view)
        // One message, the comment that said posted before launch.
        assertEquals(1, messages.adapter!!.itemCount)
        room.findViewById<EditText>(R.id.et_chat).setText("Video follows")
        room.findViewById<android.view.View>(R.id.btn_snd).performClick()
        // The sent message must join the room's list, which makes two.
        AppRunner.runUntil { messages.adapter!!.itemCount == 2 }

        val stored = runner.server.chatProfileUpload.comments["1001"]!!.last()
        assertEquals("Video follows", stored["comment_description"].asString)
        assertEquals("1", stored["user_id"].asString)
        assertTrue(AppRunner.visibleTexts(room).containsAll(listOf("Video follows", "Photos are up")))
    }

    @Test
    fun messageSentInARoomOpenedWithAPostIdButNoTitleIsStored() {
        // Only POST ID is passed, with no title, and the message must still be stored under 1002.
        val room = runner.launch(Intent(app, ChatRoomActivity::class.java).putExtra("POST ID", "1002")) as ChatRoomActivity
        room.findViewById<EditText>(R.id.et_chat).setText("Video follows")
        room.findViewById<android.view.View>(R.id.btn_snd).performClick()
        AppRunner.runUntil { runner.server.chatProfileUpload.comments["1002"] != null }

        assertEquals("Video follows", runner.server.chatProfileUpload.comments["1002"]!!.last()["comment_description"].asString)
    }

    @Test
    fun messageSentBeforeTheRoomIsRecreatedIsShownOnce() {
        // buildActivity keeps the controller, so recreate can later be called on this same room.
        val room = Robolectric.buildActivity(ChatRoomActivity::class.java, Intent(app, ChatRoomActivity::class.java).putExtra("POST ID", "1002")).setup()
        // Reads through room.get() each time, because recreate replaces the activity and its
        // views.
        val messages = { room.get().findViewById<RecyclerView>(R.id.cr_recycler_view).adapter?.itemCount }
        room.get().findViewById<EditText>(R.id.et_chat).setText("Video follows")
        room.get().findViewById<android.view.View>(R.id.btn_snd).performClick()
        AppRunner.runUntil { messages() == 1 }

        room.recreate()
        AppRunner.runUntilQuiet()
        // After recreation the sent message must appear once, not twice.
        assertEquals(1, messages())
    }

    @Test
    fun chatRoomPagesEndInTheLoadingFooterWhileTheNextPageLoads() {
        // The first page holds two messages with next key 2. loadAfter never answers, so the next
        // page stays loading.
        val source = object : PageKeyedDataSource<Int, Node>() {
            override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Node>) =
                callback.onResult(listOf(Node().apply { author = "editor" }, Node().apply { author = "reporter" }), null, 2)
            override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Node>) {}
            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Node>) {}
        }
        // A direct executor runs fetching and notifying on the calling thread, so the list is
        // filled when build returns.
        val direct = Executor { it.run() }
        val adapter = ChatRoomAdapter {}
        adapter.submitList(PagedList.Builder(source, 10).setNotifyExecutor(direct).setFetchExecutor(direct).build())
        val messages = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        messages.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        // Measuring and laying out at 1080 x 1920 creates the holders without a window.
        messages.layout(0, 0, 1080, 1920)

        // Position 2 comes after the two messages, so it is the footer row, and its progress bar
        // must be visible.
        val footer = messages.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(android.view.View.VISIBLE, footer.findViewById<android.view.View>(R.id.progress_bar).visibility)
    }

    /**
     * Observes until done holds or ten seconds pass, idling the main looper and sleeping 10 ms
     * between checks. It returns the last value either way, so a caller that needs a result must
     * check it.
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

    @Test
    fun chatListPagesThroughEveryPostTheUserTalkedAbout() {
        // Twelve posts with one comment each, so the list must load more than one page.
        for (post in 1..12) said("$post", "About post $post")

        val list = ChatListViewModel()
        val page = list.newsList.awaitValue { it != null && it.size >= 5 }!!
        // loadAround on the last loaded item asks the PagedList for more. The waits for 5, 10 and
        // then 12 items follow each load until all twelve are in.
        page.loadAround(page.size - 1)
        list.newsList.awaitValue { it!!.size >= 10 }
        page.loadAround(page.size - 1)
        list.newsList.awaitValue { it!!.size >= 12 }
        // The post ids must come back as strings in the order 1 to 12.
        assertEquals((1..12).map { "$it" }, page.map { it.post_id })
    }
}
