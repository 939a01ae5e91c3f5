/*
 * Pairs a pathname with a float sampling value, both mapped from same-named JSON keys.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Trace(
        @SerializedName("pathname")
        val pathname: String = "",
        @SerializedName("sampling")
        val sampling: Float = 0f
)
