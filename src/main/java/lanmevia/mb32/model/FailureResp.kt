package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a failed points-club request: its status text and the error, each null when absent.
 */
data class FailureResp(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("error")
    var error: PointClubError? = null
)
