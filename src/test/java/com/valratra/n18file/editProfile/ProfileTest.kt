/*
 * Tests profile editing against the runner's server. One test saves new details and a gallery
 * photo, then reopens the profile to see them. The other changes the password and checks that the
 * old password is refused and the new one logs in. signIn launches the app once, waits for its
 * first activity start, stores the first seeded user's token, id, role and rememberuser, then
 * clears the recorded starts. openProfile relaunches, follows into MainActivity, picks the profile
 * menu item and follows into EditProfileActivity.
 */
package com.valratra.n18file.editProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.valratra.n18file.AppRunner
import com.valratra.n18file.R
import com.valratra.n18file.login.view.LoginActivity
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var runner: AppRunner
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app)

    @Before
    fun signIn() {
        runner = AppRunner()
        runner.launch(AppRunner.launcherIntent())
        // Waits for the launcher's first start so that the clear at the end removes it and later
        // starts are only the ones the tests cause.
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

    private fun openProfile(): EditProfileActivity {
        runner.launch(AppRunner.launcherIntent())
        AppRunner.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = runner.follow(1) as MainActivity
        shadowOf(main).clickMenuItem(R.id.action_profile)
        val profile = runner.follow(1) as EditProfileActivity
        // The e-mail field turning non-empty marks the profile as loaded from the server.
        AppRunner.runUntil { profile.binding!!.emailAddress.text.toString().isNotEmpty() }
        return profile
    }

    @Test
    fun updatedDetailsAndGalleryPhotoAreShownWhenTheProfileIsOpenedAgain() {
        val profile = openProfile()
        assertEquals("Riya Reporter", profile.binding!!.firstName.text.toString())
        val photo = File(app.cacheDir, "face.png")
        // Writes a 40x40 PNG into the cache directory to serve as the picked gallery image.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Grants the storage and camera permissions before the picture chooser is opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        profile.binding!!.changePicLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.text_view_gallery).performClick()
        // Choosing gallery starts an ACTION_PICK for a result; the reply below returns the PNG's
        // file URI with RESULT_OK.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // encodedImage is set once the picked image has been processed, so the update can include
        // it.
        AppRunner.runUntil { profile.encodedImage != null }
        profile.binding!!.firstName.setText("Riya")
        profile.binding!!.lastName.setText("Rao")
        profile.binding!!.contactNumber.setText("9876543210")
        profile.binding!!.gstin.setText("ABCDE1234F")
        profile.binding!!.updateDetails.performClick()
        // The activity finishing marks the update as complete.
        AppRunner.runUntil { profile.isFinishing }

        // The photo is stored on the server under the path for user 1.
        assertNotNull(runner.server.chatProfileUpload.objects["/profile/1.jpg"])
        val again = openProfile()
        assertEquals(listOf("Riya", "Rao", "9876543210", "ABCDE1234F"), listOf(again.binding!!.firstName, again.binding!!.lastName,
            again.binding!!.contactNumber, again.binding!!.gstin).map { it.text.toString() })
        // Saving also writes the new first name to preferences as user_name.
        assertEquals("Riya", prefs.getString("user_name"))
    }

    /**
     * Returns the message of the AlertDialog that appears after the reset request, whether it
     * reports success or refusal.
     */
    private fun changePassword(profile: EditProfileActivity, old: String, new: String): String {
        profile.binding!!.changePassword.performClick()
        val reset = runner.follow(1) as ResetPasswordActivity
        reset.binding!!.oldPass.setText(old)
        reset.binding!!.newPass.setText(new)
        reset.binding!!.cnfPass.setText(new)
        reset.binding!!.resetPassword.performClick()
        // Waits specifically for an AlertDialog, not just any dialog, to be the latest.
        AppRunner.runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun afterAPasswordChangeTheOldPasswordIsRefusedAndTheNewOneSignsIn() {
        val profile = openProfile()
        changePassword(profile, "reporter123", "newsroom99")
        // Forgets the first change's dialog, so the wait in the second call can only match the new
        // one.
        ShadowDialog.reset()
        // reporter123 was replaced by newsroom99 above, so this request is refused with the
        // current-password message.
        val refused = changePassword(profile, "reporter123", "other12345")
        assertEquals("Current password is incorrect", refused)

        // Logs in with the seeded reporter e-mail and the new password; a start of MainActivity
        // shows the login succeeded.
        val login = runner.launch(Intent(app, LoginActivity::class.java).putExtra("EMP_TYPE", 1)) as LoginActivity
        login.binding.etUserid.setText("reporter@file18.test")
        login.binding.etPassword.setText("newsroom99")
        login.binding.btnLogin.performClick()
        AppRunner.runUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
