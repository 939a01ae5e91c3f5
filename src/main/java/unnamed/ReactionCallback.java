package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Response;

/**
 * Answer to an episode post's like (kind 1) or undo-like (kind 0) request. The row was switched
 * before the request went out, so a failure switches it back.
 */
public final class ReactionCallback extends ApiCallback {
    public final EpisodeItem2 item;
    public final View view;
    public final int kind;

    public ReactionCallback(EpisodeItem2 item, MainPage page, View view, int kind) {
        super(page, false);
        this.item = item;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        EpisodeItem2 item = this.item;
        if (this.kind == 0) {
            runOnUIThread(item::like);
        } else {
            runOnUIThread(item::unlike);
        }
    }
}
