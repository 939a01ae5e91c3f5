/*
 * Holds success and isNew flags with createId and playlistId strings, mapped by Gson through the
 * serialized names on each field.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("createId")
    var createId: String = "",
    @SerializedName("isNew")
    var isNew: Boolean = false,
    @SerializedName("playlistId")
    var playlistId: String = "",
    @SerializedName("success")
    var success: Boolean = false
)
