/*
 * Handles OkHttp results for API requests. onResponse reads the body once and sends 2xx bodies to
 * success. Every other status, and transport failures from onFailure, go through sendServerError
 * and then failure. Errors are reported through trace events, crash-report custom keys and
 * Firebase Analytics, gated by three flags copied from SysInfoManager when the callback is built.
 * failure can start a re-login on a 401 according to the stored login type, and success processes
 * trace data when the context is a MainPage.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCallback implements Callback {
    private final Context context;
    private final boolean isAuthLoginCallBack;
    /**
     * Shared application Handler; every Runnable queued through runOnUIThread goes through it,
     * including the re-login actions here and the dialog refreshes that subclasses post.
     */
    private final Handler uiHandler = MyApplication.appComponents;
    private final boolean shouldSend3rdPartyError;
    private final boolean shouldSendRequestError;
    private final boolean shouldSendResponseError;

    public ApiCallback(Context context, boolean isAuthLoginCallBack) {
        this.context = context;
        this.isAuthLoginCallBack = isAuthLoginCallBack;
        // The three flags are copied once here, so a later saveSysInfo does not change callbacks
        // already built; after the first successful load, loadSysInfo returns its cached object,
        // so the repeated calls do not reread storage.
        this.shouldSendRequestError = SysInfoManager.loadSysInfo().getSendRequestError();
        this.shouldSendResponseError = SysInfoManager.loadSysInfo().getSendResponseError();
        this.shouldSend3rdPartyError = SysInfoManager.loadSysInfo().getSendThirdPartyError();
    }

    public static void refreshMainPage(final ApiCallback callback) {
        // The context must be a MainPage or this cast throws ClassCastException; the Facebook
        // re-login reuses that page's callback manager.
        MainPage mainPage = (MainPage) callback.context;
        AppUtils.reLoginFacebook(mainPage, mainPage.facebookCallbackManager);
    }

    public static void showEmailReLoginDialog(final ApiCallback callback) {
        MainPage mainPage = (MainPage) callback.context;
        // emailReLoginShown works as a once-only latch: after the first prompt it is true, and
        // later calls on the same page do nothing while it stays true.
        if (!(mainPage instanceof MainPage) || !mainPage.emailReLoginShown) {
            if (mainPage instanceof MainPage) {
                mainPage.emailReLoginShown = true;
            }
            JSONObject traceData = new JSONObject();
            try {
                traceData.putOpt("entryPoint", "CallBackFailure");
                traceData.putOpt("from", "CallBackFailure");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The trace event is sent before the dialog is built, so it is recorded even when the
            // page is finishing and the dialog never appears.
            MixerBoxUtils.sendTraceEvent(mainPage, "PromptEmailReLogin", traceData);
            String lastUserEmail = PreferenceCache.getStringOrDefault(mainPage, "lastuseremail", "");
            Dialog reLoginDialog = DialogUtils.createInputDialog(
                mainPage,
                mainPage.getResources().getString(R.string.btn_email_relogin),
                null,
                mainPage.getResources().getString(R.string.dialog_ok),
                mainPage.getResources().getString(R.string.dialog_cancel),
                new EmailReLoginListener(0, mainPage, "CallBackFailure"),
                new MainPageActionRunnable(1, mainPage),
                lastUserEmail,
                "example@email.com",
                0
        );
            // The dialog is not shown on a page that is already finishing, so no window is
            // attached to an Activity that is going away; the soft keyboard is forced visible for
            // the email input.
            if (!mainPage.isFinishing()) {
                reLoginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                reLoginDialog.show();
            }
        }
    }

    public static void reportRateLimit(String responseBody, String url) {
        // Called from onResponse for HTTP 429: the raw body and the request URL become custom
        // keys, so the report filed below carries them.
        SizedMap keys = new SizedMap(2);
        keys.map.put("responseBody", responseBody);
        keys.map.put("sourceResponse", url);
        Map customData = keys.map;
        // attach the custom keys to the next crash report
        CustomKeysStore store = (CustomKeysStore) ErrorReporter.getInstance().core.controller.metadata.customKeys;
        // Locking the store makes the merge and the mark change a single step for any other thread
        // that locks the same store.
        synchronized (store) {
            ((KeysMap) ((AtomicMarkableReference) store.reference).getReference()).putAll(customData);
            AtomicMarkableReference reference = (AtomicMarkableReference) store.reference;
            reference.set((KeysMap) reference.getReference(), true);
        }
        store.persist();
        ErrorReporter.getInstance().report(new Exception("429 rate limit hit"));
    }

    /**
     * With a null response, as passed from onFailure, the status lookups throw and are caught,
     * leaving the JSON empty. The re-login check runs only when a response is present or error is null.
     */
    public void failure(String body, Response response, Throwable error) {
        // Stays empty unless the stored login type exactly matches one of the three values checked
        // below.
        String loginType = "";
        if (this.context != null) {
            JSONObject traceData = new JSONObject();
            try {
                traceData.put("statusCode", response.code());
                traceData.put("message", response.message());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (error == null || response != null) {
                try {
                    // A 401 starts a re-login only for ordinary calls. For a login call, any
                    // failure, 401 included, only sends an AuthLoginFailure trace with the status
                    // and message. Ordinary calls with other codes do nothing here.
                    if (response.code() != 401 || this.isAuthLoginCallBack) {
                        if (this.isAuthLoginCallBack) {
                            MixerBoxUtils.sendTraceEvent(this.context, "AuthLoginFailure", traceData);
                        }
                    } else if (this.context != null) {
                        String storedLoginType = PreferenceCache.getStringOrDefault(this.context, "loginType", "");
                        // Each hash comparison is paired with an equals check, so only an exact
                        // string match sets loginType; a different string whose hash collides
                        // falls through.
                        int hashCode = storedLoginType.hashCode();
                        if (hashCode != 96619420) {
                            if (hashCode != 103677957) {
                                if (hashCode == 497130182 && storedLoginType.equals("facebook")) {
                                    loginType = "facebook";
                                }
                            } else if (storedLoginType.equals("mb_id")) {
                                loginType = "mb_id";
                            }
                        } else if (storedLoginType.equals("email")) {
                            loginType = "email";
                        }
                        // A login type other than mb_id, email or facebook leaves loginType empty
                        // and triggers nothing.
                        if (loginType.equals("mb_id") || loginType.equals("email")) {
                            // The action is posted to the shared Handler rather than run on the
                            // callback thread; argument 0 is used for both mb_id and email, 1 for
                            // facebook.
                            runOnUIThread(new ReLoginAction(this, 0));
                        } else if (loginType.equals("facebook")) {
                            runOnUIThread(new ReLoginAction(this, 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MixerBoxUtils.runWhenMainPageReady(this.context);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Transport failures have no Response, so sendServerError takes only its request-error
        // paths and failure gets both body and response as null.
        sendServerError(null, e, call);
        failure(null, null, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try {
            // string() consumes the body, so it is read once here and the same text goes to
            // success or failure. A read error is reported and leaves the body empty, but the
            // status code is still checked.
            body = response.body().string();
        } catch (IOException e) {
            String message = e.getMessage();
            String url = call.request().url().toString();
            SizedMap keys = new SizedMap(2);
            keys.map.put("errMsg", message);
            keys.map.put("sourceResponse", url);
            Map customData = keys.map;
            // attach the custom keys to the next crash report
            CustomKeysStore store = (CustomKeysStore) ErrorReporter.getInstance().core.controller.metadata.customKeys;
            synchronized (store) {
                ((KeysMap) ((AtomicMarkableReference) store.reference).getReference()).putAll(customData);
                AtomicMarkableReference reference = (AtomicMarkableReference) store.reference;
                reference.set((KeysMap) reference.getReference(), true);
            }
            store.persist();
            if (url.contains("getVirtualCurrencyInfo")) {
                ErrorReporter.getInstance().report(new IOException("getVirtualCurrencyInfo response.body().string() "));
            } else {
                ErrorReporter.getInstance().report(new IOException(" response.body().string() "));
            }
            e.printStackTrace();
            body = "";
        }
        int code = response.code();
        // Any status outside 200 to 299 counts as an error; 304 and 404 both take this branch, and
        // only 429 also files a rate-limit report before the common error handling.
        if (code < 200 || code >= 300) {
            if (code == 429) {
                reportRateLimit(body, call.request().url().toString());
            }
            sendServerError(response, null, call);
            // The body text becomes the error message, so error is never null here, and the
            // re-login check in failure still runs because the response is present.
            failure(body, response, new Exception(body));
            return;
        }
        success(body, response, call.request());
    }

    public void sendServerError(Response response, Throwable error, Call call) {
        String function;
        if (this.context != null) {
            String errorMessage = "";
            try {
                // function is the last path segment; /api/v1/getUser gives getUser. If the lookup
                // throws, function is the empty string.
                function = call.request().url().pathSegments().get(call.request().url().pathSize() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                function = errorMessage;
            }
            String host = "";
            // A host counts as first-party when it contains example or aws. If the host lookup
            // throws, the flag stays true and host stays empty.
            boolean firstParty = true;
            try {
                host = call.request().url().host();
                if (!host.contains("example") && !host.contains("aws")) {
                    firstParty = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (firstParty) {
                if (response != null) {
                    try {
                        // Only the trace event depends on the flag; the crash report and the
                        // Firebase event, with statusCode as an int, are sent for every
                        // first-party response error.
                        if (this.shouldSendResponseError) {
                            JSONObject traceData = new JSONObject();
                            traceData.put("statusCode", response.code());
                            traceData.put("function", function);
                            traceData.put("host", host);
                            MixerBoxUtils.sendTraceEvent(this.context, "ResponseError", traceData);
                        }
                        int code = response.code();
                        ErrorReporter.getInstance().report(new JSONException("ResponseError"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("statusCode", code);
                        bundle.putString("host", host);
                        bundle.putString("function", function);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ResponseError", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // First-party request errors produce only a trace event, and only when
                // shouldSendRequestError is set.
                if (error != null && this.shouldSendRequestError) {
                    try {
                        JSONObject traceData = new JSONObject();
                        traceData.put("message", error.getMessage());
                        traceData.put("function", function);
                        traceData.put("host", host);
                        MixerBoxUtils.sendTraceEvent(this.context, "RequestError", traceData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (response != null) {
                    try {
                        String url = call.request().url().toString();
                        int code = response.code();
                        // For third-party hosts the flag again gates only the trace event, which
                        // carries the full URL; the crash report and the Firebase event are always
                        // sent.
                        if (this.shouldSend3rdPartyError) {
                            JSONObject traceData = new JSONObject();
                            traceData.put("statusCode", code);
                            traceData.put("host", host);
                            traceData.put("url", url);
                            MixerBoxUtils.sendTraceEvent(this.context, "3rdPartyResponseError", traceData);
                        }
                        ErrorReporter.getInstance().report(new JSONException("3rdPartyResponseError"));
                        Bundle bundle = new Bundle();
                        // errorMessage is still empty here, so the code is logged as a string (404
                        // becomes "404"), unlike the int used for first-party hosts.
                        bundle.putString("statusCode", code + errorMessage);
                        bundle.putString("host", host);
                        bundle.putString("function", function);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyResponseError", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (error != null) {
                    try {
                        String message = error.getMessage();
                        if (message != null) {
                            errorMessage = message;
                        }
                        String url = call.request().url().toString();
                        if (this.shouldSend3rdPartyError) {
                            JSONObject traceData = new JSONObject();
                            traceData.put("message", errorMessage);
                            traceData.put("url", url);
                            traceData.put("host", host);
                            MixerBoxUtils.sendTraceEvent(this.context, "3rdPartyRequestError", traceData);
                        }
                        ErrorReporter.getInstance().report(new JSONException("3rdPartyRequestError"));
                        Bundle bundle = new Bundle();
                        bundle.putString("message", errorMessage);
                        bundle.putString("host", host);
                        bundle.putString("function", function);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyRequestError", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void success(String body, Response response, Request request) {
        if (this.context != null) {
            if (this.context instanceof MainPage) {
                MainPage mainPage = (MainPage) this.context;
                Objects.requireNonNull(mainPage);
                // The page action is queued before parsing, so it runs even when the body is not
                // valid JSON.
                runOnUIThread(new MainPageActionRunnable(3, mainPage));
                try {
                    // Each top-level value must be an object. For
                    // {"a":{"trace":{"onReceiveResponse":[...]}}} the array under a is passed on.
                    // A missing trace or onReceiveResponse is skipped, but a non-object value
                    // throws and ends the loop, leaving later keys unread.
                    JSONObject bodyJson = new JSONObject(body);
                    Iterator<String> keys = bodyJson.keys();
                    while (keys.hasNext()) {
                        JSONObject entry = bodyJson.getJSONObject(keys.next());
                        if (!entry.isNull("trace")) {
                            JSONObject trace = entry.getJSONObject("trace");
                            if (!trace.isNull("onReceiveResponse")) {
                                MixerBoxUtils.addSocialSectionItems(this.context, trace.getJSONArray("onReceiveResponse"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void runOnUIThread(final Runnable runnable) {
        if (runnable != null) {
            uiHandler.post(runnable);
        }
    }
}
