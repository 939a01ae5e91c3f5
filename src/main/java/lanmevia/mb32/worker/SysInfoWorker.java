package lanmevia.mb32.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.ApiClient;
import unnamed.ApiResponseCallback2;
import unnamed.SysInfoManager;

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
        Context context = getApplicationContext();
        String url = ApiClient.buildApiUrl("sysinfo");
        SysInfoManager.sysInfoUrl = url;
        // The launcher waits for bus event 33, not for this worker, so nothing is left to do here
        // once the reply is applied.
        ApiClient.enqueueGetWithListener(url, new ApiResponseCallback2(context, url, () -> { }));
        return Result.success();
    }
}
