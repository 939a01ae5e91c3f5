package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a request for an email verification code.
 */
data class AuthVerifyCodeResponse(
    @SerializedName("requestEmailAuthorization")
    var requestEmailAuthorization: RequestEmailAuthorization = RequestEmailAuthorization()
)
