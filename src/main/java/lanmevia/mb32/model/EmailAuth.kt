/*
 * Carries an email, its code and an access token, each starting empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class EmailAuth(
        var code: String = "",

        var email: String = "",

        @SerializedName("accessToken")
        var accessToken: String = "")
