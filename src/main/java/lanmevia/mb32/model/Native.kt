package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built with no arguments; shouldShowNativeAd
 * alone carries no SerializedName, unlike every other field.
 */
data class Native(
    @SerializedName("anjarvisEnabled")
    var anjarvisEnabled: Boolean = false,
    @SerializedName("fnjarvisEnabled")
    var fnjarvisEnabled: Boolean = false,
    @SerializedName("modifyLayout")
    var modifyLayout: Boolean = false,
    @SerializedName("provider")
    var provider: String = "",
    @SerializedName("showWithPlayer")
    var showWithPlayer: Boolean = false,
    @SerializedName("unitIdSocialFeed")
    var unitIdSocialFeed: String = "",
    @SerializedName("unitIdClosePlayer")
    var unitIdClosePlayer: String = "",
    @SerializedName("unitIdSearch")
    var unitIdSearch: String = "",
    @SerializedName("unitIdSwitchPage")
    var unitIdSwitchPage: String = "",
    @SerializedName("unitIdSessionStart")
    var unitIdSessionStart: String = "",
    @SerializedName("facebookClickableArea")
    var facebookClickableArea: String = "",
    @SerializedName("facebookButtonSetting")
    var facebookButtonSetting: String = "",
    @SerializedName("facebookAdStyle")
    var facebookAdStyle: String = "",
    var shouldShowNativeAd: Boolean = false
)
