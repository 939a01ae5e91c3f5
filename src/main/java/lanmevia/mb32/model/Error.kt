package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Error of an account request (login, connect, merge). When the account can be merged with
 * another one, mergeable is true and mergeToken, otherUserId and otherUserInfo describe the other
 * account.
 */
data class Error(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("reason")
    var reason: String = "",
    @SerializedName("mergeable")
    var mergeable: Boolean? = null,
    @SerializedName("mergeToken")
    var mergeToken: String = "",
    @SerializedName("otherUserId")
    var otherUserId: String = "",
    @SerializedName("otherUserInfo")
    var otherUserInfo: OtherUserInfo? = null,
    @SerializedName("mbIdAuth")
    var mbIdAuth: MbIdAuth = MbIdAuth()
)
