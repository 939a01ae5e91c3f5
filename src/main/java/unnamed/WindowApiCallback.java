/*
 * Parses each answer with PlaylistResponses.data and changes the window player's views only
 * through runOnUIThread, because the callback runs off the UI thread. The last step posted, an
 * ActionRunnable5 with code 2 for kind 0 and 3 for kind 1, is also the only step the failure path
 * posts.
 */
package unnamed;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import lanmevia.mb32.player.WindowMusicService;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers for the window player's info pages. Kind 0: the song's description (descriptionRequest)
 * goes into the details page. Kind 1: the related playlists (exploreRequest) fill the explore page
 * by title; picking one opens it through the window player. Either way the page's spinner ends.
 */
public final class WindowApiCallback extends ApiCallback {
    public final WindowMusicService service;
    public final int kind;

    public WindowApiCallback(WindowMusicService context, WindowMusicService service, int kind) {
        super(context, false);
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        // The base handling runs first; this class only adds the page updates.
        super.success(body, response, request);
        JSONObject data;
        // A body that cannot be parsed becomes an empty object. Kind 0 then shows an empty
        // description and kind 1 an empty list, instead of the callback throwing.
        try {
            data = PlaylistResponses.data(body);
        } catch (Exception e) {
            data = new JSONObject();
        }
        if (this.kind == 0) {
            String description = data.optString("description", "");
            runOnUIThread(() -> this.service.descriptionView.setText(description));
            runOnUIThread(new ActionRunnable5(new WindowHolder(this.service), 2));
        } else {
            JSONArray playlists = data.optJSONArray("playlists");
            ArrayList<JSONObject> items = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // A missing playlists array gives zero passes. Null entries are dropped from items and
            // titles together, so both lists keep the same indexes.
            for (int i = 0; playlists != null && i < playlists.length(); i++) {
                JSONObject playlist = playlists.optJSONObject(i);
                if (playlist != null) {
                    items.add(playlist);
                    // The title falls back to name, then to an empty string: {"name":"Chill"} is
                    // listed as Chill.
                    titles.add(playlist.optString("title", playlist.optString("name", "")));
                }
            }
            runOnUIThread(() -> {
                this.service.exploreListView.setAdapter(new ArrayAdapter<>(this.service, android.R.layout.simple_list_item_1, titles));
                // The clicked position indexes items directly, which works only because items and
                // titles were filled in step.
                this.service.exploreListView.setOnItemClickListener((parent, view, position, id) -> this.service.sendExplorePlaylist(items.get(position)));
            });
            runOnUIThread(new ActionRunnable5(new WindowHolder(this.service), 3));
        }
    }

    @Override
    public final void failure(String content, Response response, Throwable throwable) {
        super.failure(content, response, throwable);
        // On failure no page content changes; only the step that ends the page's spinner is
        // posted.
        runOnUIThread(new ActionRunnable5(new WindowHolder(this.service), this.kind == 0 ? 2 : 3));
    }
}
