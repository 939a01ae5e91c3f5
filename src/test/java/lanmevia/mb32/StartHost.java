package lanmevia.mb32;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

/**
 * The host's part of a start, for the start command and the tests: the stand-ins, WorkManager (which the merged
 * manifest of a real build starts), the launcher activity, then each activity the app itself starts, until the app
 * starts no more. Returns the screen the app ends on.
 */
public final class StartHost {
    private StartHost() {
    }

    public static Activity start(boolean loggedIn) throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager: on a device its scheduler starts enqueued work a moment later, after the enqueuing activity has
        // come up; the executor here does the same.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setMinimumLoggingLevel(Log.INFO)
                .setExecutor(command -> worker.schedule(command, 300, TimeUnit.MILLISECONDS)).build());
        if (loggedIn) {
            PreferenceCache.putBoolean(app, "islogin", true);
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
        Activity screen = Robolectric.buildActivity(MixerBox.class, launch).setup().get();
        for (int quiet = 0; quiet < 20; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        return screen;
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
