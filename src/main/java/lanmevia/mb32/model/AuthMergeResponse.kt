package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to an account-merge request.
 */
data class AuthMergeResponse(
    @SerializedName("authMerge")
    var authMerge: AuthResult = AuthResult()
)
