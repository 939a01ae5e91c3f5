package lanmevia.mb32.worker;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.PreferenceCache;

/**
 * Second start-up worker: hands the stored MBID access token to the web views' cookie store, as
 * the login callbacks do after a login.
 */
public class MbIdCookieWorker extends Worker {
    public MbIdCookieWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        String token = PreferenceCache.getStringOrDefault(getApplicationContext(), "mbidtoken", "");
        if (token.length() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(".wallet.example", "mbid_access_token=" + token);
            cookieManager.setCookie(".vendor.example", "mbid_access_token=" + token);
            cookieManager.setCookie(".media.example", "mbid_access_token=" + token);
        }
        return Result.success();
    }
}
