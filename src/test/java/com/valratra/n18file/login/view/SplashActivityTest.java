/*
 * Covers what the splash screen does on start: fetch the config, point the Urls constants at the
 * stub server origin, and choose the next screen. setUp only builds the runner, so each test
 * decides when to launch. The first test checks a fresh install. The second launches once, plants
 * a remembered session, and changes the server's expire and epoch. After a second launch, the
 * session must be gone, the email kept and LoginMenuActivity opened.
 */
package com.valratra.n18file.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valratra.n18file.AppRunner;
import com.valratra.n18file.TutorialActivity;
import com.valratra.n18file.network.Urls;
import com.valratra.n18file.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppRunner runner;
    private PreferenceHelper prefs;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void freshInstallFetchesConfigAndOpensTutorial() throws Exception {
        runner.launch(AppRunner.launcherIntent());

        assertNotNull(prefs.getConfigData());
        // After the config fetch, the URL constants are built from the server origin plus the
        // /api/v1 paths.
        assertEquals(runner.server.origin() + "/api/v1/dashboard", Urls.DASHBOARD);
        assertEquals(runner.server.origin() + "/api/v1/user/login", Urls.BULLETIN_LOGIN);
        assertTrue(prefs.getBoolean("HYPERLOCAL_ADDED"));
        Intent next = shadowOf(runner.current()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // The tutorial is told it was opened from the splash through the ComingFrom extra.
        assertEquals("Splash", next.getStringExtra("ComingFrom"));
    }

    @Test
    public void expiredConfigWipesStoredSessionButKeepsEmail() throws Exception {
        // The first launch stores a config. The session below is planted on top of it.
        runner.launch(AppRunner.launcherIntent());
        prefs.putBoolean("rememberuser", true);
        prefs.putString("role", "reporter");
        prefs.putString("accesstoken", "token-of-last-session");
        prefs.putString("email_address", "reporter@file18.test");
        // The server's expire and epoch are changed before the second launch. Afterwards the
        // stored config's epoch is expected to be 2.
        runner.server.expire = 1;
        runner.server.epoch = 2;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        runner.launch(AppRunner.launcherIntent());

        assertFalse(prefs.isKeyAvailable("accesstoken"));
        assertFalse(prefs.getBoolean("rememberuser"));
        assertEquals("reporter@file18.test", prefs.getString("email_address"));
        // The First flag is still true after the wipe, and the next screen is the login menu
        // rather than the tutorial.
        assertTrue(prefs.getFirst("First"));
        assertEquals(2, prefs.getConfigData().getEpoch());
        Intent next = shadowOf(runner.current()).getNextStartedActivity();
        assertEquals(LoginMenuActivity.class.getName(), next.getComponent().getClassName());
    }
}
