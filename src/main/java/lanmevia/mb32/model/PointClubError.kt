/*
 * Maps an error object's code and message keys, each defaulting to an empty string.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class PointClubError(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("message")
    var message: String = ""
)
