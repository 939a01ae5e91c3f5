/*
 * Deletes a playlist by id on PlaylistLoader's scope: the entity is loaded, removed through the
 * DAO's deletion adapter inside a manual Room transaction, and the count of deleted rows goes to
 * PlaylistDeleteAction, which runs on the main dispatcher with the context and id.
 */
package unnamed

import android.content.Context
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
    // The transaction commits only if handle returns normally; otherwise endTransaction in finally
    // rolls it back, the exception propagates, and the main-thread step never runs.
    val deletedCount: Int = try {
        @Suppress("UNCHECKED_CAST")
        val deletionAdapter = dao.seed as EntityDeletionOrUpdateAdapter<PlaylistEntity>
        val count = deletionAdapter.handle(entity)
        (dao.database as RoomDatabase).setTransactionSuccessful()
        count
    } finally {
        (dao.database as RoomDatabase).endTransaction()
    }
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, PlaylistDeleteAction(deletedCount, context, playlistId, null) as suspend CoroutineScope.() -> Unit)
}
