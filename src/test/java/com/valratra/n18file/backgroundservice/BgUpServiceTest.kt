/*
 * Checks BgUpService's handling of a stored hyperlocal bulletin, with DigitalFirstApplication as
 * the test application. The first test reaches the service through BulletinSubmittedActivity with
 * final-submit extras. The second starts it directly for a bulletin with no media. Each test
 * builds its own AppRunner and stops it in finally. Both wait until the server records the post as
 * complete and the local bulletin repository emits an empty list.
 */
package com.valratra.n18file.backgroundservice

import android.content.Intent
import android.net.Uri
import com.valratra.n18file.AppRunner
import com.valratra.n18file.DigitalFirstApplication
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.view.BulletinSubmittedActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = DigitalFirstApplication::class)
class BgUpServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both URI arguments are the same file URI and both name arguments are the file's name; items
     * start as Not Started.
     */
    private fun media(type: String, file: File) = UploadMediaModel(
        type, "1001", "", Uri.fromFile(file).toString(), Uri.fromFile(file).toString(), false, "", "", false,
        "Default", "", file.name, "", file.name, uploadingStatus = "Not Started"
    )

    @Test
    fun finalSubmitOfABulletinWithLocalMediaUploadsEachFileThenMarksThePostComplete() {
        val runner = AppRunner()
        try {
            val user = runner.server.user("contributor@file18.test")
            val prefs = PreferenceHelper(app)
            prefs.putString("accesstoken", runner.server.signIn(user))
            prefs.putString("role", user.get("role").asString)
            prefs.putString("aws_key", "key")
            prefs.putString("aws_secret_key", "secret")
            prefs.putString("aws_bucket", "file18-media")
            val photo = File(app.cacheDir, "street.jpg").apply { writeBytes(ByteArray(2500) { 4 }) }
            val video = File(app.cacheDir, "street.mp4").apply { writeBytes(ByteArray(90_000) { 5 }) }
            val bulletin = BulletinMainModel(post_id = 1001, title = "Street market",
                localMedia = arrayListOf(media("Photo", photo), media("Video", video)))
            // The bulletin, with post_id 1001, is in the repository before the screen starts, and
            // the test waits for it to leave the repository.
            SubmittedBulletinRepository(app).insert(bulletin)

            // The extras the final-submit screen hands back once bulletin/insert has answered.
            runner.launch(Intent(app, BulletinSubmittedActivity::class.java)
                .putExtra("BULLETIN_COMING", "BULLETIN_FINALSUBMIT").putExtra("DATA", bulletin)
                .putExtra("IsEdit", false).putParcelableArrayListExtra("ADDITIONAL_IMAGE", arrayListOf<UploadMediaModel>()))
            val uploads = runner.server.chatProfileUpload
            var rows: List<BulletinMainModel>? = null
            // observeForever keeps the repository's LiveData active without a lifecycle, so rows
            // holds the latest emission.
            SubmittedBulletinRepository(app).getAll().observeForever { rows = it }
            AppRunner.runUntil {
                // Each pass runs any BgUpService start that the screen or an earlier pass
                // recorded.
                runner.runStartedServices(BgUpService::class.java)
                uploads.mediaComplete.contains("1001") && rows?.isEmpty() == true
            }

            // Only the bytes are matched, not the keys; the key list is printed when the check
            // fails.
            assertTrue(uploads.objects.keys.toString(), uploads.objects.values.any { it.contentEquals(photo.readBytes()) })
            assertTrue(uploads.objects.keys.toString(), uploads.objects.values.any { it.contentEquals(video.readBytes()) })
            assertTrue(uploads.mediaComplete.contains("1001") && rows!!.isEmpty())
        } finally {
            runner.stop()
        }
    }

    @Test
    fun aBulletinWithNoLocalMediaStillGetsItsFinalSubmit() {
        val runner = AppRunner()
        try {
            PreferenceHelper(app).putString("accesstoken", runner.server.signIn(runner.server.user("contributor@file18.test")))
            // An empty localMedia list leaves nothing to upload, yet the completion call must
            // still reach the server.
            val bulletin = BulletinMainModel(post_id = 1002, title = "Text only", localMedia = arrayListOf())
            SubmittedBulletinRepository(app).insert(bulletin)
            var rows: List<BulletinMainModel>? = null
            SubmittedBulletinRepository(app).getAll().observeForever { rows = it }
            app.startService(Intent(app, BgUpService::class.java).putExtra("story_type", "HYPERLOCAL")
                .putExtra("USERTYPE", "HYP").putExtra("bulletin", bulletin))
            // This runs the recorded start; runUntil then polls for the completion of post 1002
            // and for the emptied repository.
            runner.runStartedServices(BgUpService::class.java)
            val uploads = runner.server.chatProfileUpload
            AppRunner.runUntil { uploads.mediaComplete.contains("1002") && rows?.isEmpty() == true }

            assertTrue(uploads.mediaComplete.contains("1002") && rows!!.isEmpty())
        } finally {
            runner.stop()
        }
    }
}
