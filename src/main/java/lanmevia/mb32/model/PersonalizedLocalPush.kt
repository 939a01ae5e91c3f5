/*
 * Gson model pairing a shouldSchedule flag, false unless set, with a LocalizedTitles value.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class PersonalizedLocalPush(
    @SerializedName("shouldSchedule")
    var shouldSchedule: Boolean = false,
    @SerializedName("localizedTitles")
    var localizedTitles: LocalizedTitles = LocalizedTitles()
)
