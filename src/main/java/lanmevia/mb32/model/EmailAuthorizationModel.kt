/*
 * Maps the requestEmailAuthorization part of a JSON response onto token, expiry, limit, cool-down
 * and emailSending fields through Gson. The email field has no annotation, so Gson matches it by
 * its field name.
 */
package lanmevia.mb32.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class EmailAuthorizationModel(
        @SerializedName("token")
        val token: String = "",

        @SerializedName("expiresIn")
        val expiresIn: Int = 0,

        @SerializedName("limit")
        val limit: Int = 0,

        @SerializedName("coolDown")
        val coolDown: Int = 0,

        @SerializedName("emailSending")
        val emailSending: EmailSending = EmailSending("", "", false),

        var email: String = "") {

    /**
     * Returns null for null or empty input, or if requestEmailAuthorization is missing. The nested
     * object is re-serialized so Gson can bind it, and fields absent from it keep their defaults.
     */
    fun parseData(s: String?): EmailAuthorizationModel? {
        if (s == null || s.isEmpty()) return null

        val root = JSONObject(s)

        val requestObject: JSONObject = root.optJSONObject("requestEmailAuthorization") ?: return null

        val gson = Gson()

        return gson.fromJson(requestObject.toString(), EmailAuthorizationModel::class.java)
    }
}
