package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

/**
 * Data transfer between editions: another edition asks this app's BackupService for a backup; it writes the
 * preferences and the library database to external storage and sends the status to the caller's restore action.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupServiceTest {
    @Test
    public void aBackupRequestWritesPrefsAndDatabaseAndReportsSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceCache.instance = null; // a static: drop an earlier test's cache of another app's preferences
        PreferenceCache.putString(app, "useremail", "ada@mail.example");
        // the library database of an earlier run (DatabaseHelper's instance is a static that outlives one test's app)
        app.openOrCreateDatabase("mixerboxdb.db", 0, null).execSQL("CREATE TABLE IF NOT EXISTS tableSearchHistory (NAME TEXT)");

        Intent request = new Intent("lanmevia.mb32.action.improve.backup").setClass(app, BackupService.class)
                .putExtra("restoreAction", "lanmevia.mb32.action.improve.restore");
        Robolectric.buildService(BackupService.class, request).create().get().onHandleIntent(request);

        File folder = new File(Environment.getExternalStorageDirectory(), "MixerBox");
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder, "BackupData_lanmevia.mb32.pref")))) {
            assertEquals("ada@mail.example", ((Map<?, ?>) in.readObject()).get("useremail"));
        }
        assertTrue(new File(folder, "BackupDB.db").length() > 0);
        Intent status = shadowOf(app).getNextStartedActivity();
        assertEquals("lanmevia.mb32.action.improve.restore", status.getAction());
        assertEquals(0, status.getIntExtra("backupStat", 1));
        assertEquals(MixerBox.class.getName(), app.getPackageManager().resolveActivity(status, 0).activityInfo.name);
    }

    /** The status reaches the launcher of a signed-in user: the app restores once, relaunches once and settles. */
    @Test(timeout = 300_000) // a restore that relaunches without end fails instead of hanging
    public void aSignedInUserGetsTheBackupRestoredAndTheAppSettlesOnTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.start(true);
        PreferenceCache.putBoolean(app, "turnonlockscreen", true); // the lock-screen player setting
        Intent request = new Intent("lanmevia.mb32.action.improve.backup").putExtra("restoreAction", "lanmevia.mb32.action.improve.restore");
        Robolectric.buildService(BackupService.class, request).create().get().onHandleIntent(request);
        PreferenceCache.putBoolean(app, "turnonlockscreen", false);

        Intent status = shadowOf(app).getNextStartedActivity().setClass(app, MixerBox.class);
        Activity screen = StartHost.follow(status);
        assertEquals(MainPage.class, screen.getClass());
        assertTrue(PreferenceCache.getBoolean(app, "turnonlockscreen", false)); // as the running app reads it
    }
}
