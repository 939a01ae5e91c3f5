package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to an account-connect request.
 */
data class AuthConnectResponse(
    @SerializedName("authConnect")
    var authConnect: AuthResult = AuthResult()
)
