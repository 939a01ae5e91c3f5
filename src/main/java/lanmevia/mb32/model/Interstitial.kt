package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Interstitial ad settings: where it may show, the gaps between two of them (seconds) and the
 * related full-screen native options.
 */
data class Interstitial(
    @SerializedName("showAtSessionStart")
    var showAtSessionStart: Boolean = false,
    @SerializedName("showAtSwitchPage")
    var showAtSwitchPage: Boolean = false,
    @SerializedName("showAtSearch")
    var showAtSearch: Boolean = false,
    @SerializedName("showAtPlayerClose")
    var showAtPlayerClose: Boolean = false,
    @SerializedName("navAdTimeLimit")
    var navAdTimeLimit: Int = 0,
    @SerializedName("interstitialGap")
    var interstitialGap: Int = 0,
    @SerializedName("d0InterstitialGap")
    var d0InterstitialGap: Int = 0,
    @SerializedName("interstitialSessionStartWaitingTimeMillisecond")
    var interstitialSessionStartWaitingTimeMillisecond: Int = 0,
    @SerializedName("unloginAdPosition")
    var unloginAdPosition: Int = 0,
    @SerializedName("showFullscreenNative")
    var showFullscreenNative: Boolean = false,
    @SerializedName("showFullscreenNativeNav")
    var showFullscreenNativeNav: Boolean = false,
    @SerializedName("settingPageSelfPromotion")
    var settingPageSelfPromotion: String = ""
)
