/*
 * Handles social-feed API responses in one of two modes set by the constructor: mode 0 serves a
 * SocialPostFragment that shows a single post, mode 1 an activity owner. In mode 1, failure posts
 * SocialFeedStateTask code 0 to the UI thread and success posts code 1. In mode 0, success
 * reshapes the returned socialFeed object into a feed item, shows it, saves a comments query on
 * the fragment and sends it with SocialFeedPageCallback. A failure or a body that can't be
 * reshaped posts a SocialFeedTask instead.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback extends ApiCallback {

    public final int mode;
    public final Object owner;

    public SocialFeedCallback(SocialPostFragment socialPostFragment, MainPage activity) {
        super(activity, false);
        // Mode 0 keeps the fragment as owner; mode 1 keeps the second activity.
        mode = 0;
        this.owner = socialPostFragment;
    }

    public SocialFeedCallback(AppCompatActivity activity, AppCompatActivity owner) {
        super(activity, false);
        mode = 1;
        this.owner = owner;
    }

    @Override
    public void failure(String body, Response response, Throwable throwable) {
        switch (mode) {
            case 0:
            {
                super.failure(body, response, throwable);
                // UI work is skipped once the fragment is detached, since the response can arrive
                // after it has left.
                if (((SocialPostFragment)this.owner).isAdded()) {
                    this.runOnUIThread(new SocialFeedTask(this, 2));
                }
                return;
            }
            default:
            {
                super.failure(body, response, throwable);
                this.runOnUIThread(new SocialFeedStateTask(this, 0));
            }
        }
    }

    @Override
    public void success(String body, Response response, Request request) {
        switch (mode) {
            case 0:
            {
                super.success(body, response, request);
                final SocialPostFragment fragment = (SocialPostFragment)this.owner;
                if (!fragment.isAdded()) {
                    return;
                }
                JSONObject postFeed = null;
                try {
                    // Reshapes socialFeed for the item factory. Example: {postType:"video",
                    // postId:"p1"} gains type "socialFeed", feedType "video", collapsed false and
                    // postIds ["p1"]. A missing key throws JSONException and leaves postFeed null.
                    JSONObject object = new JSONObject(body).getJSONObject("socialFeed");
                    object.put("type", "socialFeed");
                    object.put("feedType", object.getString("postType"));
                    object.put("collapsed", false);
                    JSONArray array = new JSONArray();
                    array.put(object.getString("postId"));
                    object.put("postIds", array);
                    postFeed = object;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (postFeed == null) {
                    // Task 0 covers a body that could not be reshaped, and no comments are
                    // requested.
                    this.runOnUIThread(new SocialFeedTask(this, 0));
                } else {
                    // The factory may return null; then no post is inserted, but the comments are
                    // still requested.
                    fragment.postStats = SocialFeedItemFactory.create(fragment.mainPage, postFeed);
                    if (fragment.postStats != null) {
                        fragment.postStats.hideDivider = true;
                        fragment.postStats.canComment = false;
                        // Task 1 puts the post at index 0 of the list, on the main thread.
                        this.runOnUIThread(new SocialFeedTask(this, 1));
                    }
                    // Builds {api:"socialFeed", args:{action:"queryObjectComments", objectId:
                    // postId, type:"post"}}; a put failure leaves the object partly filled.
                    JSONObject postObject = new JSONObject();
                    try {
                        postObject.put("api", "socialFeed");
                        JSONObject args = new JSONObject();
                        args.put("action", "queryObjectComments");
                        args.put("objectId", fragment.postId);
                        args.put("type", "post");
                        postObject.put("args", args);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.postJson = postObject;
                    // The comments request starts only after the post has been handled, so the
                    // comments load second, with true and 0 passed to the page callback.
                    ApiClient.enqueueGetWithListener(ApiClient.buildSocialFeedUrl(postObject), new SocialFeedPageCallback(fragment, fragment.mainPage, true, 0));
                }
                break;
            }
            default:
            {
                super.success(body, response, request);
                this.runOnUIThread(new SocialFeedStateTask(this, 1));
                break;
            }
        }
    }
}
