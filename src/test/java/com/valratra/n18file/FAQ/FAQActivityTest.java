/*
 * Opens the FAQ screen against the stub server as a signed-in reporter and checks that the two
 * seeded questions are listed. It then checks that a touch on one question's title row expands
 * only that row. setUp starts the app from its launcher intent and only then stores the token, and
 * tearDown stops the runner after each test.
 */
package com.valratra.n18file.FAQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.launch(AppRunner.launcherIntent());
        JsonObject reporter = runner.server.seed().getAsJsonArray("users").get(0).getAsJsonObject();
        // The token comes from the stub server's sign-in of the first seeded user and is stored
        // under accesstoken before the FAQ screen is launched.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString("accesstoken", runner.server.signIn(reporter));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void listsTheServersQuestionsAndExpandsOne() throws Exception {
        FAQActivity faq = (FAQActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        RecyclerView list = faq.findViewById(R.id.faqRecycle);
        // Waits until the adapter is set and exactly two rows are laid out, so the seed must hold
        // exactly these two questions.
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);

        assertTrue(AppRunner.visibleTexts(faq).containsAll(java.util.List.of("How do I file a story?", "Why was my story rejected?")));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The answer starts collapsed, so the VISIBLE check after the click proves that the click
        // changed it.
        assertEquals(View.GONE, second.findViewById(R.id.expanded_view).getVisibility());

        second.findViewById(R.id.llTitle).performClick();
        AppRunner.runUntilQuiet();

        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.expanded_view).getVisibility());
        // Row 0 stays collapsed, so expanding one question leaves the other as it was.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expanded_view).getVisibility());
    }
}
