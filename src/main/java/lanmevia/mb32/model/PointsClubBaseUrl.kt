/*
 * Gson model pairing a default string with a list of PointsClubList entries.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class PointsClubBaseUrl(val default: String,
                             @SerializedName("list")val list: List<PointsClubList>)
