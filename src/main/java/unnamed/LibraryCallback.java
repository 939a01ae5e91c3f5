package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one page of a Spreaker show's episodes ({"response":{"items":[...],"next_url":...}}) into
 * a PodcastListFragment: the episodes become rows, next_url becomes the fragment's key for the
 * next page, and a load-more row follows while there is one. Kind 0 is the first page, kind 1 a
 * later page; both are read the same way.
 */
public final class LibraryCallback extends ApiCallback {
    public final PodcastListFragment fragment;
    public final MainPage page;
    public final int kind;

    public LibraryCallback(PodcastListFragment fragment, Context context, MainPage page, int kind) {
        super(context, false);
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(() -> {
        try {
            JSONObject result = new JSONObject(body).getJSONObject("response");
            JSONArray episodes = result.optJSONArray("items");
            if (episodes != null) {
                for (int i = 0; i < episodes.length(); i++) {
                    fragment.items.add(EpisodeItem2.fromJson(page, episodes.getJSONObject(i)));
                }
            }
            fragment.key = result.isNull("next_url") ? null : result.optString("next_url");
            if (fragment.key != null && !fragment.key.isEmpty()) {
                JSONObject more = new JSONObject();
                more.put("title", "more episodes");
                fragment.items.add(new LoadMoreItem(more, page));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showItems();
        });
    }

    @Override
    public void failure(String body, Response response, Throwable th) {
        super.failure(body, response, th);
        runOnUIThread(this::showItems);
    }

    private void showItems() {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
        if (fragment.adapterSource != null) {
            fragment.adapterSource.setItems(fragment.items);
        }
    }
}
