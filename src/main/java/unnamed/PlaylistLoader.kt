package unnamed

import android.content.ContentResolver
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom

/**
 * The device's MediaStore playlists: the resolver the playlist jobs query and the scope they run
 * in, off the main thread.
 */
object PlaylistLoader {
    @JvmField
    var contentResolver: ContentResolver? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Adds [songs] to the device playlist [playlistId] and to its stored copy, in the background. */
    @JvmStatic
    fun addSongsToPlaylist(context: Context, songs: ArrayList<SongItem>, playlistId: Long) {
        scope.launch { addSongsToPlaylist(playlistId, songs, context) }
    }

    /** Reads the stored songs of the local playlist [playlistId] in the background and hands them to [callback] on the main thread. */
    @JvmStatic
    fun load(context: Context, playlistId: String, callback: SongLoadCallback) {
        scope.launch {
            val songs = ArrayList<SongItem>()
            MBRoom.migrationLock.getDatabase().songDao().getSongsByPlaylist(playlistId).mapTo(songs) { SongItem(it) }
            withContext(Dispatchers.Main) { callback.onSongsLoaded(songs) }
        }
    }
}
