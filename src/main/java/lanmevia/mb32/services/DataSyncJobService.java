/*
 * A JobService that reads an optional "syncFromLite" flag from the job extras. It creates a
 * LocalLoginSyncJob tied to the application and starts a background thread. Returning true keeps
 * the job counted as running after onStartJob returns.
 */
package lanmevia.mb32.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import lanmevia.mb32.MyApplication;

import unnamed.WindowRunnable;
import unnamed.LocalLoginSyncJob;

public class DataSyncJobService extends JobService {

    public JobParameters jobParams = null;
    public MyApplication application;
    public LocalLoginSyncJob syncTask;

    @Override
    public boolean onStartJob(final JobParameters params) {
        application = MyApplication.instance;
        jobParams = params;
        boolean syncFromLite = false;
        // The flag is read only on API 22 and above; on older versions it stays false. It is true
        // only when the extra equals 1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if(params.getExtras().containsKey("syncFromLite")) {
                syncFromLite = params.getExtras().getInt("syncFromLite") == 1;
            }
        }

        syncTask = new LocalLoginSyncJob(this, application);
        final boolean finalSyncFromLite = syncFromLite;
        new Thread(new WindowRunnable(4, this, finalSyncFromLite)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job that was stopped.
        return false;
    }
}
