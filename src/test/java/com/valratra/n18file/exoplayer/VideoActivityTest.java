/*
 * Tests how VideoActivity sets up its player from intent extras. The first test passes a two-URL
 * VIDEO_PLAYLIST and checks that playback starts on the first URL with the progress bar gone and
 * that next() moves to the second. It then checks that pausing stops playback and shows
 * default_img, and that resuming plays again and hides it. The second test passes a null playlist
 * and expects the single VIDEO_URL to be the current item.
 */
package com.valratra.n18file.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valratra.n18file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void playsThePlaylistInOrderAndResumesAfterPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putStringArrayListExtra("VIDEO_PLAYLIST", new ArrayList<>(List.of("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.mp4")));
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        PlayerView view = activity.findViewById(R.id.exoplayer);

        // The player is read from the PlayerView, so the test checks whichever player the activity
        // attached to it.
        SimpleExoPlayer player = (SimpleExoPlayer) view.getPlayer();
        assertTrue(player.isPlaying());
        assertEquals("http://127.0.0.1/a.mp4", player.getCurrentMediaItem().uri.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        player.next();
        assertEquals("http://127.0.0.1/b.mp4", player.getCurrentMediaItem().uri.toString());

        controller.pause();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.default_img).getVisibility());

        controller.resume();
        // Reads the player from the view again after resume instead of reusing the earlier
        // reference.
        SimpleExoPlayer resumed = (SimpleExoPlayer) view.getPlayer();
        assertTrue(resumed.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void playsTheUrlWhenThePlaylistExtraHoldsNoList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("VIDEO_URL", "http://127.0.0.1/c.mp4")
                .putStringArrayListExtra("VIDEO_PLAYLIST", null);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        SimpleExoPlayer player = (SimpleExoPlayer) activity.<PlayerView>findViewById(R.id.exoplayer).getPlayer();
        assertEquals("http://127.0.0.1/c.mp4", player.getCurrentMediaItem().uri.toString());
    }
}
