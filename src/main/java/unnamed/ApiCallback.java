package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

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

/**
 * OkHttp callback that routes 2xx responses to success() and everything else to failure(),
 * reporting errors along the way. The three send flags are read from Sysinfo once, in the
 * constructor, so later Sysinfo changes don't affect an existing callback.
 */
public class ApiCallback implements Callback {
    private final Context context;
    private final boolean isAuthLoginCallBack;
    private final Handler uiHandler = MyApplication.appComponents;
    private final boolean shouldSend3rdPartyError;
    private final boolean shouldSendRequestError;
    private final boolean shouldSendResponseError;

    public ApiCallback(Context context, boolean isAuthLoginCallBack) {
        this.context = context;
        this.isAuthLoginCallBack = isAuthLoginCallBack;
        this.shouldSendRequestError = SysInfoManager.loadSysInfo().getSendRequestError();
        this.shouldSendResponseError = SysInfoManager.loadSysInfo().getSendResponseError();
        this.shouldSend3rdPartyError = SysInfoManager.loadSysInfo().getSendThirdPartyError();
    }

    /**
     * Requires context to be a MainPage; otherwise the cast throws.
     */
    public static void refreshMainPage(final ApiCallback callback) {
        MainPage mainPage = (MainPage) callback.context;
        AppUtils.reLoginFacebook(mainPage, mainPage.facebookCallbackManager);
    }

