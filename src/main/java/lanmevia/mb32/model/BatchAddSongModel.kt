package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Body of a batch "add songs to playlist" request.
 */
data class BatchAddSongModel(
    @SerializedName("music")
    var music: ArrayList<Music> = ArrayList()
)
