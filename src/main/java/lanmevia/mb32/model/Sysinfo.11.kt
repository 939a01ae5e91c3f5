package lanmevia.mb32.model

import java.util.ArrayList
import java.util.List

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

class Sysinfo {
    /**
     * A JSON null on a primitive property like this one is skipped by Gson, so the default stays.
     * A wrong-typed value makes parsing throw instead.
     */
    @SerializedName("acpsv2Enable") val acpsv2Enable: Boolean = false
    @SerializedName("loadNextDataDelay") val loadNextDataDelay: Int = 0
    /**
     * Starts as an empty list, but an explicit JSON null replaces it with null, so callers still
     * need the null check the type demands.
     */
    @SerializedName("availablePopularArtistsCountries")
    val availablePopularArtistsCountries: ArrayList<String>? = ArrayList()

    @SerializedName("contentLimited") val contentLimited: Boolean = false
    /**
     * The private setter keeps outside code read-only. Gson still writes the field reflectively
     * while parsing.
     */
    @SerializedName("crossAppLoginSetting") var crossAppLoginSetting: CrossAppSettingContent? = null
        private set
    @SerializedName("crossAppLoginBannerContent") var crossAppLoginBannerContent: BannerContent? = null
        private set
    @SerializedName("authConnectMbIdBannerContent") var authConnectMbIdBannerContent: BannerContent? = null
        private set
    @SerializedName("enableMbIdCTA") var enableMbIdCTA: Boolean = false
        private set
    /**
     * Unlike its neighbours this has a public setter, so any caller holding the instance can
     * change it after parsing.
     */
    @SerializedName("allPageBanner") var allPageBanner: Boolean = false
    @SerializedName("browserPlayStoreUrl") var browserPlayStoreUrl: String? = null
        private set
    @SerializedName("ad") var ad: AdModel? = null
        private set
    /**
     * Public setter, same as allPageBanner: callers may overwrite the parsed value.
     */
    @SerializedName("ask_comment_prompt_enable") var askCommentPromptEnable: Boolean = false
    @SerializedName("ask_comment_prompt_msg") var askCommentPromptMsg: String? = null
        private set
    @SerializedName("ask_comment_prompt_title") var askCommentPromptTitle: String? = null
        private set
    @SerializedName("askRateSession") var askRateSession: Int = 0
        private set
    @SerializedName("auto_download_podcast") var autoDownloadPodcast: Boolean = false
        private set
    @SerializedName("autoFinishActivity") var autoFinishActivity: Boolean = false
        private set
    @SerializedName("backfillBannerWithNative") var backfillBannerWithNative: Boolean = false
        private set
    @SerializedName("crawl_settings") var crawlSettings: CrawlSettings? = null
        private set
    @SerializedName("crawlerRetryLimit") var crawlerRetryLimit: Int = 0
        private set
    @SerializedName("earlyDurationShowPush") var earlyDurationShowPush: Int = 0
        private set
    @SerializedName("enableBetaTest") var enableBetaTest: Boolean = false
        private set
    @SerializedName("enableChromeCastFeature") var enableChromeCastFeature: Boolean = false
        private set
    @SerializedName("enableInstabug") var enableInstabug: Boolean = false
        private set
    @SerializedName("enableMusicRecognition") var enableMusicRecognition: Boolean = false
        private set
    @SerializedName("enableNativeBanner") var enableNativeBanner: Boolean = false
        private set
    @SerializedName("enablePlayerStateMessage") var enablePlayerStateMessage: Boolean = false
        private set
    @SerializedName("enableUninstallSurvey") var enableUninstallSurvey: Boolean = false
        private set
    @SerializedName("faqUrl") var faqUrl: String? = null
        private set
    /**
     * Nullable with a default of 0. A missing key keeps 0, while an explicit null stores null, so
     * readers must treat the two cases separately.
     */
    @SerializedName("first_tab") var firstTab: Int? = 0
        private set
    @SerializedName("forceVer") var forceVer: Int = 0
        private set
    @SerializedName("fullscreenNativeFrequency") var fullscreenNativeFrequency: Int = 0
        private set
    @SerializedName("fullscreenNativePopupFrequency") var fullscreenNativePopupFrequency: Int = 0
        private set
    @SerializedName("filterUpgradeUser") var filterUpgradeUser: Boolean = false
        private set
    @SerializedName("googleSearchAutoCompleteApi") var googleSearchAutoCompleteApi: String? = null
        private set
    @SerializedName("groupId") var groupId: String? = null
        private set
    @SerializedName("lastVer") var lastVer: Int = 0
        private set
    @SerializedName("localNotificationStrings") var localNotificationStrings: LocalNotificationStrings? = null
        private set
    @SerializedName("localNotificationThresh") var localNotificationThresh: Int = 0
        private set
    @SerializedName("lockButtonsInLockMode") var lockButtonsInLockMode: Boolean = false
        private set
    @SerializedName("editNameDialogTitle") var editNameDialogTitle: String? = null
        private set
    @SerializedName("editNameDialogContent") var editNameDialogContent: String? = null
        private set
    @SerializedName("emsEnabled") var emsEnabled: Boolean = false
        private set
    /**
     * Stays null when the key is absent. Unlike availablePopularArtistsCountries there is no
     * empty-list default.
     */
    @SerializedName("emsBlockDomain") var emsBlockDomain: ArrayList<String>? = null
        private set
    @SerializedName("emsDialogTriggerTimeInterval") var emsDialogTriggerTimeInterval: Int = 0
        private set
    /**
     * Read through RawStringTypeAdapter rather than Gson's default String handling, so the stored
     * text follows that adapter's rules, not plain string parsing.
     */
    @SerializedName("emsEmbeddedImage") @JsonAdapter(RawStringTypeAdapter::class) val emsEmbeddedImage: String? = null
    @SerializedName("forceEmsDialog") val forceEmsDialog: ForceEmsDialog? = null
    @SerializedName("demoContent") val demoContent: DemoContent? = null
    @SerializedName("close_review_exp") var closeReviewExp: Boolean = false
        private set
    @SerializedName("endPlayIAA") var endPlayIAA: EndPlayIAA? = null
        private set
    @SerializedName("disable_crawler_limit") var disableCrawlerLimit: Int = 0
        private set
    @SerializedName("hourInterval") var hourInterval: Int = 0
        private set
    /**
     * This List is java.util.List because of the import, so the parsed value is a mutable Java
     * list rather than Kotlin's read-only List.
     */
    @SerializedName("bad_spreaker_podcaster") var badSpreakerPodcaster: List<Int>? = null
        private set
    @SerializedName("enableBackupRestore") var enableBackupRestore: Boolean = false
        private set
    @SerializedName("disableLocalLogin") var disableLocalLogin: Boolean = false
        private set
    @SerializedName("leaveQuestionnaire") var leaveQuestionnaire: LeaveQuestionnaire? = null
        private set
    @SerializedName("lastAd") var lastAd: LastAd? = null
        private set
    @SerializedName("enableAdInit") var enableAdInit: Boolean = false
        private set
    /**
     * Long, so large values from JSON do not overflow the way an Int field would.
     */
    @SerializedName("launchDelaySecond") var launchDelaySecond: Long = 0L
        private set
    /**
     * Public setter, so the value read here may have been changed after parsing.
     */
    @SerializedName("adLimitMemory") var adLimitMemory: Long = 0L
    @SerializedName("findPlaylistBtnSetting") var findPlaylistBtn: FindPlaylistBtn? = null
        private set

