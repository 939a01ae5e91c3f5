package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer to a playlist change. Mode 1: a playlist unsubscribed; on success the playlist lists are
 * refreshed and the listener, if any, is told.
 */
public final class PlaylistCallback extends ApiCallback {
    public final Context context;
    public final String playlistId;
    public final UnsubscribeListener listener;
    public final int mode;

    public PlaylistCallback(Context context, Context uiContext, String playlistId, UnsubscribeListener listener, int mode) {
        super(context, false);
        this.context = uiContext;
        this.playlistId = playlistId;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(() -> {
            MixerBoxUtils.refreshPlaylists(context);
            if (listener != null) listener.onUnsubscribed(playlistId);
        });
    }
}
