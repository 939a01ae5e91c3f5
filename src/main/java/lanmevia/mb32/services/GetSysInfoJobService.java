/*
 * Job scheduler entry point that runs AppUtils.getSysInfo and reports the job finished, without
 * rescheduling, once its callback fires.
 */
package lanmevia.mb32.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.AppUtils;

public class GetSysInfoJobService extends JobService {
    public JobParameters jobParameters;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;
        AppUtils.getSysInfo(this, () -> jobFinished(params, false));
        // Returning true keeps the job alive until the callback calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
