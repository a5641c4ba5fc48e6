/*
 * Drives FileSelectorActivity in re-upload mode against MediaStoreProvider, the in-memory media
 * store installed before each test. addVideo writes a file and registers it as a video in bucket
 * 301 with a duration and a modified time. pickInReuploadMode opens the picker, waits for the
 * single bucket, opens it, waits for the video grid and taps one cell. Each test then presses the
 * next button and checks what the activity returns or shows.
 */
package com.valratra.n18file.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
    }

    private String addVideo(String name, long durationMs, long modified) throws Exception {
        File file = new File(app.getExternalFilesDir("Camera"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight bytes are written so that the path stored in DATA points at a real, non-empty
            // file.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Every video shares bucket 301, which is why the picker is expected to show exactly one
        // bucket.
        values.put(MediaStore.MediaColumns.BUCKET_ID, "301");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about four seconds), and idles the main looper each
        // round so work posted to it runs; the final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the picker for re-upload, opens the one bucket and taps the video at position.
     */
    private FileSelectorActivity pickInReuploadMode(int position, int expectedCount) throws Exception {
        Intent intent = new Intent(app, FileSelectorActivity.class).putExtra("isreupload", true);
        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        assertEquals("Upload", ((TextView) picker.findViewById(R.id.tool_next_btn)).getText().toString());

        RecyclerView buckets = picker.findViewById(R.id.rv_directory);
        waitFor(() -> buckets.getAdapter().getItemCount() == 1);
        // RecyclerView creates view holders only during layout, so without this measure and
        // layout, findViewHolderForAdapterPosition would return null.
        buckets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        buckets.layout(0, 0, 480, 800);
        buckets.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = picker.findViewById(R.id.gridVideosSelector);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == expectedCount);
        // The grid is never laid out, so the cell is built straight from the adapter and its
        // thumbnail is clicked to select that video.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivPhotoListThumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void reuploadReturnsTheTappedVideosPath() throws Exception {
        addVideo("first.mp4", 4000, 1);
        String second = addVideo("second.mp4", 9000, 2);
        // At 1000 ms this clip is expected to be left out of the grid, leaving two cells with
        // second.mp4 at position 1.
        addVideo("too_short.mp4", 1000, 3);

        FileSelectorActivity picker = pickInReuploadMode(1, 2);
        picker.findViewById(R.id.tool_next_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(second, shadowOf(picker).getResultIntent().getStringExtra("result"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aFileTheEditorRejectsIsNotReturned() throws Exception {
        // A pdf name registered as a 4000 ms video is still the bucket's only cell, but tapping it
        // is expected to raise the Unsupported toast and select nothing, so the next press asks
        // for a file and the picker stays open.
        addVideo("notes.pdf", 4000, 1);

        FileSelectorActivity picker = pickInReuploadMode(0, 1);
        assertEquals("Unsupported file...", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tool_next_btn).performClick();

        assertEquals("Please Select File", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
