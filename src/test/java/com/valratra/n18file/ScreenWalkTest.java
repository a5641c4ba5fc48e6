/*
 * Follows the app's launch path on a real-size screen. It moves from the tutorial pager to the
 * menu, then to the bulletin screen without sign-in, then signs in as a contributor and as a
 * reporter and works their tabs and bottom navigation. Each step goes through touch, which first
 * asserts usable and then sends a finger's DOWN and UP to the control's root view. touchAndFollow
 * turns the activity start recorded by Robolectric into a launched screen. name gives each failure
 * message a readable control name.
 */
package com.valratra.n18file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity;
import com.valratra.n18file.hyperlocal.viewinno.AddVideoBulletinActivity;
import com.valratra.n18file.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks the ways in from the app's start on a 360 x 740 dp phone, by touches at the middle of each
 * control, and checks that each control the code uses has a size, lies on the screen and is the one
 * that the touch reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void eachWayInFromTheStartIsUsableByTouch() throws Exception {
        runner.launch(AppRunner.launcherIntent());
        // The activity reached from the launcher is the tutorial pager, and touching Next must
        // move it from page 0 to page 1.
        Activity tutorial = runner.follow(5);
        touch(tutorial.findViewById(R.id.tv_next));
        assertEquals(1, ((ViewPager) tutorial.findViewById(R.id.pager)).getCurrentItem());
        // Skip leaves the tutorial for the menu. Its four choice buttons are only checked here;
        // signIn touches two of them later from this same menu object.
        Activity menu = touchAndFollow(tutorial, tutorial.findViewById(R.id.tv_skip));
        for (int id : new int[] {R.id.btn_freelancer, R.id.btn_employee, R.id.btn_hyperlocal, R.id.btn_stringer}) {
            usable(menu.findViewById(id));
        }

        // The bulletin button must open AddVideoBulletinActivity directly, with no sign-in step in
        // between.
        Activity bulletin = touchAndFollow(menu, menu.findViewById(R.id.btn_file_bulletin));
        assertEquals(AddVideoBulletinActivity.class, bulletin.getClass());
        usable(bulletin.findViewById(R.id.toolbar_back));
        usable(bulletin.findViewById(R.id.cameraBtn));
        usable(bulletin.findViewById(R.id.savedProjectBtn));
        touch(bulletin.findViewById(R.id.addVideoBtn));
        // Add video only has to request another activity; the request is consumed here and not
        // launched.
        assertNotNull(shadowOf(bulletin).getNextStartedActivity());

        Activity hyperlocal = signIn(menu, R.id.btn_hyperlocal, "contributor@file18.test", "contrib123");
        assertEquals(HyperLocalMainActivity.class, hyperlocal.getClass());
        // The contributor's first screen shows a dialog, taken as the latest one Robolectric
        // recorded. Its start button is only checked, while close must dismiss it.
        Dialog due = ShadowDialog.getLatestDialog();
        usable(due.findViewById(R.id.start_now_btn));
        touch(due.findViewById(R.id.close_btn));
        assertFalse(due.isShowing());
        touchTabs(hyperlocal);
        BottomNavigationView hyperlocalNavigation = hyperlocal.findViewById(R.id.bottom_navigation);
        touch(hyperlocalNavigation.findViewById(R.id.home_chat));
        assertEquals(R.id.home_chat, hyperlocalNavigation.getSelectedItemId());

        // The reporter signs in from the same menu, whose next started activity is read again, and
        // must land on MainActivity.
        Activity main = signIn(menu, R.id.btn_employee, "reporter@file18.test", "reporter123");
        assertEquals(MainActivity.class, main.getClass());
        usable(main.findViewById(R.id.action_search));
        usable(main.findViewById(R.id.action_profile));
        touchTabs(main);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // Each of the four bottom items is touched in turn, and the selection must follow every
        // touch.
        for (int id : new int[] {R.id.home_chat, R.id.home_frag, R.id.home_create, R.id.dashboard_frag}) {
            touch(navigation.findViewById(id));
            assertEquals(id, navigation.getSelectedItemId());
        }
    }

    /** Touches the sign-in choice, fills the form and touches Login: answers the screen it opens. */
    private Activity signIn(Activity menu, int choice, String email, String password) throws Exception {
        Activity login = touchAndFollow(menu, menu.findViewById(choice));
        ((EditText) usable(login.findViewById(R.id.et_userid))).setText(email);
        ((EditText) usable(login.findViewById(R.id.et_password))).setText(password);
        // Cancel is checked but not touched, so the form stays open for the Login touch.
        usable(login.findViewById(R.id.tv_cancel));
        return touchAndFollow(login, login.findViewById(R.id.btn_login));
    }

    /** Touches the second tab of the screen's dashboard and checks that its page comes up. */
    private void touchTabs(Activity activity) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab_lay);
        ViewPager pages = activity.findViewById(R.id.dash_pager);
        // Tabs can be added after the screen starts, so the test waits for a second tab before
        // touching tab 1.
        AppRunner.runUntil(() -> tabs.getTabCount() > 1);
        touch(tabs.getTabAt(1).view);
        assertEquals(1, pages.getCurrentItem());
        usable(pages);
    }

    /**
     * Touches the control and waits for the activity it sits on to record a started intent. It
     * then launches that intent itself, because Robolectric records a start without opening the
     * activity. It fails with the control's name when nothing was started.
     */
    private Activity touchAndFollow(Activity from, View control) throws Exception {
        touch(control);
        // peek waits without consuming the intent; getNextStartedActivity then consumes it, so a
        // later touchAndFollow from the same activity sees only newer starts.
        AppRunner.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(name(control) + " opened nothing", next);
        runner.launch(next);
        return runner.follow(3);
    }

    /** A touch at the middle of the control, delivered to its window as a finger would. */
    private static void touch(View control) throws Exception {
        usable(control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The point is in window coordinates; a control 200 px wide at x 40 is touched at x 140.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = control.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP follows 50 ms after the DOWN at the same point, well under the long-press
        // timeout, so the view treats it as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work posted by the click before the caller checks its effect.
        AppRunner.runUntilQuiet();
    }

    /**
     * Asserts that the control exists, is shown, has a nonzero size and lies wholly inside its
     * root view. It returns the control so that calls can be chained as in signIn.
     */
    private static View usable(View control) {
        assertNotNull(control);
        View window = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        String name = name(control);
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        // A control 100 px wide at x 300 in a 360 px window ends at 400 and fails here.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= window.getWidth() && at[1] + control.getHeight() <= window.getHeight());
        return control;
    }

    private static String name(View control) {
        // Views with an id use their resource entry name. Views without one have getId of -1 and
        // fall back to toString.
        return control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString();
    }
}
