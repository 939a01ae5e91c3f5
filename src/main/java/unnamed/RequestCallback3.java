/*
 * Completes API requests for two actions chosen by the constructor: following a podcast from a
 * prompt, and acting on a social comment. The shared fields hold different values per type, so
 * each branch casts them back. On success, type 0 sends a followPodcast trace event. Type 2 calls
 * CommentActionLogger.log with true and, while the adapter is reachable, posts three UI tasks. On
 * failure, only type 2 does extra work: it logs with false and posts a CommentRowRestoreRunnable.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One class serves three requests. The constructor fixes type and what each shared field means.
 * Type 0 is podcast follow and 2 is a comment action (type 1, email authorization, is constructed
 * nowhere and stands in RequestCallback3Unreached).
 */
public final class RequestCallback3 extends ApiCallback {
    /**
     * Set to 0 or 2 by the constructors. failure treats any value but 2 as default, and success
     * treats any value but 0 as default.
     */
    public final int type;
    public final Object holder;
    public final Object receiver;
    public final String firstValue;
    public final String secondValue;
    public final Object payload;
    public final Object tag;

    /**
     * The first MainPage receives the trace event. The second is the context passed to the base
     * class.
     */
    public RequestCallback3(MainPage followAllPodcastsCodeReceiver, MainPage mainPage, String podcastId, String mbId, String podcastName, String redirectFrom, String promptTime) {
        super(mainPage, false);
        this.type = 0;
        this.receiver = followAllPodcastsCodeReceiver;
        this.firstValue = podcastId;
        this.secondValue = mbId;
        this.payload = podcastName;
        this.tag = redirectFrom;
        this.holder = promptTime;
    }

    /**
     * The comment item is stored in receiver and later removed from the adapter's items. The view
     * goes into holder.
     */
    public RequestCallback3(AppCompatActivity activity, AppCompatActivity logActivity, String objectId, String commentId, WeakReference adapterRef, View view, SocialCommentItem commentItemView) {
        super(activity, false);
        this.type = 2;
        this.payload = logActivity;
        this.firstValue = objectId;
        this.secondValue = commentId;
        this.tag = adapterRef;
        this.holder = view;
        this.receiver = commentItemView;
    }

    @Override
    public final void failure(String response, Response errorResponse, Throwable t) {
        switch (this.type) {
            case 2:
                super.failure(response, errorResponse, t);
                CommentActionLogger.log((AppCompatActivity) this.payload, this.firstValue, this.secondValue, false);
                // The adapter is held weakly, so the UI task is skipped once it has been
                // collected. The logging call still runs before this check.
                if ((ActivityHost) ((WeakReference) this.tag).get() != null) {
                    runOnUIThread(new CommentRowRestoreRunnable(this, 1));
                }
                break;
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
                JSONObject event = new JSONObject();
                // If a put fails, the exception is printed and the partly filled event is still
                // sent.
                try {
                    event.put("podcastId", this.firstValue);
                    event.put("mbId", this.secondValue);
                    event.put("podcastName", (String) this.payload);
                    event.put("sendToServer", true);
                    event.put("fromPopup", true);
                    event.put("redirectFrom", (String) this.tag);
                    event.put("promptTime", (String) this.holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // receiver holds the first constructor argument, the page that sends the trace.
                MixerBoxUtils.sendTraceEvent((MainPage) this.receiver, "followPodcast", event);
                break;
            }
            default: {
                super.success(response, okResponse, request);
                CommentActionLogger.log((AppCompatActivity) this.payload, this.firstValue, this.secondValue, true);
                // The item is removed from the adapter's list on the UI thread, between the two
                // posted tasks. The second task receives the adapter.
                ActivityHost adapter = (ActivityHost) ((WeakReference) this.tag).get();
                // The weak reference is read once into a local, so all three tasks use the same
                // adapter even if the reference clears in between.
                if (adapter != null) {
                    runOnUIThread(new CommentRowRestoreRunnable(this, 0));
                    runOnUIThread(() -> adapter.getItems().remove((SocialCommentItem) this.receiver));
                    runOnUIThread(new CommentRemovedTask(this, adapter));
                }
                break;
            }
        }
    }
}
