/*
 * Gson model of a clicked item, carrying display data and several identifiers.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable String defaulting to empty, duration included, so a missing JSON key
 * reads as blank and numbers must be parsed by callers.
 */
data class ClickItem(
        @SerializedName("duration")
        var duration: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("thumbnail")
        var thumbnail: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("guid")
        var guid: String = "",
        @SerializedName("podcastId")
        var podcastId: String = ""
)
