/*
 * Copies the device's MediaStore audio playlists and their members into the app's Room database,
 * then reports completion. run first queries all playlists, builds one PlaylistEntity per row with
 * artwork found by findAlbumArtUrl, and inserts them in one transaction. It then queries each
 * playlist's members in play order and inserts them as SongEntity rows. The shared
 * PlaylistLoader.contentResolver is reset to the application's resolver before the queries.
 * Afterwards the isOfflinePlaylistSync preference is set and the callback's onFinished runs on the
 * main thread.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanmevia.mb32.MyApplication
import lanmevia.mb32.classes.PlaylistItem
import lanmevia.mb32.classes.SongItem
import lanmevia.mb32.room.MBRoom
import lanmevia.mb32.room.entities.PlaylistEntity
import lanmevia.mb32.room.entities.SongEntity
import lanmevia.mb32.utils.MixerBoxUtils

class PlaylistSyncJob(val scope: OfflineSyncCallback) {
    /** Runs the sync in PlaylistLoader's background scope. */
    fun launch(): Job = PlaylistLoader.scope.launch { run() }

    suspend fun run() {
        val playlistEntities = ArrayList<PlaylistEntity>()
        val contentResolver = PlaylistLoader.contentResolver
        PlaylistLoader.contentResolver = MyApplication.appContext.contentResolver
        val projection = arrayOf(
            MediaStore.Audio.Playlists._ID,
            MediaStore.Audio.Playlists.NAME,
            MediaStore.Audio.Playlists.DATA
        )
        val contentResolver1 = PlaylistLoader.contentResolver
        val uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI
        val cursor = contentResolver1?.query(uri, projection, null, null, null)

        // With no playlist cursor nothing is inserted, the sync flag is not set and onFinished is
        // never called.
        if (cursor == null) {
            MixerBoxUtils.sendTraceEvent(MyApplication.appContext, "NullCursorError", null)
        } else {
            val id = cursor.getColumnIndex(MediaStore.Audio.Playlists._ID)
            val name = cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME)

            while (cursor.moveToNext()) {
                val context = MyApplication.appContext
                // Runs a separate members query per playlist to find artwork, giving an empty
                // string when none can be opened.
                val itemPicURL = findAlbumArtUrl(context, cursor.getString(id).toLong())
                playlistEntities.add(
                    PlaylistItem(
                        PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal,
                        cursor.getString(id),
                        cursor.getString(name),
                        "",
                        "",
                        "",
                        "",
                        itemPicURL,
                        false
                    ).toEntity()
                )
            }

            cursor.close()
            val dao = MBRoom.migrationLock.getDatabase().playlistDao()
            val entities = playlistEntities.toTypedArray()
            val entitiesArray = entities.copyOf()
            // Inserts all playlists in a single transaction
            val database = dao.database as RoomDatabase
            // Room check made before the blocking beginTransaction; it throws if a suspending
            // transaction is in progress.
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                @Suppress("UNCHECKED_CAST")
                (dao.state as EntityInsertionAdapter<PlaylistEntity>).insert(entitiesArray)
                database.setTransactionSuccessful()
            } finally {
                // endTransaction in finally commits only if setTransactionSuccessful was reached;
                // otherwise the playlist inserts are rolled back and the exception propagates.
                database.endTransaction()
            }

            val iterator = playlistEntities.iterator()
            while (iterator.hasNext()) {
                val contentResolver2 = PlaylistLoader.contentResolver
                val playlistId = iterator.next().playlistId

                val songData = ArrayList<SongEntity>()
                val playlistIdLong: Long
                // A non-numeric playlist id is reported, and that playlist's songs are skipped.
                try {
                    playlistIdLong = playlistId.toLong()
                } catch (e: NumberFormatException) {
                    ErrorReporter.getInstance().report(e)
                    continue
                }
                PlaylistLoader.contentResolver = MyApplication.appContext.contentResolver
                val uri2 = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistIdLong)
                val cursor2 = PlaylistLoader.contentResolver?.query(uri2, null, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER)
                // A null members cursor skips only this playlist; the loop goes on.
                if (cursor2 == null) {
                    MixerBoxUtils.sendTraceEvent(MyApplication.appContext, "NullCursorError", null)
                } else {
                    val audioId = cursor2.getColumnIndex(MediaStore.Audio.Playlists.Members.AUDIO_ID)
                    val title2 = cursor2.getColumnIndex(MediaStore.Audio.Playlists.Members.TITLE)
                    val duration = cursor2.getColumnIndex(MediaStore.Audio.Playlists.Members.DURATION)
                    val data = cursor2.getColumnIndex(MediaStore.Audio.Playlists.Members.DATA)
                    // index records each song's position in its playlist; the PLAY_ORDER sort
                    // makes it follow the playlist order, e.g. 0, 1, 2.
                    var index = 0

                    while (cursor2.moveToNext()) {
                        val songId = cursor2.getLong(audioId).toString() + ""
                        val title = cursor2.getString(title2)
                        // Duration comes in milliseconds and is stored as whole seconds, e.g.
                        // 215400 ms becomes "215".
                        val durStr = (cursor2.getLong(duration) / 1000).toString() + ""
                        val path = cursor2.getString(data)
                        val songItem = SongItem(songId,
                            title, durStr, path, index, MusicSource.MUSIC_SOURCE_MP3.ordinal,
                            "")
                        // Each song stores its owning playlist's id in shareUrl.
                        songItem.shareUrl = playlistId
                        songData.add(songItem.toEntity())
                        index++
                    }

                    cursor2.close()
                    val songDao = MBRoom.migrationLock.getDatabase().songDao()
                    val songEntities = songData.toTypedArray().copyOf()
                    // Songs are inserted per playlist, outside the earlier transaction.
                    songDao.insert(*songEntities)
                }
            }

            // Set only after every playlist has been processed.
            PreferenceCache.putBoolean(MyApplication.appContext, "isOfflinePlaylistSync", true)
            // The caller hears of the finished sync on the main thread.
            withContext(Dispatchers.Main) {
                scope.onFinished()
            }
        }
    }

    // Returns the first album art of the playlist's music that can be opened, or an empty string
    private fun findAlbumArtUrl(context: Context, playlistId: Long): String {
        val membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId)
        var albumCursor: Cursor? = null
        try {
            // Only rows flagged as music are considered, in the provider's default order.
            albumCursor = context.contentResolver.query(membersUri, arrayOf("album_id"), "is_music != 0 ", null, null)
            // A null cursor throws here; like any exception in the loop, including a failed open
            // of one album's art, it ends the search with an empty string.
            while (albumCursor!!.moveToNext()) {
                val artUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"),
                    albumCursor.getString(0).toLong()
                )
                val artUrl = artUri.toString()
                // Opening the art file checks that it exists; the first album whose art opens
                // gives the result.
                val artFd = context.contentResolver.openFileDescriptor(artUri, "r")
                if (artFd != null) {
                    artFd.close()
                    return artUrl
                }
            }
        } catch (e: Exception) {
            // no usable artwork
        } finally {
            albumCursor?.close()
        }
        return ""
    }
}
