package lanmevia.mb32.model

import java.util.ArrayList
import unnamed.SerializedKey

class Sysinfo {
    private var initFrag: String = ""
    private var acpsUUID: String = ""
    /**
     * The element type's hashCode decides this field's share of the hash, since the list hash is
     * built from its elements.
     */
    @SerializedKey("traceWhitelist")
    private var traceWhitelist: ArrayList<Trace> = ArrayList()
    @SerializedKey("availablePopularArtistsCountries")
    private val availablePopularArtistsCountries: ArrayList<String> = ArrayList()
    @SerializedKey("contentLimited")
    private val contentLimited: Boolean = false
    @SerializedKey("pointsClubSetting")
    private val pointsClubSetting: PointsClubSetting = PointsClubSetting()
    @SerializedKey("acpsv2Enable")
    private val acpsv2Enable: Boolean = false
    @SerializedKey("loadNextDataDelay")
    private val loadNextDataDelay: Int = 0
    @SerializedKey("pipSupport")
    private var pipSupport: PipSupport = PipSupport()
    @SerializedKey("sendPlayerHTMLTrace")
    private var sendPlayerHTMLTrace: Boolean = false
    @SerializedKey("mbNowSearchSetting")
    private var MBNowSearchSetting: Boolean = false
    @SerializedKey("playerCCModeEnable")
    private var playerCCModeEnable: Boolean = false
    /**
     * Null means the setting is absent. It contributes 0 to hashCode, while a present value
     * contributes its own hash.
     */
    @SerializedKey("crossAppLoginSetting")
    private var crossAppLoginSetting: CrossAppSettingContent? = null
    @SerializedKey("crossAppLoginBannerContent")
    private var crossAppLoginBannerContent: BannerContent? = null
    @SerializedKey("loginBannerContent")
    private var loginBannerContent: BannerContent? = null
    @SerializedKey("authConnectMbIdBannerContent")
    private var authConnectMbIdBannerContent: BannerContent? = null
    @SerializedKey("promoteEMSBannerContent")
    private var promoteEMSBannerContent: BannerContent? = null
    @SerializedKey("enableMbIdCTA")
    private var enableMbIdCTA: Boolean = false

    @SerializedKey("shouldUseStuckTopLoginBanner")
    private var shouldUseStuckTopLoginBanner: Boolean = false

    @SerializedKey("allPageBanner")
    private var allPageBanner: Boolean = false
    @SerializedKey("onBoardingEmailAutoCompleteContent")
    private var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent =
        OnBoardingEmailAutoCompleteContent()
    @SerializedKey("browserPlayStoreUrl")
    private var browserPlayStoreUrl: String = ""
    @SerializedKey("mbIdConnectForceClose")
    private var mbIdConnectForceClose: Boolean = false

    // users can connect their facebook, google, or twitter account without ordering
    @SerializedKey("supportAuthConnection")
    private var supportAuthConnection: Boolean = false

    @SerializedKey("onboardingAuthConnection")
    private var onboardingAuthConnection: Boolean = false

    /**
     * The key string and the property name differ here. The key is what appears in the serialized
     * form, so renaming the property alone leaves the key as is.
     */
    @SerializedKey("enableMbIdLogin")
    private var isMbIdEnable: Boolean = false

    @SerializedKey("onBoardingLoginMethod")
    private val onBoardingLoginMethod: Int = 0

    @SerializedKey("shouldShowKeyboard")
    private var shouldShowKeyboard = false

    @SerializedKey("ad")
    private var ad: AdModel = AdModel()

