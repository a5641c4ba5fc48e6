/*
 * Opens the audit log for bulletin 1016 against the stub server as a signed-in reporter and checks
 * its two entries. It also checks the rejection reason dialog opened from a status, and that a
 * holder rebound to a submitted entry opens no dialog. A plain adapter test checks that addAll
 * reports an insert at the end. setUp signs in the first seeded user, and tearDown stops the
 * runner.
 */
package com.valratra.n18file.audit_log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valratra.n18file.AppRunner;
import com.valratra.n18file.R;
import com.valratra.n18file.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuditLogActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.launch(AppRunner.launcherIntent());
        JsonObject reporter = runner.server.seed().getAsJsonArray("users").get(0).getAsJsonObject();
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString("accesstoken", runner.server.signIn(reporter));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void showsTheSubmissionAndTheRejectionWithItsReason() throws Exception {
        AuditLogActivity log = (AuditLogActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), AuditLogActivity.class)
                .putExtra("BULLETIN_ID", 1016));
        RecyclerView entries = log.findViewById(R.id.rv_auditlog);
        // Waits for both entries, the submission and the rejection, to be laid out.
        AppRunner.runUntil(() -> entries.getChildCount() == 2);

        List<String> texts = AppRunner.visibleTexts(log);
        assertTrue(texts.toString(), texts.contains("1016"));
        // These texts must appear exactly as the seed defines them: ": 1" twice and ": 0" once, so
        // a change to the seeded entries changes these checks.
        assertTrue(texts.toString(), texts.stream().filter(": 1"::equals).count() == 2);
        assertTrue(texts.toString(), texts.contains(": 0"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Asha")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Riya")));

        // Row 1 is the rejection, and clicking its status must open a dialog that shows the stored
        // reason.
        entries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick();
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tvRejectStatus);
        assertEquals("Needs a second source", reason.getText().toString());
    }

    @Test
    public void aRejectedRowsHolderReusedForASubmittedEntryOpensNoReason() throws Exception {
        AuditLogActivity log = (AuditLogActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), AuditLogActivity.class)
                .putExtra("BULLETIN_ID", 1016));
        RecyclerView entries = log.findViewById(R.id.rv_auditlog);
        AppRunner.runUntil(() -> entries.getChildCount() == 2);

        RecyclerView.ViewHolder rejected = entries.findViewHolderForAdapterPosition(1);
        ((AuditLogAdapter) entries.getAdapter()).bindViewHolder((AuditLogAdapter.SortHolder) rejected, 0);
        rejected.itemView.findViewById(R.id.tv_status).performClick();
        // No dialog has been shown in this test, so null proves that the click opened none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAddedEntryIsReportedAsInserted() {
        AuditlogInfo.Datum entry = new AuditlogInfo.Datum();
        entry.setStatus("submitted");
        // The adapter starts with one entry, so an entry added at the end lands at position 1.
        AuditLogAdapter adapter = new AuditLogAdapter(new ArrayList<>(List.of(entry)), RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                events.add("changed " + positionStart);
            }
        });

        adapter.addAll(entry);
        // Exactly one event is expected: an insert at 1, with no change event for the rows already
        // there.
        assertEquals(List.of("inserted 1"), events);
    }
}
