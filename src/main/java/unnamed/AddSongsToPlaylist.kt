/*
 * Adds songs to a playlist in two stores. Songs not already in the Room playlist are turned into
 * fresh entities, their member rows are bulk-inserted into MediaStore, and then the entities are
 * written to Room in one transaction. A MediaStore SecurityException on Android Q and later starts
 * a write-access request instead, but the Room insert still runs. The result goes back on the main
 * thread: MusicAddSuccessAction runs when something was new, and a toast shows when nothing was.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lanmevia.mb32.R
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.SongEntity
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import lanmevia.mb32.utils.MixerBoxUtils

suspend fun addSongsToPlaylist(
    playlistId: Long,
    songs: ArrayList<SongItem>,
    context: Context
) {
    val localInsert = MBRoom.migrationLock.getDatabase().songDao()
    // Rows are looked up by the playlist id as a string, and their count later offsets the
    // MediaStore play orders.
    val playlistSongs = localInsert.getSongsByPlaylist(playlistId.toString())

    var songOrder = 0
    if (playlistSongs.isNotEmpty()) {
        // New songs continue numbering from the songOrder of the first returned row; a first row
        // at 4 gives new songs 4, 5 and 6.
        songOrder = playlistSongs[0].songOrder
    }

    // Songs already in the playlist are not inserted again
    var addedCount = 0
    val roomPlayList = ArrayList<SongEntity>()
    val existingSongIds: MutableSet<Long> = HashSet()
    // Matching is by song id against the stored rows only, so a song listed twice in songs is
    // added twice.
    playlistSongs.mapTo(existingSongIds) { it.songId.toLong() }
    for (song in songs) {
        if (!existingSongIds.contains(song.songId.toLong())) {
            addedCount++
            song.shareUrl = playlistId.toString()
            // Each song is changed in place before toEntity builds its entity, and shareUrl
            // carries the playlist id used to query this playlist.
            song.order = songOrder
            // a new row: a song taken from another playlist's page leaves that row's id behind
            song.id = 0

            roomPlayList.add(song.toEntity())
            songOrder++
        }
    }

    // When every song is already present, or songs is empty, nothing is written and only
    // NoSongsAddedAction runs.
    if (addedCount > 0) {
        val contentResolver = context.contentResolver
        kotlin.runCatching {
            // Before Q the members live under the "external" volume.
            val uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId)
            // On Android Q and later, the primary external volume is used
            val membersUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Playlists.Members.getContentUri("external_primary", playlistId)
                } else {
                    uri
                }

            // There is one ContentValues per new song, in the same order as roomPlayList.
            val values = Array(roomPlayList.size) { ContentValues() }
            for (i in roomPlayList.indices) {
                // PLAY_ORDER counts on after the existing members: with 3 already present, the new
                // rows get 4, 5 and 6.
                values[i].put(
                    MediaStore.Audio.Playlists.Members.PLAY_ORDER,
                    playlistSongs.size + i + 1
                )
                values[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, roomPlayList[i].songId.toLong())

            }
            // The returned count is not checked; only thrown failures reach onFailure below.
            contentResolver.bulkInsert(membersUri, values)
            contentResolver.notifyChange(Uri.parse("content://media"), null)

        }.onFailure { exception ->
            if (exception is SecurityException) {
                // On Android Q and later, ask the user for write access to the playlist
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val uris = ArrayList<Uri>()
                    // The write request targets the playlist row itself, not the members URI used
                    // for the insert.
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Playlists.getContentUri("external_primary"),
                        playlistId
                    )
                    uris.add(uri)
                    val writeRequest = MediaStore.createWriteRequest(contentResolver, uris)
                    // Here context must be an Activity. A failed cast or launch is reported, not
                    // thrown, and request code 1005 marks the result in the Activity's
                    // onActivityResult.
                    try {
                        (context as Activity).startIntentSenderForResult(
                            writeRequest.intentSender,
                            1005, null, 0, 0, 0
                        )
                    } catch (e: Exception) {
                        ErrorReporter.getInstance().report(e)
                    }
                }
            }
        }
        // This runs whether or not MediaStore accepted the rows.
        val database = MBRoom.migrationLock.getDatabase()
        val songDao = database.songDao()
        val success = database.runInTransaction(Callable {
            val newIds = songDao.insertSongs(*roomPlayList.toTypedArray())
            // Room returns -1 for a row it did not insert, so success is true only when every
            // entity was stored.
            newIds.all { it != -1L }
        })
        // The action object is cast to a suspend block and run on the main thread with the success
        // flag.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, MusicAddSuccessAction(success, context, null) as suspend CoroutineScope.() -> Unit)
    } else {

        // Nothing was new: the songs are all in the playlist already.
        withContext(Dispatchers.Main) {
            // Even when nothing new was added, the user sees the music_add_success message.
            MixerBoxUtils.showToastMessage(context, context.resources.getString(R.string.music_add_success), 1)
        }

    }
}
