package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Colours of a customized banner ("#rrggbb"); bg may instead be an image URL, bgType a BannerType
 * string.
 */
data class CustomizeBannerTheme(
    @SerializedName("bg")
    var bg: String = "",
    @SerializedName("bgType")
    var bgType: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("continueButtonBg")
    var continueButtonBg: String = "",
    @SerializedName("continueButtonText")
    var continueButtonText: String = "",
    @SerializedName("otherButtonBg")
    var otherButtonBg: String = "",
    @SerializedName("otherButtonText")
    var otherButtonText: String = ""
)
