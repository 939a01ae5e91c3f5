package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Target of a click button: the id of the page or artist it opens.
 */
data class ActionInfo(
        @SerializedName("id")
        var id: String = ""
)
