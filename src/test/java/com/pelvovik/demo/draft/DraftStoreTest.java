/*
 * Checks the draft store end to end. Two drafts are inserted through DraftData and listed through
 * SdkEntry. One draft is renamed, and the list is read again after the database singleton is
 * closed. The renamed draft is then bound into a DraftAdapter row, and it is deleted along with
 * its folder. The steps share state only through the DraftData singleton and the app's files
 * directory, so each one depends on the one before it.
 */
package com.pelvovik.demo.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.database.DraftData;
import com.pelvovik.model.ShortVideoInfoImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DraftStoreTest {

    @Test
    public void draftsAreListedRenamedAndDeletedAcrossRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Closes whatever the singleton holds before initialize, so this test's inserts do not go
        // through a connection opened earlier.
        DraftData.getInstance().close();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        ShortVideoInfoImp draft = new ShortVideoInfoImp(1000L, 12.5f, "Flood report", "b1", "p1", "t1", "true", "false", "7");
        // moveToDraft is called only for this draft, and the folder checks near the end rely on
        // it; other gets no such call.
        draft.moveToDraft(app);
        DraftData.getInstance().insert(draft);
        ShortVideoInfoImp other = new ShortVideoInfoImp(2000L, 3f, "Market day", "b2", "p2", "t2", "true", "false", "8");
        DraftData.getInstance().insert(other);

        List<IShortVideoInfo> drafts = SdkEntry.getDraftList(app);
        // Before the rename, the expected order puts Market day at index 0 and Flood report at
        // index 1.
        assertEquals(2, drafts.size());
        assertTrue(SdkEntry.updateNameDraft("Flood report, final", drafts.get(1)));
        // A name of only spaces must be refused, so Market day keeps its name, as checked after
        // the reload.
        assertFalse(SdkEntry.updateNameDraft("  ", drafts.get(0)));

        // Closing between the writes and this listing stands for a restart. The rename and the
        // stored fields must survive it, and after it the renamed draft is expected first.
        DraftData.getInstance().close();
        drafts = SdkEntry.getDraftList(app);
        assertEquals("Flood report, final", drafts.get(0).getName());
        // The last constructor argument, "7", is expected back unchanged from getBullDbId after
        // the reload.
        assertEquals("7", ((ShortVideoInfoImp) drafts.get(0)).getBullDbId());
        assertEquals("Market day", drafts.get(1).getName());

        // Binding position 0 of the reloaded list should write the new name into the row's tvName.
        DraftAdapter adapter = new DraftAdapter(app, RecyclerView.VERTICAL, Glide.with(app));
        adapter.addData(drafts);
        DraftAdapter.DraftHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Flood report, final", ((TextView) holder.itemView.findViewById(R.id.tvName)).getText().toString());

        // This is the folder that moveToDraft made. deleteDraft must remove it from disk as well
        // as drop the row.
        String folder = ((ShortVideoInfoImp) drafts.get(0)).getBasePath();
        assertTrue(new File(folder).isDirectory());
        assertTrue(SdkEntry.deleteDraft(app, drafts.get(0)));
        assertFalse(new File(folder).exists());
        // A second delete of the same draft, this time by id, finds nothing and must return false.
        assertFalse(SdkEntry.deleteDraft(app, drafts.get(0).getId()));
        drafts = SdkEntry.getDraftList(app);
        assertEquals(1, drafts.size());
        assertEquals("Market day", drafts.get(0).getName());
    }
}
