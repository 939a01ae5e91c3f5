package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Unlike the first two fields, pc_token, points and status carry no SerializedName annotation.
 */
data class PointsClub(
    @SerializedName("current_timestamp")
    val currentTimestamp: Long = 0,
    @SerializedName("mission_list")
    val missionList: ArrayList<Mission> = ArrayList(),
    val pc_token: String = "",
    val points: Long = 0,
    val status: String = ""
)
