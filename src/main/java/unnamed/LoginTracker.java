package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Starts an email login. The account-ID way (requestLogin) has the server mail a verification code
 * and then reports MB_LOGIN, so the caller opens the code screen; the authorization way
 * (requestAuthorization) has the server mail a sign-in link and reports AUTH_LOGIN through
 * AuthCallback. Either may be given no callback.
 */
public final class LoginTracker {
    /** Seconds between two checks whether the emailed sign-in link has been opened. */
    public static int delaySeconds = 3;

    public static void requestLogin(Context context, String email, String from, String trace, EmailAuthCallback callback) {
        String url = ApiClient.buildUrl("requestMbIdCode", null) + "&email=" + android.net.Uri.encode(email)
                + "&from=" + android.net.Uri.encode(from);
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.enqueue(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    main.post(() -> callback.onCancel(context.getString(lanmevia.mb32.R.string.error_no_network)));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                boolean ok = response.isSuccessful();
                response.close();
                if (callback == null) {
                    return;
                }
                if (ok) {
                    main.post(() -> callback.onAuthorized(email, trace, from, null, LoginType.MB_LOGIN));
                } else {
                    main.post(() -> callback.onCancel(body));
                }
            }
        });
    }

    public static void requestAuthorization(Context context, String email, String from, String trace, EmailAuthCallback callback) {
        ApiClient.enqueue(ApiClient.buildEmailAuthorizationUrl(email, from),
                callback != null ? new AuthCallback(context, email, trace, from, callback) : null);
    }
}
