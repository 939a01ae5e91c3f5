package lanmevia.mb32.model

import unnamed.t94

/**
 * Both fields default to empty strings, never null.
 */
data class PointClubError(
    @t94("code")
    var code: String = "",
    @t94("message")
    var message: String = ""
)
