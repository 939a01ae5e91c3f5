package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to a batch playlist change ("mChangePlaylist"): one Result for each playlist sent.
 */
data class ChangePlaylistResult(
    @SerializedName("mChangePlaylist")
    var changePlaylist: ChangePlaylist = ChangePlaylist()
)

data class ChangePlaylist(
    @SerializedName("results")
    var results: List<Result> = ArrayList()
)
