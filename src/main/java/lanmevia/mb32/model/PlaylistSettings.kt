package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Limits for playlists and subscribed playlists
 */
data class PlaylistSettings(
    @SerializedName("maxSongsPerPlaylist")
    var maxSongsPerPlaylist: Int = 0,
    @SerializedName("playlistsAmountLimit")
    var playlistsAmountLimit: Int = 0,
    @SerializedName("subsPlaylistsAmountLimit")
    var subsPlaylistsAmountLimit: Int = 0
)
