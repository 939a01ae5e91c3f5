package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives one page of a social feed request. Mode 1 serves an AbstractSocialWallFragment: the
 * page is handed to TaskRunnable kind 10, which adds its posts (flag: clear the old ones first).
 * Mode 0 serves a SocialPostFragment: the page's comments are added to the post's list, the
 * "next" request is kept for the load-more row, and the row stays last while a next page exists.
 */
public final class SocialFeedPageCallback extends ApiCallback {
    public final Object owner;
    public final Fragment fragment;
    public final boolean flag;
    public final int mode;

    public SocialFeedPageCallback(Fragment fragment, Context context, boolean flag, int mode) {
        super(context, false);
        this.owner = fragment;
        this.fragment = fragment;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        if (this.mode == 1) {
            runOnUIThread(new TaskRunnable(this, body, this.flag, 10));
            return;
        }
        SocialPostFragment fragment = (SocialPostFragment) this.owner;
        boolean fetched = false;
        try {
            JSONObject feed = new JSONObject(body).optJSONObject("socialFeed");
            if (feed != null) {
                fragment.postJson = feed.optJSONObject("next");
                JSONArray comments = feed.optJSONArray("items");
                ArrayList rows = new ArrayList();
                if (comments != null) {
                    for (int i = 0; i < comments.length(); i++) {
                        rows.add(new SocialCommentItem(fragment.mainPage, comments.optJSONObject(i), fragment.listView));
                    }
                }
                // The list is the adapter's: it changes on the UI thread, before the refresh.
                runOnUIThread(() -> {
                    fragment.items.remove(fragment.loadMoreHelper);
                    fragment.items.addAll(rows);
                    if (fragment.postJson != null && fragment.loadMoreHelper != null) {
                        fragment.items.add(fragment.loadMoreHelper);
                    }
                });
                fetched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUIThread(new RetryRunnable(this, fetched, 1));
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        if (this.mode == 1) {
            // MultiActionRunnable's default kind clears (when flag is set) and refreshes the wall.
            runOnUIThread(new MultiActionRunnable(-1, this, this.flag));
            return;
        }
        runOnUIThread(new RetryRunnable(this, false, 0));
    }
}
