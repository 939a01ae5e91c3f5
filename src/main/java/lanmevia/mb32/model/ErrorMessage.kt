package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Error of an email authorization request: the server's message and code.
 */
data class ErrorMessage(
        @SerializedName("message")
        var message: String = "",
        @SerializedName("code")
        var code: Int = 0
)
