package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a video search request: the query text.
 */
data class SearchVideoRequest(
    @SerializedName("q")
    var q: String = ""
)
