package unnamed

import android.content.ContentResolver
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lanmevia.mb32.classes.SongItem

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
}
