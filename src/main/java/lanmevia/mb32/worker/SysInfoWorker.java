package lanmevia.mb32.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.AppUtils;

/**
 * Requests the remote config (sysinfo). The reply is applied by ApiResponseCallback2 (mode 7),
 * which then posts bus event 33, on success and on failure alike.
 */
public class SysInfoWorker extends Worker {
    public SysInfoWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // The launcher waits for bus event 33, not for this worker; a running main page is told of the new sysinfo
        AppUtils.getSysInfo(getApplicationContext(), () -> { });
        return Result.success();
    }
}
