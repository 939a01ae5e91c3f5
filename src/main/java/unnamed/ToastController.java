/*
 * Handles the server reply to a playlist request, always running the ApiCallback base handling
 * first. Kind 0 then posts a ToastRunnable: code 0 after a failure, code 1 after a success. A kind
 * 1 failure gets only the base handling. On a kind 1 success the items array is parsed here, and
 * only the finished list and its cached string are passed to the UI thread.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers to the user's playlist requests. Kind 0, reordering the playlists: a toast tells the
 * outcome. Kind 1, fetching the playlists of playlistIds: they become the page's item list and
 * are cached under "myplaylists".
 */
public final class ToastController extends ApiCallback {
    public final MainPage page;
    public final ArrayList playlistIds;
    public final int kind;

    public ToastController(MainPage context, MainPage page, ArrayList playlistIds, int kind) {
        super(context, false);
        this.page = page;
        this.playlistIds = playlistIds;
        this.kind = kind;
    }

    @Override
    public final void failure(String body, Response response, Throwable cause) {
        super.failure(body, response, cause);
        if (this.kind == 0) {
            runOnUIThread(new ToastRunnable(this, 0));
        }
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        if (this.kind == 0) {
            runOnUIThread(new ToastRunnable(this, 1));
            return;
        }
        try {
            // If items is missing, the list stays empty and an empty string is cached. A malformed
            // entry throws, which drops the whole reply before anything reaches the UI.
            JSONArray items = PlaylistResponses.data(body).optJSONArray("items");
            ArrayList playlists = new ArrayList();
            for (int i = 0; items != null && i < items.length(); i++) {
                playlists.add(new PlaylistItem(items.getJSONObject(i)));
            }
            String cached = items == null ? "" : items.toString();
            // The list swap and the cache write happen together on the UI thread before
            // MainPageTask 20 is posted, so that task sees the new itemList.
            runOnUIThread(() -> {
                this.page.itemList = playlists;
                PreferenceCache.writeString(this.page, "myplaylists", cached);
                this.page.runOnUiThread(new MainPageTask(20, this.page));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
