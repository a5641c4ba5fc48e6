/*
 * Robolectric tests for the draft feature, each starting from a closed draft store and an SdkEntry
 * initialized under the app's files directory. The first test stores two drafts, opens
 * DraftActivity, selects one in multiple-choice mode and confirms deletion, then checks the store,
 * the adapter and the draft folder. The second exports a stored one-scene draft and expects the
 * app-verify error code and no output file. The third checks that a cover snapshot is refused on
 * the main thread but succeeds on a worker thread.
 */
package com.pelvovik.demo.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.VirtualVideo;
import com.alvaza.exception.SnapshotOnMainThreadException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.database.DraftData;
import com.pelvovik.model.ShortVideoInfoImp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest {

    /**
     * Application context from Robolectric, fetched again before every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shared DraftData instance is closed before SdkEntry is initialized, so each test
        // works with a store opened after setup.
        DraftData.getInstance().close();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
    }

    /**
     * Writes a 64x36 ARGB PNG named frame.png into the files directory and wraps it in a scene
     * with that one media item. Each call overwrites the same file.
     */
    private Scene sceneOfImage() throws Exception {
        File image = new File(app.getFilesDir(), "frame.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(image.getAbsolutePath());
        return scene;
    }

    @Test
    public void savedProjectsListsDraftsAndDeletesTheSelectedOne() {
        // Only this draft is moved to the draft area, which gives it a base path on disk that the
        // end of the test checks is gone.
        ShortVideoInfoImp flood = new ShortVideoInfoImp(2000L, 12.5f, "Flood report", "b1", "p1", "t1", "true", "false", "7");
        flood.moveToDraft(app);
        DraftData.getInstance().insert(flood);
        DraftData.getInstance().insert(new ShortVideoInfoImp(1000L, 3f, "Market day", "b2", "p2", "t2", "true", "false", "8"));

        DraftActivity activity = Robolectric.buildActivity(DraftActivity.class).setup().get();
        // Runs work posted to the main looper, such as loading the list, before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does not lay out views by itself, and without a layout the RecyclerView has
        // no children, so findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Flood report", ((TextView) first.itemView.findViewById(R.id.tvName)).getText().toString());

        ((DraftAdapter) list.getAdapter()).setMultipleChoice(true);
        // In multiple-choice mode a click selects the item. The re-layout rebinds it, so tvNum
        // shows selection number "1" and is visible.
        first.itemView.performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNum);
        assertEquals("1", number.getText().toString());
        assertEquals(View.VISIBLE, number.getVisibility());
        ((DraftFragment) activity.getSupportFragmentManager().findFragmentById(R.id.draft_view)).onClickDelete();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion started by the dialog's positive button finish before the store and
        // adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();

        List<IShortVideoInfo> drafts = SdkEntry.getDraftList(app);
        assertEquals(1, drafts.size());
        assertEquals("Market day", drafts.get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting a draft must also remove its base folder.
        assertFalse(new File(flood.getBasePath()).exists());
    }

    @Test
    public void exportingADraftEndsAtTheLicenceRefusal() throws Exception {
        ShortVideoInfoImp draft = new ShortVideoInfoImp(1000L, 3f, "Flood report", "b1", "p1", "t1", "true", "false", "7");
        ArrayList<Scene> scenes = new ArrayList<>();
        scenes.add(sceneOfImage());
        draft.setSceneList(scenes);
        DraftData.getInstance().insert(draft);
        IShortVideoInfo stored = SdkEntry.getDraftList(app).get(0);

        // A one-element array, so the anonymous listener can record the end code.
        final int[] result = {1};
        String path = SdkEntry.onExportDraft(app, stored, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                return true;
            }

            @Override
            public void onExportEnd(int code, int extra, String message) {
                result[0] = code;
            }
        }, false);
        // Runs any callbacks posted to the main looper before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VirtualVideo.RESULT_APPVERIFY_ERROR, result[0]);
        // The refused export leaves no file at the returned path.
        assertFalse(new File(path).exists());
    }

    @Test
    public void coverSnapshotIsTakenWithoutLicenceButNotOnTheMainThread() throws Exception {
        final VirtualVideo video = new VirtualVideo();
        video.addScene(sceneOfImage());
        final Bitmap cover = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        try {
            // Called on the test thread, which is the main looper thread, so it must throw
            // SnapshotOnMainThreadException. Returning normally fails the test.
            video.getSnapshot(app, 0f, cover, true);
            fail("snapshot on the main thread");
        } catch (SnapshotOnMainThreadException expected) {
        }
        // The same call on a single-thread executor: get() waits for it and must return true.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> video.getSnapshot(app, 0f, cover, true)).get());
        // The video holds only the one image scene and reports a duration of 3 within 0.001.
        assertEquals(3f, video.getDuration(), 0.001f);
    }
}
