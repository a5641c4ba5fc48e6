/*
 * Robolectric test of the search screen against the runner's server. setUp launches the app, then
 * stores a server-issued token, user id "1" and role "reporter" in preferences, so the activity
 * can call the server without a login screen. The test types a query, presses search, waits until
 * two matching titles show and compares them after sorting.
 */
package com.valratra.n18file.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.launch(AppRunner.launcherIntent());
        JsonObject reporter = runner.server.seed().getAsJsonArray("users").get(0).getAsJsonObject();
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putString("accesstoken", runner.server.signIn(reporter));
        prefs.putString("user_id", "1");
        prefs.putString("role", "reporter");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void searchListsOnlyThePostsWhoseTitleMatches() throws Exception {
        SearchActivity search = (SearchActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        search.<android.widget.EditText>findViewById(R.id.editSearch).setText("story 2");
        search.findViewById(R.id.btnSearch).performClick();
        // Results arrive asynchronously, so the test waits for exactly two matching titles.
        AppRunner.runUntil(() -> titles(search).size() == 2);

        // Both titles contain "story 2" and are compared in sorted order, so the order the server
        // returns does not matter.
        assertEquals(List.of("Publish story 2", "Under Review story 2"), titles(search));
    }

    private static List<String> titles(SearchActivity search) {
        // The spaces around "story" keep labels that are not post titles out of the list, and
        // sorting makes the comparison independent of display order.
        return AppRunner.visibleTexts(search).stream().filter(t -> t.contains(" story ")).sorted().collect(Collectors.toList());
    }
}
