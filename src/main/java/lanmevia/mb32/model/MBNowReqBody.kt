package lanmevia.mb32.model

import unnamed.t94

/**
 * q starts empty and tbm defaults to "mbplayer" unless the caller sets them.
 */
data class MBNowReqBody(
    @t94("q")
    var q: String = "",
    @t94("tbm")
    var tbm: String = "mbplayer"
)
