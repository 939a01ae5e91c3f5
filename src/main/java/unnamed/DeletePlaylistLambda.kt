package unnamed

import android.content.Context
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanmevia.mb32.MainPage
import lanmevia.mb32.R
import lanmevia.mb32.fragments.SongFragment
import lanmevia.mb32.utils.MixerBoxUtils
import org.greenrobot.eventbus.EventBus
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity

/** Runs [deletePlaylist] in PlaylistLoader's background scope. */
fun launchDeletePlaylist(context: Context, playlistId: String): Job =
    PlaylistLoader.scope.launch { deletePlaylist(context, playlistId) }

// Deletes the playlist inside a Room transaction, then reports the result on the main thread.
suspend fun deletePlaylist(context: Context, playlistId: String) {
    val dao: PlaylistDao = MBRoom.migrationLock.getDatabase().playlistDao()
    val entity: PlaylistEntity =
        MBRoom.migrationLock.getDatabase().playlistDao().getPlaylistById(playlistId)

    (dao.database as RoomDatabase).assertNotSuspendingTransaction()
    (dao.database as RoomDatabase).beginTransaction()
    // endTransaction in finally rolls back unless setTransactionSuccessful ran, so an exception
    // from handle leaves the playlist row in place.
    val deletedCount: Int = try {
        @Suppress("UNCHECKED_CAST")
        val deletionAdapter = dao.seed as EntityDeletionOrUpdateAdapter<PlaylistEntity>
        // handle returns the number of rows deleted, which is 0 when no row matches the entity's
        // key.
        val count = deletionAdapter.handle(entity)
        (dao.database as RoomDatabase).setTransactionSuccessful()
        count
    } finally {
        (dao.database as RoomDatabase).endTransaction()
    }
    // Runs only after endTransaction, so the main-thread action sees the committed result.
    withContext(Dispatchers.Main) {
        // Any positive count is a success; zero shows the try-again message instead.
        if (deletedCount > 0) {
            MixerBoxUtils.showToastMessage(context, context.resources.getString(R.string.playlist_delete_success), 1)
        } else {
            MixerBoxUtils.showToastMessage(context, context.resources.getString(R.string.try_again_later), 1)
        }
        // The UI refresh happens only on success and only when the context is the main page.
        if (context is MainPage && deletedCount > 0) {
            context.refreshSongFragments()
            val currentFragment = context.pageState.getCurrentFragment()
            // Event 21 is posted only when the open song list is the deleted playlist.
            if (currentFragment is SongFragment && currentFragment.playlist?.id == playlistId) {
                EventBus.getDefault().post(BusEvent(21))
            }
        }
    }
}
