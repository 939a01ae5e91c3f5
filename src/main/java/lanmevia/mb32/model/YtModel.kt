/*
 * Holds settings mapped through Gson: a list of integer ids plus counts, a minute interval, an
 * update time and a seconds threshold, each defaulting to zero or empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class YtModel(
    @SerializedName("ids") var ids: List<Int> = emptyList(),
    @SerializedName("impressionMaxCount") var impressionMaxCount: Int = 0,
    @SerializedName("intervalCount") var intervalCount: Int = 0,
    @SerializedName("intervalMinutes") var intervalMinutes: Int = 0,
    @SerializedName("settingLastUpdateTime") var settingLastUpdateTime: Int = 0,
    @SerializedName("listeningSecondsThreshold") var listeningSecondsThreshold: Int = 0
)
