package lanmevia.mb32.model

import unnamed.JsonName

class Sysinfo {
    var initFrag: String? = null

    /**
     * UUID for ACPS
     */
    var acpsUUID: String? = null

    /**
     * Null and an empty list are distinct values here, and equals treats them as different.
     */
    @JsonName("traceWhitelist")
    var traceWhitelist: ArrayList<Trace>? = null

    /**
     * A private val with an initializer. This class never reassigns it, and within this class
     * equals is its only reader.
     */
    @JsonName("availablePopularArtistsCountries")
    private val availablePopularArtistsCountries: ArrayList<String>? = null

    @JsonName("contentLimited")
    private val contentLimited = false

    @JsonName("pointsClubSetting")
    private val pointsClubSetting: PointsClubSetting? = null

    @JsonName("acpsv2Enable")
    private val acpsv2Enable = false

    @JsonName("loadNextDataDelay")
    private val loadNextDataDelay = 0

    @JsonName("pipSupport")
    var pipSupport: PipSupport? = null

    @JsonName("sendPlayerHTMLTrace")
    var sendPlayerHTMLTrace = false

    /**
     * The key starts lower-case ("mbNowSearchSetting") while the property starts with capitals.
     * The annotation string, not the property name, must match the payload.
     */
    @JsonName("mbNowSearchSetting")
    var MBNowSearchSetting = false

    @JsonName("playerCCModeEnable")
    var playerCCModeEnable = false

