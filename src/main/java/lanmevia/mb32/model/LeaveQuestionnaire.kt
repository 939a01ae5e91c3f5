/*
 * Holds a questionnaire URL and its sample rate from JSON, defaulting to empty and 0.0.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class LeaveQuestionnaire (
    @SerializedName("sampleRate") var sampleRate: Double = 0.0,
    @SerializedName("url")        var url: String        = ""
)
