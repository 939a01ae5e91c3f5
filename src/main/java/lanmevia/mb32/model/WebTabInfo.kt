/*
 * Holds one web tab's settings, mapped to JSON keys through Gson; only tabIcon is mutable, so it
 * can be replaced after construction.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class WebTabInfo(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("tabName") val tabName: String = "",
    @SerializedName("tabIcon") var tabIcon: String = "",
    @SerializedName("webUrl") val webUrl: String = "",
    @SerializedName("supportOpenNewWebWindows") val supportOpenNewWebWindows: Boolean = true
)
