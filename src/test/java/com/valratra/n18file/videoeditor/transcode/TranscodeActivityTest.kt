/*
 * Walks TranscodeActivity through its SubmitDraftActivity step and back. Each test launches
 * transcode with a video path, presses proceed and builds SubmitDraftActivity from the intent
 * transcode started for a result. It then presses one of that activity's buttons and hands the
 * result code, plus the data in the first test, back to transcode with receiveResult. The
 * assertions read the result transcode then sets for its own caller.
 */
package com.valratra.n18file.videoeditor.transcode

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.valratra.n18file.R
import com.valratra.n18file.videoeditor.submit.SubmitDraftActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMimeTypeMap

@RunWith(RobolectricTestRunner::class)
class TranscodeActivityTest {

    @Test
    fun returnsChosenResolutionFrameRateAndBitrateAfterSubmit() {
        // Registers the mp4 extension in Robolectric's MIME map so that a type lookup for the .mp4
        // path finds video/mp4; the second test registers nothing for its .jpg path.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), TranscodeActivity::class.java)
            .putExtra("video", "edited")
            .putExtra("video_url", "/sdcard/DCIM/export.mp4")
            .putExtra("Edit_Vid_Duration", 80)
        val transcode = Robolectric.buildActivity(TranscodeActivity::class.java, intent).setup().get()

        // Moving the bitrate bar to step 3 should show 4000.0 and, with the 80 passed as
        // Edit_Vid_Duration, a size of about 40 MB.
        transcode.findViewById<SeekBar>(R.id.seekbar_bitrate).progress = 3
        assertEquals("4000.0", transcode.findViewById<TextView>(R.id.tv_bitrate).text.toString())
        assertEquals("about 40 MB", transcode.findViewById<TextView>(R.id.tv_about).text.toString())
        transcode.findViewById<Button>(R.id.btn_proceed).performClick()

        // Takes the intent that transcode started for a result, which must target
        // SubmitDraftActivity.
        val submitIntent = shadowOf(transcode).nextStartedActivityForResult
        assertEquals(SubmitDraftActivity::class.java.name, submitIntent.intent.component!!.className)
        val submit = Robolectric.buildActivity(SubmitDraftActivity::class.java, submitIntent.intent).setup().get()
        submit.findViewById<Button>(R.id.btn_submit).performClick()
        val submitResult = shadowOf(submit)
        shadowOf(transcode).receiveResult(submitIntent.intent, submitResult.resultCode, submitResult.resultIntent)

        val result = shadowOf(transcode)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Resolution and frame rate were never changed, so HD 720p and 30 are the screen's
        // starting values; submit_status carries back the video extra, edited.
        assertEquals("HD 720p", result.resultIntent.getStringExtra("Resolution"))
        assertEquals("30", result.resultIntent.getStringExtra("frameRate"))
        assertEquals("4000.0", result.resultIntent.getStringExtra("Bitrate"))
        assertEquals("edited", result.resultIntent.getStringExtra("submit_status"))
        assertEquals(true, result.resultIntent.getBooleanExtra("is_editing_only", false))
    }

    @Test
    fun savingToDraftEndsWithCode3030() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TranscodeActivity::class.java)
            .putExtra("video_url", "/sdcard/DCIM/export.jpg")
        val transcode = Robolectric.buildActivity(TranscodeActivity::class.java, intent).setup().get()
        transcode.findViewById<Button>(R.id.btn_proceed).performClick()
        val submitIntent = shadowOf(transcode).nextStartedActivityForResult

        val submit = Robolectric.buildActivity(SubmitDraftActivity::class.java, submitIntent.intent).setup().get()
        submit.findViewById<Button>(R.id.btn_save_project).performClick()
        // Only the result code is passed back, with no data, and transcode is expected to finish
        // with 3030.
        shadowOf(transcode).receiveResult(submitIntent.intent, shadowOf(submit).resultCode, null)

        assertEquals(3030, shadowOf(transcode).resultCode)
    }
}
