package lanmevia.mb32.model

import unnamed.t94

/**
 * Every property has a default, so an instance can be built with no arguments; shouldShowNativeAd
 * alone carries no t94 name, unlike every other field.
 */
data class Native(
    @t94("anjarvisEnabled")
    var anjarvisEnabled: Boolean = false,
    @t94("fnjarvisEnabled")
    var fnjarvisEnabled: Boolean = false,
    @t94("modifyLayout")
    var modifyLayout: Boolean = false,
    @t94("provider")
    var provider: String = "",
    @t94("showWithPlayer")
    var showWithPlayer: Boolean = false,
    @t94("unitIdSocialFeed")
    var unitIdSocialFeed: String = "",
    @t94("unitIdClosePlayer")
    var unitIdClosePlayer: String = "",
    @t94("unitIdSearch")
    var unitIdSearch: String = "",
    @t94("unitIdSwitchPage")
    var unitIdSwitchPage: String = "",
    @t94("unitIdSessionStart")
    var unitIdSessionStart: String = "",
    @t94("facebookClickableArea")
    var facebookClickableArea: String = "",
    @t94("facebookButtonSetting")
    var facebookButtonSetting: String = "",
    @t94("facebookAdStyle")
    var facebookAdStyle: String = "",
    var shouldShowNativeAd: Boolean = false
)
