package com.valratra.n18file.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valratra.n18file.AppRunner
import com.valratra.n18file.chatbox.ChatListViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatTest {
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

    private fun send(postId: String, text: String): ApiResponse? {
        val sender = ChatMessageViewModel(app, ChatMessagePojo())
        sender.setpostId(postId)
        sender.hitLoginApi(SubmitChatMessage(text, "1", postId, "3", "reporter"), Urls.ADDMESSAGE)
        return sender.responseLiveData.awaitValue { it != null && it.status != Status.LOADING }
    }

    @Test
    fun sentMessageIsStoredOnTheServerAndListedInTheRoom() {
        assertEquals(Status.SUCCESS, send("42", "Photos are up")?.status)
        assertEquals("Photos are up", runner.server.chatProfileUpload.comments["42"]!!.single()["comment_description"].asString)

        val room = ChatRoomViewModel()
        room.setpostId("42")
        room.hitDashboardApi(Urls.CHATMSGLIST)
        val answer = room.responseLiveData.awaitValue { it != null && it.status != Status.LOADING }!!
        val messages = Gson().fromJson(answer.data, DataPojo::class.java).getNode()!!
        assertEquals(listOf("Photos are up"), messages.map { it.comment_description })
        assertEquals("reporter", messages.single().author)
    }

    @Test
    fun chatListPagesThroughEveryPostTheUserTalkedAbout() {
        for (post in 1..12) send("$post", "About post $post")

        val list = ChatListViewModel()
        val page = list.newsList.awaitValue { it != null && it.size >= 5 }!!
        page.loadAround(page.size - 1)
        list.newsList.awaitValue { it!!.size >= 10 }
        page.loadAround(page.size - 1)
        list.newsList.awaitValue { it!!.size >= 12 }
        assertEquals((1..12).map { "$it" }, page.map { it.post_id })
    }
}
