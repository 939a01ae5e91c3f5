/*
 * Pairs an id with a type read from JSON; both default to empty strings.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("type")
    val type: String = ""
)