    /**
     * Keys in this group are snake_case while the properties are camelCase. Only the annotation
     * string ties each property to its key.
     */
    @SerializedKey("ask_comment_prompt_enable")
    private var askCommentPromptEnable: Boolean = false
    @SerializedKey("ask_comment_prompt_msg")
    private var askCommentPromptMsg: String = ""
    @SerializedKey("ask_comment_prompt_title")
    private var askCommentPromptTitle: String = ""
    @SerializedKey("askRateSession")
    private var askRateSession: Int = 0
    @SerializedKey("auto_download_podcast")
    private var autoDownloadPodcast: Boolean = false
    @SerializedKey("autoFinishActivity")
    private var autoFinishActivity: Boolean = false
    @SerializedKey("backfillBannerWithNative")
    private var backfillBannerWithNative: Boolean = false
    @SerializedKey("crawl_settings")
    private var crawlSettings: CrawlSettings = CrawlSettings()
    @SerializedKey("crawlerRetryLimit")
    private var crawlerRetryLimit: Int = 0
    @SerializedKey("earlyDurationShowPush")
    private var earlyDurationShowPush: Int = 0

    @SerializedKey("enableBetaTest")
    private var enableBetaTest: Boolean = false
    @SerializedKey("enableChromeCastFeature")
    private var enableChromeCastFeature: Boolean = false
    @SerializedKey("enableInstabug")
    private var enableInstabug = false

    @SerializedKey("enableMusicRecognition")
    private var enableMusicRecognition: Boolean = false

    @SerializedKey("enableNativeBanner")
    private var enableNativeBanner: Boolean = false
    @SerializedKey("enablePlayerStateMessage")
    private var enablePlayerStateMessage: Boolean = false

    @SerializedKey("enableUninstallSurvey")
    private var enableUninstallSurvey: Boolean = false

    @SerializedKey("faqUrl")
    private var faqUrl: String = ""
    /**
     * Null is kept distinct from any tab index in the field, though hashCode treats null like 0.
     */
    @SerializedKey("first_tab")
    private var firstTab: Int? = null
    @SerializedKey("forceVer")
    private var forceVer: Int = 0
    @SerializedKey("fullscreenNativeFrequency")
    private var fullscreenNativeFrequency: Int = 0

    @SerializedKey("fullscreenNativePopupFrequency")
    private var fullscreenNativePopupFrequency: Int = 0

    @SerializedKey("filterUpgradeUser")
    private var filterUpgradeUser: Boolean = false
    @SerializedKey("googleSearchAutoCompleteApi")
    private var googleSearchAutoCompleteApi: String = ""
    @SerializedKey("groupId")
    private var groupId = ""
    @SerializedKey("isLotteryEventAndroidOnly")
    private var isLotteryEventAndroidOnly: Boolean = false
    @SerializedKey("isSearchLyricsEnabled")
    private var isSearchLyricsEnabled: Boolean = false
    /**
     * Nullable on purpose: null, true and false are three distinct states here, and hashCode keeps
     * them apart (0, 1231, 1237).
     */
    @SerializedKey("isFloatingPlayerEnabled")
    private var isFloatingPlayerEnabled: Boolean? = null
    @SerializedKey("lastVer")
    private var lastVer: Int = 0

    @SerializedKey("localNotificationStrings")
    private var localNotificationStrings: LocalNotificationStrings = LocalNotificationStrings()

    @SerializedKey("localNotificationThresh")
    private var localNotificationThresh: Int = 0

    @SerializedKey("lockButtonsInLockMode")
    private var lockButtonsInLockMode = false

    @SerializedKey("packageName")
    private var packageName: String = ""

