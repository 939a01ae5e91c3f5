package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.TimeZone;

import lanmevia.mb32.model.EmailAuth;
import lanmevia.mb32.model.MbIdVerify;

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

    /**
     * Signs in with an account-ID token that another app of the family left on the device
     * (params.accessToken). onSuccess runs once the login is stored; onError gets the server's error.
     */
    public static void loginWithToken(Context context, DjContentBinding params, Runnable onSuccess, LoginErrorCallback onError, String from) {
        MbIdVerify verify = new MbIdVerify();
        verify.getMbIdAuth().setAccessToken(params.accessToken);
        postAuthLogin("mbid", new com.google.gson.Gson().toJson(verify), new LoginResultCallback(context, context, from, onSuccess, onError, 0));
    }

    /** Signs in with the code mailed by requestLogin, its verify token and the challenge response. */
    public static void verifyMbIdCode(Context context, DjContentBinding params, Runnable onSuccess, LoginErrorCallback onError, String from) {
        MbIdVerify verify = new MbIdVerify();
        verify.getMbIdAuth().setCode(params.code);
        verify.getMbIdAuth().setVerifyToken(params.verifyToken);
        verify.getMbIdAuth().setChallengeResponse(params.challengeResponse);
        postAuthLogin("mbid", new com.google.gson.Gson().toJson(verify), new LoginResultCallback(context, context, from, onSuccess, onError, 0));
    }

    /** Signs in with the code of an email sign-in mail, for the address being verified. */
    public static void verifyEmailCode(Context context, Runnable onSuccess, String from, LoginErrorCallback onError) {
        lanmevia.mb32.model.Sysinfo sysinfo = SysInfoManager.loadSysInfo();
        EmailAuth emailAuth = new EmailAuth(sysinfo.getMbVerifyCode(), sysinfo.getCurrentEmail(), "");
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.add("emailAuth", new com.google.gson.Gson().toJsonTree(emailAuth));
        postAuthLogin("email", body.toString(), new LoginResultCallback(context, context, from, onSuccess, onError, 1));
    }

    /** Posts an authLogin of the given type with the device's time-zone offset (raw, in milliseconds). */
    private static void postAuthLogin(String loginType, String body, LoginResultCallback callback) {
        String url = ApiClient.buildUrl("authLogin", null) + "&loginType=" + loginType
                + "&timeZoneOffset=" + TimeZone.getDefault().getRawOffset();
        ApiClient.post(url, body, callback);
    }
}
