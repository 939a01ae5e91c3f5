package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays one song by its video id: its details come from the app's API (getMusicByYoutubeId), then
 * it is played as a one-song queue at position; flag opens the player's details page.
 */
public final class PlaySongTask implements Runnable {
    public final MainPage page;
    public final String musicId;
    public final int position;
    public final Object entry;
    public final boolean flag;
    public final int kind;

    public PlaySongTask(MainPage page, String musicId, int position, Object entry, boolean flag, int kind) {
        this.page = page;
        this.musicId = musicId;
        this.position = position;
        this.entry = entry;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ApiClient.get(ApiClient.buildMusicByYoutubeIdUrl(this.musicId), new ApiCallback(this.page, false) {
            @Override
            public void success(String body, Response response, Request request) {
                super.success(body, response, request);
                try {
                    ArrayList songs = new ArrayList();
                    songs.add(new SongItem(PlaylistResponses.data(body)));
                    runOnUIThread(() -> page.openPlaylistItem(null, position, songs, true, entry, flag));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
