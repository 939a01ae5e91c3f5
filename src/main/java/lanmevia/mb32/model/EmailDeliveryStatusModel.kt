/*
 * Parses a JSON delivery-status payload into this model. parseData reads the
 * getEmailDeliveryStatus object, builds the outer status, then attaches an EmailDeliveryInfoModel.
 * That model's recipient is either a structured EmailDeliveryRecipientModel read by Gson or a
 * plain address string, so exactly one of its recipient and email is filled.
 */
package lanmevia.mb32.model

import com.google.gson.Gson
import org.json.JSONObject

data class EmailDeliveryStatusModel(
        val type: String,
        val email: String,
        val timestamp: Long,
        var info: EmailDeliveryInfoModel?)
{

    /**
     * Gives an empty instance; parseData never reads the receiver's fields, so it can be called on
     * one.
     */
    constructor() : this("", "", 0L, null)

    /**
     * Used by parseData: info starts null and is set afterwards, which is why info is a var.
     */
    constructor(type: String, email: String, timestamp: Long) : this(type, email, timestamp, null)

    /**
     * Returns null for null or empty input, or when getEmailDeliveryStatus is absent; malformed
     * JSON makes the JSONObject constructor throw instead.
     */
    fun parseData(jsonData: String?): EmailDeliveryStatusModel? {
        if (jsonData == null || jsonData.isEmpty()) {
            return null
        }
        var emailDeliveryModel: EmailDeliveryStatusModel? = null
        val jsonParser = JSONObject(jsonData)
        val emailDeliveryStatus = jsonParser.optJSONObject("getEmailDeliveryStatus")
        if (emailDeliveryStatus != null) {
            // Missing keys fall back to optString's empty string and optLong's 0, so a status
            // without timestamp gets 0.
            emailDeliveryModel = EmailDeliveryStatusModel(
                    emailDeliveryStatus.optString("type"),
                    emailDeliveryStatus.optString("email"),
                    emailDeliveryStatus.optLong("timestamp")
            )
            if (emailDeliveryStatus.optJSONObject("info") != null) {
                val info = emailDeliveryStatus.optJSONObject("info")!!
                // A recipient given as an object is mapped onto EmailDeliveryRecipientModel by
                // Gson; otherwise it is read as a plain address string.
                if (info.optJSONObject("recipient") != null) {
                    val googleGson = Gson()
                    val recipientJsonObject = info.optJSONObject("recipient")!!
                    val recipient = googleGson.fromJson(recipientJsonObject.toString(), EmailDeliveryRecipientModel::class.java)
                    // type is copied from the outer status, not from info, and info's timestamp
                    // stays a String, unlike the outer Long.
                    emailDeliveryModel!!.info = EmailDeliveryInfoModel(
                            emailDeliveryStatus.optString("type"),
                            info.optString("subType"),
                            recipient,
                            info.optString("feedbackId"),
                            info.optString("timestamp"),
                            info.optString("reportingMTA")
                    )
                } else {
                    val recipientEmail = info.optString("recipient");
                    // An empty or absent recipient string leaves info null even though an info
                    // object was present.
                    if (recipientEmail.isNotEmpty()) {
                        emailDeliveryModel!!.info = EmailDeliveryInfoModel(
                                emailDeliveryStatus.optString("type"),
                                info.optString("subType"),
                                info.optString("feedbackId"),
                                info.optString("timestamp"),
                                info.optString("reportingMTA"),
                                recipientEmail
                        )
                    }
                }
            }
        }

        return emailDeliveryModel
    }

    data class EmailDeliveryInfoModel(
            var type: String,
            var subType: String,
            var recipient: EmailDeliveryRecipientModel?,
            var feedbackId: String,
            var timestamp: String,
            var reportingMTA: String,
            var email: String
    ) {
        constructor(
                type: String,
                subType: String,
                recipient: EmailDeliveryRecipientModel?,
                feedbackId: String,
                timestamp: String,
                reportingMTA: String
        ) : this(type, subType, recipient, feedbackId, timestamp, reportingMTA, "")

        constructor(
                type: String,
                subType: String,
                feedbackId: String,
                timestamp: String,
                reportingMTA: String,
                email: String
        ) : this(type, subType, null, feedbackId, timestamp, reportingMTA, email)
    }

    data class EmailDeliveryRecipientModel(
            var emailAddress: String,
            var action: String,
            var status: String,
            var diagnosticCode: String
    )
}
