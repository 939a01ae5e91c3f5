/*
 * Holds one podcast entry parsed from JSON by Gson; its properties are var, so callers can change
 * them after parsing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class GetPodcast(
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("isFromMb")
    var isFromMb: Boolean = false,
    @SerializedName("publisher")
    var publisher: String = "",
    @SerializedName("mbId")
    var mbId: String = "",
    @SerializedName("title")
    var title: String = ""
)
