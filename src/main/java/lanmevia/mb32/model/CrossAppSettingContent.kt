/*
 * Gson model of cross-app setting content: enabled and logo flags plus title and cancel-button
 * text, defaulting to false or empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class CrossAppSettingContent(
        @SerializedName("enabled")
        var enabled: Boolean = false,
        @SerializedName("displayLogo")
        var displayLogo: Boolean = false,
        @SerializedName("title")
        var title: String = "",
        @SerializedName("cancelBtn")
        var cancelBtn: String = ""
)
