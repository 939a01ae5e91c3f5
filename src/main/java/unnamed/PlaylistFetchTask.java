/*
 * Loads one playlist's songs over HTTP on the thread that runs it, then moves them into the page's
 * shared song list on the UI thread. When replace is set the list is emptied first; otherwise the
 * songs are appended. onDone runs on the UI thread in every outcome: success, an unsuccessful
 * response, or an exception.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Response;

/**
 * Fetches playlist playlistId from the app's API (off the UI thread) into the page's song list,
 * which replace empties first, then runs onDone.
 */
public final class PlaylistFetchTask implements Runnable {
    public final MainPage page;
    public final String playlistId;
    public final String name;
    public final String source;
    public final boolean replace;
    public final Runnable onDone;

    public PlaylistFetchTask(MainPage page, String playlistId, String name, String source, boolean replace, Runnable onDone) {
        this.page = page;
        this.playlistId = playlistId;
        this.name = name;
        this.source = source;
        this.replace = replace;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // try-with-resources closes the response once parsing finishes or throws.
        try (Response response = ApiClient.executeGet(ApiClient.buildPlaylistUrl(this.playlistId))) {
            if (response != null && response.isSuccessful()) {
                // Parsing happens here, off the UI thread. A body that fails to parse goes to the
                // catch, and the song list is left unchanged.
                java.util.ArrayList songs = PlaylistResponses.songs(PlaylistResponses.data(response.body().string()));
                this.page.runOnUiThread(() -> {
                    if (this.replace) {
                        this.page.pageState.songList.clear();
                    }
                    this.page.pageState.songList.addAll(songs);
                    this.onDone.run();
                });
            } else {
                this.page.runOnUiThread(this.onDone);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.page.runOnUiThread(this.onDone);
        }
    }
}
