package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.room.entities.PlaylistEntity;

/**
 * Kind 0: adds the device's local (mp3) playlists to an add-to-playlist sheet. Runs on a worker
 * thread, because Room refuses main-thread queries, and hands the rows to the sheet on the main
 * thread. Player sheets take AddToPlaylistItem rows, the others FolderItem rows, as
 * AddToPlaylistClickListener expects.
 */
public final class LoadCallback implements Runnable {
    public final AddToPlaylistDialog owner;
    public final int kind;

    public LoadCallback(AddToPlaylistDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final AddToPlaylistDialog dialog = this.owner;
        final ArrayList<ListItem> loaded = new ArrayList<>();
        for (Object entity : MBRoom.migrationLock.getDatabase().playlistDao().getAllPlaylists()) {
            PlaylistItem playlist = new PlaylistItem((PlaylistEntity) entity);
            if (dialog.loggedInFromPlayer) {
                loaded.add(new AddToPlaylistItem(playlist.toUiJson(), dialog.context));
            } else {
                loaded.add(playlist.toCard(dialog.context, false));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.rows.addAll(loaded);
            if (dialog.adapter != null) {
                dialog.adapter.updateItems(dialog.rows);
            }
        });
    }
}
