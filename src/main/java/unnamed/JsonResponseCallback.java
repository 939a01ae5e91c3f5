/*
 * Parses the answer on the thread that delivers it and posts the list and adapter changes through
 * runOnUIThread, after the base class has handled the answer. The kind fixed at construction picks
 * the branch, and both branches write into the fragment's items list and then reset the adapter
 * with that whole list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers of SearchQueryFragment's two requests. Kind 1: the episode's comments (SocialFeed
 * queryObjectComments) are listed under the episode item, the next-page cursor kept, and the
 * spinner hidden. Kind 0: the episode's details (getPodcastEpisodes) replace the episode item at
 * index 0, keeping its post id and comment count.
 */
public final class JsonResponseCallback extends ApiCallback {
    public final SearchQueryFragment fragment;
    public final MainPage page;
    /**
     * Any value other than 0 takes the comments branch in success.
     */
    public final int kind;

    public JsonResponseCallback(SearchQueryFragment fragment, MainPage page, int kind) {
        super(page, false);
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void success(String json, Response response, Request request) {
        // The base class sees the answer first, whichever kind this is.
        super.success(json, response, request);
        SearchQueryFragment fragment = this.fragment;
        if (kind == 0) {
            try {
                JSONArray episodes = new JSONObject(json).getJSONObject("getPodcastEpisodes").optJSONArray("items");
                // A missing or empty items array returns here, so the fragment keeps its old
                // episode item.
                if (episodes == null || episodes.length() == 0) {
                    return;
                }
                // fragment.episodeItem must already be set, because its post id and comment count
                // are copied onto the new item.
                EpisodeItem2 old = fragment.episodeItem;
                EpisodeItem2 item = EpisodeItem2.fromJson(page, episodes.getJSONObject(0));
                item.showActions = false;
                item.postId = old.postId;
                item.commentCount = old.commentCount;
                runOnUIThread(() -> {
                    fragment.episodeItem = item;
                    // With an empty list only episodeItem changes; otherwise the first row is
                    // replaced in place.
                    if (!fragment.items.isEmpty()) {
                        fragment.items.set(0, item);
                    }
                    fragment.adapter.setItems(fragment.items);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        ArrayList comments = new ArrayList();
        try {
            JSONObject feed = new JSONObject(json).getJSONObject("socialFeed");
            JSONObject next = feed.optJSONObject("next");
            // The next object is kept as its JSON text for the following page. With no next object
            // the cursor becomes an empty string.
            fragment.cursor = next == null ? "" : next.toString();
            JSONArray array = feed.optJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Null entries and types other than socialFeedComment are skipped, so the
                    // number of comments can be lower than the array length.
                    if (item != null && item.optString("type").equals("socialFeedComment")) {
                        SocialCommentItem commentItem = new SocialCommentItem(page, item, fragment.listView);
                        commentItem.repliesVisible = true;
                        if (fragment.sponsored) {
                            commentItem.isTopFan = true;
                        }
                        comments.add(commentItem);
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error keeps the comments built before it, and these are still appended and
            // the spinner is still hidden below.
            e.printStackTrace();
        }
        runOnUIThread(() -> {
            // Appended after the rows already listed, so each page of comments adds to the end.
            fragment.items.addAll(comments);
            fragment.adapter.setItems(fragment.items);
            fragment.progressBar.setVisibility(View.GONE);
        });
    }

    @Override
    public final void failure(String json, Response response, Throwable throwable) {
        super.failure(json, response, throwable);
        // Only the comments kind hides the spinner on failure. A failed details request leaves the
        // list unchanged.
        if (kind == 1) {
            runOnUIThread(() -> fragment.progressBar.setVisibility(View.GONE));
        }
    }
}