    @JsonName("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent? = null

    @JsonName("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent? = null

    @JsonName("loginBannerContent")
    var loginBannerContent: BannerContent? = null

    @JsonName("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent? = null

    @JsonName("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent? = null

    @JsonName("enableMbIdCTA")
    var enableMbIdCTA = false

    @JsonName("shouldUseStuckTopLoginBanner")
    var shouldUseStuckTopLoginBanner = false

    @JsonName("allPageBanner")
    var allPageBanner = false

    @JsonName("onBoardingEmailAutoCompleteContent")
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null

    @JsonName("browserPlayStoreUrl")
    var browserPlayStoreUrl: String? = null

    @JsonName("mbIdConnectForceClose")
    var mbIdConnectForceClose = false

    @JsonName("supportAuthConnection")
    var supportAuthConnection = false

    @JsonName("onboardingAuthConnection")
    var onboardingAuthConnection = false

    /**
     * The property name differs from its key "enableMbIdLogin". Search by the key when tracing
     * where this value comes from.
     */
    @JsonName("enableMbIdLogin")
    private var isMbIdEnable: Boolean = false

    @JsonName("onBoardingLoginMethod")
    private val onBoardingLoginMethod = 0

    @JsonName("shouldShowKeyboard")
    private var shouldShowKeyboard = false

    @JsonName("ad")
    private var ad: AdModel? = null

    /**
     * This and other snake_case keys must stay exactly as written. They do not follow the
     * camel-case property names.
     */
    @JsonName("ask_comment_prompt_enable")
    var askCommentPromptEnable = false

    @JsonName("ask_comment_prompt_msg")
    var askCommentPromptMsg: String? = null

    @JsonName("ask_comment_prompt_title")
    var askCommentPromptTitle: String? = null

    @JsonName("askRateSession")
    var askRateSession = 0

    @JsonName("auto_download_podcast")
    var autoDownloadPodcast = false

    @JsonName("autoFinishActivity")
    var autoFinishActivity = false

    @JsonName("backfillBannerWithNative")
    var backfillBannerWithNative = false

    @JsonName("crawl_settings")
    var crawlSettings: CrawlSettings? = null

    @JsonName("crawlerRetryLimit")
    var crawlerRetryLimit = 0

    @JsonName("earlyDurationShowPush")
    var earlyDurationShowPush = 0

    @JsonName("enableBetaTest")
    private var enableBetaTest = false

    @JsonName("enableChromeCastFeature")
    var enableChromeCastFeature = false

    @JsonName("enableInstabug")
    private var enableInstabug = false

    @JsonName("enableMusicRecognition")
    var enableMusicRecognition = false

    @JsonName("enableNativeBanner")
    var enableNativeBanner = false

    @JsonName("enablePlayerStateMessage")
    var enablePlayerStateMessage = false

    @JsonName("enableUninstallSurvey")
    var enableUninstallSurvey = false

    @JsonName("faqUrl")
    private var faqUrl: String? = null

    /**
     * Nullable, so "no first tab given" (null) stays distinct from tab index 0.
     */
    @JsonName("first_tab")
    var firstTab: Int? = null

    @JsonName("forceVer")
    var forceVer = 0

    @JsonName("fullscreenNativeFrequency")
    var fullscreenNativeFrequency = 0

    @JsonName("fullscreenNativePopupFrequency")
    var fullscreenNativePopupFrequency = 0

    @JsonName("filterUpgradeUser")
    var filterUpgradeUser = false

    @JsonName("googleSearchAutoCompleteApi")
    private var googleSearchAutoCompleteApi: String? = null

    @JsonName("groupId")
    private var groupId: String? = null

    @JsonName("isLotteryEventAndroidOnly")
    var isLotteryEventAndroidOnly = false

    @JsonName("isSearchLyricsEnabled")
    private var isSearchLyricsEnabled = false

    /**
     * Nullable even though it defaults to false, so readers must handle null as a third state
     * alongside true and false.
     */
    @JsonName("isFloatingPlayerEnabled")
    private var isFloatingPlayerEnabled: Boolean? = false

    @JsonName("lastVer")
    var lastVer = 0

    @JsonName("localNotificationStrings")
    private var localNotificationStrings: LocalNotificationStrings? = null

    @JsonName("localNotificationThresh")
    private var localNotificationThresh = 0

    @JsonName("lockButtonsInLockMode")
    private var lockButtonsInLockMode = false

    @JsonName("packageName")
    private var packageName: String? = null

    /**
     * Field-by-field equality over every property, private ones included. Any field added to the
     * class must also be listed here, or two instances that differ only in that field compare
     * equal.
     */
    override fun equals(obj: Any?): Boolean {
        // The same reference is equal without walking the field list.
        if (this === obj) return true
        // The `is` check also accepts subclasses. A null obj fails it, so an instance never equals
        // null.
        if (obj !is Sysinfo) {
            return false
        }
        // Kotlin's != on nullable values is null-safe: two nulls match, null against non-null does
        // not, and otherwise the left value's equals decides.
        if (initFrag != obj.initFrag) return false
        if (acpsUUID != obj.acpsUUID) return false
        // List equality checks size and then elements in order, so the same entries in a different
        // order make two configs unequal. A null list and an empty list are also unequal.
        if (traceWhitelist != obj.traceWhitelist) return false
        if (availablePopularArtistsCountries != obj.availablePopularArtistsCountries) return false
        if (contentLimited != obj.contentLimited) return false
        // Nested setting objects are compared through their own equals, so this check is only as
        // deep as those classes make it.
        if (pointsClubSetting != obj.pointsClubSetting) return false
        if (acpsv2Enable != obj.acpsv2Enable) return false
        if (loadNextDataDelay != obj.loadNextDataDelay) return false
        if (pipSupport != obj.pipSupport) return false
        if (sendPlayerHTMLTrace != obj.sendPlayerHTMLTrace) return false
        if (MBNowSearchSetting != obj.MBNowSearchSetting) return false
        if (playerCCModeEnable != obj.playerCCModeEnable) return false
        if (crossAppLoginSetting != obj.crossAppLoginSetting) return false
        if (crossAppLoginBannerContent != obj.crossAppLoginBannerContent) return false
        if (loginBannerContent != obj.loginBannerContent) return false
        if (authConnectMbIdBannerContent != obj.authConnectMbIdBannerContent) return false
        if (promoteEMSBannerContent != obj.promoteEMSBannerContent) return false
        if (enableMbIdCTA != obj.enableMbIdCTA) return false
        if (shouldUseStuckTopLoginBanner != obj.shouldUseStuckTopLoginBanner) return false
        if (allPageBanner != obj.allPageBanner) return false
        if (onBoardingEmailAutoCompleteContent != obj.onBoardingEmailAutoCompleteContent) return false
        if (browserPlayStoreUrl != obj.browserPlayStoreUrl) return false
        if (mbIdConnectForceClose != obj.mbIdConnectForceClose) return false
        if (supportAuthConnection != obj.supportAuthConnection) return false
        if (onboardingAuthConnection != obj.onboardingAuthConnection) return false
        // obj's private fields are readable here because Kotlin privacy is per class, not per
        // instance, and the smart cast from the type check gives obj the Sysinfo type.
        if (isMbIdEnable != obj.isMbIdEnable) return false
        if (onBoardingLoginMethod != obj.onBoardingLoginMethod) return false
        if (shouldShowKeyboard != obj.shouldShowKeyboard) return false
        if (ad != obj.ad) return false
        if (askCommentPromptEnable != obj.askCommentPromptEnable) return false
        if (askCommentPromptMsg != obj.askCommentPromptMsg) return false
        if (askCommentPromptTitle != obj.askCommentPromptTitle) return false
        if (askRateSession != obj.askRateSession) return false
        if (autoDownloadPodcast != obj.autoDownloadPodcast) return false
        if (autoFinishActivity != obj.autoFinishActivity) return false
        if (backfillBannerWithNative != obj.backfillBannerWithNative) return false
        if (crawlSettings != obj.crawlSettings) return false
        if (crawlerRetryLimit != obj.crawlerRetryLimit) return false
        if (earlyDurationShowPush != obj.earlyDurationShowPush) return false
        if (enableBetaTest != obj.enableBetaTest) return false
        if (enableChromeCastFeature != obj.enableChromeCastFeature) return false
        if (enableInstabug != obj.enableInstabug) return false
        if (enableMusicRecognition != obj.enableMusicRecognition) return false
        if (enableNativeBanner != obj.enableNativeBanner) return false
        if (enablePlayerStateMessage != obj.enablePlayerStateMessage) return false
        if (enableUninstallSurvey != obj.enableUninstallSurvey) return false
        if (faqUrl != obj.faqUrl) return false
        if (firstTab != obj.firstTab) return false
        if (forceVer != obj.forceVer) return false
        if (fullscreenNativeFrequency != obj.fullscreenNativeFrequency) return false
        if (fullscreenNativePopupFrequency != obj.fullscreenNativePopupFrequency) return false
        if (filterUpgradeUser != obj.filterUpgradeUser) return false
        if (googleSearchAutoCompleteApi != obj.googleSearchAutoCompleteApi) return false
        if (groupId != obj.groupId) return false
        if (isLotteryEventAndroidOnly != obj.isLotteryEventAndroidOnly) return false
        if (isSearchLyricsEnabled != obj.isSearchLyricsEnabled) return false
        // Compares two Boolean? values, so null against false counts as a difference.
        if (isFloatingPlayerEnabled != obj.isFloatingPlayerEnabled) return false
        if (lastVer != obj.lastVer) return false
        if (localNotificationStrings != obj.localNotificationStrings) return false
        if (localNotificationThresh != obj.localNotificationThresh) return false
        if (lockButtonsInLockMode != obj.lockButtonsInLockMode) return false
        if (logPodcastBannerImpression != obj.logPodcastBannerImpression) return false
        if (lowRamThreshold != obj.lowRamThreshold) return false
        if (nativeAfterIdleMinute != obj.nativeAfterIdleMinute) return false
        if (noFillIaa != obj.noFillIaa) return false
        if (packageName != obj.packageName) return false
        if (playerPodcastMembershipPromoteInfo != obj.playerPodcastMembershipPromoteInfo) return false
        if (playerPodcastMembershipPromotePlayThreshold != obj.playerPodcastMembershipPromotePlayThreshold) return false
        if (playerUrl != obj.playerUrl) return false
        if (playlistSettings != obj.playlistSettings) return false
        if (podcastCategoryTable != obj.podcastCategoryTable) return false
        if (promoteLoginSettings != obj.promoteLoginSettings) return false
        if (promoteLoginContent != obj.promoteLoginContent) return false
        if (reviewPrompt != obj.reviewPrompt) return false
        if (retryOnFailure != obj.retryOnFailure) return false
        if (searchAutoCompleteApi != obj.searchAutoCompleteApi) return false
        if (searchLyricConfig != obj.searchLyricConfig) return false
        if (shouldAutoFinishInBackground != obj.shouldAutoFinishInBackground) return false
        if (shouldShowBannerAndNative != obj.shouldShowBannerAndNative) return false
        if (shouldShowThirdPartyAd != obj.shouldShowThirdPartyAd) return false
        if (shouldShowFiveStarButton != obj.shouldShowFiveStarButton) return false
        if (shouldShowShareItem != obj.shouldShowShareItem) return false
        if (shouldTraceForLowMemory != obj.shouldTraceForLowMemory) return false
        if (showAdAfterSearch != obj.showAdAfterSearch) return false
        if (showAlarmClockPromotionHour != obj.showAlarmClockPromotionHour) return false
        if (showDraritra != obj.showDraritra) return false
        if (showDialogWithNativeAd != obj.showDialogWithNativeAd) return false
        if (showFullscreenNative != obj.showFullscreenNative) return false
        if (showFullscreenNativeNav != obj.showFullscreenNativeNav) return false
        if (showFullscreenNativeSessionStart != obj.showFullscreenNativeSessionStart) return false
        if (showFullscreenNativeSys != obj.showFullscreenNativeSys) return false
        if (showHintMultitasking != obj.showHintMultitasking) return false
        if (showMultitaskingWhenFirstLeave != obj.showMultitaskingWhenFirstLeave) return false
        if (showNativeAdWithPlayer != obj.showNativeAdWithPlayer) return false
        if (showNewFaq != obj.showNewFaq) return false
        if (showPlayerNote != obj.showPlayerNote) return false
        if (showPodcastTab != obj.showPodcastTab) return false
        if (showSponsorTab != obj.showSponsorTab) return false
        if (showSocialFeedTab != obj.showSocialFeedTab) return false
        if (showWebTab != obj.showWebTab) return false
        if (showTVTab != obj.showTVTab) return false
        if (showUserAgnet != obj.showUserAgnet) return false
        if (shouldLoginFirst != obj.shouldLoginFirst) return false
        if (socialFeed != obj.socialFeed) return false
        if (soundcloudClientId != obj.soundcloudClientId) return false
        if (storeUrl != obj.storeUrl) return false
        if (supportedBackupAppIds != obj.supportedBackupAppIds) return false
        if (timestamp != obj.timestamp) return false
        if (unloginAdPosition != obj.unloginAdPosition) return false
        if (useLocalNotification != obj.useLocalNotification) return false
        if (userSettingsSchema != obj.userSettingsSchema) return false
        if (voteForFeaturesUrl != obj.voteForFeaturesUrl) return false
        if (recommendPlaylistToChampion != obj.recommendPlaylistToChampion) return false
        if (editNameDialogTitle != obj.editNameDialogTitle) return false
        if (editNameDialogContent != obj.editNameDialogContent) return false
        if (spreakerPodcastCategory != obj.spreakerPodcastCategory) return false
        if (emsEnabled != obj.emsEnabled) return false
        if (emsBlockDomain != obj.emsBlockDomain) return false
        if (emsDialogTriggerTimeInterval != obj.emsDialogTriggerTimeInterval) return false
        if (emsEmbeddedImage != obj.emsEmbeddedImage) return false
        if (settingPromotePage != obj.settingPromotePage) return false
        if (showYoutubePlayerAd != obj.showYoutubePlayerAd) return false
        if (shouldShowNewPromptNewPage != obj.shouldShowNewPromptNewPage) return false
        if (promptNewPage != obj.promptNewPage) return false
        if (forceEmsDialog != obj.forceEmsDialog) return false
        if (onBoardingLogin != obj.onBoardingLogin) return false
        if (notLoginOnBoarding != obj.notLoginOnBoarding) return false
        if (demoContent != obj.demoContent) return false
        if (showRelatedPodcast != obj.showRelatedPodcast) return false
        if (showEpisodeComment != obj.showEpisodeComment) return false
        if (closeReviewExp != obj.closeReviewExp) return false
        if (reviewExpGroupbThres != obj.reviewExpGroupbThres) return false
        if (reviewExpGroupcThres != obj.reviewExpGroupcThres) return false
        if (endPlayIAA != obj.endPlayIAA) return false
        if (newToPodcastBannerIdx != obj.newToPodcastBannerIdx) return false
        if (shouldLoadNativeAd != obj.shouldLoadNativeAd) return false
        if (nimbusLimitValuePlayer != obj.nimbusLimitValuePlayer) return false
        if (nimbusLimitValueSession != obj.nimbusLimitValueSession) return false
        if (nimbusLimitValueLaunch != obj.nimbusLimitValueLaunch) return false
        if (nimbusLimitValueBanner != obj.nimbusLimitValueBanner) return false
        if (shouldShowReviewItem != obj.shouldShowReviewItem) return false
        if (shareText != obj.shareText) return false
        if (playerErrorUrl != obj.playerErrorUrl) return false
        if (disableCrawlerLimit != obj.disableCrawlerLimit) return false
        if (hourInterval != obj.hourInterval) return false
        if (sendResponseError != obj.sendResponseError) return false
        if (sendRequestError != obj.sendRequestError) return false
        if (sendThirdPartyError != obj.sendThirdPartyError) return false
        if (badSpreakerPodcaster != obj.badSpreakerPodcaster) return false
        if (enableBackupRestore != obj.enableBackupRestore) return false
        if (shouldSendNotificationPlayerTrace != obj.shouldSendNotificationPlayerTrace) return false
        if (showACPSIaaWithPlayer != obj.showACPSIaaWithPlayer) return false
        if (shareInAppText != obj.shareInAppText) return false
        if (setAddSongRecommendation != obj.setAddSongRecommendation) return false
        if (disableLocalLogin != obj.disableLocalLogin) return false
        if (userAgent != obj.userAgent) return false
        if (shouldInitAllTab != obj.shouldInitAllTab) return false
        if (personalizedLocalPush != obj.personalizedLocalPush) return false
        if (isEmailLoginEnabled != obj.isEmailLoginEnabled) return false
        if (isSearchPodcastEnabled != obj.isSearchPodcastEnabled) return false
        if (leaveQuestionnaire != obj.leaveQuestionnaire) return false
        if (lastAd != obj.lastAd) return false
        if (enableAdInit != obj.enableAdInit) return false
        if (launchDelaySecond != obj.launchDelaySecond) return false
        if (adLimitMemory != obj.adLimitMemory) return false
        if (findPlaylistBtn != obj.findPlaylistBtn) return false
        if (currentEmail != obj.currentEmail) return false
        if (mbIdToke != obj.mbIdToke) return false
        if (mbVerifyCode != obj.mbVerifyCode) return false
        if (mbResendCoolDown != obj.mbResendCoolDown) return false
        if (mbChallengeResponse != obj.mbChallengeResponse) return false
        if (mbIdTargetPackage != obj.mbIdTargetPackage) return false
        if (favPodcastEpisode != obj.favPodcastEpisode) return false
        // Reached only when every listed field matched.
        return true
    }
}
