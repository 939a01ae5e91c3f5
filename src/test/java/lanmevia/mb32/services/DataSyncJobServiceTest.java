package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;

import java.lang.reflect.Constructor;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MainPageAction;
import unnamed.PreferenceCache;

/**
 * Background data sync: the job MainPage schedules for a Lite-app import (id 1994, extra syncFromLite) runs, finds
 * nothing to import, and reports the sync done to MainPage, which marks it done and keeps the user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncJobServiceTest {
    @Test
    public void aLiteImportWithNothingToImportEndsAsDoneAndKeepsTheUserSignedIn() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // MainPage, started with syncFromLite, schedules the sync job
        new MainPageAction(8, page).run();
        JobInfo job = ((JobScheduler) page.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1994);
        assertEquals(DataSyncJobService.class.getName(), job.getService().getClassName());

        // the system runs it
        DataSyncJobService service = Robolectric.buildService(DataSyncJobService.class).create().get();
        service.onBind(new Intent(page, DataSyncJobService.class));
        service.onStartJob(jobParameters(job.getId(), job.getExtras()));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!PreferenceCache.getBoolean(page, "hassyncdatafromdb", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(PreferenceCache.getBoolean(page, "hassyncdatafromdb", false));
        assertTrue(PreferenceCache.getBoolean(page, "islogin", false));
        assertFalse(PreferenceCache.getInt(0, page, "syncfailednum") > 0);
    }

    /** The parameters the system hands a started job (their constructor is hidden): the job id and its extras. */
    static JobParameters jobParameters(int jobId, PersistableBundle extras) throws Exception {
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (widest == null || c.getParameterCount() > widest.getParameterCount()) {
                widest = c;
            }
        }
        Class<?>[] types = widest.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : jobId;
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                args[i] = extras;
            }
        }
        widest.setAccessible(true);
        return (JobParameters) widest.newInstance(args);
    }
}
