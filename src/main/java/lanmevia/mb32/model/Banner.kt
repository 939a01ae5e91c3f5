package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Banner ad settings. shouldShowAd is set after parsing, from the provider.
 */
data class Banner(
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("jarvisEnabled")
    var jarvisEnabled: Boolean = false,
    @SerializedName("showWithPlayer")
    var showWithPlayer: Boolean = false,
    var shouldShowAd: Boolean = false
)
