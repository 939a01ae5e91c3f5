/*
 * Creates a playlist with the given name. It first tries to insert a system audio playlist through
 * the content resolver. If that yields no row or throws, the id is one past the latest playlist
 * stored in Room. It then stores a matching entity in Room inside a blocking transaction and
 * reports the id to the callback on the main thread.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity

class PlaylistCreator(
    private val name: String,
    private val context: Context,
    private val callback: GeneralUtils
) {
    suspend fun CoroutineScope.run() {
        var playlistId = 0L
        val insertResult = runCatching {
            val values = ContentValues()
            values.put("name", name)
            values.put("date_added", Calendar.getInstance().timeInMillis)
            values.put("date_modified", Calendar.getInstance().timeInMillis)
            val uri = context.contentResolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values)
            playlistId = if (uri != null) {
                ContentUris.parseId(uri)
            } else {
                // No system playlist was created, so continue after the last stored id.
                val lastPlaylist = MBRoom.migrationLock.getDatabase().playlistDao().getLatestPlaylist()
                // With no stored playlist the id starts at 2000000000; a latest id of 2000000004
                // gives 2000000005.
                if (lastPlaylist != null) lastPlaylist.playlistId.toLong() + 1L else 2000000000L
            }
        }
        // Any exception in the block, including one from the fallback query, recomputes the id the
        // same way; an exception thrown here propagates.
        if (insertResult.exceptionOrNull() != null) {
            val lastPlaylist = MBRoom.migrationLock.getDatabase().playlistDao().getLatestPlaylist()
            playlistId = if (lastPlaylist != null) lastPlaylist.playlistId.toLong() + 1L else 2000000000L
        }

        // The source is recorded as the content-resolver ordinal even when the id came from the
        // Room fallback.
        val entity = PlaylistItem(
            PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal,
            playlistId.toString(),
            name,
            "",
            "",
            "",
            "",
            "",
            false
        ).toEntity()

        val dao = MBRoom.migrationLock.getDatabase().playlistDao()
        val database = dao.database as RoomDatabase
        // Room throws here if called inside a suspending transaction, before the blocking
        // transaction begins.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val rowId = try {
            @Suppress("UNCHECKED_CAST")
            val insertedId = (dao.state as EntityInsertionAdapter<PlaylistEntity>).insertAndReturnId(entity)
            // The transaction is marked successful only when the insert returned; it ends either way.
            database.setTransactionSuccessful()
            insertedId
        } finally {
            database.endTransaction()
        }

        // The callback runs on the main thread with the playlist id.
        withContext(Dispatchers.Main) {
            callback.onPlaylistCreated(playlistId)
        }
    }
}
