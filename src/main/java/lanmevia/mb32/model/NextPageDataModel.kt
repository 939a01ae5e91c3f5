/*
 * Pairs an api string with NextPageArgsModel args; only args lacks a default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class NextPageDataModel(
    @SerializedName("api")
    val api: String = "",
    @SerializedName("args")
    val args: NextPageArgsModel
)
