package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * The ad block of the remote config: banner, interstitial and native settings.
 */
data class AdModel(
    @SerializedName("banner")
    var banner: Banner = Banner(),
    @SerializedName("interstitial")
    var interstitial: Interstitial = Interstitial(),
    @SerializedName("native")
    var native: Native = Native()
)
