/*
 * Gson model of a banner button with read-only properties: an enable flag, title and action
 * string, defaulting to false and empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class CustomizeBannerButtonInfo(
        @SerializedName("enable")
        val enable: Boolean = false,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("action")
        val action: String = ""
)
