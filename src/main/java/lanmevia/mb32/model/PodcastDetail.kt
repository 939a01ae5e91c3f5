package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Podcast details
 */
data class PodcastDetail(
    @SerializedName("ids")
    var ids: List<Int> = emptyList(),
    @SerializedName("settingLastUpdateTime")
    var settingLastUpdateTime: Int = 0
)
