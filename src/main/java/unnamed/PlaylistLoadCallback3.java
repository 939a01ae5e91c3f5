package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Kind 0: the sponsor page's update hash; a hash other than the saved one (value) is saved and the
 * sponsor tab's badge shown. Kind 1: the default playlist (id value), put in the player's queue
 * when nothing has been played yet.
 */
public final class PlaylistLoadCallback3 extends ApiCallback {
    public final MainPage page;
    public final String value;
    public final int kind;

    public PlaylistLoadCallback3(MainPage context, MainPage page, String value, int kind) {
        super(context, false);
        this.page = page;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        try {
            JSONObject data = PlaylistResponses.data(body);
            if (this.kind == 0) {
                String hash = data.optString("page:sponsor", "");
                if (!hash.isEmpty() && !hash.equals(this.value)) {
                    PreferenceCache.putString(this.page, "sponsortabupdatehash", hash);
                    runOnUIThread(() -> this.page.binding.bottomTab.sponsorBadge.setVisibility(View.VISIBLE));
                }
                return;
            }
            PlaylistItem playlist = new PlaylistItem(data);
            ArrayList songs = PlaylistResponses.songs(data);
            runOnUIThread(() -> {
                if (this.page.playerController != null && !songs.isEmpty()) {
                    this.page.playerController.service.setPlaylist(songs, playlist, 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), false, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
