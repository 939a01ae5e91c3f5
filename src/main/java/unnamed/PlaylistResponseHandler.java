/*
 * Handles a successful playlist answer: after the base class's own success handling, it parses the
 * body into a PlaylistItem and its songs, then passes both to the callback on the UI thread. If
 * parsing throws, the trace is printed and the callback is never called.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** Answer to a playlist request for a song page: the playlist and its songs go to callback on the UI thread. */
public final class PlaylistResponseHandler extends ApiCallback {
    public final SongFragment fragment;
    public final Context context;
    public final PlaylistLoadCallback callback;

    public PlaylistResponseHandler(SongFragment fragment, Context context, Context appContext, PlaylistLoadCallback callback) {
        super(context, false);
        this.fragment = fragment;
        // This field holds appContext, not the context given to the superclass.
        this.context = appContext;
        this.callback = callback;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        try {
            // This is the object under the answer's first key, or the whole root when that key
            // holds no object.
            JSONObject data = PlaylistResponses.data(body);
            PlaylistItem playlist = new PlaylistItem(data);
            java.util.ArrayList songs = PlaylistResponses.songs(data);
            runOnUIThread(() -> this.callback.onLoaded(playlist, songs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
