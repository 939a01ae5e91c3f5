/*
 * Holds a list of mode strings read from the JSON key "modes", empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Reaction(
    @SerializedName("modes")
    var modes: List<String> = listOf()
)
