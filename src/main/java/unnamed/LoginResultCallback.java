/*
 * Handles the server's reply to three kinds of login request, chosen by mode: 0 is logged as
 * authLoginWithMBID, 1 as authLogin, and any other value as authConnect. On success it clears the
 * SysInfoManager verify code and token, then parses the body with Gson to store tokens, set
 * access-token cookies and save an MbId. It parses the body again with org.json to send a trace
 * event and record login state in PreferenceCache, and finally hands onUiThread to the inherited
 * runOnUIThread. On failure it parses the error, sends trace events and passes the code, message
 * and error object to the LoginErrorCallback. If the body cannot be parsed, that callback is never
 * reached.
 */
package unnamed;

import android.content.Context;
import lanmevia.mb32.utils.MixerBoxUtils;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.synelix.mbid.loginsdk.data.model.MbId;

import lanmevia.mb32.model.AuthConnectResponse;
import lanmevia.mb32.model.AuthLoginResponse;
import lanmevia.mb32.model.MbIdAuth;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class LoginResultCallback extends ApiCallback {
    /**
     * Selects the branch in both success and failure. It is the last constructor argument.
     */
    public final int mode;
    /**
     * The origin label, copied as "from" into every trace event this class sends.
     */
    public final String from;
    /**
     * Used for all PreferenceCache writes and trace events. It is separate from the context passed
     * to the superclass.
     */
    public final Context context;
    /**
     * Runs only after a success reply, never after a failure.
     */
    public final Runnable onUiThread;
    /**
     * Called only from failure, and only when the error body parses.
     */
    public final LoginErrorCallback callback;

    // 成功回應時執行
    @Override
    public final void success(String response, Response response2, Request okRequest) {
        // The default label is listed first, but Java matches labels by value, so it still handles
        // every mode other than 0 and 1.
        switch (mode) {
            default:
                super.success(response, response2, okRequest);
                // Both values are cleared before any parsing, so they end up empty even when the
                // body is malformed.
                SysInfoManager.loadSysInfo().setMbVerifyCode("");  // 清除驗證碼
                SysInfoManager.loadSysInfo().setMbIdToke("");  // 清除令牌

                // A non-JSON body, or a null anywhere in the getter chain, lands in the empty
                // catch. That skips the token, cookies and account without a trace, but the trace
                // block below still runs.
                try {
                    // 解析回應內容
                    AuthConnectResponse authConnectResponse = (AuthConnectResponse) new com.google.gson.Gson()
                            .fromJson(response, AuthConnectResponse.class);

                    // 儲存 MBID 令牌
                    if (!authConnectResponse.getAuthConnect().getMbIdAuth().getAccessToken().isEmpty()) {
                        // loginType is stored from authType here. Mode 0 and mode 1 instead store
                        // it from the authLogin type field in their trace blocks.
                        String emailToken = authConnectResponse.getAuthConnect().getMbIdAuth().getAccessToken();
                        PreferenceCache.putString(context, "mbidtoken", emailToken);
                        PreferenceCache.putString(context, "loginType", authConnectResponse.getAuthConnect().getAuthType());

                        // 設置 Cookie
                        CookieManager.getInstance().setAcceptCookie(true);
                        CookieManager.getInstance().acceptCookie();
                        // The same mbid_access_token cookie is set on three domains.
                        // setAcceptCookie(true) comes first so the cookies are not refused.
                        CookieManager.getInstance().setCookie(".wallet.example", "mbid_access_token=" + emailToken);
                        CookieManager.getInstance().setCookie(".vendor.example", "mbid_access_token=" + emailToken);
                        CookieManager.getInstance().setCookie(".media.example", "mbid_access_token=" + emailToken);
                    }

                    // The inner catch only prints the error, so a failed account save does not
                    // undo the token and cookies already stored. The identity token becomes ""
                    // when it is null or empty, because TextUtils.isEmpty covers both cases.
                    try {
                        // 設置 MbId
                        MbId mbId = new MbId(
                                0,
                                authConnectResponse.getAuthConnect().getIdentifier(),
                                "",
                                authConnectResponse.getAuthConnect().getEmail(),
                                "",
                                (TextUtils.isEmpty(authConnectResponse.getAuthConnect().getMbIdAuth().getIdentityToken())) ?
                                        "" :
                                        authConnectResponse.getAuthConnect().getMbIdAuth().getIdentityToken()
                        );
                        MbidAccounts.saveMbId(mbId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // 預留例外處理
                }

                // The body is parsed a second time with org.json. optString yields "" for a
                // missing authType, but a missing authConnect object throws, and the error is
                // recorded instead of the event being sent.
                try {
                    // 解析登入狀態
                    JSONObject jsCallbackObject = new JSONObject(response);
                    String type = jsCallbackObject.getJSONObject("authConnect").optString("authType");
                    JSONObject returnObject = new JSONObject();
                    returnObject.put("type", type);
                    returnObject.put("from", from);
                    returnObject.put("success", true);
                    MixerBoxUtils.sendTraceEvent(context, "authConnect", returnObject);
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);  // 記錄錯誤
                }

                // 保持登入狀態
                PreferenceCache.putBoolean(context, "islogin", true);
                // This runs even if both parse blocks failed, so any success reply leaves islogin
                // set to true.
                runOnUIThread(onUiThread);  // 在 UI 執行緒執行
                break;
            // The email-login path stores only emailtoken. It sets no cookies and saves no MbId.
            case 1:
                super.success(response, response2, okRequest);
                SysInfoManager.loadSysInfo().setMbVerifyCode("");  // 清除驗證碼
                SysInfoManager.loadSysInfo().setMbIdToke("");  // 清除 Email 認證 token
                try {
                    // 解析 Email 認證回應
                    AuthLoginResponse authLoginResponse = (AuthLoginResponse) new com.google.gson.Gson().fromJson(response, AuthLoginResponse.class);
                    // isEmpty on a null token throws, and the empty catch below absorbs it,
                    // leaving emailtoken unchanged.
                    if (!authLoginResponse.getAuthLogin().getData().getEmailAuth().getAccessToken().isEmpty()) {
                        String emailToken = authLoginResponse.getAuthLogin().getData().getEmailAuth().getAccessToken();
                        PreferenceCache.putString(context, "emailtoken", emailToken);  // 保存 Email token
                    }
                } catch (Exception e) {
                    // 預留例外處理
                }
                // The trace adds the email and the method label authLogin. loginType and the raw
                // authLogin JSON are stored only when this parse succeeds.
                try {
                    // 解析登入狀態
                    JSONObject jsCallbackObject = new JSONObject(response);
                    JSONObject loginInfoJson = jsCallbackObject.getJSONObject("authLogin");
                    String type = loginInfoJson.optString("type");
                    JSONObject returnObject = new JSONObject();
                    returnObject.put("type", type);
                    returnObject.put("email", loginInfoJson.optString("email"));
                    returnObject.put("from", from);
                    returnObject.put("method", "authLogin");
                    MixerBoxUtils.sendTraceEvent(context, "loginStatus", returnObject);
                    PreferenceCache.putString(context, "loginType", type);
                    PreferenceCache.putString(context, "authloginstatus", loginInfoJson.toString());
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);  // 記錄錯誤
                }

                // 保持登入狀態並清除錯誤狀態
                PreferenceCache.putBoolean(context, "isemaillogin", true);
                // servererror is reset to false alongside the two login flags, so a success clears
                // any earlier server-error state.
                PreferenceCache.putBoolean(context, "islogin", true);
                PreferenceCache.putBoolean(context, "servererror", false);

                runOnUIThread(onUiThread);  // 執行回撥
                break;
            // This path combines the other two: it stores the token and cookies, then the email,
            // then the MbId.
            case 0:
                super.success(response, response2, okRequest);
                SysInfoManager.loadSysInfo().setMbVerifyCode("");  // 清除驗證碼
                SysInfoManager.loadSysInfo().setMbIdToke("");  // 清除登入 token

                try {
                    // 解析回應內容
                    AuthLoginResponse authLoginResponse = (AuthLoginResponse) new com.google.gson.Gson().fromJson(response, AuthLoginResponse.class);
                    // 儲存登入令牌並設置 Cookie
                    if (!TextUtils.isEmpty(authLoginResponse.getAuthLogin().getData().getMbIdAuth().getAccessToken())) {
                        // TextUtils.isEmpty accepts null, so a missing token skips this block
                        // instead of throwing as the other paths would.
                        String emailToken = authLoginResponse.getAuthLogin().getData().getMbIdAuth().getAccessToken();
                        PreferenceCache.putString(context, "mbidtoken", emailToken);
                        ApiClient.initUrls(context);  // later calls carry the new session token
                        CookieManager.getInstance().setAcceptCookie(true);
                        CookieManager.getInstance().acceptCookie();
                        CookieManager.getInstance().setCookie(".wallet.example", "mbid_access_token=" + emailToken);
                        CookieManager.getInstance().setCookie(".vendor.example", "mbid_access_token=" + emailToken);
                        CookieManager.getInstance().setCookie(".media.example", "mbid_access_token=" + emailToken);
                    }

                    // 保存用戶電子郵件
                    PreferenceCache.putString(context, "useremail", authLoginResponse.getAuthLogin().getData().getEmail());

                    // The identifier comes from authLogin itself, while the email and identity
                    // token come from its data object.
                    try {
                        // 創建 MbId
                        MbId mbId = new MbId(
                                0,
                                authLoginResponse.getAuthLogin().getIdentifier(),
                                "",
                                authLoginResponse.getAuthLogin().getData().getEmail(),
                                "",
                                (TextUtils.isEmpty(authLoginResponse.getAuthLogin().getData().getMbIdAuth().getIdentityToken())) ?
                                        "" :
                                        authLoginResponse.getAuthLogin().getData().getMbIdAuth().getIdentityToken()
                        );
                        MbidAccounts.saveMbId(mbId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // 解析登入狀態
                    JSONObject jsCallbackObject = new JSONObject(response);
                    JSONObject loginInfoJson = jsCallbackObject.getJSONObject("authLogin");
                    String type = loginInfoJson.optString("type");

                    JSONObject returnObject = new JSONObject();
                    returnObject.put("type", type);  // 登入類型
                    returnObject.put("email", loginInfoJson.optString("email"));  // 用戶 Email
                    returnObject.put("from", from);  // 登入來源
                    returnObject.put("method", "authLoginWithMBID");  // 登入方式
                    MixerBoxUtils.sendTraceEvent(context, "loginStatus", returnObject);

                    PreferenceCache.putString(context, "loginType", type);
                    PreferenceCache.putString(context, "authloginstatus", loginInfoJson.toString());
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);  // 記錄錯誤
                }

                // 保持登入狀態
                PreferenceCache.putString(context, "emailtoken", "");
                // After emailtoken is blanked, isemaillogin is still set to true here, the same as
                // in mode 1.
                PreferenceCache.putBoolean(context, "isemaillogin", true);
                PreferenceCache.putBoolean(context, "islogin", true);
                PreferenceCache.putBoolean(context, "servererror", false);

                // Runs last, after every preference write above.
                runOnUIThread(onUiThread);  // 執行 UI 執行緒的回撥
                break;
        }
    }

    @Override
    public final void failure(String response, Response response2, Throwable th) {
        switch (mode) {
            // The whole case sits in one try with an empty catch. An unparsable error body means
            // no loginError trace and no callback.
            case 0:
                super.failure(response, response2, th);
                try {
                    // 保存驗證碼並清理
                    String mbVerifyCode = SysInfoManager.loadSysInfo().getMbVerifyCode();
                    // The code is read before it is cleared, so the trace can report the code that
                    // was tried.
                    SysInfoManager.loadSysInfo().setMbVerifyCode("");
                    // 解析錯誤回應
                    AuthLoginResponse authConnectResponse = (AuthLoginResponse) new com.google.gson.Gson().fromJson(response, AuthLoginResponse.class);
                    // 記錄錯誤
                    reportLoginError(authConnectResponse.getAuthLogin().getError().getCode(), context, "email_mb_id_login", authConnectResponse.getAuthLogin().getError().getMessage(), mbVerifyCode, from);

                    // 執行錯誤回撥
                    this.callback.onError(authConnectResponse.getAuthLogin().getError().getCode(), authConnectResponse.getAuthLogin().getError().getMessage(), authConnectResponse.getAuthLogin().getError());
                } catch (Exception e) {
                }
                break;
            case 1:
                super.failure(response, response2, th); // 呼叫父類別的錯誤處理
                // The read and clear happen outside the try, so the code is cleared even when the
                // body fails to parse.
                String mbVerifyCode = SysInfoManager.loadSysInfo().getMbVerifyCode();
                SysInfoManager.loadSysInfo().setMbVerifyCode("");

                try {
                    // 解析錯誤回應
                    AuthLoginResponse authLoginResponse = (AuthLoginResponse) new com.google.gson.Gson().fromJson(response, AuthLoginResponse.class);
                    reportLoginError(
                            authLoginResponse.getAuthLogin().getError().getCode(),
                            context,
                            "email_auth_login",
                            authLoginResponse.getAuthLogin().getError().getMessage(),
                            mbVerifyCode,
                            from
                    );
                    callback.onError(
                            authLoginResponse.getAuthLogin().getError().getCode(),
                            authLoginResponse.getAuthLogin().getError().getMessage(),
                            authLoginResponse.getAuthLogin().getError()
                    );
                } catch (Exception e) {
                    // The message is read and discarded, so a parse failure ends the call without
                    // notifying anyone.
                    e.getMessage(); // 取得例外訊息
                }
                break;
            default:
                // 預設錯誤處理
                Context context = this.context;
                super.failure(response, response2, th); // 呼叫父類別處理錯誤

                // The stored code is not read on this path, and the report below sends "none" as
                // the code.
                SysInfoManager.loadSysInfo().setMbVerifyCode(""); // 清空驗證碼訊息

                try {
                    // 解析錯誤回應
                    AuthConnectResponse authConnectResponse = (AuthConnectResponse) new com.google.gson.Gson().fromJson(response, AuthConnectResponse.class);
                    // The authConnect event uses an empty type and success false, mirroring the
                    // success trace.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "");
                    jsonObject.put("from", from);
                    jsonObject.put("success", false);

                    // The mergeable and errorReason fields are added only when the error code is
                    // 112.
                    if (authConnectResponse.getAuthConnect().getError().getCode() == 112) {
                        jsonObject.put("mergeable", authConnectResponse.getAuthConnect().getError().getMergeable());
                        jsonObject.put("errorReason", authConnectResponse.getAuthConnect().getError().getReason());
                    }

                    jsonObject.put("errmsg", authConnectResponse.getAuthConnect().getError().getMessage());
                    jsonObject.put("errcode", authConnectResponse.getAuthConnect().getError().getCode());
                    MixerBoxUtils.sendTraceEvent(context, "authConnect", jsonObject);

                    // Even on failure, a token inside the error's mbIdAuth is stored, loginType is
                    // blanked and the cookies are set. A null token throws here, which skips the
                    // report and the callback.
                    if (!authConnectResponse.getAuthConnect().getError().getMbIdAuth().getAccessToken().isEmpty()) {
                        String accessToken = authConnectResponse.getAuthConnect().getError().getMbIdAuth().getAccessToken();
                        PreferenceCache.putString(context, "mbidtoken", accessToken);
                        PreferenceCache.putString(context, "loginType", "");
                        CookieManager.getInstance().setAcceptCookie(true);
                        CookieManager.getInstance().acceptCookie();
                        CookieManager.getInstance().setCookie(".wallet.example", "mbid_access_token=" + accessToken);
                        CookieManager.getInstance().setCookie(".vendor.example", "mbid_access_token=" + accessToken);
                        CookieManager.getInstance().setCookie(".media.example", "mbid_access_token=" + accessToken);
                    }

                    MbIdAuth mbIdAuth = authConnectResponse.getAuthConnect().getError().getMbIdAuth();
                    // The account the server names is kept as this device's account ID, off the main thread,
                    // only when its session token was taken above; a conflicting account alone is not kept.
                    if (!TextUtils.isEmpty(mbIdAuth.getAccessToken())) {
                        // The thread is started and never joined, so the trace event and the
                        // callback below can run before the account is saved.
                        Thread thread = new Thread(() -> MbidAccounts.saveMbId(new MbId(0, mbIdAuth.getMbidUuid(), "", mbIdAuth.getEmail(), "", mbIdAuth.getIdentityToken())));
                        thread.start();
                    }

                    // The type is empty and the code is "none" because this path neither has nor
                    // reads a verify code.
                    reportLoginError(
                            authConnectResponse.getAuthConnect().getError().getCode(),
                            context,
                            "",
                            authConnectResponse.getAuthConnect().getError().getMessage(),
                            "none",
                            from
                    );
                    // The callback runs last, after both trace events. It gets the parsed error
                    // object, whose fields can include mergeable and reason.
                    callback.onError(
                            authConnectResponse.getAuthConnect().getError().getCode(),
                            authConnectResponse.getAuthConnect().getError().getMessage(),
                            authConnectResponse.getAuthConnect().getError()
                    );
                } catch (Exception e) {
                    e.getMessage(); // 取得例外訊息
                }
                break;
        }
    }

    // 建構函式：初始化回呼
    public LoginResultCallback(Context appContext, Context context, String from, Runnable runnable, LoginErrorCallback callback2, int i) {
        // Only appContext and the true flag reach the superclass. Storing the other fields after
        // super() is fine because they are read only in the callbacks.
        super(appContext, true);
        this.mode = i;
        this.context = context;
        this.from = from;
        this.onUiThread = runnable;
        this.callback = callback2;
    }

    /**
     * Reports a refused login to the trace log: the server's code and message, the login type, the
     * code that was tried and where the login came from.
     */
    private static void reportLoginError(int code, Context context, String type, String message, String verifyCode, String from) {
        // Each put sits in one try, so if a put fails, the keys added before it are still sent.
        JSONObject event = new JSONObject();
        try {
            event.put("errcode", code);
            event.put("type", type);
            event.put("errmsg", message);
            event.put("code", verifyCode);
            event.put("from", from);
        } catch (Exception ignored) {
        }
        // This runs outside the try, so a loginError event is always sent, even if empty.
        MixerBoxUtils.sendTraceEvent(context, "loginError", event);
    }
}
