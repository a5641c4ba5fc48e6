package com.valratra.n18file.editProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valratra.n18file.AppRunner
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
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
class ProfileTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        runner = AppRunner()
        val user = runner.server.seed().getAsJsonArray("users")[0].asJsonObject
        PreferenceHelper(app).putString("accesstoken", runner.server.signIn(user))
    }

    @After
    fun stop() = runner.stop()

    private fun LiveData<ApiResponse>.answer(): ApiResponse {
        var value: ApiResponse? = null
        val observer = Observer<ApiResponse> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while ((value == null || value!!.status == Status.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value!!
    }

    private fun details(): UserDetailsPojo {
        val profile = EditProfileViewModel()
        profile.setpostId("1")
        profile.EditProfiledApi()
        return Gson().fromJson(profile.responseLiveData.answer().data, UserDetailsPojo::class.java)
    }

    @Test
    fun updatedDetailsAndPhotoAreShownWhenTheProfileIsLoadedAgain() {
        val update = UpdateDetailsViewModel()
        update.updateDetails(OnUpdateDetailsPojo("Riya", "Rao", "9876543210", "reporter@file18.test", "01-02-1990",
            "Pune", "ABCDE1234F", "English", "AAEC"))
        assertEquals(1, Gson().fromJson(update.responseLiveData.answer().data, OnUpdateDetailsMainPojo::class.java).status)

        val shown = details()
        assertEquals(listOf("Riya", "Rao", "9876543210", "ABCDE1234F"), listOf(shown.first_name, shown.last_name, shown.phone, shown.gstin))
        assertEquals(runner.server.origin() + "/profile/1.jpg", shown.profile_picture)
    }

    private fun passwords(old: String, new: String) = ResetPasswordPojo().apply {
        password = old
        new_password = new
        cnf_new_password = new
    }

    @Test
    fun afterAPasswordChangeOnlyTheNewPasswordIsAccepted() {
        val profile = EditProfileViewModel()
        profile.ResetPasswordApi(passwords("reporter123", "newsroom99"))
        assertEquals(1, Gson().fromJson(profile.responseLiveData.answer().data, ResetPasswordResponsePojo::class.java).status)

        val again = EditProfileViewModel()
        again.ResetPasswordApi(passwords("reporter123", "other12345"))
        val refused = Gson().fromJson(again.responseLiveData.answer().data, ResetPasswordResponsePojo::class.java)
        assertEquals(0, refused.status)
        assertEquals("newsroom99", runner.server.seed().getAsJsonArray("users")[0].asJsonObject["password"].asString)
    }
}
