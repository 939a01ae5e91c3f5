/*
 * Gson model for "message" and "url" keys, both defaulting to empty strings.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class MBNowResp(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("url")
    var url: String = ""
)
