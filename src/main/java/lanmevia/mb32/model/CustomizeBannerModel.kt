package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * A banner configured from the server: its texts, two buttons and colours.
 */
data class CustomizeBannerModel(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("continueButton")
    var continueButton: CustomizeBannerButtonInfo = CustomizeBannerButtonInfo(),
    @SerializedName("otherButton")
    var otherButton: CustomizeBannerButtonInfo = CustomizeBannerButtonInfo(),
    @SerializedName("theme")
    var theme: CustomizeBannerTheme = CustomizeBannerTheme()
)