    var acpsUUID: String? = ""
        private set
    var currentEmail: String? = null
        private set
    var mbChallengeResponse: String? = null
        private set
    var favPodcastEpisode: ArrayList<String>? = ArrayList()
        private set
    var initFrag: String? = ""
        private set

    /**
     * These accessors return the stored field as is, with no defaulting and no copying. A returned
     * list is the same instance the model holds.
     */
    fun getLogPodcastBannerImpression(): Boolean {
        return logPodcastBannerImpression
    }

    fun getLoginBannerContent(): BannerContent? {
        return loginBannerContent
    }

    fun getLowRamThreshold(): Long {
        return lowRamThreshold
    }

    fun getMBNowSearchSetting(): Boolean {
        return MBNowSearchSetting
    }

    fun getMbIdConnectForceClose(): Boolean {
        return mbIdConnectForceClose
    }

    fun getMbIdTargetPackage(): String? {
        return mbIdTargetPackage
    }

    fun getMbIdToke(): String? {
        return mbIdToke
    }

    fun getMbResendCoolDown(): Int {
        return mbResendCoolDown
    }

    fun getMbVerifyCode(): String? {
        return mbVerifyCode
    }

    fun getNativeAfterIdleMinute(): Int {
        return nativeAfterIdleMinute
    }

    fun getNewToPodcastBannerIdx(): Int {
        return newToPodcastBannerIdx
    }

    fun getNimbusLimitValueBanner(): Int {
        return nimbusLimitValueBanner
    }

    fun getNimbusLimitValueLaunch(): Int {
        return nimbusLimitValueLaunch
    }

