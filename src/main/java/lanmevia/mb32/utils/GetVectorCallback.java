package lanmevia.mb32.utils;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.Player;
import unnamed.ResponseCallback;

public final class GetVectorCallback extends ResponseCallback {
    public final String playlistId;
    public final Context context;
    public final boolean showError;
    public final String itemId;
    public final Player.PlayType playType;

    /**
     * The first context goes to the base callback; the second is kept for toasts and playback.
     */
    public GetVectorCallback(Context activity, String playlistId, String itemId, Player.PlayType playType, Context activity2, boolean showError) {
        super(activity, true, false);
        this.playlistId = playlistId;
        this.itemId = itemId;
        this.playType = playType;
        this.context = activity2;
        this.showError = showError;
    }

    @Override
    public void onFailure(String x, HttpRequest z, Throwable e) {
        super.onFailure(x, z, e);
        if (showError) {
            post(() -> MixerBoxUtils.showToast(context, context.getResources().getString(R.string.try_again_later), 0));
        }
    }

    @Override
    public void onSuccess(String x, HttpRequest z, HttpResponse vh) {
        super.onSuccess(x, z, vh);
        // Songs are parsed before getVector is read, so a missing getVector object throws into the
        // catch and nothing is played.
        ArrayList songs = new ArrayList(MixerBoxUtils.parseVectorSongs(x, null));
        try {
            JSONObject vectorObj = new JSONObject(x).getJSONObject("getVector");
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
                // Scanning backwards and overwriting leaves the lowest matching index. Example:
                // ids a, b, a with itemId a gives 0; no match leaves 0.
                for (int i = songs.size()-1; i >= 0 ; i--) {
                    if(itemId.equals(((SongItem) songs.get(i)).id)) {
                        position = i;
                    }
                }
            } else {
                // An empty itemId passes -1 as the position.
                position = -1;
            }
            post(new PlayVectorRunnable(GetVectorCallback.this, item, position, songs, isAlbum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
