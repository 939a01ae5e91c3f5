package lanmevia.mb32;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.room.MBRoom;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DatabaseHelper;
import unnamed.PreferenceCache;
import unnamed.SyncManager;

/**
 * The host's part of a start, for the start command and the tests: the stand-ins, WorkManager (which the merged
 * manifest of a real build starts), the launcher activity, then each activity the app itself starts, until the app
 * starts no more. Returns the screen the app ends on.
 */
public final class StartHost {
    /** The screens and player services the starts of this JVM opened. */
    private static final List<Object> opened = new ArrayList<>();

    private StartHost() {
    }

    public static Activity start(boolean loggedIn) throws Exception {
        return start(loggedIn, null);
    }

    /** A start from a link the user opened (a VIEW intent with that data, which the manifest routes to the launcher). */
    public static Activity start(boolean loggedIn, Uri link) throws Exception {
        StandIns.start();
        // a new run of the app is a new process: the screens and services an earlier test's start left up are gone and
        // hear none of this run's events
        for (Object earlier : opened) {
            if (EventBus.getDefault().isRegistered(earlier)) {
                EventBus.getDefault().unregister(earlier);
            }
        }
        opened.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new app but keeps the app's statics: the preference cache of an earlier test
        // would answer for this one's (fresh, empty) preferences. Its replacement is made whole before it is set: a thread
        // an earlier test left running would otherwise, in the gap, make the cache anew from that test's preferences
        PreferenceCache fresh = new PreferenceCache();
        fresh.loadPreferences(app);
        PreferenceCache.instance = fresh;
        // and the handle of its Room database, opened on an earlier test's files
        MBRoom.INSTANCE = null;
        // and that of its SQLite store
        DatabaseHelper.instance = null;
        // and the library sync's, which keeps the context (and so the files) of the screen that first asked for it
        SyncManager.instance = null;
        // WorkManager with its own executors, as on a device: a worker is started on the main thread (its startWork), so
        // work that an activity enqueues in onCreate starts only after the main thread has brought that activity up
        // (onStart, onResume); the test helper's default runs it synchronously on whatever thread schedules it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build(),
                WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        if (loggedIn) {
            // a returning user: logged in on an earlier start
            PreferenceCache.putBoolean(app, "islogin", true);
            PreferenceCache.putInt(1, app, "opentimecount");
        }
        // Android creates the manifest's content providers at process start (the login SDK's auto-initializer and
        // androidx.startup's InitializationProvider); Robolectric leaves that to the host. Their background start-up
        // jobs run before the system gets to launch the first activity.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance().attachInfo(app, provider);
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MixerBox.class);
        if (link != null) {
            // Android hands a link to the activity whose VIEW filter matches it
            launch = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
            launch.setClassName(app, app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        }
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        return settle(app, open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch, running), running, false);
    }

    /** Goes on from an activity the app started later in the run (a restart through the launcher), as start() does. */
    public static Activity follow(Intent next) throws Exception {
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        Activity screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, running);
        return settle(RuntimeEnvironment.getApplication(), screen, running, true);
    }

    /** Follows each activity the app starts until it starts no more; returns the screen it ends on. */
    private static Activity settle(Application app, Activity screen, List<ActivityController<? extends Activity>> running,
            boolean servicesUp) throws Exception {
        // under load the launcher's workers and sysinfo call may take longer than the quiet spell: while the launcher is
        // still the screen, wait for it to finish (it finishes when it routes to the login bridge); a launcher that never
        // finishes ends the wait after five minutes, so that a test fails instead of hanging
        long deadline = System.currentTimeMillis() + 300_000;
        for (int quiet = 0; quiet < 20 || (screen instanceof MixerBox && !screen.isFinishing() && System.currentTimeMillis() < deadline); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // an activity that finished goes through onPause, onStop and onDestroy, as Android does
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    running.remove(controller);
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                // the system's screens (the permission request): the host shows none, the app's screen stays
                continue;
            }
            if (!servicesUp) {
                bindableServices(app);
                servicesUp = true;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = open(type, next, running);
        }
        return screen;
    }

    /** Starts an activity as Android does: one that finishes in onCreate is destroyed without being shown. */
    private static Activity open(Class<? extends Activity> type, Intent intent, List<ActivityController<? extends Activity>> running) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
            running.add(controller);
            opened.add(controller.get());
        }
        return controller.get();
    }

    /**
     * The player services that MainPage binds: Android creates a bound service on its first bind, Robolectric hands a
     * bind the binder the host registered for the intent. The main player service binds the other two in onCreate.
     */
    private static void bindableServices(Application app) {
        for (Class<? extends Service> type : List.of(LocalMusicService.class, WindowMusicService.class, MixerBoxMusicPlayerService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
            opened.add(service);
        }
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> visibleTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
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