    fun getNimbusLimitValuePlayer(): Int {
        return nimbusLimitValuePlayer
    }

    fun getNimbusLimitValueSession(): Int {
        return nimbusLimitValueSession
    }

    fun getNoFillIaa(): ArrayList<String>? {
        return noFillIaa
    }

    fun getNotLoginOnBoarding(): OnBoardingLogin? {
        return notLoginOnBoarding
    }

    fun getOnBoardingEmailAutoCompleteContent(): OnBoardingEmailAutoCompleteContent? {
        return onBoardingEmailAutoCompleteContent
    }

    fun getOnBoardingLogin(): OnBoardingLogin? {
        return onBoardingLogin
    }

    fun getOnBoardingLoginMethod(): Int {
        return onBoardingLoginMethod
    }

    fun getOnboardingAuthConnection(): Boolean {
        return onboardingAuthConnection
    }

    fun getPackageName(): String? {
        return packageName
    }

    fun getPersonalizedLocalPush(): PersonalizedLocalPush? {
        return personalizedLocalPush
    }

    fun getPipSupport(): PipSupport? {
        return pipSupport
    }

    fun getPlayerCCModeEnable(): Boolean {
        return playerCCModeEnable
    }

    fun getPlayerErrorUrl(): String? {
        return playerErrorUrl
    }

    fun getPlayerPodcastMembershipPromoteInfo(): String? {
        return playerPodcastMembershipPromoteInfo
    }

    fun getPlayerPodcastMembershipPromotePlayThreshold(): Int {
        return playerPodcastMembershipPromotePlayThreshold
    }

    fun getPlayerUrl(): ArrayList<String>? {
        return playerUrl
    }

    fun getPlaylistSettings(): PlaylistSettings? {
        return playlistSettings
    }

    fun getPodcastCategoryTable(): String? {
        return podcastCategoryTable
    }

    fun getPointsClubSetting(): PointsClubSetting? {
        return pointsClubSetting
    }

    fun getPromoteEMSBannerContent(): BannerContent? {
        return promoteEMSBannerContent
    }

    fun getPromoteLoginContent(): PromoteLoginContent? {
        return promoteLoginContent
    }

    fun getPromoteLoginSettings(): PromoteLoginSettings? {
        return promoteLoginSettings
    }

    fun getPromptNewPage(): PromptNewPage? {
        return promptNewPage
    }

    fun getRecommendPlaylistToChampion(): Int {
        return recommendPlaylistToChampion
    }

    fun getRetryOnFailure(): Boolean {
        return retryOnFailure
    }

    fun getReviewExpGroupbThres(): Int {
        return reviewExpGroupbThres
    }

    fun getReviewExpGroupcThres(): Int {
        return reviewExpGroupcThres
    }

    fun getReviewPrompt(): ReviewPrompt? {
        return reviewPrompt
    }

    fun getSearchAutoCompleteApi(): String? {
        return searchAutoCompleteApi
    }

    fun getSearchLyricConfig(): SearchLyricConfig? {
        return searchLyricConfig
    }

    fun getSendPlayerHTMLTrace(): Boolean {
        return sendPlayerHTMLTrace
    }

    fun getSendRequestError(): Boolean {
        return sendRequestError
    }

    fun getSendResponseError(): Boolean {
        return sendResponseError
    }

    fun getSendThirdPartyError(): Boolean {
        return sendThirdPartyError
    }

    fun getSetAddSongRecommendation(): Boolean {
        return setAddSongRecommendation
    }

    fun getSettingPromotePage(): SettingPromotePage? {
        return settingPromotePage
    }

    fun getShareInAppText(): String? {
        return shareInAppText
    }

    fun getShareText(): String? {
        return shareText
    }

    fun getShouldAutoFinishInBackground(): Boolean {
        return shouldAutoFinishInBackground
    }

    fun getShouldInitAllTab(): Boolean {
        return shouldInitAllTab
    }

    fun getShouldLoadNativeAd(): Boolean {
        return shouldLoadNativeAd
    }

    fun getShouldLoginFirst(): Boolean {
        return shouldLoginFirst
    }

    fun getShouldSendNotificationPlayerTrace(): Boolean {
        return shouldSendNotificationPlayerTrace
    }

    fun getShouldShowBannerAndNative(): Boolean {
        return shouldShowBannerAndNative
    }

    fun getShouldShowFiveStarButton(): Boolean {
        return shouldShowFiveStarButton
    }

    fun getShouldShowKeyboard(): Boolean {
        return shouldShowKeyboard
    }

    fun getShouldShowNewPromptNewPage(): Boolean {
        return shouldShowNewPromptNewPage
    }

