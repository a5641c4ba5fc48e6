/*
 * Tests TrimmerActivity when it is opened with an UploadMediaModel for one clip and list position
 * 2. Before each test the clip is given a 90000 ms duration in Robolectric's metadata retriever,
 * keyed by the same file URI the activity receives. One test moves both bars and checks the trim
 * result; the other checks that the start bar is held at the end bar.
 */
package com.valratra.n18file.videotrimmer

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.Button
import android.widget.SeekBar
import com.valratra.n18file.R
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class TrimmerActivityTest {

    private val videoUri = "file:///sdcard/DCIM/clip.mp4"

    @Before
    fun registerVideo() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's retriever answers only metadata registered for a data source, so without
        // this the activity would find no duration for the clip.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, Uri.parse(videoUri)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "90000")
    }

    private fun launch(): TrimmerActivity {
        val item = UploadMediaModel("video", "0", null, videoUri, null, false, null, null, false, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), TrimmerActivity::class.java)
            .putExtra(Constant.VIDEO_TO_TRIM_ITEM, item)
            .putExtra(Constant.VIDEO_TO_TRIM_POS, 2)
        return Robolectric.buildActivity(TrimmerActivity::class.java, intent).setup().get()
    }

    @Test
    fun returnsChosenStartAndEndForTheItem() {
        val activity = launch()
        // The bars count milliseconds, so 15000 and 60000 are expected back as TRIM_START_MS and
        // TRIM_END_MS.
        activity.findViewById<SeekBar>(R.id.sb_start).progress = 15000
        activity.findViewById<SeekBar>(R.id.sb_end).progress = 60000
        activity.findViewById<Button>(R.id.btn_trim).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent
        assertEquals(2, data.getIntExtra(Constant.TRIMMED_VIDEO_ITEM_POS, -1))
        assertEquals(15000, data.getIntExtra(TrimmerActivity.TRIM_START_MS, -1))
        assertEquals(60000, data.getIntExtra(TrimmerActivity.TRIM_END_MS, -1))
        assertEquals(videoUri, data.getParcelableExtra<UploadMediaModel>(Constant.TRIMMED_VIDEO_ITEM)!!.fileUri)
    }

    @Test
    fun startCannotPassEnd() {
        val activity = launch()
        val end = activity.findViewById<SeekBar>(R.id.sb_end)
        val start = activity.findViewById<SeekBar>(R.id.sb_start)
        // The end bar starts at the full 90000 ms duration.
        assertEquals(90000, end.progress)
        end.progress = 10000
        start.progress = 20000
        // With the end at 10000, asking for a start of 20000 leaves the start at 10000.
        assertEquals(10000, start.progress)
    }
}
