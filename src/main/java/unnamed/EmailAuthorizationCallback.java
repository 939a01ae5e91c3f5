package unnamed;

import android.content.Context;

import lanmevia.mb32.R;
import lanmevia.mb32.model.EmailAuthorizationErrorModel;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.ErrorMessage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Answer to an email sign-in request: the email-authorization role of AuthCallback (its mode 0),
 * apart so that the sign-in screens do not pull in AuthCallback's other roles. email is the
 * address, trace is passed on to onAuthorized and from names the screen the sign-in came from.
 */
public final class EmailAuthorizationCallback extends ApiCallback {
    public final Context context;
    public final String email;
    public final String trace;
    public final String from;
    public final EmailAuthCallback callback;

    public EmailAuthorizationCallback(Context context, String email, String trace, String from, EmailAuthCallback callback) {
        super(context, false);
        this.context = context;
        this.email = email;
        this.trace = trace;
        this.from = from;
        this.callback = callback;
    }

    /** Never calls super.success. */
    @Override
    public final void success(String response, Response resp, Request req) {
        EmailAuthorizationModel emailAuthorizationModel = new EmailAuthorizationModel().parseData(response);
        // A response that fails to parse ends the call silently, with no callback and no trace
        // event.
        if (emailAuthorizationModel == null) {
            return;
        }
        emailAuthorizationModel.setEmail(email);
        callback.onAuthorized(email, trace, "", emailAuthorizationModel, LoginType.AUTH_LOGIN);
        PreferenceCache.putString(context, "emailtoken", emailAuthorizationModel.getToken());
        // The token expires 86400000 ms, that is 24 hours, after it is stored.
        PreferenceCache.putLong(System.currentTimeMillis() + 86400000, "emailtokenexpiretime", context);
        JSONObject jSONObject = new JSONObject();
        // A put failure is swallowed, so the event is still sent, possibly with fewer fields.
        try {
            jSONObject.put("success", true);
            jSONObject.put("email", email);
            jSONObject.put("from", from);
        } catch (Exception unused) {
        }
        MixerBoxUtils.sendTraceEvent(context, "SignUpEmail", jSONObject);
    }

    /** Never calls super.failure. With no response body it notifies no one and sends no trace event. */
    @Override
    public final void failure(String response, Response resp, Throwable t) {
        if (response == null) {
            return;
        }
        EmailAuthorizationErrorModel emailAuthorizationErrorModel = new EmailAuthorizationErrorModel().parseData(response);
        // An unparseable body cancels with the general message, formatted with the email address.
        if (emailAuthorizationErrorModel == null) {
            callback.onCancel(String.format(context.getString(R.string.email_bounce_alert_general_message), email));
            return;
        }
        ErrorMessage error = emailAuthorizationErrorModel.getError();
        // A parsed body without an error object produces no callback and no trace event.
        if (error == null) {
            return;
        }
        // Only codes 111, 9004 and 9005 reach the callback. Any other code still sends the trace
        // event below.
        switch (error.getCode()) {
            case 111:
                callback.onCancel(error.getMessage());
                break;
            case 9004:
                callback.onEmailSent(email);
                break;
            case 9005:
                callback.onSuccess(email);
                break;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("success", false);
            jSONObject.put("email", email);
            jSONObject.put("from", from);
            jSONObject.put("errorCode", error.getCode());
            jSONObject.put("errorMessage", error.getMessage());
            jSONObject.put("errorDomain", ApiClient.buildEmailAuthorizationUrl(email, from));
        } catch (Exception unused) {
        }
        MixerBoxUtils.sendTraceEvent(context, "SignUpEmail", jSONObject);
    }
}
