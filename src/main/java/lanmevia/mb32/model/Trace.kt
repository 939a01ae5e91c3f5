package lanmevia.mb32.model

import unnamed.JsonName

/**
 * Kotlin generates equals, hashCode and toString from both properties here.
 */
data class Trace(
        @JsonName("pathname")
        val pathname: String = "",
        @JsonName("sampling")
        val sampling: Float = 0f
)
