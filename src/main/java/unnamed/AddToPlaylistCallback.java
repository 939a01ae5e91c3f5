/*
 * Handles the response to a request that adds one song to a playlist. On failure, the base class
 * handles it first, then a BackgroundActionTask built from flagTwo and the app context is queued
 * on the UI thread. On success, it may record the target as the default playlist, then posts a bus
 * event and queues a ResultDispatcher on the UI thread. Only flagTwo among the three flags is read
 * in these callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

public final class AddToPlaylistCallback extends ApiCallback {
    public final Context appContext;
    public final Profile listener;
    public final String newPlaylistId;
    public final String playlistId;
    public final SongItem song;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public AddToPlaylistCallback(Context context, String playlistId, Context appContext, String newPlaylistId,
                                 boolean flagOne, SongItem song, boolean flagTwo, Profile listener,
                                 boolean flagThree) {
        super(context, false);
        this.playlistId = playlistId;
        this.appContext = appContext;
        this.newPlaylistId = newPlaylistId;
        this.flagOne = flagOne;
        this.song = song;
        this.flagTwo = flagTwo;
        this.listener = listener;
        this.flagThree = flagThree;
    }

    @Override
    public final void failure(String url, Response response, Throwable cause) {
        super.failure(url, response, cause);
        runOnUIThread(new BackgroundActionTask(flagTwo, appContext, 0));
    }

    @Override
    public final void success(String url, Response response, Request request) {
        super.success(url, response, request);
        // The preference is written only when playlistId is non-empty, and what it stores is
        // newPlaylistId. An empty playlistId leaves the stored default alone, but the event and
        // the UI task still run.
        if (playlistId.length() > 0) {
            PreferenceCache.putString(appContext, "defaultaddedplaylistid", newPlaylistId);
        }
        // The same follow-up as a batch add (RequestCallback4): the playlists reload, then the UI
        // task shows the result for this one song.
        EventBus.getDefault().post(new BusEvent(15));
        // ResultDispatcher takes a list, so the single song is wrapped in a one-element list
        // before it is handed over with mode 3.
        ArrayList songs = new ArrayList();
        songs.add(song);
        runOnUIThread(new ResultDispatcher(flagTwo, appContext, listener, newPlaylistId, playlistId, songs, 3));
    }
}
