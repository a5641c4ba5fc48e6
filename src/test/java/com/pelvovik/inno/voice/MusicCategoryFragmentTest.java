/*
 * Checks that a MusicCategoryFragment for the Dark category still lists its one song after its
 * host activity is recreated.
 */
package com.pelvovik.inno.voice;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.pelvovik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MusicCategoryFragmentTest {

    @Test
    public void aCategoryPageComesBackWithItsSongsAfterTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MusicCategoryFragment("Dark"), "music").commitNow();

        // recreate destroys the activity and builds a new one. The fragment manager brings the
        // fragment back, found again by its music tag.
        screen.recreate();

        MusicCategoryFragment page = (MusicCategoryFragment) screen.get().getSupportFragmentManager().findFragmentByTag("music");
        ListView songs = page.requireView().findViewById(R.id.lv_music_list);
        // One song is expected after the restore, the same count the Dark page lists in the editor
        // test.
        assertEquals(1, songs.getAdapter().getCount());
    }
}
