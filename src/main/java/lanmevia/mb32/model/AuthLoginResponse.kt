package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a login request: the account's identifier, its email and tokens in data, and the error
 * when the login failed.
 */
data class AuthLoginResponse(
    @SerializedName("authLogin")
    var authLogin: AuthLogin = AuthLogin()
) {
    data class AuthLogin(
        @SerializedName("identifier")
        var identifier: String = "",
        @SerializedName("data")
        var data: Data = Data(),
        @SerializedName("error")
        var error: Error = Error()
    )

    data class Data(
        @SerializedName("email")
        var email: String = "",
        @SerializedName("emailAuth")
        var emailAuth: EmailAuth = EmailAuth(),
        @SerializedName("mbIdAuth")
        var mbIdAuth: MbIdAuth = MbIdAuth()
    )
}
