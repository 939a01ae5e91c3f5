/*
 * Response callback for email-based login checks, with two behaviours picked by the constructor
 * used. Mode 0 reads a login result and either confirms it or restores the saved session id, runs
 * the fail runnable and traces the body. Mode 1 records the login status, then retries the login
 * request for the "email" or "facebook" tag with a follow-up callback. A mode 0 failure that
 * returns status 401 with error code 9999 enqueues a guest login request handled by a new mode 1
 * instance tagged "email". Results reach the caller only through onLoginRun and onLoginFailRun,
 * run on the UI thread here or passed on to the follow-up callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailLoginCallback extends ApiCallback {
    /**
     * Either 0 or 1, fixed by the constructor; success and failure switch on it, and any value
     * other than 0 takes the mode 1 branch.
     */
    public final int mode;
    public final Context context;
    /**
     * In mode 0, a session id saved back as PHPSESSID whenever login is not confirmed. In mode 1,
     * the login method name that picks the retry request and is sent as "from" in the trace.
     */
    public final String tag;
    public final Runnable onLoginRun;
    /**
     * Run on the UI thread whenever login is not confirmed; in mode 1 it is also handed to the
     * retry callbacks.
     */
    public final Runnable onLoginFailRun;
    /**
     * Read for its "from" value when a mode 0 email login is confirmed, and handed to the email
     * retry callback in mode 1.
     */
    public final Bundle args;

    /**
     * Mode 0 constructor. Here sessionId and onLoginFailRun come after onLoginRun, an argument
     * order unlike the mode 1 constructor's.
     */
    public EmailLoginCallback(Context appContext, Context context, Runnable onLoginRun, String sessionId, Runnable onLoginFailRun, Bundle args) {
        super(appContext, true);
        this.mode = 0;
        this.context = context;
        this.onLoginRun = onLoginRun;
        this.tag = sessionId;
        this.onLoginFailRun = onLoginFailRun;
        this.args = args;
    }

    /**
     * Mode 1 constructor; the mode 0 failure path creates one of these with tag "email" for its
     * guest retry.
     */
    public EmailLoginCallback(Context appContext, String tag, Context context, Runnable onLoginRun, Runnable onConflictOrFail, Bundle args) {
        super(appContext, true);
        this.mode = 1;
        this.tag = tag;
        this.context = context;
        this.onLoginRun = onLoginRun;
        this.onLoginFailRun = onConflictOrFail;
        this.args = args;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        Runnable loginRun = this.onLoginRun;
        Runnable failRun = this.onLoginFailRun;
        String tagValue = this.tag;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                super.success(body, response, request);
                // Stays true unless one of the two confirmed paths below runs. A JSONException,
                // including a missing authLogin, data or user object, also leaves it true, so
                // malformed bodies end in the failure path.
                boolean loginUnconfirmed = true;
                try {
                    JSONObject authLogin = new JSONObject(body).getJSONObject("authLogin");
                    // With no type, the user's email from data.user is stored first. Login then
                    // counts as confirmed only outside guest mode, with a stored password and a
                    // non-empty email.
                    if (authLogin.isNull("type")) {
                        JSONObject data = authLogin.getJSONObject("data");
                        JSONObject user = data.getJSONObject("user");
                        String email = user.optString("email");
                        PreferenceCache.putString(context, "useremail", email);
                        if (!Navigator2.isGuestMode(context) && !TextUtils.isEmpty(Navigator2.getPassword(context)) && !TextUtils.isEmpty(email)) {
                            Navigator2.setCredentials(context, null);
                            runOnUIThread(loginRun);
                            loginUnconfirmed = false;
                        }
                    } else if (authLogin.optString("type", "").equals("email")) {
                        // Type "email" confirms only outside guest mode, with a stored password
                        // and a non-empty identifier. Any other type leaves login unconfirmed.
                        String identifier = authLogin.optString("identifier");
                        if (!Navigator2.isGuestMode(context) && !TextUtils.isEmpty(Navigator2.getPassword(context))) {
                            if (!TextUtils.isEmpty(identifier)) {
                                Navigator2.setCredentials(context, null);
                                // the confirmed login is stored (token, type, login flags), then loginRun runs
                                new LoginResultCallback(context, context, args.getString("from", ""), loginRun, null, 0).success(body, response, request);
                                loginUnconfirmed = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unconfirmed: restore the saved session id, run the fail runnable and trace the
                // body; parseJson turns a non-JSON body into null.
                if (loginUnconfirmed) {
                    PreferenceCache.putString(context, "PHPSESSID", tagValue);
                    runOnUIThread(failRun);
                    MixerBoxUtils.sendTraceEvent(context, "checkEmailLogin", parseJson(body));
                }
                return;
            default:
                super.success(body, response, request);
                try {
                    // Any parse error or missing authLogin is reported and skipped, so the server
                    // error reset and the retry below still run.
                    JSONObject result = new JSONObject(body);
                    JSONObject status = new JSONObject();
                    status.put("type", result.getJSONObject("authLogin").optString("type"));
                    status.put("email", result.getJSONObject("authLogin").optString("email"));
                    status.put("from", tagValue);
                    status.put("method", "tryOriginalAuthLoginAgain");
                    MixerBoxUtils.sendTraceEvent(context, "loginStatus", status);
                    // The raw authLogin object is kept as a string under authloginstatus.
                    PreferenceCache.putString(context, "authloginstatus", result.getJSONObject("authLogin").toString());
                } catch (Exception exception) {
                    ErrorReporter.getInstance().reportException(exception);
                }
                // The server error flag is cleared on every mode 1 success, even when the status
                // could not be parsed.
                PreferenceCache.putBoolean(context, "servererror", false);
                // Only the tags "email" and "facebook" start a retry; any other tag ends here
                // without running either runnable.
                if (tagValue.equals("email")) {
                    // The email retry adds requireTransferUser=1 to the auth login URL built with
                    // the true flag, and passes both runnables and args to a RequestCallback.
                    ApiClient.enqueueGetWithListener(ApiClient.buildAuthLoginUrl(context, true, null) + "&requireTransferUser=1", new RequestCallback(context, context, loginRun, this.args, failRun));
                } else if (tagValue.equals("facebook")) {
                    // The facebook retry builds the URL with the false flag and passes no args.
                    ApiClient.enqueueGetWithListener(ApiClient.buildAuthLoginUrl(context, false, null), new FacebookLoginCallback(context, context, loginRun, false, failRun));
                }
                return;
        }
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        Context context = this.context;
        Runnable failRun = this.onLoginFailRun;
        switch (this.mode) {
            case 0:
                String sessionId = this.tag;
                try {
                    int statusCode = response.code();
                    JSONObject result = new JSONObject(body);
                    JSONObject authLogin = result.optJSONObject("authLogin");
                    // Stays -1 unless authLogin.error.code is present. For example, a 401 whose
                    // body has code 9999 starts the guest retry, while a 401 with any other code,
                    // or code 9999 with another status, runs failRun.
                    int errorCode = -1;
                    if (authLogin != null) {
                        JSONObject error = authLogin.optJSONObject("error");
                        if (error != null) {
                            errorCode = error.optInt("code", -1);
                        }
                    }
                    // The saved session id is restored in both outcomes, before any retry is
                    // enqueued.
                    PreferenceCache.putString(context, "PHPSESSID", sessionId);
                    if (statusCode == 401 && errorCode == 9999) {
                        ApiClient.enqueueGetWithListener(ApiClient.buildGuestAuthLoginUrl(), new EmailLoginCallback(context, "email", context, this.onLoginRun, failRun, this.args));
                    } else {
                        runOnUIThread(failRun);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON also restores the session id and runs failRun.
                    e.printStackTrace();
                    PreferenceCache.putString(context, "PHPSESSID", sessionId);
                    runOnUIThread(failRun);
                }
                // Traced whether or not the guest retry was started.
                MixerBoxUtils.sendTraceEvent(context, "checkEmailLogin", parseJson(body));
                return;
            default:
                // Mode 1 failure does not retry again: it runs failRun and traces the body under
                // tryOriginalAuthLoginAgain.
                super.failure(body, response, throwable);
                runOnUIThread(failRun);
                MixerBoxUtils.sendTraceEvent(context, "tryOriginalAuthLoginAgain", parseJson(body));
                return;
        }
    }

    /** The response body as JSON for the trace event, or null when it is none. */
    static JSONObject parseJson(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            return null;
        }
    }
}
