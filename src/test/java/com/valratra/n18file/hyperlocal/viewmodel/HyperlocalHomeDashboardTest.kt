/*
 * Checks the bulletin view models directly against a StubServer, without launching any screen.
 * startServer points the app at the server through the n18file.server system property, and
 * stopServer clears that property after each test. Before each view model call, signIn stores a
 * token issued by the server under the accesstoken preference.
 */
package com.valratra.n18file.hyperlocal.viewmodel

import com.google.gson.Gson
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinDashboardModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.stubserver.StubServer
import com.valratra.n18file.utils.PreferenceHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class HyperlocalHomeDashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        // Set before any view model is built, so each request in the test goes to this server's
        // origin.
        System.setProperty("n18file.server", server.origin())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("n18file.server")
    }

    private fun signIn(email: String) {
        val user = server.user(email)
        PreferenceHelper(app).putString("accesstoken", server.signIn(user))
    }

    /**
     * Polls responseLiveData for up to 10 seconds, idling the main looper and sleeping 10 ms per
     * turn, until a value other than LOADING appears. It then requires SUCCESS and returns the tab
     * titles in server order.
     */
    private fun dashboardTabs(): List<String> {
        val viewModel = BulletinDashboardViewModel()
        viewModel.hitDashboardApi()
        var response: ApiResponse? = null
        val end = System.currentTimeMillis() + 10_000
        // A null value or LOADING keeps the loop going. On timeout the last value is kept and the
        // SUCCESS assertion fails with the error text as its message.
        while ((response == null || response.status == Status.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            response = viewModel.responseLiveData.value
        }
        assertEquals(response?.error?.toString(), Status.SUCCESS, response?.status)
        return Gson().fromJson(response!!.data, BulletinDashboardModel::class.java).post_statuses.map { it.title }
    }

    @Test
    fun dashboardTabsFollowTheRole() {
        signIn("contributor@file18.test")
        assertEquals(listOf("Under Review", "Publish", "Rejected", "Due"), dashboardTabs())
        signIn("approver@file18.test")
        // The approver gets one extra tab, For Approval, placed before Due. That makes five tabs
        // against the contributor's four.
        assertEquals(listOf("Under Review", "Publish", "Rejected", "For Approval", "Due"), dashboardTabs())
    }

    @Test
    fun categoriesArePreloadedPerState() = runBlocking {
        signIn("contributor@file18.test")
        val viewModel = BulletinMenuViewModel()
        viewModel.hitCategoryMultipleStatesApi("Karnataka")
        // Takes the first emitted state. withTimeout throws if nothing arrives within 10 seconds.
        val state = withTimeout(10_000) { viewModel.stateCategory.first() }
        // An Error state becomes an assertion failure carrying its message. Any other state but
        // Success fails at the cast below.
        if (state is BulletinMenuViewModel.UIState.Error) throw AssertionError(state.message)
        state as BulletinMenuViewModel.UIState.Success
        val names = Gson().fromJson(state.data.body(), BulletinCMSCategoryModel::class.java).category!!.map { it.name }
        assertEquals("Karnataka", state.state)
        assertEquals(listOf("City News", "Traffic"), names)
    }
}
