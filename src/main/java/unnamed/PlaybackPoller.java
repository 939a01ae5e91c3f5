package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A runnable that does one of several jobs, picked by kind. Kind 1 is the confirm action of the
 * replace-song dialog: it asks the server to put the new song (value) in place of the dialog's song
 * in the dialog's playlist, holder being the dialog's ReplaceSongClickListener. Kind 8 removes the
 * key (value) from the main store of the PreferenceCache (holder). Kind 9 is the local player's
 * once-a-second poll (holder the LocalMusicService, value the handler it runs on).
 */
public final class PlaybackPoller implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object value;

    public PlaybackPoller(int kind, Object holder, Object value) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // Sends the replace request; ApiResponseHandler kind 10 reloads the playlist on success.
                ReplaceSongDialog dialog = ((ReplaceSongClickListener) holder).holder;
                SongItem newSong = (SongItem) value;
                JSONObject args = new JSONObject();
                try {
                    args.put("playlistId", dialog.songFragment.playlist.id);
                    args.put("musicId", dialog.song.songId);
                    args.put("videoId", newSong.ytId);
                } catch (JSONException e) {
                    return;
                }
                ApiClient.enqueueGetWithListener(ApiClient.buildUrl("replaceMusic", args),
                        new ApiResponseHandler(this, dialog.context, 10));
                return;
            }
            case 8: {
                SharedPreferences.Editor editor = ((PreferenceCache) holder).prefs.edit();
                editor.remove((String) value);
                editor.commit();
                return;
            }
            case 9: {
                // While playing, counts the seconds listened to the current song in counterPair and
                // reports them to the client, with a heartbeat every 60 s, as the window player's page
                // does; a new song starts the count again. Stops once the player is released.
                LocalMusicService service = (LocalMusicService) holder;
                if (service.player == null) {
                    return;
                }
                if (service.player.isPlaying() && service.currentSong != null) {
                    if (service.currentItemHolder[0] != service.currentSong) {
                        service.currentItemHolder[0] = service.currentSong;
                        service.counterPair[0] = 0;
                        service.counterPair[1] = 0;
                    }
                    service.counterPair[0]++;
                    service.counterPair[1]++;
                    service.sendMessage(PlayerMessage.MSG_LOCAL_PLAYER_LISTENING_DURATION.ordinal(), service.counterPair[0]);
                    if (service.counterPair[1] >= 60) {
                        service.sendMessage(PlayerMessage.MSG_LOCAL_PLAYER_HEARTBEAT.ordinal(), service.counterPair[0]);
                        service.counterPair[1] = 0;
                    }
                }
                ((Handler) value).postDelayed(this, 1000L);
                return;
            }
            default:
                throw new IllegalStateException("PlaybackPoller kind " + kind);
        }
    }
}
