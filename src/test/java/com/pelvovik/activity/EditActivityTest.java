/*
 * Robolectric tests that drive the video editor through its screens and check its scene list and
 * edit data handler, the drafts the draft manager saves, and what reaches the engine's export.
 * Helpers first prepare inputs: PNG files as still images, an empty file that the shadow metadata
 * retriever reports as a four-second clip with sound, or camera rows in the media store. The
 * editor opens through its static launcher or through the bulletin, project and picker screens.
 * Tests drain the main looper after clicks that post work and wait on the draft manager's queue
 * before reading drafts.
 */
package com.pelvovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.VirtualVideo;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;
import com.alvaza.utils.internal.PipMediaBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvovik.R;
import com.pelvovik.adapter.VideoViolationAdapter;
import com.pelvovik.api.IShortVideoInfo;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.demo.draft.DraftActivity;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.inno.trim.TrimFragment;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.ShortVideoInfoImp;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.VideoViolationModel;
import com.pelvovik.model.ViolationModel;
import com.pelvovik.network.Constant;
import com.pelvovik.ui.edit.KadianView;
import com.pelvovik.ui.edit.ThumbHorizontalScrollView;
import com.valratra.n18file.AppRunner;
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity;
import com.valratra.n18file.hyperlocal.viewinno.AddVideoBulletinActivity;
import com.valratra.n18file.stubserver.StubServer;
import com.valratra.n18file.utils.PreferenceHelper;
import com.valratra.n18file.videoeditor.FileSelectorActivity;
import com.valratra.n18file.videoeditor.MediaStoreProvider;
import com.valratra.n18file.videoeditor.NewProjectActivity;
import com.valratra.n18file.videoeditor.submit.SubmitDraftActivity;
import com.valratra.n18file.videoeditor.transcode.TranscodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Writes a 64 by 36 bitmap as a PNG into the app's files directory and returns its absolute
     * path. The tests use these as still-image scenes and once as an upload body; a second call
     * with the same name overwrites the file.
     */
    private static String clip(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A four-second video with sound, as the metadata retriever reports it. */
    private static String soundClip(Application app) throws Exception {
        File video = new File(app.getFilesDir(), "interview.mp4");
        // createNewFile returns false for a file that already exists, so this helper can run only
        // once per test.
        assertTrue(video.createNewFile());
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // The shadow retriever keys metadata by data source, so any retriever later opened on this
        // path reports 4000 ms and sound although the file is empty.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        return video.getAbsolutePath();
    }

    /** A camera video in the device's media store, as long as given, with sound or silent. */
    private static void cameraClip(Application app, String name, int millis, boolean sound) throws Exception {
        File video = new File(app.getExternalFilesDir("Camera"), name);
        // A few bytes give the file content; the length and sound reported for it come from the
        // DURATION column and the retriever metadata set below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, video.getAbsolutePath());
        // Every clip shares bucket 301, named Camera, which is what lets openFromLauncher's wait
        // for a single folder succeed.
        row.put(MediaStore.MediaColumns.BUCKET_ID, "301");
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        // nanoTime grows between calls, so clips inserted later get larger modification values.
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.nanoTime());
        row.put(MediaStore.Video.VideoColumns.DURATION, millis);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        if (sound) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
    }

    /** New video bulletin, new project named, the Camera folder's videos tapped oldest first, Next. */
    private static EditActivity openFromLauncher(Application app, int count) throws Exception {
        Activity add = Robolectric.buildActivity(AddVideoBulletinActivity.class).setup().get();
        add.findViewById(com.valratra.n18file.R.id.addVideoBtn).performClick();
        Activity project = Robolectric.buildActivity(NewProjectActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ((EditText) project.findViewById(com.valratra.n18file.R.id.etProjectName)).setText("Flood report");
        project.findViewById(com.valratra.n18file.R.id.tool_next_btn).performClick();
        // The next screen is started asynchronously; runUntil polls until the project screen has
        // started one.
        AppRunner.runUntil(() -> shadowOf(project).peekNextStartedActivity() != null);
        Activity picker = Robolectric.buildActivity(FileSelectorActivity.class, shadowOf(project).getNextStartedActivity()).setup().get();
        RecyclerView buckets = picker.findViewById(com.valratra.n18file.R.id.rv_directory);
        // Waits until the folder list holds exactly one folder, the Camera bucket.
        AppRunner.runUntil(() -> buckets.getAdapter().getItemCount() == 1);
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // needs; without layout the lookup returns null.
        buckets.measure(0, 0);
        buckets.layout(0, 0, 480, 800);
        buckets.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        GridView grid = picker.findViewById(com.valratra.n18file.R.id.gridVideosSelector);
        // Waits until the grid lists every inserted clip before any is tapped.
        AppRunner.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        for (int i = 0; i < count; i++) {
            // getView with no recycled view builds a fresh row for position i. Clicking its
            // thumbnail runs the adapter's click handling for that item, so clips are picked in
            // grid order.
            grid.getAdapter().getView(i, null, grid).findViewById(com.valratra.n18file.R.id.ivPhotoListThumbnail).performClick();
        }
        picker.findViewById(com.valratra.n18file.R.id.tool_next_btn).performClick();
        // The editor is built from the intent the picker started after Next, the same way the app
        // would open it.
        return Robolectric.buildActivity(EditActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /** Scrolls the timeline until the playhead stands at the time. */
    private static void scrollTo(EditActivity editor, int millis) {
        ThumbHorizontalScrollView timeline = editor.findViewById(R.id.hsv_timeline);
        // getScrollX converts milliseconds to the timeline's pixel offset, and scrolling there
        // moves the playhead, which the timeline test reads back through the position listener.
        timeline.scrollTo(timeline.getScrollX(millis), 0);
    }

    private static void awaitDraftSaves() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // Queues a no-op at priority 100 on the draft manager and waits up to 10 seconds for it to
        // run. The tests read drafts only after this, relying on saves queued earlier having
        // finished by then.
        DraftManager.getInstance().execute(new RunnablePriority(100, latch::countDown));
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private static String send(String method, String url, String token, String type, byte[] body) throws Exception {
        // Sends body with the given method and content type, adding a bearer token when one is
        // given. It asserts a 200 reply and returns the reply body as UTF-8 text.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String signIn(AppRunner runner, String email) {
        // Finds the seeded user with this email on the stub server and returns the token its
        // signIn gives; an unknown email fails with the email as the message.
        for (com.google.gson.JsonElement user : runner.server.seed().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equals(email)) {
                return runner.server.signIn(user.getAsJsonObject());
            }
        }
        throw new AssertionError(email);
    }

    private static EditActivity openEditor(List<Scene> scenes) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the editor through the static selectMediaWithParam from a bare host activity, then
        // builds EditActivity from the intent that call started. The values 12, 34, 5 and the date
        // string come back through Constant in the reopened-draft test, and the project name
        // becomes the draft's name.
        EditActivity.selectMediaWithParam(host, false, scenes, 987, "16:9", 12, true, 34, 0, false, "2024-05-01",
                null, "token", "https://api.example/api/v1/", "reporter", "Flood report", 5, false);
        return Robolectric.buildActivity(EditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static List<Scene> scenesOf(String... paths) throws Exception {
        List<Scene> scenes = new ArrayList<>();
        for (String path : paths) {
            // One scene per path, each holding that path as its only media.
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(path);
            scenes.add(scene);
        }
        return scenes;
    }

    private static void tapFirstRow(RecyclerView list) {
        // Exact 720 by 400 specs lay out the rows so child 0 exists. The tap then goes through the
        // list's own touch dispatch, down and then up 10 ms later at the row's centre, rather than
        // a click listener call; a full-width row gets x = 360.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Keeps the video the editor hands to the engine's export, which then runs as written. */
    @Implements(VirtualVideo.class)
    public static class ShadowExportedVideo {
        static VirtualVideo exported;
        @RealObject
        private VirtualVideo video;

        @Implementation
        protected VirtualVideo export(Context context, String path, VideoConfig config, ExportListener listener) {
            // Static so the test method can read it after export; each export overwrites it.
            exported = video;
            // The @Direct reflector calls VirtualVideo's own export on the same object, so export
            // runs unchanged after the video is recorded.
            return reflector(Exporter.class, video).export(context, path, config, listener);
        }

        @ForType(VirtualVideo.class)
        interface Exporter {
            @Direct
            VirtualVideo export(Context context, String path, VideoConfig config, ExportListener listener);
        }
    }

    @After
    public void closeDrafts() {
        DraftManager.getInstance().onExitApp();
    }

    @Test
    public void slugAndTrimAreSavedToTheDraftAndExportAsksForSettingsThenStopsAtTheLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        EditActivity activity = openEditor(scenesOf(clip(app, "first.png"), clip(app, "second.png")));
        // Two PNG scenes, so the saved draft below must keep both.
        assertEquals(2, activity.getSceneNum());

        // Opens the slug panel, types "Flood alert" through the keyboard entry and saves it; the
        // text becomes the first word item of the param handler, asserted below.
        activity.findViewById(R.id.menu_slug).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.menu_keyboard).performClick();
        ((EditText) activity.findViewById(R.id.subtitle_et)).setText("Flood alert");
        activity.findViewById(R.id.subtitle_save).performClick();
        ShadowLooper.idleMainLooper();

        // seekTo takes seconds: at 1 s, trimming the left of the first clip sets its trimStart to
        // 1.
        activity.getEditor().seekTo(1f);
        activity.findViewById(R.id.menu_trim).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_trim_menu_left).performClick();
        ShadowLooper.idleMainLooper();
        MediaObject first = activity.getSceneList().get(0).getAllMedia().get(0);
        assertEquals(1f, first.getTrimStart(), 0.001f);
        assertEquals("Flood alert", activity.getParamHandler().getWordNewList().get(0).getText());

        awaitDraftSaves();
        // Loads the saved draft by the id of the editor's current info and checks that the name,
        // both scenes, the trim and the text were all persisted.
        ShortVideoInfoImp draft = DraftManager.getInstance().queryOne(DraftManager.getInstance().getShortVideoInfoImp().getId());
        assertNotNull(draft);
        assertEquals("Flood report", draft.getName());
        assertEquals(2, draft.getSceneList().size());
        assertEquals(1f, draft.getSceneList().get(0).getAllMedia().get(0).getTrimStart(), 0.001f);
        assertEquals("Flood alert", draft.getWordNewList().get(0).getText());

        // Advances the main looper by five seconds so delayed posts run before export.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Two rounds through export, first with Save project, then with Submit. Each round opens
        // the settings screen for a result and sets the bitrate bar to 6, which the screen reads
        // as about 5 MB. It then proceeds to the submit screen and presses that round's button.
        for (boolean submit : new boolean[]{false, true}) {
            activity.findViewById(R.id.btn_edit_export).performClick();
            ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
            TranscodeActivity transcode = Robolectric.buildActivity(TranscodeActivity.class, settings.intent).setup().get();
            ((SeekBar) transcode.findViewById(com.valratra.n18file.R.id.seekbar_bitrate)).setProgress(6);
            assertEquals("about 5 MB", ((TextView) transcode.findViewById(com.valratra.n18file.R.id.tv_about)).getText().toString());
            transcode.findViewById(com.valratra.n18file.R.id.btn_proceed).performClick();
            ShadowActivity.IntentForResult proceed = shadowOf(transcode).getNextStartedActivityForResult();
            Activity confirm = Robolectric.buildActivity(SubmitDraftActivity.class, proceed.intent).setup().get();
            confirm.findViewById(submit ? com.valratra.n18file.R.id.btn_submit : com.valratra.n18file.R.id.btn_save_project).performClick();
            // Results are passed up by hand, first the submit screen's to the settings screen,
            // then the settings screen's to the editor.
            shadowOf(transcode).receiveResult(proceed.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
            shadowOf(activity).receiveResult(settings.intent, shadowOf(transcode).getResultCode(), shadowOf(transcode).getResultIntent());
            ShadowLooper.idleMainLooper();
        }
        awaitDraftSaves();
        // Each round saves again, so the stored update time must be later than that of the draft
        // read before export.
        assertTrue(DraftManager.getInstance().queryOne(draft.getId()).getUpdateTime() > draft.getUpdateTime());
        // Export ends with a toast holding (-401), and the editor stays open rather than
        // finishing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-401)"));
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(shadows = ShadowExportedVideo.class)
    public void projectExportsItsLinesAndReopensFromTheListWithThemAndItsBulletinThenTakesALogo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        String video = soundClip(app);
        // A four-second clip with sound followed by two photos; the reopened draft must keep all
        // three scenes.
        EditActivity editor = openEditor(scenesOf(video, clip(app, "first.png"), clip(app, "second.png")));
        editor.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        // Extracting the clip's sound puts it on the music line, checked after reopening by its
        // path and its 4000 ms end.
        editor.findViewById(R.id.menu_extract_audio_btn).performClick();
        editor.findViewById(R.id.layout_extrct_audio).performClick();
        // With the playhead at 1 s, the second freeze item is chosen and confirmed; its view
        // holder exists only after the measure and layout above.
        editor.getEditor().seekTo(1f);
        editor.findViewById(R.id.menu_freeze).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView freezes = editor.findViewById(R.id.rv_freeze);
        freezes.measure(0, 0);
        freezes.layout(0, 0, 720, 200);
        freezes.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor.findViewById(R.id.btnSure).performClick();
        editor.findViewById(R.id.menu_effect).performClick();
        ShadowLooper.idleMainLooper();
        // The mosaic added here is read back after reopening as the first mask.
        editor.findViewById(R.id.menu_mosaic).performClick();
        ShadowLooper.idleMainLooper();
        editor.onBackPressed();
        editor.findViewById(R.id.menu_location).performClick();
        ShadowLooper.idleMainLooper();
        // Two taps on the first location row still leave exactly one sticker, as asserted below.
        tapFirstRow(editor.findViewById(R.id.rv_loco));
        tapFirstRow(editor.findViewById(R.id.rv_loco));
        EditDataHandler lines = editor.getParamHandler();
        assertEquals(1, lines.getStickerInfo().size());

        editor.findViewById(R.id.btn_edit_export).performClick();
        // The settings result is handed straight back, with resolution, frame rate and bitrate
        // extras, without running the settings screen.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("Resolution", "HD 720p").putExtra("frameRate", "30").putExtra("Bitrate", "5"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-401)"));
        // The exported video must hold exactly the objects of the editor's lines: one music, one
        // effect source, one dewatermark, and one sticker media in its PIP builder, all read from
        // private fields.
        VirtualVideo exported = ShadowExportedVideo.exported;
        assertEquals(List.of(lines.getMusicInfoList().get(0).getMusic()), ReflectionHelpers.getField(exported, "musicList"));
        assertEquals(List.of(lines.getEffectList().get(0).getBindObject()), ReflectionHelpers.getField(exported, "effectSources"));
        assertEquals(List.of(lines.getMaskList().get(0).getObject()), ReflectionHelpers.getField(exported, "dewatermarks"));
        assertEquals(List.of(lines.getStickerInfo().get(0).getMediaObject()),
                ((PipMediaBuilder) ReflectionHelpers.getField(exported, "clipHolder")).getMediaList());
        // Backing out twice and then waiting for draft saves lets the drafts list show this
        // project.
        editor.onBackPressed();
        editor.onBackPressed();
        awaitDraftSaves();

        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the first draft starts the editor, which is built from that intent with the
        // saved project.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        assertEquals(3, activity.getSceneNum());
        // The clip keeps the mix factor of 0 it had right after extraction.
        assertEquals(0, activity.getSceneList().get(0).getAllMedia().get(0).getMixFactor());
        EditDataHandler reopened = activity.getParamHandler();
        assertEquals(video, reopened.getMusicInfoList().get(0).getMusic().getPath());
        assertEquals(4000, reopened.getMusicInfoList().get(0).getEnd());
        // The effect keeps its 1 s timeline start, where the playhead stood when it was added.
        assertEquals(1f, reopened.getEffectList().get(0).getTimelineStart(), 0.001f);
        assertEquals(9, reopened.getMaskList().get(0).getmType());
        assertTrue(reopened.getStickerInfo().get(0).getMediaObject().getMediaPath().endsWith("location/placeholder_1.png"));
        // The bulletin values handed to openEditor, 12, 34, the date string and 5, are back in
        // Constant after reopening.
        assertEquals(List.of("12", "34", "2024-05-01", "5"),
                List.of(Constant.BULLETIN_ID, Constant.POST_ID, Constant.BULLETIN_CREATE_TIME, Constant.BULLETIN_DB_ID));

        // Choosing a logo saves the draft again; the list must still hold one draft, not a copy,
        // with the logo as its watermark.
        activity.findViewById(R.id.menu_logo).performClick();
        ShadowLooper.idleMainLooper();
        tapFirstRow(activity.findViewById(R.id.rv_logo));
        awaitDraftSaves();

        List<IShortVideoInfo> saved = SdkEntry.getDraftList(app);
        assertEquals(1, saved.size());
        assertEquals("Flood report", saved.get(0).getName());
        ShortVideoInfoImp draft = (ShortVideoInfoImp) saved.get(0);
        assertEquals(3, draft.getSceneList().size());
        assertTrue(draft.getWatermark().getPath().endsWith("logo/placeholder_1.png"));

        activity.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        // Music trim opens a fragment tagged Trim; 100 ms of looper time lets its transaction run.
        activity.findViewById(R.id.tv_trim).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Trim") instanceof TrimFragment);
    }

    @Test
    public void extractedClipSoundGoesOnTheMusicLineAndBeatSyncFitsTheClipsToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        String video = soundClip(app);
        EditActivity activity = openEditor(scenesOf(video, clip(app, "second.png")));

        activity.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.menu_extract_audio_btn).performClick();
        activity.findViewById(R.id.layout_extrct_audio).performClick();
        SoundInfo sound = activity.getParamHandler().getMusicInfoList().get(0);
        assertEquals(video, sound.getMusic().getPath());
        // The line spans the clip's whole 4000 ms.
        assertEquals(4000, sound.getEnd() - sound.getStart());
        assertEquals(0, activity.getSceneList().get(0).getAllMedia().get(0).getMixFactor());

        activity.findViewById(R.id.menu_kadian).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_prompt).getVisibility());
        // The beats the engine's detector would mark on that track (its stand-in finds none).
        ((KadianView) activity.findViewById(R.id.kadian)).setTimeList(List.of(1.5f, 2.5f));
        // Apply all fits the clips between the beats set just above: the first ends at 1.5 s, the
        // second runs from 1.5 to 2.5 s, so they last 1.5 s and 1 s and the whole video 2500 ms.
        activity.findViewById(R.id.btnApplyAll).performClick();
        assertEquals(1.5f, activity.getSceneList().get(0).getDuration(), 0.001f);
        assertEquals(1f, activity.getSceneList().get(1).getDuration(), 0.001f);
        assertEquals(2500, activity.getDuration());
        // Confirming hides the tool container and records beat sync among the handler's steps.
        activity.findViewById(R.id.btnSure).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.edit_tool_container).getVisibility());
        assertTrue(activity.getParamHandler().getSteps().contains(activity.getString(R.string.edit_menu_kadian)));
    }

    @Test
    public void rejectedBulletinReEditListsItsViolationsAndRecordsTheDecisions() throws Exception {
        // Runs the app against a stub server; the finally block stops it even when an assertion
        // fails.
        AppRunner runner = new AppRunner();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String api = runner.server.origin() + StubServer.API;
            String token = signIn(runner, "contributor@file18.test");
            String video = runner.server.origin() + "/media/flood.mp4";
            // Uploads PNG bytes to the server's media path to serve as the bulletin's video file.
            send("PUT", video, null, "video/mp4", Files.readAllBytes(new File(clip(app, "flood.png")).toPath()));
            // Files a bulletin, form-encoded, with that URL as its only media in a JSON array, and
            // reads post_id from the reply.
            JsonObject filed = JsonParser.parseString(send("POST", api + "bulletin/insert", token,
                    "application/x-www-form-urlencoded", ("title=Flood+report&isMetadataFilled=1&media="
                            + URLEncoder.encode("[\"" + video + "\"]", "UTF-8")).getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
            // An approver's token rejects the post, so it shows in the contributor's rejected tab.
            send("POST", api + "bulletin-post/update-status/" + filed.get("post_id").getAsString(),
                    signIn(runner, "approver@file18.test"), "application/json",
                    "{\"post_status\":\"rejected\"}".getBytes(StandardCharsets.UTF_8));
            PreferenceHelper prefs = new PreferenceHelper(app);
            // Clears stored preferences, then signs the app in as the contributor with a role and
            // a state.
            prefs.clearAll();
            prefs.putString("accesstoken", token);
            prefs.putString("role", "contributor");
            prefs.putString("state", "Maharashtra");

            Activity home = runner.launch(new Intent(app, HyperLocalMainActivity.class));
            // Waits until the home screen shows one entry, the bulletin filed above.
            AppRunner.runUntil(() -> AppRunner.visibleTexts(home).contains("1 Entry"));
            ((TabLayout) home.findViewById(com.valratra.n18file.R.id.tab_lay)).getTabAt(2).select();
            // Tab position 2 is the rejected page. Its fragment is found in the dashboard
            // fragment's child manager by the pager's android:switcher tag for that position.
            Fragment rejected = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("DashboardFragmentTag")
                    .getChildFragmentManager().findFragmentByTag("android:switcher:" + com.valratra.n18file.R.id.dash_pager + ":2");
            AppRunner.runUntilQuiet();
            View list = rejected.requireView().findViewById(com.valratra.n18file.R.id.recycl_dash_data);
            // An exact 1080 by 1920 layout gives the list its rows, so the row's menu icon can be
            // clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            rejected.requireView().findViewById(com.valratra.n18file.R.id.menu_icon).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            ListView menu = (ListView) popup.getContentView();
            ListAdapter items = menu.getAdapter();
            // Finds the continue-editing entry among the popup menu's items and clicks it by its
            // position.
            for (int i = 0; i < items.getCount(); i++) {
                if (((android.view.MenuItem) items.getItem(i)).getItemId() == com.valratra.n18file.R.id.continue_editing) {
                    menu.performItemClick(null, i, items.getItemId(i));
                }
            }
            ShadowLooper.idleMainLooper();
            // Forgets earlier starts, so the next started activity is the one the dialog button
            // opens.
            shadowOf(app).clearNextStartedActivities();
            ShadowDialog.getLatestDialog().findViewById(com.valratra.n18file.R.id.video_bull_btn).performClick();
            AppRunner.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

            EditActivity editor = (EditActivity) runner.launch(shadowOf(app).getNextStartedActivity());
            assertEquals(1, editor.getSceneNum());
            // One scene, and both violation time ranges, 00:02-00:04 and 00:05-00:07, must be on
            // screen.
            assertTrue(AppRunner.visibleTexts(editor).containsAll(List.of("00:02-00:04", "00:05-00:07")));
            RecyclerView audioList = editor.findViewById(R.id.rv_audio_violation);
            RecyclerView videoList = editor.findViewById(R.id.rv_video_violation);
            // Accepting the first audio violation and rejecting the first video one are recorded
            // as Accept and Rejected, and ON and OFF labels appear.
            audioList.getChildAt(0).findViewById(R.id.img_accept).performClick();
            videoList.getChildAt(0).findViewById(R.id.img_reject).performClick();
            ViolationModel violations = editor.getViolationModel();
            assertEquals("Accept", violations.getAudioViolationModel().getViolations().get(0).getStatus());
            assertEquals("Rejected", violations.getVideoViolationModel().getViolations().get(0).getStatus());
            assertTrue(AppRunner.visibleTexts(editor).containsAll(List.of("ON", "OFF")));
        } finally {
            runner.stop();
        }
    }

    @Test
    public void messageSentInAVideoViolationChatShowsAtTheBottomOfTheDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The Java lambda returns Unit.INSTANCE to fit the Kotlin callback type; the test ignores
        // its arguments.
        VideoViolationAdapter adapter = new VideoViolationAdapter((violation, accepted, index, fromSwitch) -> Unit.INSTANCE);
        // One video violation for 00:05-00:07; the chat tab of its row opens the dialog.
        adapter.addData(List.of(new VideoViolationModel.Violation("", List.of(), "00:05-00:07", "1", "1")), -1);
        RecyclerView violations = new RecyclerView(host);
        violations.setLayoutManager(new LinearLayoutManager(host));
        violations.setAdapter(adapter);
        // Measure and layout create row 0, so its chat tab can be clicked.
        violations.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        violations.layout(0, 0, 720, 400);
        violations.getChildAt(0).findViewById(R.id.item_chat_video_tab).performClick();

        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.et_message)).setText("Blur the plate");
        chat.findViewById(R.id.iv_send_message).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView messages = chat.findViewById(R.id.rv_messages);
        // With one message sent, the text must appear in row 0 of the dialog's message list.
        assertEquals("Blur the plate", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_msg)).getText().toString());
    }

    @Test
    public void timelinePutsThePlayheadOnClipTwoWhereLocationAndTrimActAndTheVolumePanelsTrimCutsTheSong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        MediaStoreProvider.install();
        // Three camera clips of 8, 5 and 4 s, only the first with sound, put clip two at 8000 to
        // 13000 ms and clip three at 13000 to 17000 ms.
        cameraClip(app, "street.mp4", 8000, true);
        cameraClip(app, "river.mp4", 5000, false);
        cameraClip(app, "school.mp4", 4000, false);
        // Opens the editor through the launcher screens with all three clips picked.
        EditActivity editor = openFromLauncher(app, 3);

        List<Integer> positions = new ArrayList<>();
        editor.registerPositionListener(positions::add);
        scrollTo(editor, 10000);
        // The position listener reports exactly 10000 for the scroll, so the playhead is inside
        // clip two.
        assertEquals(10000, (int) positions.get(0));
        editor.findViewById(R.id.menu_location).performClick();
        ShadowLooper.idleMainLooper();
        tapFirstRow(editor.findViewById(R.id.rv_loco));
        EditDataHandler lines = editor.getParamHandler();
        // The location sticker covers the whole clip under the playhead, 8000 to 13000 ms, not the
        // whole video.
        assertEquals(List.of(8000f, 13000f), List.of(lines.getStickerInfo().get(0).getStart(), lines.getStickerInfo().get(0).getEnd()));
        editor.onBackPressed();
        editor.findViewById(R.id.menu_trim).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.btn_trim_menu_left).performClick();
        // A left trim at 10000 ms cuts clip two's first 10000 - 8000 = 2000 ms, a trimStart of 2
        // s, which leaves the clip 3 s long.
        assertEquals(2f, editor.getSceneList().get(1).getAllMedia().get(0).getTrimStart(), 0.001f);
        editor.onBackPressed();

        File song = new File(app.getExternalFilesDir(null), "Music/Dark/placeholder.wav");
        // A song under Music/Dark is reported as 6000 ms long; its folder name becomes the library
        // tab checked below.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(song.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        editor.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.menu_extract_audio_btn).performClick();
        editor.findViewById(R.id.layout_add_audio).performClick();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = editor.findViewById(R.id.tablayout);
        assertEquals("Dark", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The library list of tab 1 is found through the pager fragment's child manager by its
        // switcher tag.
        ListView library = androidx.fragment.app.FragmentManager.findFragment(editor.findViewById(R.id.music_viewpager))
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.music_viewpager + ":1")
                .requireView().findViewById(R.id.lv_music_list);
        library.measure(0, 0);
        library.layout(0, 0, 720, 600);
        // Row 0 is selected first, then its add button adds the song to the music line.
        library.performItemClick(library.getChildAt(0), 0, 0);
        library.getChildAt(0).findViewById(R.id.item_add).performClick();
        ShadowLooper.idleMainLooper();
        SoundInfo added = lines.getMusicInfoList().get(0);
        assertEquals(song.getPath(), added.getMusic().getPath());
        // The song starts at 10000 ms and runs its full 6000 ms, to 16000.
        assertEquals(List.of(10000, 16000), List.of(added.getStart(), added.getEnd()));

        scrollTo(editor, 12000);
        editor.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.tv_trim).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        editor.findViewById(R.id.btn_trim_menu_left).performClick();
        // A left trim at 12000 ms moves the start to 12000, keeps the end at 16000, and trims the
        // song's first 12000 - 10000 = 2000 ms, a trimStart of 2 s.
        assertEquals(List.of(12000, 16000), List.of(added.getStart(), added.getEnd()));
        assertEquals(2f, added.getMusic().getTrimStart(), 0.001f);
        // Music trim leaves the clips as they were, at 8, 3 and 4 s.
        assertEquals(List.of(8f, 3f, 4f), List.of(editor.getSceneList().get(0).getDuration(),
                editor.getSceneList().get(1).getDuration(), editor.getSceneList().get(2).getDuration()));
    }

    @Test
    public void aClipBeginsUnderThePlayheadAtItsFirstMillisecondAndSplitsKeepTheirPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        String photo = clip(app, "first.png");
        // A four-second clip with sound, then two photos, so the first photo begins at exactly 4
        // s.
        EditActivity editor = openEditor(scenesOf(soundClip(app), photo, clip(app, "second.png")));
        editor.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        // At 4 s the playhead is on the first millisecond of the photo, not the clip, so
        // extracting there adds no line; at 1 s it is on the clip, and the list ends with one
        // line.
        for (float at : new float[]{4f, 1f}) {
            editor.getEditor().seekTo(at);
            editor.findViewById(R.id.menu_extract_audio_btn).performClick();
            editor.findViewById(R.id.layout_extrct_audio).performClick();
        }
        // This is the handler's own list, read again after the music split below.
        List<SoundInfo> lines = editor.getParamHandler().getMusicInfoList();
        assertEquals(1, lines.size());

        editor.getEditor().seekTo(5.5f);
        editor.findViewById(R.id.menu_trim).performClick();
        ShadowLooper.idleMainLooper();
        // Splitting at 5.5 s cuts the 3 s photo, which spans 4 to 7 s, into two 1.5 s halves. Both
        // halves keep the photo's path, and the last photo stays 3 s.
        editor.findViewById(R.id.btn_trim_menu_split).performClick();
        List<Scene> scenes = editor.getSceneList();
        assertEquals(List.of(4f, 1.5f, 1.5f, 3f), List.of(scenes.get(0).getDuration(), scenes.get(1).getDuration(),
                scenes.get(2).getDuration(), scenes.get(3).getDuration()));
        assertEquals(photo, scenes.get(2).getAllMedia().get(0).getMediaPath());

        editor.getEditor().seekTo(1f);
        editor.findViewById(R.id.menu_music).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.tv_trim).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A music split at 1 s turns the 0 to 4000 ms line into 0 to 1000 and 1000 to 4000 ms,
        // each trimmed to the same span of the clip's sound in seconds, and leaves the four scenes
        // alone.
        editor.findViewById(R.id.btn_trim_menu_split).performClick();
        assertEquals(List.of(0, 1000, 1000, 4000), List.of(lines.get(0).getStart(), lines.get(0).getEnd(), lines.get(1).getStart(), lines.get(1).getEnd()));
        assertEquals(List.of(0f, 1f, 1f, 4f), List.of(lines.get(0).getMusic().getTrimStart(), lines.get(0).getMusic().getTrimEnd(),
                lines.get(1).getMusic().getTrimStart(), lines.get(1).getMusic().getTrimEnd()));
        assertEquals(4, scenes.size());
    }
}
