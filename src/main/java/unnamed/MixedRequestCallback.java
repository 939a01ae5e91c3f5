package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

/** Answer to subscribing playlistId: the page's playlist list is fetched again so it shows the subscription. */
public final class MixedRequestCallback extends ApiCallback {
    public final MainPage page;
    public final String playlistId;

    public MixedRequestCallback(MainPage context, MainPage page, String playlistId) {
        super(context, false);
        this.page = page;
        this.playlistId = playlistId;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        if (!this.page.pageState.allowedPlaylistIds.contains(this.playlistId)) {
            this.page.pageState.allowedPlaylistIds.add(this.playlistId);
        }
        runOnUIThread(this.page::refreshPlaylistIds);
    }
}
