/*
 * Handles the response of one of four API requests. Each constructor fixes which one through mode:
 * 0 is email authorization, 1 updates a comment view, 2 is a request whose failure is shown as a
 * failed delete, and 3 is a violation report. The five Object fields are shared slots whose
 * meaning depends on mode, so success and failure cast them back to the types the matching
 * constructor stored. Mode 0 handles its results itself without calling the base ApiCallback
 * methods. The other modes call the base method first, then do their UI work through
 * runOnUIThread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.model.EmailAuthorizationErrorModel;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.ErrorMessage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthCallback extends ApiCallback {
    public final Object extra;
    public final Object handler;
    public final int mode;
    public final Object origin;
    public final String subject;
    public final Object target;

    /**
     * Mode 2: target holds the second activity and subject and origin hold the two strings, while
     * extra and handler stay null.
     */
    public AuthCallback(Activity activity, Activity activity2, String str, String str2) {
        super(activity, false);
        this.mode = 2;
        this.target = activity2;
        this.extra = null;
        this.handler = null;
        this.subject = str;
        this.origin = str2;
    }

    /**
     * Mode 3: subject becomes targetUserId, origin the reason and extra the position, while
     * handler is an optional JSON object that receives those fields.
     */
    public AuthCallback(Context context, Context context2, String str, String str2, String str3, JSONObject jSONObject) {
        super(context, false);
        this.mode = 3;
        this.target = context2;
        this.subject = str;
        this.origin = str2;
        this.extra = str3;
        this.handler = jSONObject;
    }

    /**
     * Mode 1: target is a weak reference that is checked before any view update, origin is the
     * view, extra the comment item and handler the second activity.
     */
    public AuthCallback(AppCompatActivity appCompatActivity, WeakReference weakReference, View view2, SocialCommentItem commentItemView, String str, AppCompatActivity appCompatActivity2) {
        super(appCompatActivity, false);
        this.mode = 1;
        this.target = weakReference;
        this.origin = view2;
        this.extra = commentItemView;
        this.subject = str;
        this.handler = appCompatActivity2;
    }

    public final void success(String response, Response resp, Request req) {
        int i = this.mode;
        Object obj = this.handler;
        Object obj2 = this.subject;
        Object obj3 = this.origin;
        Object obj4 = this.extra;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                Preconditions2.checkNotNullParameter(resp, "response");
                Preconditions2.checkNotNullParameter(req, "request");
                // A null parse result ends mode 0 with no callback and no trace.
                EmailAuthorizationModel emailAuthorizationModel = new EmailAuthorizationModel().parseData(response);
                if (emailAuthorizationModel != null) {
                    String str = (String) obj2;
                    EmailAuthCallback emailAuthCallback = (EmailAuthCallback) obj;
                    String str5 = (String) obj3;
                    Context context = (Context) obj5;
                    String str2 = (String) obj4;
                    emailAuthorizationModel.getEmailSending();
                    emailAuthorizationModel.setEmail(str);
                    // The third argument is always an empty string and the login type is fixed to
                    // AUTH_LOGIN.
                    emailAuthCallback.onAuthorized(str, str5, "", emailAuthorizationModel, LoginType.AUTH_LOGIN);
                    // The token and its expiry are stored together; the expiry is the current time
                    // plus 86,400,000 ms, which is 24 hours.
                    PreferenceCache.putString(context, "emailtoken", emailAuthorizationModel.getToken());
                    PreferenceCache.putLong(System.currentTimeMillis() + 86400000, "emailtokenexpiretime", context);
                    JSONObject jSONObject = new JSONObject();
                    // A failure while filling the trace JSON is ignored, so the trace is still
                    // sent with whatever fields were already put.
                    try {
                        jSONObject.put("success", true);
                        jSONObject.put("email", str);
                        jSONObject.put("from", str2);
                    } catch (Exception unused) {
                    }
                    MixerBoxUtils.sendTraceEvent(context, "SignUpEmail", jSONObject);
                    return;
                }
                return;
            case 1:
                super.success(response, resp, req);
                // The host is held only weakly; if it has been collected the update is skipped,
                // otherwise ViewUpdateTask runs with 0 for success.
                if (((ActivityHost) ((WeakReference) obj5).get()) != null) {
                    runOnUIThread(new ViewUpdateTask(this, 0));
                    return;
                }
                return;
            case 2:
                super.success(response, resp, req);
                // BusEvent 15 is posted on the default EventBus before BackgroundTask4 with code
                // 20 is scheduled on the UI thread.
                EventBus.getDefault().post(new BusEvent(15));
                runOnUIThread(new BackgroundTask4(20, (Context) obj5, (PlaylistImportListener) obj4, (String) obj3));
                return;
            default:
                super.success(response, resp, req);
                Context context2 = (Context) obj5;
                String str3 = (String) obj3;
                String str4 = (String) obj4;
                JSONObject jSONObject2 = (JSONObject) obj;
                // Caller-supplied extra fields are reused, so the report fields are added into
                // that same object; a null handler starts an empty one.
                if (jSONObject2 == null) {
                    jSONObject2 = new JSONObject();
                }
                try {
                    // userId is added only when the target context is MainPage; any other context
                    // sends the report without it.
                    if (context2 instanceof MainPage) {
                        jSONObject2.put("userId", ((MainPage) context2).userId);
                    }
                    jSONObject2.put("targetUserId", (String) obj2);
                    jSONObject2.put("reason", str3);
                    jSONObject2.put("position", str4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context2, "ReportViolation", jSONObject2);
                // DialogTask 12 is shown on the UI thread after the trace has been sent.
                runOnUIThread(new DialogTask(context2, 12));
                return;
        }
    }

    public final void failure(String response, Response resp, Throwable t) {
        int i = this.mode;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // A null body ends mode 0 with no callback and no trace.
                if (response != null) {
                    EmailAuthorizationErrorModel emailAuthorizationErrorModel = new EmailAuthorizationErrorModel().parseData(response);
                    EmailAuthCallback emailAuthCallback = (EmailAuthCallback) this.handler;
                    Context context = (Context) obj2;
                    String str = (String) obj;
                    String str2 = (String) this.subject;
                    // When the error body cannot be parsed, the general bounce message with the
                    // email filled into its format argument goes to onCancel, and no trace is
                    // sent.
                    if (emailAuthorizationErrorModel == null) {
                        String string = context.getString(R.string.email_bounce_alert_general_message);
                        Preconditions2.checkNotNullExpressionValue(string, "getString(...)");
                        String format = String.format(string, Arrays.copyOf(new Object[]{str2}, 1));
                        Preconditions2.checkNotNullExpressionValue(format, "format(...)");
                        emailAuthCallback.onCancel(format);
                    } else {
                        ErrorMessage error = emailAuthorizationErrorModel.getError();
                        // A parsed model that has no error object ends with no callback and no
                        // trace.
                        if (error != null) {
                            // Code 111 cancels with the server message, 9004 reports the email as
                            // sent and 9005 reports success; any other code gets no callback but
                            // still reaches the trace below.
                            switch (error.getCode()) {
                                case 111:
                                    emailAuthCallback.onCancel(error.getMessage());
                                    break;
                                case 9004:
                                    emailAuthCallback.onEmailSent(str2);
                                    break;
                                case 9005:
                                    emailAuthCallback.onSuccess(str2);
                                    break;
                            }
                            int code = error.getCode();
                            // errorDomain holds the authorization URL built from the email and the
                            // "from" value.
                            String emailAuthorizationUrl = ApiClient.buildEmailAuthorizationUrl(str2, str);
                            Preconditions2.checkNotNullExpressionValue(emailAuthorizationUrl, "getEmailAuthorizationUrl(...)");
                            String message = error.getMessage();
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("success", false);
                                jSONObject.put("email", str2);
                                jSONObject.put("from", str);
                                jSONObject.put("errorCode", code);
                                jSONObject.put("errorMessage", message);
                                jSONObject.put("errorDomain", emailAuthorizationUrl);
                            } catch (Exception unused) {
                            }
                            MixerBoxUtils.sendTraceEvent(context, "SignUpEmail", jSONObject);
                        }
                    }
                    return;
                }
                return;
            case 1:
                super.failure(response, resp, t);
                // This is the same weak-reference check as in success, with 1 for failure.
                if (((ActivityHost) ((WeakReference) obj2).get()) != null) {
                    runOnUIThread(new ViewUpdateTask(this, 1));
                    return;
                }
                return;
            case 2:
                super.failure(response, resp, t);
                // The delete-failed string from the target context's resources is shown as a toast
                // on the UI thread.
                runOnUIThread(() -> MixerBoxUtils.showToast((Context) obj2, ((Context) obj2).getResources().getString(R.string.delete_fail_try_again), 1));
                return;
            default:
                // A mode 3 failure runs only the base handling, with no trace and no dialog.
                super.failure(response, resp, t);
                return;
        }
    }

    /**
     * Mode 0: subject is the email address, origin is passed on to onAuthorized, extra is the
     * "from" value recorded in traces, and handler receives the outcome.
     */
    public AuthCallback(Context context, String str, String str2, String str3, EmailAuthCallback emailAuthCallback) {
        super(context, false);
        this.mode = 0;
        this.target = context;
        this.subject = str;
        this.handler = emailAuthCallback;
        this.origin = str2;
        this.extra = str3;
    }
}
