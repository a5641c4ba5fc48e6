/*
 * Robolectric test of the survey list and its detail page against the runner's server. setUp
 * launches the app and stores only a server-issued access token before the list screen starts. The
 * test waits for two surveys to appear, taps the second one and checks the URL that the detail
 * screen's web view loads.
 */
package com.valratra.n18file.servey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServeyActivityTest {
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
    public void listsTheServersSurveysAndATapOpensItsPage() throws Exception {
        ServeyActivity surveys = (ServeyActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), ServeyActivity.class));
        RecyclerView list = surveys.findViewById(R.id.serveyRecycle);
        // The list fills asynchronously, so the test waits until two item views are laid out.
        AppRunner.runUntil(() -> list.getChildCount() == 2);
        assertTrue(AppRunner.visibleTexts(surveys).containsAll(List.of("Newsroom tools survey", "Training needs survey")));

        // The click goes to card_layout inside the item at position 1, not to the item view
        // itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_layout).performClick();
        ServeyDetailActivity detail = (ServeyDetailActivity) runner.follow(1);

        // The expected URL is the survey page with id 2, for the item at position 1, and must
        // match exactly, with no query string.
        assertEquals(runner.server.origin() + "/api/v1/pages/survey/2",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
