/*
 * Gson request body with keys "q" and "tbm", defaulting to empty and "mbplayer".
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class MBNowReqBody(
    @SerializedName("q")
    var q: String = "",
    @SerializedName("tbm")
    var tbm: String = "mbplayer"
)
