/*
 * Gson model with an enable flag, a title, subTitle, emailSubTitle, button string and a list of
 * strings; missing keys fall back to false or empty values.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class PromoteLoginContent(
    @SerializedName("enable") var enable : Boolean = false,
    @SerializedName("button") var button : String = "",
    @SerializedName("lists") var lists : List<String> = listOf(),
    @SerializedName("subTitle") var subTitle : String = "",
    @SerializedName("title") var title : String = "",
    @SerializedName("emailSubTitle") var emailSubTitle : String = ""
)
