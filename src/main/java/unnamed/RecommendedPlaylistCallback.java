/*
 * Parses the playlist answer into a PlaylistItem and its songs, then has the page open them on the
 * UI thread at the stored index with the stored listening entry.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** The playlist recommended at the end of onboarding: its songs are played from the first (index). */
public final class RecommendedPlaylistCallback extends ApiCallback {
    public final MainPage page;
    public final ListeningEntry entry;
    public final int index;

    public RecommendedPlaylistCallback(MainPage context, MainPage page, ListeningEntry entry, int index) {
        super(context, false);
        this.page = page;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        try {
            JSONObject data = PlaylistResponses.data(body);
            PlaylistItem playlist = new PlaylistItem(data);
            ArrayList songs = PlaylistResponses.songs(data);
            // An empty song list opens nothing and shows no message.
            if (!songs.isEmpty()) {
                runOnUIThread(() -> this.page.openPlaylistItem(playlist, this.index, songs, true, this.entry, false));
            }
        } catch (Exception e) {
            // Parse errors are only printed, so the user sees no failure.
            e.printStackTrace();
        }
    }
}
