/*
 * Handles the responses to two requests made for a FeedPresenter: kind 0 answers the post request,
 * and any other kind answers the follow-up feed request. A kind 0 success parses the post, places
 * it first in the owner's items, posts a UI runnable and only then enqueues a kind 1 request for
 * the feed of postId, so the feed load always follows a parsed post. Each branch calls the
 * ApiCallback method first and stops there once the owner is no longer added.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedPostCallback extends ApiCallback {
    public final int kind;
    public final FeedPresenter owner;

    public FeedPostCallback(FeedPresenter feedPresenter, MainPage mainPage, int i) {
        super(mainPage, false);
        this.kind = i;
        this.owner = feedPresenter;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        switch (this.kind) {
            case 0:
                super.success(str, response, request);
                FeedPresenter feedPresenter = this.owner;
                if (feedPresenter.isAdded()) {
                    int i = FeedPresenter.DEFAULT_TYPE;
                    JSONObject parseJsonObject = null;
                    // A body that isn't JSON or has no socialFeed object leaves parseJsonObject
                    // null, which clears postItem and takes the branch that posts runnable kind 1
                    // and requests nothing more.
                    try {
                        parseJsonObject = new JSONObject(str).getJSONObject("socialFeed");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (parseJsonObject == null) {
                        feedPresenter.postItem = null;
                    } else {
                        JSONObject optJSONObject = parseJsonObject.optJSONObject("operator");
                        // Without an operator object the earlier operatorName is kept, and
                        // startsWith below needs it to be non-null.
                        if (optJSONObject != null) {
                            feedPresenter.operatorName = optJSONObject.optString("name");
                        }
                        // For names with this prefix, replace removes every space, not just the
                        // first.
                        if (feedPresenter.operatorName.startsWith("Acme")) {
                            feedPresenter.operatorName = feedPresenter.operatorName.replace(" ", "");
                        }
                        feedPresenter.objectId = parseJsonObject.optString("objectId");
                        SocialCommentItem socialCommentItem = new SocialCommentItem(feedPresenter.mainPage, parseJsonObject, feedPresenter.listView);
                        feedPresenter.postItem = socialCommentItem;
                        socialCommentItem.repliesVisible = true;
                    }
                    SocialCommentItem socialCommentItem2 = feedPresenter.postItem;
                    if (socialCommentItem2 == null) {
                        runOnUIThread(new FeedPostRunnable(this, 1));
                        return;
                    } else {
                        // Index 0 puts the post above any rows already in items.
                        feedPresenter.items.add(0, socialCommentItem2);
                        runOnUIThread(new FeedPostRunnable(this, 2));
                        ApiClient.enqueueGetWithListener(ApiClient.buildSocialFeedUrl(feedPresenter.postId), new FeedPostCallback(feedPresenter, feedPresenter.mainPage, 1));
                        return;
                    }
                }
                return;
            default:
                // Kind 1 doesn't parse here; the raw body goes to the UI runnable with code 29.
                super.success(str, response, request);
                if (this.owner.isAdded()) {
                    runOnUIThread(new DispatchRunnable4(29, this, str));
                    return;
                }
                return;
        }
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        switch (this.kind) {
            case 0:
                super.failure(str, response, th);
                FeedPresenter feedPresenter = this.owner;
                // If the owner was detached while the request ran, the failure stops after the
                // ApiCallback handling.
                if (feedPresenter.isAdded()) {
                    runOnUIThread(new FeedPostRunnable(this, 0));
                    return;
                }
                return;
            default:
                super.failure(str, response, th);
                if (this.owner.isAdded()) {
                    runOnUIThread(new ActionRunnable5(this, 5));
                    return;
                }
                return;
        }
    }
}
