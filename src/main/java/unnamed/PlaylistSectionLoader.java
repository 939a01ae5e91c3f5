package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a section of the library page off the UI thread: the user's own playlists (kind 0) or
 * subscribed playlists (kind 1), fetched by id from the app's API, then the section's native ads;
 * the rows go into the page's pending items at position, and the page list is refreshed.
 */
public final class PlaylistSectionLoader implements Runnable {
    public final MainPage page;
    public final int position;
    public final JSONArray nativeAds;
    public final int kind;

    public PlaylistSectionLoader(MainPage page, int position, JSONArray nativeAds, int kind) {
        this.page = page;
        this.position = position;
        this.nativeAds = nativeAds;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList ids = this.kind == 0 ? this.page.pageState.allowedPlaylistIds : this.page.pageState.youtubeIds;
        ArrayList rows = new ArrayList();
        try {
            if (ids != null && !ids.isEmpty()) {
                JSONObject body = new JSONObject().put("ids", new JSONArray(ids));
                try (Response response = ApiClient.executePost(ApiClient.buildPlaylistsUrl(true, true), body)) {
                    if (response != null && response.isSuccessful()) {
                        JSONArray items = PlaylistResponses.data(response.body().string()).optJSONArray("items");
                        for (int i = 0; items != null && i < items.length(); i++) {
                            MixerBoxUtils.addHomeItem(rows, new PlaylistItem(items.getJSONObject(i)).toUiJson(), this.page, i, items.length() - i - 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < this.nativeAds.length(); i++) {
                MixerBoxUtils.addHomeItem(rows, this.nativeAds.getJSONObject(i), this.page, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.page.runOnUiThread(() -> {
            this.page.pendingItems.addAll(Math.min(this.position, this.page.pendingItems.size()), rows);
            this.page.refreshMyPageList();
        });
    }
}
