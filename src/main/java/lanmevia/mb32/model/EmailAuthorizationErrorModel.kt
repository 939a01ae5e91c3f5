/*
 * Pulls the error out of a JSON response by walking requestEmailAuthorization, then error, and
 * wrapping their message and code in a new model.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class EmailAuthorizationErrorModel(
        @SerializedName("error")
        var error: ErrorMessage? = null) {

    /**
     * Returns null for empty input or if either nested object is absent, while malformed JSON
     * makes JSONObject throw. A missing message becomes an empty string and a missing code becomes
     * 0.
     */
    fun parseData(data: String): EmailAuthorizationErrorModel? {
        if (data.isEmpty()) return null

        val root = JSONObject(data)
        val requestObject = root.optJSONObject("requestEmailAuthorization") ?: return null
        val errorObject = requestObject.optJSONObject("error") ?: return null

        val emailModel = EmailAuthorizationErrorModel()
        val errorMessage = errorObject.optString("message")
        val errorCode = errorObject.optInt("code")
        emailModel.error = ErrorMessage(errorMessage, errorCode)

        return emailModel
    }
}