    fun getShouldShowReviewItem(): Boolean {
        return shouldShowReviewItem
    }

    fun getShouldShowShareItem(): Boolean {
        return shouldShowShareItem
    }

    fun getShouldShowThirdPartyAd(): Boolean {
        return shouldShowThirdPartyAd
    }

    fun getShouldTraceForLowMemory(): Boolean {
        return shouldTraceForLowMemory
    }

    fun getShouldUseStuckTopLoginBanner(): Boolean {
        return shouldUseStuckTopLoginBanner
    }

    fun getShowACPSIaaWithPlayer(): Boolean {
        return showACPSIaaWithPlayer
    }

    fun getShowAdAfterSearch(): Boolean {
        return showAdAfterSearch
    }

    fun getShowAlarmClockPromotionHour(): Int {
        return showAlarmClockPromotionHour
    }

    fun getShowDraritra(): Boolean {
        return showDraritra
    }

    fun getShowDialogWithNativeAd(): Boolean {
        return showDialogWithNativeAd
    }

    fun getShowEpisodeComment(): Boolean {
        return showEpisodeComment
    }

    fun getShowFullscreenNative(): Boolean {
        return showFullscreenNative
    }

    fun getShowFullscreenNativeNav(): Boolean {
        return showFullscreenNativeNav
    }

    fun getShowFullscreenNativeSessionStart(): Boolean {
        return showFullscreenNativeSessionStart
    }

    fun getShowFullscreenNativeSys(): Boolean {
        return showFullscreenNativeSys
    }

    fun getShowHintMultitasking(): Boolean {
        return showHintMultitasking
    }

    fun getShowMultitaskingWhenFirstLeave(): Boolean {
        return showMultitaskingWhenFirstLeave
    }

    fun getShowNativeAdWithPlayer(): Boolean {
        return showNativeAdWithPlayer
    }

    fun getShowNewFaq(): Boolean {
        return showNewFaq
    }

    fun getShowPlayerNote(): Boolean {
        return showPlayerNote
    }

    fun getShowPodcastTab(): Boolean {
        return showPodcastTab
    }

    fun getShowRelatedPodcast(): Boolean {
        return showRelatedPodcast
    }

    fun getShowSocialFeedTab(): Boolean {
        return showSocialFeedTab
    }

    fun getShowSponsorTab(): Boolean {
        return showSponsorTab
    }

    fun getShowTVTab(): Boolean {
        return showTVTab
    }

    fun getShowUserAgnet(): Boolean {
        return showUserAgnet
    }

    fun getShowWebTab(): WebTabInfo? {
        return showWebTab
    }

    fun getShowYoutubePlayerAd(): Boolean {
        return showYoutubePlayerAd
    }

    fun getSocialFeed(): SocialFeed? {
        return socialFeed
    }

    fun getSoundcloudClientId(): String? {
        return soundcloudClientId
    }

    fun getSpreakerPodcastCategory(): Int {
        return spreakerPodcastCategory
    }

    fun getStoreUrl(): String? {
        return storeUrl
    }

    fun getSupportAuthConnection(): Boolean {
        return supportAuthConnection
    }

    /**
     * java.util.List via the import, so the returned list is mutable and shared with this object.
     */
    fun getSupportedBackupAppIds(): List<String>? {
        return supportedBackupAppIds
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun getTraceWhitelist(): ArrayList<Trace>? {
        return traceWhitelist
    }

    fun getUnloginAdPosition(): Int {
        return unloginAdPosition
    }

    fun getUseLocalNotification(): Boolean {
        return useLocalNotification
    }

    fun getUserAgent(): String? {
        return userAgent
    }

    fun getUserSettingsSchema(): List<UserSettingsSchema>? {
        return userSettingsSchema
    }

    fun getVoteForFeaturesUrl(): String? {
        return voteForFeaturesUrl
    }

    fun isEmailLoginEnabled(): Boolean {
        return isEmailLoginEnabled
    }

    /**
     * Returns Boolean? rather than Boolean, so null is a possible third state that callers must
     * handle before testing true or false.
     */
    fun isFloatingPlayerEnabled(): Boolean? {
        return isFloatingPlayerEnabled
    }

    fun isLotteryEventAndroidOnly(): Boolean {
        return isLotteryEventAndroidOnly
    }

    fun isMbIdEnable(): Boolean {
        return isMbIdEnable
    }

    fun isSearchLyricsEnabled(): Boolean {
        return isSearchLyricsEnabled
    }

    fun isSearchPodcastEnabled(): Boolean {
        return isSearchPodcastEnabled
    }

}
