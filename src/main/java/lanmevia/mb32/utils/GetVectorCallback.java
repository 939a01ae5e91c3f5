/*
 * Handles the getVector response for a playlist or album. It parses the songs, builds a
 * PlaylistItem from the getVector object and the given playlistId, and finds the start position
 * for itemId. It then posts a PlayVectorRunnable to the UI thread to open and play the list. A
 * failure shows a try-again toast only when showError is set.
 */
package lanmevia.mb32.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.WindowPlayType;
import unnamed.ApiCallback;

public final class GetVectorCallback extends ApiCallback {
    public final String playlistId;
    public final Context context;
    public final boolean showError;
    public final String itemId;
    public final WindowPlayType playType;

    /**
     * Two contexts are kept: activity goes to ApiCallback, while targetContext is used later for
     * toasts and is cast to MainPage.
     */
    public GetVectorCallback(Context activity, String playlistId, String itemId, WindowPlayType playType, Context targetContext, boolean showError) {
        super(activity, false);
        this.playlistId = playlistId;
        this.itemId = itemId;
        this.playType = playType;
        this.context = targetContext;
        this.showError = showError;
    }

    @Override
    public void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        if (showError) {
            // The toast is posted through runOnUIThread so that it is shown on the UI thread.
            runOnUIThread(() -> MixerBoxUtils.showToast(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        // Songs are parsed from the whole body into a new list, before the getVector object is
        // read. The runnable receives this list.
        ArrayList songs = new ArrayList(MixerBoxUtils.parseVectorSongs(body, null));
        try {
            JSONObject vectorObj = new JSONObject(body).getJSONObject("getVector");
            // Missing fields default to empty strings and isAlbum defaults to false, so a sparse
            // object still yields an item.
            String name = vectorObj.optString("name", ""),
                    owner = vectorObj.optString("owner", ""),
                    ownerName = vectorObj.optString("ownerName", ""),
                    itemCount = vectorObj.optString("itemCount", ""),
                    thumbnailHQ = vectorObj.optString("thumbnailHQ", "");
            boolean isAlbum = vectorObj.optBoolean("isAlbum", false);
            PlaylistItem item = new PlaylistItem(playlistId,
                    name, owner, ownerName, itemCount, "", thumbnailHQ, isAlbum);
            int position = 0;
            // find the first song with the given id
            if (!itemId.equals("")) {
                // Scanning from the end and overwriting on each match leaves the lowest matching
                // index. Example: ids [a, b, a] with itemId a set position to 2, then to 0. With
                // no match, position stays 0.
                for (int i = songs.size()-1; i >= 0 ; i--) {
                    if(itemId.equals(((SongItem) songs.get(i)).id)) {
                        position = i;
                    }
                }
            } else {
                // An empty itemId passes -1 as the position.
                position = -1;
            }
            runOnUIThread(new PlayVectorRunnable(GetVectorCallback.this, item, position, songs, isAlbum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
