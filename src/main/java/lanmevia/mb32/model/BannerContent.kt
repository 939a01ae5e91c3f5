package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Texts of a main-page banner; type is a BannerType string ("origin" or "square").
 */
data class BannerContent(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("button")
    val button: String = "",
    @SerializedName("otherMethod")
    val otherMethod: String = ""
)
