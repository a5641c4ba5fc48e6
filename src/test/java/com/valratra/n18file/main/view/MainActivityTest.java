/*
 * Robolectric tests that sign in through the real login screen against the runner's server and
 * then drive MainActivity. setUp launches the launcher intent, and each test first calls
 * signInAsReporter, which submits the login form, waits for the next activity and follows it into
 * MainActivity. Most tests lay the drawer RecyclerView out at a fixed size so its item views
 * exist. They then click a drawer entry by adapter position and check either the started intent or
 * the activity that runner.follow returns. tearDown stops the runner after every test.
 */
package com.valratra.n18file.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.AppRunner;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valratra.n18file.FAQ.FAQActivity;
import com.valratra.n18file.R;
import com.valratra.n18file.hyperlocal.view.CreateBulletinActivity;
import com.valratra.n18file.login.view.LoginActivity;
import com.valratra.n18file.utils.PreferenceHelper;
import com.valratra.n18file.webView.VideoWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Created anew in setUp and stopped in tearDown, so no test reuses another test's runner or
     * server.
     */
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.launch(AppRunner.launcherIntent());
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private MainActivity signInAsReporter() throws Exception {
        // Empties the application's record of started activities, so the poll below reacts only to
        // the activity started by the login click and not to one left over from the launcher.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The entered credentials must be ones the runner's server accepts; otherwise no activity
        // starts and runUntil has nothing to wait for.
        LoginActivity login = (LoginActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("EMP_TYPE", 1));
        login.binding.etUserid.setText("reporter@file18.test");
        login.binding.etPassword.setText("reporter123");
        login.binding.btnLogin.performClick();
        // The login click completes asynchronously. peekNextStartedActivity leaves the intent in
        // the queue, so runner.follow can still pick it up on the next line.
        AppRunner.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) runner.follow(1);
        // The drawer adapter is attached some time after MainActivity starts, and the tests click
        // drawer positions, so sign-in counts as finished only once the adapter exists.
        AppRunner.runUntil(() -> drawer(main).getAdapter() != null);
        return main;
    }

    /**
     * Looks the menu up on every call, so it works for whichever MainActivity instance is passed,
     * provided that activity's layout has been created.
     */
    private static RecyclerView drawer(MainActivity main) {
        return main.findViewById(R.id.expandable_menu);
    }

    @Test
    public void drawerShowsTheServersMenuAndOpensAnInternalItem() throws Exception {
        MainActivity main = signInAsReporter();

        RecyclerView menu = drawer(main);
        // A RecyclerView creates child views only when it is measured and laid out. The 1000 x
        // 4000 size is tall enough for all nine items, so getChildAt reaches the whole menu and
        // findViewHolderForAdapterPosition returns a holder for every position these tests click.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            texts.add(((TextView) menu.getChildAt(i).findViewById(R.id.drawer_title)).getText().toString());
        }
        assertEquals("Riya Reporter", ((TextView) main.findViewById(R.id.lbl_loggedinperson)).getText().toString());
        // containsAll ignores order and extra entries; the exact total is pinned by the item count
        // check that follows. The collected titles are passed as the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Dashboard", "FAQ", "Survey", "My Desk", "Video Tutorials", "Share Crash Report", "logout")));
        assertEquals(9, menu.getAdapter().getItemCount());

        shadowOf(main).clearNextStartedActivities();
        // Adapter position 3 must open FAQActivity. The positions used in these tests (3, 5, 6 and
        // 7) follow the menu order the server returns, so reordering that menu changes which
        // screen each test reaches.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void crashIsWrittenToTheLogAndTheDrawerSharesIt() throws Exception {
        MainActivity main = signInAsReporter();
        // The log lives under the app-specific external DCIM directory. The share test below
        // expects the shared URI path to end with the same file18/log_file18.txt suffix.
        File log = new File(main.getExternalFilesDir(Environment.DIRECTORY_DCIM), "file18/log_file18.txt");

        // The test calls the installed default handler directly instead of throwing, so the test
        // thread keeps running. The check below expects that handler to append the exception to
        // the log file.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-7"));
        // The log may be written after a delay, so the test polls. read returns an empty string on
        // an IOException, which simply keeps the loop polling.
        AppRunner.runUntil(() -> log.exists() && read(log).contains("boom-7"));
        // Checks the class-name-and-message form that Throwable.toString produces.
        assertTrue(read(log), read(log).contains("java.lang.IllegalStateException: boom-7"));

        RecyclerView menu = drawer(main);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        shadowOf(main).clearNextStartedActivities();
        // Position 7 is the crash-report share entry.
        menu.findViewHolderForAdapterPosition(7).itemView.performClick();

        // The started intent is a chooser, and the ACTION_SEND intent that carries the file is
        // wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI under the app's own provider authority, not a plain
        // file URI.
        assertEquals("com.valratra.n18file.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/file18/log_file18.txt"));
    }

    /**
     * Returns the whole file decoded as UTF-8, or an empty string if it cannot be read.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void videoTutorialItemListsItsPagesAndOpensOneWithTheSession() throws Exception {
        MainActivity main = signInAsReporter();
        RecyclerView menu = drawer(main);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        // Clears the application-wide queue, because runner.follow(1) then picks up the activity
        // this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Position 6 is the Video Tutorials entry.
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();

        VideoTutorialActivity tutorials = (VideoTutorialActivity) runner.follow(1);
        RecyclerView pages = tutorials.findViewById(R.id.main_recyclerview);
        assertTrue(AppRunner.visibleTexts(tutorials).contains("Filing a story"));
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();

        VideoWebViewActivity page = (VideoWebViewActivity) runner.follow(1);
        PreferenceHelper prefs = new PreferenceHelper(page);
        // The expected URL repeats the session values that sign-in stored in preferences. Because
        // assertEquals compares the whole string, any change to the query parameters or their
        // order (is_mobile, access_token, role, token_type, user_id) fails the test.
        assertEquals(runner.server.origin() + "/api/v1/pages/tutorial/1?is_mobile=true&access_token=" + prefs.getString("accesstoken")
                        + "&role=reporter&token_type=" + prefs.getString("token_type") + "&user_id=1",
                shadowOf((WebView) page.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    }

    @Test
    public void createTabHostsTheDraftsAndOpensANewBulletin() throws Exception {
        MainActivity main = signInAsReporter();

        // Setting the selected item runs the same listener as a tap. runUntilQuiet then lets the
        // tab switch finish before the title is read.
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.home_create);
        AppRunner.runUntilQuiet();

        assertEquals("Create", main.getSupportActionBar().getTitle().toString());
        shadowOf(main).clearNextStartedActivities();
        // image_click belongs to the Create tab's content and starts CreateBulletinActivity.
        main.findViewById(R.id.image_click).performClick();
        assertEquals(CreateBulletinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void internalDeskItemOpensItsPageInTheInternalWebView() throws Exception {
        MainActivity main = signInAsReporter();
        RecyclerView menu = drawer(main);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Position 5 is the My Desk entry.
        menu.findViewHolderForAdapterPosition(5).itemView.performClick();

        InternalWebViewActivity desk = (InternalWebViewActivity) runner.follow(1);
        // Lets the activity load its page before the web view's last URL is read.
        AppRunner.runUntilQuiet();

        String loaded = shadowOf((WebView) desk.findViewById(R.id.wv_mydesk)).getLastLoadedUrl();
        // Only the prefix is compared, because the access token that follows it varies from run to
        // run.
        assertTrue(loaded, loaded.startsWith(runner.server.origin() + "/api/v1/pages/mydesk?is_mobile=true&access_token="));
    }
}
