/*
 * Holds six mutable string fields of an action parsed by Gson, each left as an empty string when
 * its JSON key is missing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class ItemAction(
    @SerializedName("actionType")
    var actionType: String = "",
    @SerializedName("duration")
    var duration: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = ""
)
