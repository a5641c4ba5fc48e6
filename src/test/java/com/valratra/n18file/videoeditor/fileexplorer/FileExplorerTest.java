/*
 * Tests the photo side of the file explorer against MediaStoreProvider. FileBucketPhotoFragment
 * lists one row per bucket, ImageListFragment shows the photos of one bucket, and
 * FileExpDirectoryAdapter reports added folders. The shared callBack records opened bucket ids in
 * folders and tapped images in picked, and the first test checks both. The last test blocks the
 * fragment's first media query with MediaStoreProvider.hold, pauses the screen while that query
 * waits, then releases it and resumes.
 */
package com.valratra.n18file.videoeditor.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.model.ImageItem;
import com.valratra.n18file.R;
import com.valratra.n18file.videoeditor.MediaStoreProvider;
import com.valratra.n18file.videoeditor.fileexplorer.explofiles.ImageListFragment;
import com.valratra.n18file.videoeditor.fileexplorer.helper.DirectoryInfo;
import com.valratra.n18file.videoeditor.fileexplorer.helper.FileExpoCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {

    private Application app;
    /**
     * JUnit makes a new test-class instance for each test, so these lists start empty every time.
     */
    private final List<String> folders = new ArrayList<>();
    private final List<ImageItem> picked = new ArrayList<>();
    private final FileExpoCallBack callBack = new FileExpoCallBack() {
        @Override
        public void onLoadFolder(String bucketId) {
            folders.add(bucketId);
        }

        @Override
        public void onFileSelected(ImageItem imageItem, int position) {
            picked.add(imageItem);
        }

        @Override
        public void onBackClicked() {
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
    }

    private String addPhoto(String bucketId, String bucketName, String name, long modified, boolean empty) throws Exception {
        File file = new File(app.getExternalFilesDir(bucketName), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!empty) {
                // An 8×8 PNG gives a decodable image; with empty set to true the file stays at
                // zero bytes, the case the third test expects to be hidden.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.BUCKET_ID, bucketId);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucketName);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        assertTrue(uri != null);
        return file.getAbsolutePath();
    }

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when findViewById
        // is called right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart, and idles the main looper so results posted to it
        // are delivered; the assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void photoBucketsOpenAndTappedPhotoIsReported() throws Exception {
        String first = addPhoto("101", "Camera", "a.png", 1, false);
        addPhoto("101", "Camera", "b.png", 2, false);
        // Two photos in bucket 101 and one in bucket 102 should give two folder rows, with Camera
        // first and a count of 2.
        addPhoto("102", "Screens", "c.png", 3, false);

        FileBucketPhotoFragment buckets = FileBucketPhotoFragment.newInstance();
        buckets.setCallBack(callBack);
        FragmentActivity activity = host(buckets);
        RecyclerView directories = activity.findViewById(R.id.rv_directory);
        waitFor(() -> directories.getAdapter().getItemCount() == 2);
        // RecyclerView only creates view holders during layout, which
        // findViewHolderForAdapterPosition needs.
        directories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        directories.layout(0, 0, 480, 800);
        View camera = directories.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) camera.findViewById(R.id.tv_size)).getText().toString());
        camera.performClick();
        // A tapped folder row is expected to report only its bucket id through onLoadFolder.
        assertEquals(List.of("101"), folders);

        ImageListFragment photos = ImageListFragment.newInstance("101", false);
        photos.setCallBack(callBack);
        GridView grid = host(photos).findViewById(R.id.gridVideosSelector);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // The grid is not laid out, so the cell is built from the adapter; tapping its thumbnail
        // should report a.png once, with selected set.
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.ivPhotoListThumbnail).performClick();
        assertEquals(1, picked.size());
        assertEquals(first, picked.get(0).image.getDataPath());
        assertTrue(picked.get(0).selected);
    }

    @Test
    public void foldersAddedOneByOneAreReportedAsInsertedRows() {
        FileExpDirectoryAdapter adapter = new FileExpDirectoryAdapter(null);
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        adapter.addAll(new DirectoryInfo("401", "Camera", "2", null));
        adapter.addAll(new DirectoryInfo("402", "Screens", "3", null));

        // Each addAll call is expected to announce a one-row insertion at the end of the list,
        // first at position 0 and then at 1.
        assertEquals(List.of(0, 1), inserted);
    }

    @Test
    public void emptyPhotoFilesAreNotListedAndABucketOfOnlyEmptyFilesIsHidden() throws Exception {
        addPhoto("201", "Camera", "ok.png", 1, false);
        addPhoto("201", "Camera", "broken.png", 2, true);
        // Bucket 201 has one valid file and one empty file, and bucket 202 has only an empty one,
        // so one folder row and one grid cell are expected.
        addPhoto("202", "Trash", "gone.png", 3, true);

        FileBucketPhotoFragment buckets = FileBucketPhotoFragment.newInstance();
        RecyclerView directories = host(buckets).findViewById(R.id.rv_directory);
        waitFor(() -> directories.getAdapter().getItemCount() > 0);
        assertEquals(1, directories.getAdapter().getItemCount());

        GridView grid = host(ImageListFragment.newInstance("201", false)).findViewById(R.id.gridVideosSelector);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void aPhotoScanCutByAPauseStartsAgainOnResume() throws Exception {
        addPhoto("301", "Camera", "a.png", 1, false);
        // Set before the fragment is added, so its first media query blocks inside the provider.
        MediaStoreProvider.hold = new CountDownLatch(1);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImageListFragment.newInstance("301", false)).commitNow();
        // Returns once that query has started and is waiting, so the pause lands while the scan is
        // unfinished.
        MediaStoreProvider.held.acquire();
        screen.pause();
        CountDownLatch gate = MediaStoreProvider.hold;
        // hold is cleared before the countdown so that the query run after resume passes straight
        // through without signalling held again.
        MediaStoreProvider.hold = null;
        gate.countDown();
        screen.resume();
        GridView grid = screen.get().findViewById(R.id.gridVideosSelector);
        waitFor(() -> grid.getAdapter().getCount() == 1);
    }
}
