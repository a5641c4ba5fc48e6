package com.valratra.n18file.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valratra.n18file.AppRunner;
import com.valratra.n18file.FAQ.FAQActivity;
import com.valratra.n18file.R;
import com.valratra.n18file.login.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = (LoginActivity) runner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("EMP_TYPE", 1));
        login.binding.etUserid.setText("reporter@file18.test");
        login.binding.etPassword.setText("reporter123");
        login.binding.btnLogin.performClick();
        AppRunner.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) runner.follow(1);
        AppRunner.runUntil(() -> drawer(main).getAdapter() != null);
        return main;
    }

    private static RecyclerView drawer(MainActivity main) {
        return main.findViewById(R.id.expandable_menu);
    }

    @Test
    public void drawerShowsTheServersMenuAndOpensAnInternalItem() throws Exception {
        MainActivity main = signInAsReporter();

        RecyclerView menu = drawer(main);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            texts.add(((TextView) menu.getChildAt(i).findViewById(R.id.drawer_title)).getText().toString());
        }
        assertEquals("Riya Reporter", ((TextView) main.findViewById(R.id.lbl_loggedinperson)).getText().toString());
        assertTrue(texts.toString(), texts.containsAll(List.of("Dashboard", "FAQ", "Survey", "My Desk", "Share Crash Report", "logout")));
        assertEquals(8, menu.getAdapter().getItemCount());

        shadowOf(main).clearNextStartedActivities();
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), next.getComponent().getClassName());
    }
}
