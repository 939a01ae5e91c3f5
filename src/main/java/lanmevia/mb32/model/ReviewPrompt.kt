/*
 * Holds review-prompt settings for Gson: session-count values, plus a title and message that each
 * have a separate upgrade variant.
 */
package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

import com.google.gson.annotations.SerializedName

/**
 * Only sessionStep has a non-zero default (15); the trace field is read and written through
 * RawStringTypeAdapter rather than Gson's default string handling.
 */
data class ReviewPrompt(
    @SerializedName("firstSession")
    var firstSession: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("messageUpgrade")
    var messageUpgrade: String = "",
    @SerializedName("sessionStep")
    var sessionStep: Int = 15,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("titleUpgrade")
    var titleUpgrade: String = "",
    @com.google.gson.annotations.JsonAdapter(RawStringTypeAdapter::class)
    @SerializedName("trace")
    var trace: String = ""
)
