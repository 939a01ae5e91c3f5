package lanmevia.mb32.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.ApiClient;

/**
 * First start-up worker: builds the API URLs and their common parameters. Its success is what the
 * launcher waits for before its launch setup (bus event 38).
 */
public class UrlParamSettingWorker extends Worker {
    public UrlParamSettingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        ApiClient.initUrls(getApplicationContext());
        return Result.success();
    }
}
