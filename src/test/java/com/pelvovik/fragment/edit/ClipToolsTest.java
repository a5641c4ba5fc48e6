/*
 * Drives EditActivity through its tool panels under Robolectric and checks what each panel writes.
 * The checks cover the clips' VideoOb tags, their MediaObjects, and the activity's param handler.
 * Before each test, openEditor writes two small PNG files and wraps each in a scene. It then has
 * EditActivity.selectMediaWithParam start the editor from a bare host activity and builds
 * EditActivity from the intent that was started. Tests click views by id, move seek bars through
 * drag, and idle the main looper after clicks so posted work runs before asserting. RecyclerViews
 * and ListViews are measured and laid out by hand so their rows exist.
 */
package com.pelvovik.fragment.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.alvaza.VirtualVideo;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.activity.EditActivity;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.edit.EditDragView;
import com.valratra.n18file.videoeditor.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipToolsTest {

    /**
     * Rebuilt for every test by openEditor, so no panel state carries between tests.
     */
    private EditActivity activity;

    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        List<Scene> scenes = new ArrayList<>();
        // Two images give two scenes. The all-clips checks then cover more than one clip, and
        // tests can compare the first clip with the untouched second.
        for (String name : new String[]{"first.png", "second.png"}) {
            File file = new File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // 64 by 36 pixels is the same 16:9 ratio that is passed to selectMediaWithParam.
                Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(file.getAbsolutePath());
            scenes.add(scene);
        }
        // selectMediaWithParam needs an activity to start from. This bare one only records the
        // intent it is asked to start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditActivity.selectMediaWithParam(host, false, scenes, 987, "16:9", 12, true, 34, 0, false, "2024-05-01",
                null, "token", "https://api.example/api/v1/", "reporter", "Flood report", 5, false);
        // Under Robolectric the start is recorded rather than run. EditActivity is built from that
        // recorded intent so it receives every extra selectMediaWithParam put in.
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @After
    public void closeDrafts() {
        // Ends the DraftManager singleton's session after each test, so the next test's setup
        // starts from it again.
        DraftManager.getInstance().onExitApp();
    }

    /** Moves the seek bar to the value as a user's drag does: touch, progress from the user, release. */
    private static void drag(SeekBar bar, int value) {
        // The shadow returns the listener the panel registered. setProgress alone reports the
        // change with fromUser false, so the explicit onProgressChanged call adds the true that a
        // drag gives, between touch and release.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onProgressChanged(bar, value, true);
        listener.onStopTrackingTouch(bar);
    }

    /** Opens the music library from the audio panel's Add audio and lays the screen out. */
    private TabLayout openMusicLibrary() {
        // The audio panel must already be open. Its extract audio button shows the Add audio entry
        // clicked next.
        activity.findViewById(R.id.menu_extract_audio_btn).performClick();
        activity.findViewById(R.id.layout_add_audio).performClick();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The screen is measured at an exact 720 by 1280 so the pager and tab layout get a size
        // and create their pages. The second idle then runs what that layout pass posts.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.tablayout);
    }

    private static MediaObject firstMedia(Scene scene) {
        // Every scene built in openEditor holds exactly one media object, so index 0 is the clip
        // itself.
        return scene.getAllMedia().get(0);
    }

    @Test
    public void brightnessAppliedToAllClipsAsFilters() {
        // Opens the adjust panel; a progress of 80 with cbToningAll checked must reach every clip
        // once confirmed.
        activity.onNewAdjust();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_brightness).performClick();
        SeekBar range = activity.findViewById(R.id.sbar_range);
        drag(range, 80);
        ((CheckBox) activity.findViewById(R.id.cbToningAll)).setChecked(true);
        activity.findViewById(R.id.btnSure).performClick();
        ShadowLooper.idleMainLooper();

        for (Scene scene : activity.getSceneList()) {
            VideoOb tag = (VideoOb) firstMedia(scene).getTag();
            assertNotEquals(0f, tag.getMediaParamImp().getBrightness(), 0.0001f);
            // Exactly one filter per clip: confirming brightness must not stack a second filter on
            // a clip.
            assertEquals(1, firstMedia(scene).getFilterList().size());
        }
        assertTrue(activity.findViewById(R.id.edit_tool_container).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void contrastConfirmedInTheEffectsPanelReachesAllClipsAndOtherToolsStillOpen() {
        // A contrast progress of 50, confirmed for all clips, is expected to read back as a
        // contrast of 2 on each clip.
        activity.findViewById(R.id.menu_effect).performClick();
        ShadowLooper.idleMainLooper();
        SeekBar contrast = activity.findViewById(R.id.sbar_range_contrast);
        drag(contrast, 50);
        ((CheckBox) activity.findViewById(R.id.cbToningAll)).setChecked(true);
        activity.findViewById(R.id.btnSure).performClick();
        ShadowLooper.idleMainLooper();
        for (Scene scene : activity.getSceneList()) {
            assertEquals(2f, ((VideoOb) firstMedia(scene).getTag()).getMediaParamImp().getContrast(), 0.0001f);
        }

        // Other tools must still open after the effects panel is confirmed. Mosaic puts an
        // EditDragView in the container, and moving on to voice leaves exactly one mask behind.
        activity.findViewById(R.id.menu_mosaic).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getContainer().getChildAt(0) instanceof EditDragView);
        activity.findViewById(R.id.menu_voice).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getParamHandler().getMaskList().size());
        assertTrue(activity.findViewById(R.id.recyclerViewFilter) != null);
    }

    @Test
    public void zoomShowsTheCurrentClipAndTakesAStartState() {
        // The zoom panel shows the current clip as its start-state image. Tapping the start card
        // hides the key frame layout, and taking the start state must succeed without a toast.
        activity.findViewById(R.id.menu_zoom).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((ImageView) activity.findViewById(R.id.img_startState)).getDrawable() != null);
        activity.findViewById(R.id.card_start).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_keyFrame).getVisibility());
        assertTrue(activity.onGetStartState());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void freezeFrameIsKeptForThreeSecondsFromThePlayhead() {
        // The playhead is at 1 second. The freeze item at position 1, once confirmed, must give
        // one effect from 1 to 4 seconds, that is 1 + 3.
        activity.getEditor().seekTo(1f);
        activity.findViewById(R.id.menu_freeze).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_freeze);
        // measure(0, 0) passes unspecified specs. The layout call then gives the list a frame so
        // it creates holders for its first positions.
        list.measure(0, 0);
        list.layout(0, 0, 720, 200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btnSure).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.getParamHandler().getEffectList().size());
        EffectInfo freeze = activity.getParamHandler().getEffectList().get(0);
        assertEquals(1f, freeze.getTimelineStart(), 0.001f);
        assertEquals(4f, freeze.getTimelineEnd(), 0.001f);
        assertTrue(activity.findViewById(R.id.edit_tool_container).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void inAnimationStaysOnTheClipWhenThePanelCloses() {
        // The item at position 1 of the transition list is expected to be the Fade in-animation.
        activity.findViewById(R.id.menu_anim).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_transition);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Leaving by back, with no confirm button, must still keep the animation on the first clip
        // and record an edit_menu_anim step.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        VideoOb tag = (VideoOb) firstMedia(activity.getSceneList().get(0)).getTag();
        assertEquals("Fade", tag.getInAnimInfo().getName());
        assertTrue(activity.getParamHandler().getSteps().contains(activity.getString(R.string.edit_menu_anim)));
    }

    @Test
    public void voicePresetSetsTheClipsSoundFilter() {
        // The preset at position 3 must reach only the current first clip. The second clip keeps
        // the normal sound filter.
        activity.findViewById(R.id.menu_voice).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerViewFilter);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        assertEquals(MusicFilterType.MUSIC_FILTER_MONSTER, firstMedia(activity.getSceneList().get(0)).getMusicFilterType());
        assertEquals(MusicFilterType.MUSIC_FILTER_NORMAL, firstMedia(activity.getSceneList().get(1)).getMusicFilterType());

        // A split copies the clip, so its second half keeps the preset.
        activity.getEditor().seekTo(1.5f);
        activity.findViewById(R.id.menu_trim).performClick();
        ShadowLooper.idleMainLooper();
        // Splitting at 1.5 seconds inside the first clip grows the scene list from 2 to 3, and
        // index 1 holds the first clip's second half.
        activity.findViewById(R.id.btn_trim_menu_split).performClick();

        assertEquals(3, activity.getSceneList().size());
        assertEquals(MusicFilterType.MUSIC_FILTER_MONSTER, firstMedia(activity.getSceneList().get(1)).getMusicFilterType());
    }

    @Test
    public void mosaicFromTheEffectsPanelIsKeptAsAMaskOnLeaving() {
        // Mosaic is opened from inside the effects panel this time. The tool container stays
        // visible while the drag view is up.
        activity.findViewById(R.id.menu_effect).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.menu_mosaic).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getContainer().getChildAt(0) instanceof EditDragView);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.edit_tool_container).getVisibility());

        // Back must turn the drag view into a stored mask of nonzero width and empty the
        // container.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.getParamHandler().getMaskList().size());
        MOInfo mask = activity.getParamHandler().getMaskList().get(0);
        assertEquals(9, mask.getmType());
        assertTrue(mask.getShowRectF().width() > 0);
        assertEquals(0, activity.getContainer().getChildCount());
    }

    @Test
    public void audioPanelSetsTheClipVolumeAndAddsALibraryTrackToTheMusicLine() throws Exception {
        // A volume of 30 is set only on the first clip; the second keeps its mix factor of 100.
        activity.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        SeekBar volume = activity.findViewById(R.id.sb_factor);
        drag(volume, 30);
        assertEquals(30, firstMedia(activity.getSceneList().get(0)).getMixFactor());
        assertEquals(100, firstMedia(activity.getSceneList().get(1)).getMixFactor());

        File track = new File(activity.getFilesDir(), "rain.mp3");
        // createNewFile returns false for an existing file, so this also checks the file is new.
        // The file stays empty; only its path and the duration put in its row are used.
        assertTrue(track.createNewFile());
        MediaStoreProvider.install();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, "Rain");
        row.put(MediaStore.Audio.Media.DATA, track.getAbsolutePath());
        row.put(MediaStore.Audio.Media.DURATION, 8000);
        // The row is inserted before the library opens, so Rain is expected as the first row of
        // the list clicked below.
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        TabLayout tabs = openMusicLibrary();
        assertEquals("Dark", tabs.getTabAt(1).getText().toString());

        ListView list = activity.findViewById(R.id.lv_music_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 600);
        // The item click selects row 0 first; the add button inside that same row then puts the
        // track on the music line.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.getChildAt(0).findViewById(R.id.item_add).performClick();
        ShadowLooper.idleMainLooper();

        SoundInfo music = activity.getParamHandler().getMusicInfoList().get(0);
        assertEquals(track.getAbsolutePath(), music.getMusic().getPath());
        // 8000 is the DURATION put in the row, so the whole track is expected on the line.
        assertEquals(8000, music.getEnd() - music.getStart());
        // Index 1 of the steps is expected to be the added track's title; the volume change comes
        // before it.
        assertEquals("Rain", activity.getParamHandler().getSteps().get(1));
        assertEquals(View.GONE, activity.findViewById(R.id.edit_tool_container).getVisibility());
    }

    @Test
    public void theVoiceOverTabShowsTheVolumePanelAgainAfterRecordAudio() {
        // After Record audio is opened, switching to the voice over tab must show the volume bar
        // again. isShown also requires every ancestor to be visible.
        activity.findViewById(R.id.menu_music).performClick();
        activity.findViewById(R.id.menu_extract_audio_btn).performClick();
        activity.findViewById(R.id.layout_record_audio).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.menu_voice_over_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.sb_factor).isShown());
    }

    @Test
    public void aCategoryPageBuiltAgainListsItsSongsOnce() {
        activity.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = openMusicLibrary();
        // Far from the Dark page its view is dropped; its tab builds it again.
        ((ViewPager) activity.findViewById(R.id.music_viewpager)).setCurrentItem(9, false);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // findFragment returns the fragment hosting the pager, and the pages live in its child
        // manager under the tag that FragmentPagerAdapter gives position 1.
        Fragment dark = FragmentManager.findFragment(activity.findViewById(R.id.music_viewpager)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.music_viewpager + ":1");
        assertEquals(1, ((ListView) dark.requireView().findViewById(R.id.lv_music_list)).getAdapter().getCount());
    }
}
