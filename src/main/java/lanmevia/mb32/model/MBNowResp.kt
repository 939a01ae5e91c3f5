package lanmevia.mb32.model

import unnamed.t94

/**
 * Both fields default to empty strings rather than null when unset.
 */
data class MBNowResp(
    @t94("message")
    var message: String = "",
    @t94("url")
    var url: String = ""
)
