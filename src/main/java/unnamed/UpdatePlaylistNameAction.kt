/*
 * Renames a stored playlist. It loads the entity through the playlist DAO, sets the new name and
 * writes it back with the DAO's update adapter inside a Room transaction. It then shows a toast on
 * the main thread. launch starts this work in PlaylistLoader's scope and returns the Job.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity

class UpdatePlaylistNameAction(private val playlistId:String, private val newName:String, private val context: Context) {
    /** Runs the update in PlaylistLoader's background scope. */
    fun launch(): Job = PlaylistLoader.scope.launch { invoke() }

    suspend operator fun invoke() {
        val dao = MBRoom.migrationLock.getDatabase().playlistDao()
        val playlist = dao.getPlaylistById(playlistId)
        playlist.playlistName = newName
        // The DAO's update: the row matched by playlist_id is rewritten in one transaction.
        val database = dao.database as RoomDatabase
        // Room throws here if a suspending transaction is active, because one cannot be mixed with
        // beginTransaction on the same database.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val updated = try {
            @Suppress("UNCHECKED_CAST")
            (dao.publicSeed as EntityDeletionOrUpdateAdapter<PlaylistEntity>).handle(playlist)
                .also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()
        }
    }
}
