package com.pelvovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alvaza.VirtualVideo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.manager.DraftManager;
import com.pelvovik.model.RunnablePriority;
import com.pelvovik.model.ShortVideoInfoImp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private static String clip(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void awaitDraftSaves() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        DraftManager.getInstance().execute(new RunnablePriority(100, latch::countDown));
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @After
    public void closeDrafts() {
        DraftManager.getInstance().onExitApp();
    }

    @Test
    public void slugAndTrimAreSavedToTheDraftAndExportStopsAtTheLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkEntry.initialize(app, app.getFilesDir().getAbsolutePath(), "YOUR_APP_KEY", "YOUR_APP_SECRET", null, null);
        List<Scene> scenes = new ArrayList<>();
        for (String name : new String[]{"first.png", "second.png"}) {
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(clip(app, name));
            scenes.add(scene);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditActivity.selectMediaWithParam(host, false, scenes, 987, "16:9", 12, true, 34, 0, false, "2024-05-01",
                null, "token", "https://api.example/api/v1/", "reporter", "Flood report", 5, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        assertEquals(2, activity.getSceneNum());

        activity.findViewById(R.id.menu_slug).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.menu_keyboard).performClick();
        ((EditText) activity.findViewById(R.id.subtitle_et)).setText("Flood alert");
        activity.findViewById(R.id.subtitle_save).performClick();
        ShadowLooper.idleMainLooper();

        activity.getEditor().seekTo(1f);
        activity.findViewById(R.id.menu_trim).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_trim_menu_left).performClick();
        ShadowLooper.idleMainLooper();
        MediaObject first = activity.getSceneList().get(0).getAllMedia().get(0);
        assertEquals(1f, first.getTrimStart(), 0.001f);
        assertEquals("Flood alert", activity.getParamHandler().getWordNewList().get(0).getText());

        awaitDraftSaves();
        ShortVideoInfoImp draft = DraftManager.getInstance().queryOne(DraftManager.getInstance().getShortVideoInfoImp().getId());
        assertNotNull(draft);
        assertEquals("Flood report", draft.getName());
        assertEquals(2, draft.getSceneList().size());
        assertEquals(1f, draft.getSceneList().get(0).getAllMedia().get(0).getTrimStart(), 0.001f);
        assertEquals("Flood alert", draft.getWordNewList().get(0).getText());

        activity.findViewById(R.id.btn_edit_export).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(-401)"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
