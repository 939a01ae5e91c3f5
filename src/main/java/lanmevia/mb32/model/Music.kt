package lanmevia.mb32.model

import unnamed.t94

/**
 * Without arguments, source is "yt" and name is empty.
 */
data class Music(
    @field:t94("t") var source: String = "yt",
    @field:t94("f") var name: String = ""
)
