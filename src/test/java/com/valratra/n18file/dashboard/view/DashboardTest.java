/*
 * Tests the under-review dashboard tab against the runner's server. The tests cover paging to
 * twelve posts with counters of 16 and 12, deleting a post through the confirmation dialog,
 * narrowing the tab with the language filter, and row taps that start the preview and chat
 * screens. setUp signs in the first seeded user, stores the token, id, role and rememberuser, then
 * launches MainActivity. tab() polls until the tab fragment for a status is present with an
 * adapter. onServer counts the server's posts with a given status.
 */
package com.valratra.n18file.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valratra.n18file.AppRunner;
import com.valratra.n18file.R;
import com.valratra.n18file.chatroom.ChatRoomActivity;
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity;
import com.valratra.n18file.main.view.MainActivity;
import com.valratra.n18file.preview.model.PreviewDataModel;
import com.valratra.n18file.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.launch(AppRunner.launcherIntent());
        JsonObject reporter = runner.server.seed().getAsJsonArray("users").get(0).getAsJsonObject();
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putString("accesstoken", runner.server.signIn(reporter));
        prefs.putString("user_id", "1");
        prefs.putString("role", "reporter");
        prefs.putBoolean("rememberuser", true);
        main = (MainActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * The one-element array lets the lambda hand back its result, because Java lambdas may only
     * capture effectively final locals.
     */
    private DashboardTabFragment tab(String status) throws Exception {
        DashboardTabFragment[] found = new DashboardTabFragment[1];
        AppRunner.runUntil(() -> {
            for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
                for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                    // Matches the tab by its URL suffix, for example "under-review". Requiring an
                    // adapter means the tab has already bound its list. If several tabs match, the
                    // last one found is kept.
                    if (fragment instanceof DashboardTabFragment && ((DashboardTabFragment) fragment).getUrl().endsWith(status)
                            && ((DashboardTabFragment) fragment).getAdapter() != null) {
                        found[0] = (DashboardTabFragment) fragment;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private long onServer(String status) {
        // Counts while holding the posts list's monitor. Every post must have a post_status, since
        // it is read with getAsString.
        synchronized (runner.server.story.posts) {
            return runner.server.story.posts.stream().filter(p -> p.get("post_status").getAsString().equals(status)).count();
        }
    }

    @Test
    public void underReviewTabPagesThroughTheServersPostsAndCountersShow() throws Exception {
        DashboardTabFragment underReview = tab("under-review");
        // The counters come from the seeded data: 16 in tv_bold_one and 12 in tv_bold_two.
        assertEquals("16", ((TextView) main.findViewById(R.id.tv_bold_one)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.tv_bold_two)).getText().toString());

        RecyclerView list = underReview.getBinding().recyclDashData;
        // Scrolling to the last loaded row asks the tab for the next page; the wait then expects
        // 12 rows in total.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 12);

        Set<String> titles = new HashSet<>();
        // Each row is scrolled into view and laid out before it is read, since view holders exist
        // only for bound positions. The set having 12 entries proves that all titles differ.
        for (int i = 0; i < 12; i++) {
            list.scrollToPosition(i);
            AppRunner.runUntilQuiet();
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_title)).getText().toString());
        }
        assertEquals(12, titles.size());
        assertTrue(titles.toString(), titles.contains("Under Review story 12"));
    }

    @Test
    public void deletingAnUnderReviewPostRemovesItOnTheServer() throws Exception {
        DashboardTabFragment underReview = tab("under-review");
        RecyclerView list = underReview.getBinding().recyclDashData;

        // Clicks delete on the first row, then confirms with the dialog's positive button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server's under-review count to drop from 12 to 11. The first row is post
        // 1001, the same post the preview test opens.
        AppRunner.runUntil(() -> onServer("under-review") == 11);

        assertEquals(11, onServer("under-review"));
        assertFalse(runner.server.story.posts.stream().anyMatch(p -> p.get("post_id").getAsString().equals("1001")));
    }

    @Test
    public void languageFilterNarrowsTheTabToMatchingPosts() throws Exception {
        DashboardTabFragment underReview = tab("under-review");
        RecyclerView filters = underReview.getBinding().recyclDashFilter;
        // The first row of the filter list holds the language dropdown.
        AutoCompleteTextView language = filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dropdown);

        // Invokes the dropdown's click listener directly with position and id 2, passing the view
        // its adapter builds for entry 2 and a null parent.
        language.getOnItemClickListener().onItemClick(null, language.getAdapter().getView(2, null, filters), 2, 2);
        RecyclerView list = underReview.getBinding().recyclDashData;
        // Six of the twelve under-review posts match the picked language, and each of their rows
        // shows tags ending in "| Hindi".
        AppRunner.runUntil(() -> list.getAdapter().getItemCount() == 6);
        AppRunner.runUntilQuiet();

        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            list.scrollToPosition(i);
            AppRunner.runUntilQuiet();
            String tags = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tv_tags)).getText().toString();
            assertTrue(tags, tags.endsWith("| Hindi"));
        }
    }

    @Test
    public void tappingAFiledPostOpensItsPreviewAndItsChat() throws Exception {
        View row = tab("under-review").getBinding().recyclDashData.findViewHolderForAdapterPosition(0).itemView;
        // Clears earlier activity starts so that the next one read is caused by the tap.
        shadowOf(main).clearNextStartedActivities();

        // Tapping the row body starts ReportStoryPreviewActivity with the row's PreviewDataModel
        // in the DASHBOARD_DB extra.
        row.findViewById(R.id.lay_item_view).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportStoryPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("1001", ((PreviewDataModel) preview.getParcelableExtra("DASHBOARD_DB")).getPost_id());

        // The chat icon starts ChatRoomActivity with the post id and title as string extras whose
        // keys contain a space.
        row.findViewById(R.id.lay_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("POST ID"));
        assertEquals("Under Review story 1", chat.getStringExtra("POST TITLE"));
    }
}
