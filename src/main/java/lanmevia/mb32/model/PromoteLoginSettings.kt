/*
 * Gson model with an enabled flag and onDay and sessionsInterval counts; missing keys fall back to
 * true, 7 and 5.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class PromoteLoginSettings(
    @SerializedName("enabled")var enabled: Boolean = true,
    @SerializedName("onDay")var onDay: Int = 7,
    @SerializedName("sessionsInterval")var sessionsInterval: Int = 5
)
