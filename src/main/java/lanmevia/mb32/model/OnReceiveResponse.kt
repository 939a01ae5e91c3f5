/*
 * Same shape as OnClick: an id plus Arguments, read through Gson keys.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class OnReceiveResponse(
    @SerializedName("arguments")
    var arguments: Arguments = Arguments(),
    @SerializedName("id")
    var id: String = "",
)
