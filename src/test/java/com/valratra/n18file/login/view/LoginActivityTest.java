/*
 * Exercises the login flow under Robolectric. It covers sign-in for two employee types, refused
 * input, the login menu, a remembered session, logout from the drawer and the tutorial. setUp
 * builds a fresh AppRunner and launches the app from the launcher intent, and tearDown stops it.
 * prefs reads the preferences the app writes, so each test can check what was stored. signIn
 * submits the login form and waits for either a started activity or a toast, so it returns on
 * success and on failure alike. answerLogout builds on a successful signIn to reach MainActivity's
 * drawer.
 */
package com.valratra.n18file.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.AppRunner;
import com.valratra.n18file.R;
import com.valratra.n18file.TutorialActivity;
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity;
import com.valratra.n18file.hyperlocal.view.CreateBulletinActivity;
import com.valratra.n18file.main.view.MainActivity;
import com.valratra.n18file.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppRunner runner;
    private PreferenceHelper prefs;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        runner.launch(AppRunner.launcherIntent());
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private LoginActivity signIn(int empType, String email, String password) throws Exception {
        // Clears intents started by the launcher flow, so they cannot end the wait below early.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = (LoginActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("EMP_TYPE", empType));
        login.binding.etUserid.setText(email);
        login.binding.etPassword.setText(password);
        login.binding.btnLogin.performClick();
        // Either a started activity (success) or a toast (refusal) ends the wait, so callers check
        // which one happened.
        AppRunner.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void reporterSignsInToTheMainScreenAndTheSessionIsStored() throws Exception {
        LoginActivity login = signIn(1, "reporter@file18.test", "reporter123");

        // getNextStartedActivity removes the intent it returns, unlike the peek used while
        // waiting.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful reporter login must persist the remember flag, role, user id, employee type
        // and bucket name.
        assertTrue(prefs.getBoolean("rememberuser"));
        assertEquals("reporter", prefs.getString("role"));
        assertEquals("1", prefs.getString("user_id"));
        assertEquals(Integer.valueOf(1), prefs.getInteger("EMP_TYPE"));
        assertEquals("file18", prefs.getString("aws_bucket"));
    }

    @Test
    public void approverSignsInToTheHyperlocalScreen() throws Exception {
        LoginActivity login = signIn(2, "approver@file18.test", "approve123");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HyperLocalMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(2), prefs.getInteger("EMP_TYPE"));
    }

    @Test
    public void wrongPasswordAndEmptyEmailAreRefused() throws Exception {
        LoginActivity login = signIn(1, "reporter@file18.test", "wrong");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login must leave no access token behind.
        assertFalse(prefs.isKeyAvailable("accesstoken"));

        // Without this reset, the toast from the wrong password would end the next wait at once.
        ShadowToast.reset();
        // An empty email is refused with its own message, distinct from the wrong-password one.
        signIn(1, "", "reporter123");
        assertEquals("Enter valid userID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginMenuOpensTheLoginForTheChosenTypeOrTheBulletinScreen() throws Exception {
        LoginMenuActivity menu = (LoginMenuActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginMenuActivity.class));
        // Cleared after the menu itself has started, so only the button clicks' activities remain.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        menu.findViewById(R.id.btn_employee).performClick();
        Intent login = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of -1 makes a missing EMP_TYPE extra fail the check against 1.
        assertEquals(1, login.getIntExtra("EMP_TYPE", -1));

        menu.findViewById(R.id.btn_file_bulletin).performClick();
        assertEquals(CreateBulletinActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rememberedSessionOpensTheMainScreenOnTheNextStart() throws Exception {
        signIn(1, "reporter@file18.test", "reporter123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A second launch with the stored session must skip the login and open MainActivity
        // straight away.
        runner.launch(AppRunner.launcherIntent());

        Intent next = shadowOf(runner.current()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndKeepsTheEmail() throws Exception {
        LoginActivity login = signIn(1, "reporter@file18.test", "reporter123");
        MainActivity main = answerLogout(login, AlertDialog.BUTTON_POSITIVE);
        AppRunner.runUntilQuiet();

        assertEquals(LoginMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("rememberuser"));
        assertFalse(prefs.isKeyAvailable("accesstoken"));
        // Logout removes the session and token but keeps the email address.
        assertEquals("reporter@file18.test", prefs.getString("email_address"));
    }

    @Test
    public void cancellingTheLogoutDialogKeepsTheSession() throws Exception {
        LoginActivity login = signIn(1, "reporter@file18.test", "reporter123");
        answerLogout(login, AlertDialog.BUTTON_NEGATIVE);
        AppRunner.runUntilQuiet();

        assertTrue(prefs.getBoolean("rememberuser"));
        assertTrue(prefs.isKeyAvailable("accesstoken"));
    }

    /** Opens the home screen the sign-in started, taps logout in its drawer and answers the dialog. */
    private MainActivity answerLogout(LoginActivity login, int button) throws Exception {
        // Opens the MainActivity that the sign-in started.
        MainActivity main = (MainActivity) runner.launch(shadowOf(login).getNextStartedActivity());
        RecyclerView drawer = main.findViewById(R.id.expandable_menu);
        // The drawer is filled asynchronously, so this waits for an adapter and at least one bound
        // row.
        AppRunner.runUntil(() -> drawer.getAdapter() != null && drawer.getChildCount() > 0);
        // Cleared so the logout's navigation is the only intent left for the caller to read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Scrolls to the last item and lets layout settle, so the rows at the end of the menu are
        // bound as children. The loop below scans only bound children.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        AppRunner.runUntilQuiet();

        // Clicks each bound row whose title reads exactly "logout". contentEquals compares the
        // CharSequence content.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView title = drawer.getChildAt(i).findViewById(R.id.drawer_title);
            if ("logout".contentEquals(title.getText())) {
                drawer.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        return main;
    }

    @Test
    public void tutorialSetsFirstAndSkipLeadsToTheLoginMenu() throws Exception {
        // On fresh state the launcher goes to the tutorial, which sets the First flag.
        TutorialActivity tutorial = (TutorialActivity) runner.follow(1);
        assertTrue(prefs.getFirst("First"));

        tutorial.findViewById(R.id.tv_skip).performClick();

        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(LoginMenuActivity.class.getName(), next.getComponent().getClassName());
    }
}
