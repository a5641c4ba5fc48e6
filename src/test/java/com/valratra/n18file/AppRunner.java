package com.valratra.n18file;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valratra.n18file.preview.data.SubmittedPreviewDatabase;
import com.valratra.n18file.stubserver.StubServer;
import com.valratra.n18file.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the app as Android would under Robolectric: starts the stub server and points the app at it,
 * launches activities from intents, runs the main looper while background work finishes, and follows
 * each activity that the current one starts.
 */
public final class AppRunner {
    private static final long QUIET_MILLIS = 400;
    private static final long TIMEOUT_MILLIS = 60_000;

    public final StubServer server;
    private ActivityController<? extends Activity> current;
    private ServiceController<? extends Service> service;
    private int startId;

    public AppRunner() throws Exception {
        server = new StubServer().start();
        System.setProperty("n18file.server", server.origin());
        // A fresh process: PreferenceHelper.get keeps the first application it saw, which may be an earlier test's.
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "sPreferenceHelper", null);
        // FileProvider keeps the roots of the first test that used it; each test has its own files directory.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    public void stop() {
        server.stop();
        System.clearProperty("n18file.server");
        // The Room database is a process-wide singleton: the next test opens its own.
        SubmittedPreviewDatabase db = SubmittedPreviewDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        if (db != null) db.close();
        SubmittedPreviewDatabase.Companion.destroyInstance();
    }

    /** The activity the manifest declares for MAIN/LAUNCHER. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("No launcher activity in the manifest");
        }
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    /** Starts the activity the intent names and runs until the app is quiet. */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
        runUntilQuiet();
        return current.get();
    }

    /** Runs until quiet, then, while the current activity has started another, launches that one. */
    public Activity follow(int maxSteps) throws Exception {
        for (int i = 0; i < maxSteps; i++) {
            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            launch(next);
        }
        return current.get();
    }

    /**
     * Delivers the starts the app has asked of this service as Android would, in order and before the
     * main looper runs on (the controller's startCommand would run it between two starts): each a
     * parcelled copy of the intent (the caller keeps its own extras), to the
     * running instance, or to a new one when none runs or it has stopped itself. Starts of other
     * services are dropped. Answers the intents delivered.
     */
    public List<Intent> runStartedServices(Class<? extends Service> type) {
        List<Intent> delivered = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() == null || !started.getComponent().getClassName().equals(type.getName())) {
                continue;
            }
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                service = Robolectric.buildService(type).create();
            }
            Parcel parcel = Parcel.obtain();
            started.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            copy.setExtrasClassLoader(type.getClassLoader());
            service.get().onStartCommand(copy, 0, ++startId);
            delivered.add(copy);
        }
        return delivered;
    }

    /** Reports the active network as reaching the internet, which the app's connection check asks for. */
    public static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    public Activity current() {
        return current.get();
    }

    /** Runs the main looper until no task has run for a while, so background answers are handled. */
    /** Runs the main looper with its clock moving, so posted layout passes run too. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            runUntilQuiet();
        }
    }

    public static void runUntilQuiet() throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MILLIS) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds, for work whose end shows only on the server. */
    public static void runUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the visible TextViews of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
