package lanmevia.mb32.model

import java.util.ArrayList

import unnamed.t94

/**
 * Unlike the first two fields, pc_token, points and status carry no t94 annotation.
 */
data class PointsClub(
    @t94("current_timestamp")
    val currentTimestamp: Long = 0,
    @t94("mission_list")
    val missionList: ArrayList<Mission> = ArrayList(),
    val pc_token: String = "",
    val points: Long = 0,
    val status: String = ""
)