    public static void showEmailReLoginDialog(final ApiCallback callback) {
        MainPage mainPage = (MainPage) callback.context;
        // emailReLoginShown keeps the dialog from being shown more than once per MainPage.
        if (!(mainPage instanceof MainPage) || !mainPage.emailReLoginShown) {
            if (mainPage instanceof MainPage) {
                mainPage.emailReLoginShown = true;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt("entryPoint", "CallBackFailure");
                jSONObject.putOpt("from", "CallBackFailure");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(mainPage, "PromptEmailReLogin", jSONObject);
            String stringOrDefault = PreferenceCache.getStringOrDefault(mainPage, "lastuseremail", "");
            Dialog createDialog = DialogUtils.createInputDialog(
                mainPage,
                mainPage.getResources().getString(R.string.btn_email_relogin),
                (String) null,
                mainPage.getResources().getString(R.string.dialog_ok),
                mainPage.getResources().getString(R.string.dialog_cancel),
                new EmailReLoginListener(0, mainPage, "CallBackFailure"),
                new MainPageActionRunnable(1, mainPage),
                stringOrDefault,
                "example@email.com",
                0
        );
            if (!mainPage.isFinishing()) {
                createDialog.getWindow().setSoftInputMode(5);
                createDialog.show();
            }
        }
    }

    /**
     * Attaches the body and URL as custom keys before reporting, so they accompany this report.
     */
    public static void reportRateLimit(String responseBody, String url) {
        SizedMap keys = new SizedMap(2);
        keys.map.put("responseBody", responseBody);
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
        ErrorReporter.getInstance().report(new Exception("429 rate limit hit"));
    }

    /**
     * With a null response, as passed from onFailure, the status lookups throw and are caught,
     * leaving the JSON empty. The re-login check runs only when a response is present or th is null.
     */
    public void failure(String str, Response response, Throwable th) {
        String str2 = "";
        if (this.context != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("statusCode", response.code());
                jSONObject.put("message", response.message());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (th == null || response != null) {
                try {
                    // Auth-login callbacks are only traced. Other callbacks react to a 401 by
                    // re-login according to the stored login type.
                    if (response.code() != 401 || this.isAuthLoginCallBack) {
                        if (this.isAuthLoginCallBack) {
                            MixerBoxUtils.sendTraceEvent(this.context, "AuthLoginFailure", jSONObject);
                        }
                    } else if (this.context != null) {
                        String stringOrDefault = PreferenceCache.getStringOrDefault(this.context, "loginType", "");
                        int hashCode = stringOrDefault.hashCode();
                        if (hashCode != 96619420) {
                            if (hashCode != 103677957) {
                                if (hashCode == 497130182 && stringOrDefault.equals("facebook")) {
                                    str2 = "facebook";
                                }
                            } else if (stringOrDefault.equals("mb_id")) {
                                str2 = "mb_id";
                            }
                        } else if (stringOrDefault.equals("email")) {
                            str2 = "email";
                        }
                        // A login type other than mb_id, email or facebook leaves str2 empty and
                        // triggers nothing.
                        if (str2.equals("mb_id") || str2.equals("email")) {
                            runOnUIThread(new ReLoginAction(this, 0));
                        } else if (str2.equals("facebook")) {
                            runOnUIThread(new ReLoginAction(this, 1));
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Runs for every failure that has a context, whatever the status.
            MixerBoxUtils.runWhenMainPageReady(this.context);
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        sendServerError((Response) null, iOException, call);
        failure((String) null, (Response) null, iOException);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String str;
        try {
            // The body can be read only once. On an IOException the read is reported with the URL
            // and processing continues with an empty body, so status handling still runs.
            str = response.body().string();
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
            str = "";
        }
        int code = response.code();
        // Any code outside 200 to 299 is a failure, and the exception message is the body. A 429
        // is also reported with its body.
        if (code < 200 || code >= 300) {
            if (code == 429) {
                reportRateLimit(str, call.request().url().toString());
            }
            sendServerError(response, (Throwable) null, call);
            failure(str, response, new Exception(str));
            return;
        }
        success(str, response, call.request());
    }

    /**
     * function is the last path segment, for example "getUser" for /api/getUser, or empty if that
     * lookup throws.
     */
    public void sendServerError(Response response, Throwable th, Call call) {
        String str;
        if (this.context != null) {
            String str2 = "";
            try {
                str = (String) call.request().url().pathSegments().get(call.request().url().pathSize() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                str = str2;
            }
            String host = "";
            // Stays true when the host contains "example" or "aws", or when reading the host
            // throws. Every other host counts as third party.
            boolean firstParty = true;
            try {
                host = call.request().url().host();
                if (!host.contains("example") && !host.contains("aws")) {
                    firstParty = false;
                }
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            if (firstParty) {
                // Response errors from first-party hosts always go to the error reporter and
                // analytics; the trace event depends on shouldSendResponseError.
                if (response != null) {
                    try {
                        if (this.shouldSendResponseError) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("statusCode", response.code());
                            jSONObject.put("function", str);
                            jSONObject.put("host", host);
                            MixerBoxUtils.sendTraceEvent(this.context, "ResponseError", jSONObject);
                        }
                        int code = response.code();
                        ErrorReporter.getInstance().report(new JSONException("ResponseError"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("statusCode", code);
                        bundle.putString("host", host);
                        bundle.putString("function", str);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ResponseError", bundle);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Request errors from first-party hosts are only traced, and only when
                // shouldSendRequestError is set.
                if (th != null && this.shouldSendRequestError) {
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("message", th.getMessage());
                        jSONObject2.put("function", str);
                        jSONObject2.put("host", host);
                        MixerBoxUtils.sendTraceEvent(this.context, "RequestError", jSONObject2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } else {
                if (response != null) {
                    try {
                        String call2 = call.request().url().toString();
                        int code2 = response.code();
                        if (this.shouldSend3rdPartyError) {
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("statusCode", code2);
                            jSONObject3.put("host", host);
                            jSONObject3.put("url", call2);
                            MixerBoxUtils.sendTraceEvent(this.context, "3rdPartyResponseError", jSONObject3);
                        }
                        ErrorReporter.getInstance().report(new JSONException("3rdPartyResponseError"));
                        Bundle bundle2 = new Bundle();
                        // str2 is still empty here, so the code is logged as a string (404 becomes
                        // "404"), unlike the int used for first-party hosts.
                        bundle2.putString("statusCode", code2 + str2);
                        bundle2.putString("host", host);
                        bundle2.putString("function", str);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyResponseError", bundle2);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                if (th != null) {
                    try {
                        String message = th.getMessage();
                        // A null message is logged as an empty string.
                        if (message != null) {
                            str2 = message;
                        }
                        String call3 = call.request().url().toString();
                        if (this.shouldSend3rdPartyError) {
                            JSONObject jSONObject4 = new JSONObject();
                            jSONObject4.put("message", str2);
                            jSONObject4.put("url", call3);
                            jSONObject4.put("host", host);
                            MixerBoxUtils.sendTraceEvent(this.context, "3rdPartyRequestError", jSONObject4);
                        }
                        ErrorReporter.getInstance().report(new JSONException("3rdPartyRequestError"));
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("message", str2);
                        bundle3.putString("host", host);
                        bundle3.putString("function", str);
                        FirebaseAnalytics.getInstance(this.context).logEvent("ThirdPartyRequestError", bundle3);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Only a MainPage context gets the UI action and trace handling. The body must be a JSON
     * object whose values are objects; the first non-object value throws and ends the loop.
     */
    public void success(String str, Response response, Request request) {
        if (this.context != null) {
            Context context2 = this.context;
            if (context2 instanceof MainPage) {
                MainPage mainPage = (MainPage) context2;
                Objects.requireNonNull(mainPage);
                runOnUIThread(new MainPageActionRunnable(3, mainPage));
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject(keys.next());
                        if (!jSONObject2.isNull("trace")) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("trace");
                            if (!jSONObject3.isNull("onReceiveResponse")) {
                                MixerBoxUtils.addSocialSectionItems(this.context, jSONObject3.getJSONArray("onReceiveResponse"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null runnable is ignored. Others are posted, so they run later on the handler's thread,
     * never inline.
     */
    public void runOnUIThread(final Runnable runnable) {
        if (runnable != null) {
            uiHandler.post(runnable);
        }
    }
}
