package lanmevia.mb32.model

import java.util.ArrayList
import unnamed.SerializedName

// Server-provided system settings, each property mapped to its JSON key.
data class Sysinfo(
        private var initFrag: String?,
        private var acpsUUID: String?,

        @SerializedName("traceWhitelist")
        private var traceWhitelist: ArrayList<Trace>?,

        @SerializedName("availablePopularArtistsCountries")
        private val availablePopularArtistsCountries: ArrayList<String>?,

        @SerializedName("contentLimited")
        private val contentLimited: Boolean = false,

        @SerializedName("pointsClubSetting")
        private val pointsClubSetting: PointsClubSetting?,

        @SerializedName("acpsv2Enable")
        private val acpsv2Enable: Boolean = false,


        @SerializedName("loadNextDataDelay")
        private val loadNextDataDelay: Int,

        @SerializedName("pipSupport")
        private var pipSupport: PipSupport?,

        @SerializedName("sendPlayerHTMLTrace")
        private var sendPlayerHTMLTrace: Boolean = false,

        @SerializedName("mbNowSearchSetting")
        private var MBNowSearchSetting: Boolean = false,


        @SerializedName("playerCCModeEnable")
        private var playerCCModeEnable: Boolean = false,

        @SerializedName("crossAppLoginSetting")
        private var crossAppLoginSetting: CrossAppSettingContent?,

        @SerializedName("crossAppLoginBannerContent")
        private var crossAppLoginBannerContent: BannerContent?,

        @SerializedName("loginBannerContent")
        private var loginBannerContent: BannerContent?,

        @SerializedName("authConnectMbIdBannerContent")
        private var authConnectMbIdBannerContent: BannerContent?,

        @SerializedName("promoteEMSBannerContent")
        private var promoteEMSBannerContent: BannerContent?,

        @SerializedName("enableMbIdCTA")
        private var enableMbIdCTA: Boolean = false,

        @SerializedName("shouldUseStuckTopLoginBanner")
        private var shouldUseStuckTopLoginBanner: Boolean = false,

        @SerializedName("allPageBanner")
        private var allPageBanner: Boolean = true,

        @SerializedName("onBoardingEmailAutoCompleteContent")
        private var onBoardingEmailAutoCompleteContent:
            OnBoardingEmailAutoCompleteContent?,

        @SerializedName("browserPlayStoreUrl")
        private var browserPlayStoreUrl: String?,

        @SerializedName("mbIdConnectForceClose")
        private var mbIdConnectForceClose: Boolean,

        @SerializedName("supportAuthConnection")
        private var supportAuthConnection: Boolean = false,

        @SerializedName("onboardingAuthConnection")
        private var onboardingAuthConnection: Boolean = false,

        @SerializedName("enableMbIdLogin")
        private var isMbIdEnable: Boolean = false,

        @SerializedName("onBoardingLoginMethod")
        private val onBoardingLoginMethod: Int,

        @SerializedName("shouldShowKeyboard")
        private var shouldShowKeyboard: Boolean = false,

        @SerializedName("ad")
        private var ad: AdModel?,

        @SerializedName("ask_comment_prompt_enable")
        private var askCommentPromptEnable: Boolean,

        @SerializedName("ask_comment_prompt_msg")
        private var askCommentPromptMsg: String?,

        @SerializedName("ask_comment_prompt_title")
        private var askCommentPromptTitle: String?,

        @SerializedName("askRateSession")
        private var askRateSession: Int,

        @SerializedName("auto_download_podcast")
        private var autoDownloadPodcast: Boolean,

        @SerializedName("autoFinishActivity")
        private var autoFinishActivity: Boolean,

        @SerializedName("backfillBannerWithNative")
        private var backfillBannerWithNative: Boolean,

        @SerializedName("crawl_settings")
        private var crawlSettings: CrawlSettings?,

        @SerializedName("crawlerRetryLimit")
        private var crawlerRetryLimit: Int,

        @SerializedName("earlyDurationShowPush")
        private var earlyDurationShowPush: Int,

        @SerializedName("enableBetaTest")
        private var enableBetaTest: Boolean,

        @SerializedName("enableChromeCastFeature")
        private var enableChromeCastFeature: Boolean,

        @SerializedName("enableInstabug")
        private var enableInstabug: Boolean,

        @SerializedName("enableMusicRecognition")
        private var enableMusicRecognition: Boolean,

        @SerializedName("enableNativeBanner")
        private var enableNativeBanner: Boolean,

        @SerializedName("enablePlayerStateMessage")
        private var enablePlayerStateMessage: Boolean,

        @SerializedName("enableUninstallSurvey")
        private var enableUninstallSurvey: Boolean,

        @SerializedName("faqUrl")
        private var faqUrl: String?,

        @SerializedName("first_tab")
        private var firstTab: Int?,

        @SerializedName("forceVer")
        private var forceVer: Int,

        @SerializedName("fullscreenNativeFrequency")
        private var fullscreenNativeFrequency: Int,

        @SerializedName("fullscreenNativePopupFrequency")
        private var fullscreenNativePopupFrequency: Int,

        @SerializedName("filterUpgradeUser")
        private var filterUpgradeUser: Boolean,

        @SerializedName("googleSearchAutoCompleteApi")
        private var googleSearchAutoCompleteApi: String?,

        @SerializedName("groupId")
        private var groupId: String?,

        @SerializedName("isLotteryEventAndroidOnly")
        private var isLotteryEventAndroidOnly: Boolean,

        @SerializedName("isSearchLyricsEnabled")
        private var isSearchLyricsEnabled: Boolean,

        @SerializedName("isFloatingPlayerEnabled")
        private var isFloatingPlayerEnabled: Boolean?,

        @SerializedName("lastVer")
        private var lastVer: Int,

        @SerializedName("localNotificationStrings")
        private var localNotificationStrings: LocalNotificationStrings?,

        @SerializedName("localNotificationThresh")
        private var localNotificationThresh: Int,

        @SerializedName("lockButtonsInLockMode")
        private var lockButtonsInLockMode: Boolean,

        @SerializedName("packageName")
        private var packageName: String?,
) {
}
