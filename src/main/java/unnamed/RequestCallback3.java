package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.AuthVerifyCodeResponse;
import lanmevia.mb32.model.EmailAuthorizationErrorModel;
import lanmevia.mb32.model.ErrorMessage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One class serves three requests. The constructor fixes type and what each shared field means.
 * Type 0 is podcast follow, 1 is email authorization and 2 is a comment action.
 */
public final class RequestCallback3 extends ApiCallback {
    public final int type;
    public final Object holder;
    public final Object receiver;
    public final String firstValue;
    public final String secondValue;
    public final Object payload;
    public final Object tag;

    /**
     * Type 0 in success: firstValue is podcastId, secondValue is mbId, payload is podcastName, tag
     * is redirectFrom and holder is promptTime.
     */
    public RequestCallback3(MainPage followAllPodcastsCodeReceiver, MainPage mainPage, String str, String str2, String str3, String str4, String str5) {
        super(mainPage, false);
        this.type = 0;
        this.receiver = followAllPodcastsCodeReceiver;
        this.firstValue = str;
        this.secondValue = str2;
        this.payload = str3;
        this.tag = str4;
        this.holder = str5;
    }

    /**
     * Type 2: tag holds the adapter only weakly, so a pending request does not keep it from being
     * collected.
     */
    public RequestCallback3(AppCompatActivity appCompatActivity, AppCompatActivity appCompatActivity2, String str, String str2, WeakReference weakReference, View view, SocialCommentItem commentItemView) {
        super(appCompatActivity, false);
        this.type = 2;
        this.payload = appCompatActivity2;
        this.firstValue = str;
        this.secondValue = str2;
        this.tag = weakReference;
        this.holder = view;
        this.receiver = commentItemView;
    }

    /**
     * Type 1: payload is fixed here and is passed as the third argument of onCodeSent.
     */
    public RequestCallback3(Context context, String str, String str2, String str3, EmailAuthCallback emailAuthCallback) {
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
            // The failure is reported before the body is parsed. onError runs only when the body
            // parses into a model carrying an error and a callback exists.
            case 1:
                super.failure(response, errorResponse, t);
                EmailAuthTracker.report((Context) this.holder, false, this.firstValue, (String) this.tag);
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
            case 2:
                super.failure(response, errorResponse, t);
                CommentActionLogger.log((AppCompatActivity) this.payload, this.firstValue, this.secondValue, false);
                // When the adapter has already been collected, nothing is posted to the UI.
                if ((CommentAdapter) ((WeakReference) this.tag).get() != null) {
                    runOnUIThread(new CallbackRunnable(this, 1));
                }
                break;
            // Type 0 failure does only base handling and sends no event.
            default:
                super.failure(response, errorResponse, t);
                break;
        }
    }

    @Override
    public final void success(String response, Response okResponse, Request request) {
        switch (this.type) {
            case 0: {
                super.success(response, okResponse, request);
                JSONObject object = new JSONObject();
                // A failed put is only logged. The event is still sent with whatever fields were
                // added.
                try {
                    object.put("podcastId", this.firstValue);
                    object.put("mbId", this.secondValue);
                    object.put("podcastName", (String) this.payload);
                    object.put("sendToServer", true);
                    object.put("fromPopup", true);
                    object.put("redirectFrom", (String) this.tag);
                    object.put("promptTime", (String) this.holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent((MainPage) this.receiver, "followPodcast", object);
                break;
            }
            case 1: {
                super.success(response, okResponse, request);
                AuthVerifyCodeResponse verifyResponse = (AuthVerifyCodeResponse) new com.google.gson.Gson()
                        .fromJson(response, AuthVerifyCodeResponse.class);
                // Cooldown is coolDown divided by limit, then scaled by 1000. For example, 60 / 3
                // * 1000 = 20000.
                SysInfoManager.loadSysInfo().setMbResendCoolDown(verifyResponse.getRequestEmailAuthorization().getCoolDown()
                        / verifyResponse.getRequestEmailAuthorization().getLimit() * 1000);
                EmailAuthCallback callback = (EmailAuthCallback) this.receiver;
                if (callback != null) {
                    callback.onAuthorized(this.firstValue, this.secondValue, (String) this.payload, null, LoginType.MB_LOGIN);
                }
                // Success is reported after the callback has been notified.
                EmailAuthTracker.report((Context) this.holder, true, this.firstValue, (String) this.tag);
                break;
            }
            default: {
                super.success(response, okResponse, request);
                CommentActionLogger.log((AppCompatActivity) this.payload, this.firstValue, this.secondValue, true);
                // The item is removed from the adapter's list on this thread, between the two
                // posted tasks. The second task receives the adapter.
                CommentAdapter adapter = (CommentAdapter) ((WeakReference) this.tag).get();
                if (adapter != null) {
                    runOnUIThread(new CallbackRunnable(this, 0));
                    adapter.getItems().remove((SocialCommentItem) this.receiver);
                    runOnUIThread(new IndexedRunnable(12, this, adapter));
                }
                break;
            }
        }
    }
}
