/*
 * Gson model of a reward-claim reply; points and points_earned have no annotation, so they match
 * JSON keys spelled exactly as the properties.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class ClaimReward(
        @SerializedName("mission_list")
        val missionList: ArrayList<Mission> = arrayListOf(),
        val points: Long = 0,
        val points_earned: Long = 0,
        val status: String = ""
)
