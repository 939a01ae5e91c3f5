package lanmevia.mb32.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

/**
 * Ad settings for the end of playback: yt for music, podcast kept as raw JSON text (an object
 * keyed by podcast setting).
 */
data class EndPlayIAA(
    @SerializedName("yt")
    val yt: YtModel = YtModel(),
    @SerializedName("podcast")
    @JsonAdapter(RawStringTypeAdapter::class)
    val podcast: String = ""
)
