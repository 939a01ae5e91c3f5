/*
 * Runs once a SongFragment's song list is loaded: it picks a start index, posts a PlayQueueEvent
 * on the default EventBus, and then runs the optional completion callback. An empty list posts
 * nothing and instead passes a song link built from songId to DeepLinkRouter. When randomize is
 * set, the start is the song whose songId or ytId matches, or a random song if none matches.
 * Without randomize, the posted index stays -1.
 */
package unnamed;

import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaySongAction implements SongsLoadedCallback {
    // Fields
    public final SongFragment songFragment;
    public final boolean randomize;
    public final String songId;
    public final boolean repeat;
    public final Runnable onComplete;

    public PlaySongAction(SongFragment songFragment, boolean randomize, String songId, boolean repeat, TaskRunnable onComplete) {
        this.songFragment = songFragment;
        this.randomize = randomize;
        this.songId = songId;
        this.repeat = repeat;
        this.onComplete = onComplete;
    }

    // Methods
    @Override
    public final void onLoaded(MainPage activity) {
        int index = -1;
        // Only the randomize path chooses an index. A non-empty list without randomize keeps -1,
        // and an empty list goes to the deep link instead.
        if (!randomize || songFragment.songs.isEmpty()) {
            if (songFragment.songs.isEmpty()) {
                new DeepLinkRouter(activity).handleUri("https://www.music-app.example/music/0/" + songId);
            }
        } else {
            // Look up the requested song in the loaded list
            if (songId != null && !songId.isEmpty()) {
                // Either id field can match, and the first match in list order wins.
                for (int i = 0; i < songFragment.songs.size(); i++) {
                    SongItem song = (SongItem) songFragment.songs.get(i);
                    if (songId.equals(song.songId) || songId.equals(song.ytId)) {
                        index = i;
                        break;
                    }
                }
                // The toast only appears when a non-empty id was given but not found. A null or
                // empty id goes straight to a random pick without a toast.
                if (index == -1) {
                    MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.song_been_deleted), Toast.LENGTH_LONG);
                }
            }
            // This branch only runs for a non-empty list, so nextInt gets a positive bound. For
            // example, with 5 songs it picks 0 to 4.
            if (index == -1) {
                // Song not found, play a random one instead
                index = new Random().nextInt(songFragment.songs.size());
            }
        }
        if (!songFragment.songs.isEmpty()) {
            PlaylistItem playlist = songFragment.playlist;
            WindowPlayType type = playlist.isAlbum ? WindowPlayType.WINDOW_PLAY_TYPE_ALBUM : WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST;
            // The new ArrayList copies the fragment's list, so later changes to songFragment.songs
            // don't change the posted queue.
            PlayQueueEvent event = new PlayQueueEvent(playlist, index, new ArrayList(songFragment.songs), randomize, type);
            event.repeat = repeat;
            EventBus.getDefault().post(event);
        }
        // Runs on every path, including the empty-list deep-link path.
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
