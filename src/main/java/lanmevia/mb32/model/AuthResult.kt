package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Result of an account connect or merge: the login type, the account's identifier and email,
 * its MB ID tokens, and the error when the request failed.
 */
data class AuthResult(
    @SerializedName("authType")
    var authType: String = "",
    @SerializedName("identifier")
    var identifier: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("mbIdAuth")
    var mbIdAuth: MbIdAuth = MbIdAuth(),
    @SerializedName("error")
    var error: Error = Error()
)
