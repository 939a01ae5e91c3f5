/*
 * Mutable authentication values, each a nullable string that starts empty instead of null.
 */
package lanmevia.mb32.model

data class MbIdAuth(
    var code: String? = "",
    var verifyToken: String? = "",
    var challengeResponse: String? = "",
    var mbidUuid: String? = "",
    var email: String? = "",
    var accessToken: String? = "",
    var identityToken: String? = ""
)
