/*
 * Gson model pairing an actionType string with an ActionInfo, each defaulting to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class ClickButton(
        @SerializedName("actionInfo")
        var actionInfo: ActionInfo = ActionInfo(),
        @SerializedName("actionType")
        var actionType: String = ""
)
