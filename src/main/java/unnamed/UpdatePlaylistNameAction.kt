package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lanmevia.mb32.room.MBRoom

class UpdatePlaylistNameAction(private val playlistId:String, private val newName:String, private val context: Context) {
    suspend operator fun invoke() {
        val db = MBRoom.db
        val playlist = db.playlistDao().getPlaylistById(playlistId)
        playlist.playlistName = newName
        val updated = db.playlistDao().update(playlist)
        // The toast touches the UI, so it is shown on the main thread after the database update
        // returns.
        withContext(Dispatchers.Main) {
            context.toast("Saved")
        }
    }
}
