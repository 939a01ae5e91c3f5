package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.room.MBRoom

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
                val lastPlaylist = MBRoom.getInstance().playlistDao().getLastPlaylist()
                // With no stored playlist this starts at 2000000000; otherwise last id plus one,
                // e.g. 41 gives 42.
                if (lastPlaylist != null) lastPlaylist.id.toLong() + 1L else 2000000000L
            }
        }
        // A failed system insert uses the same id rule as a null uri.
        if (insertResult.exceptionOrNull() != null) {
            val lastPlaylist = MBRoom.getInstance().playlistDao().getLastPlaylist()
            playlistId = if (lastPlaylist != null) lastPlaylist.id.toLong() + 1L else 2000000000L
        }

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

        val dao = MBRoom.getInstance().playlistDao()
        dao.database.b()
        dao.database.c()
        val rowId = try {
            val adapter = dao.insertionAdapter
            val statement = adapter.a()
            // adapter.d runs even when binding or executeInsert throws.
            val insertedId = try {
                adapter.e(statement, entity)
                statement.executeInsert()
            } finally {
                adapter.d(statement)
            }
            // p is reached only when the insert returned; f runs either way.
            dao.database.p()
            insertedId
        } finally {
            dao.database.f()
        }

        // The callback runs on the main thread with both the Room row id and the playlist id.
        withContext(Dispatchers.Main) {
            callback.onPlaylistCreated(context, rowId, playlistId)
        }
    }
}