    // Each Boolean contributes 1 or 0 to the hash.
    override fun hashCode(): Int {
        // The order of these steps is part of the result: each step multiplies everything so far
        // by 31, so moving a line changes the hash of every instance. Int arithmetic wraps on
        // overflow without error. For example, after about seven steps the running value passes
        // Int.MAX_VALUE and continues modulo 2^32.
        var result = initFrag.hashCode()
        result = 31 * result + acpsUUID.hashCode()
        // List hashes depend on element order and on each element's hashCode. An empty list
        // contributes 1, not 0, so an empty whitelist and an absent one cannot be told apart only
        // by a zero.
        result = 31 * result + traceWhitelist.hashCode()
        result = 31 * result + availablePopularArtistsCountries.hashCode()
        // A Boolean changed at step k shifts the final hash by 31^(steps remaining), modulo 2^32.
        // Only the last step's field moves the result by exactly its own hash difference.
        result = 31 * result + (if (contentLimited) 1 else 0)
        result = 31 * result + pointsClubSetting.hashCode()
        result = 31 * result + (if (acpsv2Enable) 1 else 0)
        // Int settings are added as they are, not hashed. For example, loadNextDataDelay of 5
        // instead of 0 shifts the result by 5 at this step, by 155 after the next step, and by
        // 5·31^n after n further steps, modulo 2^32.
        result = 31 * result + loadNextDataDelay
        result = 31 * result + pipSupport.hashCode()
        result = 31 * result + (if (sendPlayerHTMLTrace) 1 else 0)
        result = 31 * result + (if (MBNowSearchSetting) 1 else 0)
        result = 31 * result + (if (playerCCModeEnable) 1 else 0)
        // The five nullable settings from here on each add 0 when absent, the same as a present
        // value whose own hashCode happens to be 0.
        result = 31 * result + (crossAppLoginSetting?.hashCode() ?: 0)
        result = 31 * result + (crossAppLoginBannerContent?.hashCode() ?: 0)
        result = 31 * result + (loginBannerContent?.hashCode() ?: 0)
        result = 31 * result + (authConnectMbIdBannerContent?.hashCode() ?: 0)
        result = 31 * result + (promoteEMSBannerContent?.hashCode() ?: 0)
        result = 31 * result + (if (enableMbIdCTA) 1 else 0)
        result = 31 * result + (if (shouldUseStuckTopLoginBanner) 1 else 0)
        result = 31 * result + (if (allPageBanner) 1 else 0)
        result = 31 * result + onBoardingEmailAutoCompleteContent.hashCode()
        result = 31 * result + browserPlayStoreUrl.hashCode()
        result = 31 * result + (if (mbIdConnectForceClose) 1 else 0)
        result = 31 * result + (if (supportAuthConnection) 1 else 0)
        result = 31 * result + (if (onboardingAuthConnection) 1 else 0)
        result = 31 * result + (if (isMbIdEnable) 1 else 0)
        // Added as a raw Int like the other numeric settings, so negative values reduce the
        // running result instead of raising an error.
        result = 31 * result + onBoardingLoginMethod
        result = 31 * result + (if (shouldShowKeyboard) 1 else 0)
        result = 31 * result + ad.hashCode()
        result = 31 * result + (if (askCommentPromptEnable) 1 else 0)
        result = 31 * result + askCommentPromptMsg.hashCode()
        result = 31 * result + askCommentPromptTitle.hashCode()
        result = 31 * result + askRateSession
        result = 31 * result + (if (autoDownloadPodcast) 1 else 0)
        result = 31 * result + (if (autoFinishActivity) 1 else 0)
        result = 31 * result + (if (backfillBannerWithNative) 1 else 0)
        result = 31 * result + crawlSettings.hashCode()
        result = 31 * result + crawlerRetryLimit
        result = 31 * result + earlyDurationShowPush
        result = 31 * result + (if (enableBetaTest) 1 else 0)
        result = 31 * result + (if (enableChromeCastFeature) 1 else 0)
        result = 31 * result + (if (enableInstabug) 1 else 0)
        result = 31 * result + (if (enableMusicRecognition) 1 else 0)
        result = 31 * result + (if (enableNativeBanner) 1 else 0)
        result = 31 * result + (if (enablePlayerStateMessage) 1 else 0)
        result = 31 * result + (if (enableUninstallSurvey) 1 else 0)
        result = 31 * result + faqUrl.hashCode()
        // A boxed Int hashes to its own value, so firstTab of null and firstTab of 0 both add 0
        // and give the same hash.
        result = 31 * result + (firstTab?.hashCode() ?: 0)
        result = 31 * result + forceVer
        result = 31 * result + fullscreenNativeFrequency
        result = 31 * result + fullscreenNativePopupFrequency
        result = 31 * result + (if (filterUpgradeUser) 1 else 0)
        result = 31 * result + googleSearchAutoCompleteApi.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (if (isLotteryEventAndroidOnly) 1 else 0)
        result = 31 * result + (if (isSearchLyricsEnabled) 1 else 0)
        // Unlike the plain Booleans, this nullable one goes through the boxed hashCode, so it
        // contributes 1231 for true, 1237 for false and 0 for null rather than 1 or 0.
        result = 31 * result + (isFloatingPlayerEnabled?.hashCode() ?: 0)
        result = 31 * result + lastVer
        result = 31 * result + localNotificationStrings.hashCode()
        result = 31 * result + localNotificationThresh
        result = 31 * result + (if (lockButtonsInLockMode) 1 else 0)
        result = 31 * result + (if (logPodcastBannerImpression) 1 else 0)
        result = 31 * result + lowRamThreshold.hashCode()
        result = 31 * result + nativeAfterIdleMinute
        result = 31 * result + noFillIaa.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + playerPodcastMembershipPromoteInfo.hashCode()
        result = 31 * result + playerPodcastMembershipPromotePlayThreshold
        result = 31 * result + playerUrl.hashCode()
        result = 31 * result + playlistSettings.hashCode()
        result = 31 * result + podcastCategoryTable.hashCode()
        result = 31 * result + promoteLoginSettings.hashCode()
        result = 31 * result + promoteLoginContent.hashCode()
        result = 31 * result + reviewPrompt.hashCode()
        result = 31 * result + (if (retryOnFailure) 1 else 0)
        result = 31 * result + searchAutoCompleteApi.hashCode()
        result = 31 * result + searchLyricConfig.hashCode()
        result = 31 * result + (if (shouldAutoFinishInBackground) 1 else 0)
        result = 31 * result + (if (shouldShowBannerAndNative) 1 else 0)
        result = 31 * result + (if (shouldShowThirdPartyAd) 1 else 0)
        result = 31 * result + (if (shouldShowFiveStarButton) 1 else 0)
        result = 31 * result + (if (shouldShowShareItem) 1 else 0)
        result = 31 * result + (if (shouldTraceForLowMemory) 1 else 0)
        result = 31 * result + (if (showAdAfterSearch) 1 else 0)
        result = 31 * result + showAlarmClockPromotionHour
        result = 31 * result + (if (showDraritra) 1 else 0)
        result = 31 * result + (if (showDialogWithNativeAd) 1 else 0)
        result = 31 * result + (if (showFullscreenNative) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeNav) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeSessionStart) 1 else 0)
        result = 31 * result + (if (showFullscreenNativeSys) 1 else 0)
        result = 31 * result + (if (showHintMultitasking) 1 else 0)
        result = 31 * result + (if (showMultitaskingWhenFirstLeave) 1 else 0)
        result = 31 * result + (if (showNativeAdWithPlayer) 1 else 0)
        result = 31 * result + (if (showNewFaq) 1 else 0)
        result = 31 * result + (if (showPlayerNote) 1 else 0)
        result = 31 * result + (if (showPodcastTab) 1 else 0)
        result = 31 * result + (if (showSponsorTab) 1 else 0)
        result = 31 * result + (if (showSocialFeedTab) 1 else 0)
        result = 31 * result + showWebTab.hashCode()
        result = 31 * result + (if (showTVTab) 1 else 0)
        result = 31 * result + (if (showUserAgnet) 1 else 0)
        result = 31 * result + (if (shouldLoginFirst) 1 else 0)
        result = 31 * result + socialFeed.hashCode()
        result = 31 * result + soundcloudClientId.hashCode()
        result = 31 * result + storeUrl.hashCode()
        result = 31 * result + supportedBackupAppIds.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + unloginAdPosition
        result = 31 * result + (if (useLocalNotification) 1 else 0)
        result = 31 * result + userSettingsSchema.hashCode()
        result = 31 * result + voteForFeaturesUrl.hashCode()
        result = 31 * result + recommendPlaylistToChampion
        result = 31 * result + editNameDialogTitle.hashCode()
        result = 31 * result + editNameDialogContent.hashCode()
        result = 31 * result + spreakerPodcastCategory
        result = 31 * result + (if (emsEnabled) 1 else 0)
        result = 31 * result + emsBlockDomain.hashCode()
        result = 31 * result + emsDialogTriggerTimeInterval
        result = 31 * result + emsEmbeddedImage.hashCode()
        result = 31 * result + settingPromotePage.hashCode()
        result = 31 * result + (if (showYoutubePlayerAd) 1 else 0)
        result = 31 * result + (if (shouldShowNewPromptNewPage) 1 else 0)
        result = 31 * result + promptNewPage.hashCode()
        result = 31 * result + forceEmsDialog.hashCode()
        result = 31 * result + onBoardingLogin.hashCode()
        result = 31 * result + notLoginOnBoarding.hashCode()
        result = 31 * result + demoContent.hashCode()
        result = 31 * result + (if (showRelatedPodcast) 1 else 0)
        result = 31 * result + (if (showEpisodeComment) 1 else 0)
        result = 31 * result + (if (closeReviewExp) 1 else 0)
        result = 31 * result + reviewExpGroupbThres
        result = 31 * result + reviewExpGroupcThres
        result = 31 * result + (endPlayIAA?.hashCode() ?: 0)
        result = 31 * result + newToPodcastBannerIdx
        result = 31 * result + (if (shouldLoadNativeAd) 1 else 0)
        result = 31 * result + nimbusLimitValuePlayer
        result = 31 * result + nimbusLimitValueSession
        result = 31 * result + nimbusLimitValueLaunch
        result = 31 * result + nimbusLimitValueBanner
        result = 31 * result + (if (shouldShowReviewItem) 1 else 0)
        result = 31 * result + shareText.hashCode()
        result = 31 * result + playerErrorUrl.hashCode()
        result = 31 * result + disableCrawlerLimit
        result = 31 * result + hourInterval
        result = 31 * result + (if (sendResponseError) 1 else 0)
        result = 31 * result + (if (sendRequestError) 1 else 0)
        result = 31 * result + (if (sendThirdPartyError) 1 else 0)
        result = 31 * result + badSpreakerPodcaster.hashCode()
        result = 31 * result + (if (enableBackupRestore) 1 else 0)
        result = 31 * result + (if (shouldSendNotificationPlayerTrace) 1 else 0)
        result = 31 * result + (if (showACPSIaaWithPlayer) 1 else 0)
        result = 31 * result + shareInAppText.hashCode()
        result = 31 * result + (if (setAddSongRecommendation) 1 else 0)
        result = 31 * result + (if (disableLocalLogin) 1 else 0)
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + (if (shouldInitAllTab) 1 else 0)
        result = 31 * result + personalizedLocalPush.hashCode()
        result = 31 * result + (if (isEmailLoginEnabled) 1 else 0)
        result = 31 * result + (if (isSearchPodcastEnabled) 1 else 0)
        result = 31 * result + leaveQuestionnaire.hashCode()
        result = 31 * result + lastAd.hashCode()
        result = 31 * result + (if (enableAdInit) 1 else 0)
        result = 31 * result + launchDelaySecond.hashCode()
        result = 31 * result + adLimitMemory.hashCode()
        result = 31 * result + findPlaylistBtn.hashCode()
        result = 31 * result + currentEmail.hashCode()
        result = 31 * result + mbIdToke.hashCode()
        result = 31 * result + mbVerifyCode.hashCode()
        result = 31 * result + mbResendCoolDown
        result = 31 * result + mbChallengeResponse.hashCode()
        result = 31 * result + mbIdTargetPackage.hashCode()
        result = 31 * result + favPodcastEpisode.hashCode()
        // Equal field values always give equal results. Unequal ones can still collide, for
        // example firstTab null against 0, or two lists of different contents with the same list
        // hash.
        return result
    }
}
