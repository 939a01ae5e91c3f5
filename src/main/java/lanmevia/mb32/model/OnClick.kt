/*
 * Gson model pairing an id string with an Arguments payload.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class OnClick(
    @SerializedName("arguments")
    var arguments: Arguments = Arguments(),
    @SerializedName("id")
    var id: String = "",
)
