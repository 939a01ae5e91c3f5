/*
 * Handles the server's answer to an email authorization request. On failure it reports the attempt
 * as failed and passes the server's error message to the EmailAuthCallback. On success it stores a
 * resend cool-down taken from the reply, hands the email values to the callback as an MB login and
 * reports success. The constructor always sets type 1, so both methods act only in that case.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.model.AuthVerifyCodeResponse;
import lanmevia.mb32.model.EmailAuthorizationErrorModel;
import lanmevia.mb32.model.ErrorMessage;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Type 1 (email authorization) of RequestCallback3, which is constructed nowhere in this version
 * of the app, moved here verbatim from RequestCallback3 (its constructor and its two cases). It
 * uses a class that exists nowhere, so this file is left out of the build.
 */
public final class RequestCallback3Unreached extends ApiCallback {
    public final int type;
    public final Object holder;
    public final Object receiver;
    public final String firstValue;
    public final String secondValue;
    public final Object payload;
    public final Object tag;

    /**
     * firstValue and secondValue go to onAuthorized in that order, and firstValue and tag also go
     * to EmailAuthTracker.report.
     */
    public RequestCallback3Unreached(Context context, String str, String str2, String str3, EmailAuthCallback emailAuthCallback) {
        super(context, false);
        this.type = 1;
        this.holder = context;
        this.receiver = emailAuthCallback;
        this.firstValue = str;
        this.secondValue = str2;
        this.payload = "";
        this.tag = str3;
    }

    @Override
    public final void failure(String response, Response errorResponse, Throwable t) {
        switch (this.type) {
            case 1:
                super.failure(response, errorResponse, t);
                EmailAuthTracker.report((Context) this.holder, false, this.firstValue, (String) this.tag);
                // The error is parsed only from a non-null body, and onCancel runs only when the
                // model, its error and the callback all exist; otherwise a failure reaches only
                // the tracker.
                if (response != null) {
                    EmailAuthCallback callback = (EmailAuthCallback) this.receiver;
                    EmailAuthorizationErrorModel model = new EmailAuthorizationErrorModel().parseData(response);
                    if (model != null) {
                        ErrorMessage error = model.getError();
                        if (error != null && callback != null) {
                            callback.onCancel(error.getMessage());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void success(String response, Response okResponse, Request request) {
        switch (this.type) {
            case 1: {
                super.success(response, okResponse, request);
                AuthVerifyCodeResponse verifyResponse = (AuthVerifyCodeResponse) new com.google.gson.Gson()
                        .fromJson(response, AuthVerifyCodeResponse.class);
                // The stored cool-down is the reply's cool-down divided by its request limit,
                // scaled by 1000. For example, a cool-down of 60 with a limit of 3 gives 60 / 3 *
                // 1000 = 20000.
                SysInfoManager.loadSysInfo().setMbResendCoolDown(verifyResponse.getRequestEmailAuthorization().getCoolDown()
                        / verifyResponse.getRequestEmailAuthorization().getLimit() * 1000);
                EmailAuthCallback callback = (EmailAuthCallback) this.receiver;
                if (callback != null) {
                    callback.onAuthorized(this.firstValue, this.secondValue, (String) this.payload, null, LoginType.MB_LOGIN);
                }
                // Success is reported after the callback runs, whereas failure is reported before
                // the error reaches the callback.
                EmailAuthTracker.report((Context) this.holder, true, this.firstValue, (String) this.tag);
                break;
            }
        }
    }
}
