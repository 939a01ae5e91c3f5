/*
 * Handles the answer to one of two server requests, chosen by which constructor built it. Mode 0
 * handles an auth-login answer: it records the login status in PreferenceCache and in trace
 * events, and clears a stored token or login flags for certain error codes. Mode 1 handles adding
 * a playlist to a leaderboard and shows a dialog task for each outcome except success. Both modes
 * call the base class handler first, then post their follow-up with runOnUIThread: onComplete
 * itself, a runnable wrapping it, or a dialog task. The first context goes only to the base class;
 * hostContext receives the preference writes, the traces and every instanceof check.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.AuthLoginResponse;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthLoginCallback extends ApiCallback {
    public final Context context;
    public final Runnable onComplete;
    public final int mode;

    /**
     * Mode 0 constructor. It passes true to the base class, where the mode 1 constructor passes
     * false.
     */
    public AuthLoginCallback(Context context, Context hostContext, Runnable onComplete, int unused) {
        super(context, true);
        this.mode = 0;
        this.context = hostContext;
        this.onComplete = onComplete;
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        Context context;
        int errorCodeFromAuthLoginJson;
        switch (this.mode) {
            case 0:
                context = this.context;
                super.failure(body, response, throwable);
                // A missing response gives -1. That is not 401, so it is recorded as a server
                // error.
                int code = response == null ? -1 : response.code();
                if (code != 401) {
                    PreferenceCache.putBoolean(context, "servererror", true);
                } else {
                    // Reads authLogin.error.code and uses 0 when either object is missing. A body
                    // that is not a JSON object throws, which also gives 0.
                    try {
                        JSONObject authLogin = new JSONObject(body).optJSONObject("authLogin");
                        errorCodeFromAuthLoginJson = authLogin != null ? authLogin.optJSONObject("error") != null ? authLogin.optJSONObject("error").optInt("code", 0) : 0 : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorCodeFromAuthLoginJson = 0;
                    }
                    // Codes 9004 and 9005 clear the Facebook token, and 9001 to 9003 clear the
                    // email token. Any other code, including a 0 from a missing error, counts as a
                    // server error and, on MainPage, posts MainPageTask 29 to the UI thread.
                    if (errorCodeFromAuthLoginJson == 9004 || errorCodeFromAuthLoginJson == 9005) {
                        PreferenceCache.putString(context, "facebooktoken", "");
                    } else if (errorCodeFromAuthLoginJson == 9001 || errorCodeFromAuthLoginJson == 9002 || errorCodeFromAuthLoginJson == 9003) {
                        PreferenceCache.putString(context, "emailtoken", "");
                    } else {
                        PreferenceCache.putBoolean(context, "servererror", true);
                        if (context instanceof MainPage) {
                            MainPage mainPage = (MainPage) context;
                            Objects.requireNonNull(mainPage);
                            mainPage.runOnUiThread(new MainPageTask(29, mainPage));
                        }
                    }
                }
                // Whatever branch ran above, a fail status is traced and stored, for example type
                // fail with code 401, or code -1 when there was no response.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "fail");
                    jsonObject.put("code", code);
                    MixerBoxUtils.sendTraceEvent(context, "loginStatus", jsonObject);
                    PreferenceCache.putString(context, "authloginstatus", jsonObject.toString());
                    // If Gson parsing or any getter in this chain throws (no answer, or no error in
                    // it), the outer catch runs onComplete with the stored login left as it is.
                    int errorCode = new com.google.gson.Gson().fromJson(body, AuthLoginResponse.class).getAuthLogin().getError().getCode();
                    // The login bridge goes on through its error handling (DispatchRunnable kind 6).
                    Runnable runnable = context instanceof LoginBridge ? new DispatchRunnable(errorCode, 6, context) : this.onComplete;
                    // These six codes also clear both login flags and post the chosen runnable
                    // wrapped in ActivityRunnable kind 0 instead of posting it bare.
                    if (errorCode == 9201 || errorCode == 9202 || errorCode == 9203 || errorCode == 9204 || errorCode == 9206 || errorCode == 9805) {
                        try {
                            PreferenceCache.putBoolean(context, "isemaillogin", false);
                            PreferenceCache.putBoolean(context, "keyisfacebooklogin", false);
                            runOnUIThread(new ActivityRunnable(context, runnable, 0));
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    try {
                        runOnUIThread(runnable);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Exception ignored) {
                    // Reached when the body lacks a parsable error code. The login bridge then
                    // gets a bare onComplete instead of its error dispatch.
                    runOnUIThread(this.onComplete);
                    return;
                }
            // Mode 1 shows dialog task 8 for any failure.
            default:
                context = this.context;
                super.failure(body, response, throwable);
                runOnUIThread(new DialogTask(context, 8));
                return;
        }
    }

    @Override
    public final void success(String body, Response response, Request request) {
        Context context = this.context;
        Runnable runnable = this.onComplete;
        switch (this.mode) {
            // Traces the login type and email, and stores the whole authLogin object as the login
            // status. A uuid login also records its type and clears both login flags.
            case 0:
                super.success(body, response, request);
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject status = new JSONObject();
                    String loginType = json.getJSONObject("authLogin").optString("type");
                    status.put("type", loginType);
                    status.put("email", json.getJSONObject("authLogin").optString("email"));
                    status.put("method", "authLoginInLoginBridge");
                    MixerBoxUtils.sendTraceEvent(context, "loginStatus", status);
                    PreferenceCache.putString(context, "authloginstatus", json.getJSONObject("authLogin").toString());
                    if (loginType.equals("uuid")) {
                        PreferenceCache.putString(context, "loginType", loginType);
                        PreferenceCache.putBoolean(context, "keyisfacebooklogin", false);
                        PreferenceCache.putBoolean(context, "isemaillogin", false);
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                PreferenceCache.putBoolean(context, "servererror", false);
                runOnUIThread(runnable);
                return;
            default:
                super.success(body, response, request);
                try {
                    JSONObject json = new JSONObject(body);
                    // A missing, null or false addPlaylistToLeaderboard shows dialog task 6. A
                    // body that is not JSON, or a flag that is not a boolean, throws into the
                    // catch below and shows dialog task 7.
                    if (json.isNull("addPlaylistToLeaderboard") || !json.getBoolean("addPlaylistToLeaderboard")) {
                        runOnUIThread(new DialogTask(context, 6));
                        return;
                    }
                    // Only on success are the achievement checked and the page reloaded, before
                    // onComplete is posted wrapped in ActivityRunnable kind 4.
                    AlertHelper.checkAchievement("submitToLeaderBoard", context);
                    MixerBoxUtils.loadMyPage(context);
                    runOnUIThread(new ActivityRunnable(context, runnable, 4));
                    return;
                } catch (JSONException e) {
                    runOnUIThread(new DialogTask(context, 7));
                    return;
                }
        }
    }

    public AuthLoginCallback(Context context, Context hostContext, Runnable onComplete) {
        super(context, false);
        this.mode = 1;
        this.context = hostContext;
        this.onComplete = onComplete;
    }
}
