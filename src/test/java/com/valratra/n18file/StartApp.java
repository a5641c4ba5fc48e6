package com.valratra.n18file;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app from the manifest's launcher activity against the
 * stub server, lets it run and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            runner.launch(AppRunner.launcherIntent());
            Activity shown = runner.follow(5);
            System.out.println("Activity: " + shown.getClass().getName());
            System.out.println("Title: " + shown.getTitle());
            System.out.println("Texts: " + AppRunner.visibleTexts(shown));
        } finally {
            runner.stop();
        }
    }
}
