package lanmevia.mb32.model

import java.util.ArrayList
import unnamed.JsonField

// Declares the Sysinfo settings fields that are read from JSON and builds the toString text.
// Members declared elsewhere in the class that this code reads:
//   adLimitMemory: Long
//   badSpreakerPodcaster: List<Int>
//   closeReviewExp: Boolean
//   currentEmail: String
//   demoContent: DemoContent
//   disableCrawlerLimit: Int
//   disableLocalLogin: Boolean
//   editNameDialogContent: String
//   editNameDialogTitle: String
//   emsBlockDomain: ArrayList<String>
//   emsDialogTriggerTimeInterval: Int
//   emsEmbeddedImage: String
//   emsEnabled: Boolean
//   enableAdInit: Boolean
//   enableBackupRestore: Boolean
//   endPlayIAA: EndPlayIAA
//   favPodcastEpisode: ArrayList<String>
//   findPlaylistBtn: FindPlaylistBtn
//   forceEmsDialog: ForceEmsDialog
//   hourInterval: Int
//   isEmailLoginEnabled: Boolean
//   isSearchPodcastEnabled: Boolean
//   lastAd: LastAd
//   launchDelaySecond: Long
//   leaveQuestionnaire: LeaveQuestionnaire
//   logPodcastBannerImpression: Boolean
//   lowRamThreshold: Long
//   mbChallengeResponse: String
//   mbIdTargetPackage: String
//   mbIdToke: String
//   mbResendCoolDown: Int
//   mbVerifyCode: String
//   nativeAfterIdleMinute: Int
//   newToPodcastBannerIdx: Int
//   nimbusLimitValueBanner: Int


class Sysinfo  {
    var initFrag: String? = null
    var acpsUUID: String? = null

    /**
     * Null when the key is absent rather than an empty list, so readers must null-check before
     * iterating.
     */
    @JsonField("traceWhitelist") var traceWhitelist: ArrayList<Trace>? = null

    /**
     * Declared val with a null default, so Kotlin callers cannot reassign it. The same holds for
     * contentLimited, pointsClubSetting, acpsv2Enable, loadNextDataDelay and
     * onBoardingLoginMethod. When nothing sets them, they read null, false or 0.
     */
    @JsonField("availablePopularArtistsCountries")
    val availablePopularArtistsCountries: ArrayList<String>? = null

    @JsonField("contentLimited")
    val contentLimited: Boolean = false

    @JsonField("pointsClubSetting")
    val pointsClubSetting: PointsClubSetting? = null

    @JsonField("acpsv2Enable")
    val acpsv2Enable: Boolean = false

    /**
     * Defaults to 0 when the key is not bound.
     */
    @JsonField("loadNextDataDelay")
    val loadNextDataDelay: Int = 0

    /**
     * Stays null if the payload omits "pipSupport"; there is no non-null fallback object.
     */
    @JsonField("pipSupport") var pipSupport: PipSupport? = null
    @JsonField("sendPlayerHTMLTrace") var sendPlayerHTMLTrace = false
    /**
     * The JSON key starts lowercase while the property starts with "MB". The annotation string is
     * the key to keep in step with the payload. The property, and its label in toString, can be
     * renamed separately.
     */
    @JsonField("mbNowSearchSetting") var MBNowSearchSetting = false
    @JsonField("playerCCModeEnable") var playerCCModeEnable = false

    /**
     * Each nested settings or banner content object below defaults to null. An omitted key yields
     * null, not an empty instance.
     */
    @JsonField("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent? = null

    @JsonField("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent? = null

    @JsonField("loginBannerContent")
    var loginBannerContent: BannerContent? = null

    @JsonField("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent? = null

    @JsonField("promoteEMSBannerContent")
    var promoteEMSBannerContent: BannerContent? = null

    /**
     * Like the other plain Boolean flags in this class, this one defaults to false, so a missing
     * key reads the same as an explicit false.
     */
    @JsonField("enableMbIdCTA")
    var enableMbIdCTA = false
    @JsonField("shouldUseStuckTopLoginBanner") var shouldUseStuckTopLoginBanner = false
    @JsonField("allPageBanner") var allPageBanner = false

    @JsonField("onBoardingEmailAutoCompleteContent")
    var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null

    /**
     * Null when absent; no fallback URL is supplied here.
     */
    @JsonField("browserPlayStoreUrl")
    var browserPlayStoreUrl: String? = null


    @JsonField("mbIdConnectForceClose")
    var mbIdConnectForceClose = false

    @JsonField("supportAuthConnection")
    var supportAuthConnection = false

    @JsonField("onboardingAuthConnection")
    var onboardingAuthConnection = false

    /**
     * The key "enableMbIdLogin" and the property name isMbIdEnable differ. Search the payload by
     * the annotation string, not the property name.
     */
    @JsonField("enableMbIdLogin")
    var isMbIdEnable = false

    /**
     * A val Int with default 0, so 0 is what callers see when the payload omits the key.
     */
    @JsonField("onBoardingLoginMethod") val onBoardingLoginMethod : Int = 0
    @JsonField("shouldShowKeyboard") var shouldShowKeyboard = false

    /**
     * Nested ad settings. Null when the key is missing.
     */
    @JsonField("ad") var ad: AdModel? = null
    /**
     * From here on, several keys use snake_case (ask_comment_prompt_*, auto_download_podcast,
     * crawl_settings, first_tab) while the properties are camelCase. The annotation text must
     * match the payload exactly.
     */
    @JsonField("ask_comment_prompt_enable") var askCommentPromptEnable: Boolean = false
    @JsonField("ask_comment_prompt_msg") var askCommentPromptMsg: String? = null
    @JsonField("ask_comment_prompt_title") var askCommentPromptTitle: String? = null
    /**
     * Int fields such as this one default to 0 when the key is missing, so 0 cannot be told apart
     * from an omitted value.
     */
    @JsonField("askRateSession") var askRateSession: Int = 0
    @JsonField("auto_download_podcast") var autoDownloadPodcast: Boolean = false
    @JsonField("autoFinishActivity") var autoFinishActivity: Boolean = false
    @JsonField("backfillBannerWithNative") var backfillBannerWithNative: Boolean = false
    @JsonField("crawl_settings") var crawlSettings: CrawlSettings? = null
    @JsonField("crawlerRetryLimit") var crawlerRetryLimit: Int = 0
    @JsonField("earlyDurationShowPush") var earlyDurationShowPush: Int = 0
    @JsonField("enableBetaTest") var enableBetaTest: Boolean = false
    @JsonField("enableChromeCastFeature") var enableChromeCastFeature: Boolean = false
    @JsonField("enableInstabug") var enableInstabug: Boolean = false
    @JsonField("enableMusicRecognition") var enableMusicRecognition: Boolean = false
    @JsonField("enableNativeBanner") var enableNativeBanner: Boolean = false
    @JsonField("enablePlayerStateMessage") var enablePlayerStateMessage: Boolean = false
    @JsonField("enableUninstallSurvey") var enableUninstallSurvey: Boolean = false
    @JsonField("faqUrl") var faqUrl: String? = null
    /**
     * Nullable unlike the other Int fields, so an absent key (null) can be told apart from an
     * explicit 0. Callers must handle null.
     */
    @JsonField("first_tab") var firstTab: Int? = null
    /**
     * Defaults to 0, like lastVer. Any comparison against an app version number will see 0 when
     * the key is missing.
     */
    @JsonField("forceVer") var forceVer: Int = 0
    @JsonField("fullscreenNativeFrequency") var fullscreenNativeFrequency: Int = 0
    @JsonField("fullscreenNativePopupFrequency") var fullscreenNativePopupFrequency: Int = 0
    @JsonField("filterUpgradeUser") var filterUpgradeUser = false
    @JsonField("googleSearchAutoCompleteApi") var googleSearchAutoCompleteApi: String? = null
    @JsonField("groupId") var groupId: String? = null
    @JsonField("isLotteryEventAndroidOnly") var isLotteryEventAndroidOnly = false
    @JsonField("isSearchLyricsEnabled") var isSearchLyricsEnabled: Boolean = false
    /**
     * Nullable Boolean, unlike the other flags here, which default to false. Null means the key
     * was not bound, so it is a third state callers must handle before treating it as true or
     * false.
     */
    @JsonField("isFloatingPlayerEnabled") var isFloatingPlayerEnabled: Boolean? = null
    @JsonField("lastVer") var lastVer: Int = 0
    /**
     * Null when absent; no built-in fallback strings are provided.
     */
    @JsonField("localNotificationStrings") var localNotificationStrings: LocalNotificationStrings? = null
    @JsonField("localNotificationThresh") var localNotificationThresh: Int = 0
    @JsonField("lockButtonsInLockMode") var lockButtonsInLockMode: Boolean = false
    @JsonField("packageName") var packageName: String? = null

    /**
     * Lists every field in a fixed order, including the members declared elsewhere in the class. A
     * field added to the class shows up here only if it is also added to this template. Nested
     * objects print through their own toString, and null references print as "null".
     */
    override fun toString(): String {
        return "Sysinfo(initFrag=$initFrag, acpsUUID=$acpsUUID, traceWhitelist=$traceWhitelist, availablePopularArtistsCountries=$availablePopularArtistsCountries, contentLimited=$contentLimited, pointsClubSetting=$pointsClubSetting, acpsv2Enable=$acpsv2Enable, loadNextDataDelay=$loadNextDataDelay, pipSupport=$pipSupport, sendPlayerHTMLTrace=$sendPlayerHTMLTrace, MBNowSearchSetting=$MBNowSearchSetting, playerCCModeEnable=$playerCCModeEnable, crossAppLoginSetting=$crossAppLoginSetting, crossAppLoginBannerContent=$crossAppLoginBannerContent, loginBannerContent=$loginBannerContent, authConnectMbIdBannerContent=$authConnectMbIdBannerContent, promoteEMSBannerContent=$promoteEMSBannerContent, enableMbIdCTA=$enableMbIdCTA, shouldUseStuckTopLoginBanner=$shouldUseStuckTopLoginBanner, allPageBanner=$allPageBanner, onBoardingEmailAutoCompleteContent=$onBoardingEmailAutoCompleteContent, browserPlayStoreUrl=$browserPlayStoreUrl, mbIdConnectForceClose=$mbIdConnectForceClose, supportAuthConnection=$supportAuthConnection, onboardingAuthConnection=$onboardingAuthConnection, isMbIdEnable=$isMbIdEnable, onBoardingLoginMethod=$onBoardingLoginMethod, shouldShowKeyboard=$shouldShowKeyboard, ad=$ad, askCommentPromptEnable=$askCommentPromptEnable, askCommentPromptMsg=$askCommentPromptMsg, askCommentPromptTitle=$askCommentPromptTitle, askRateSession=$askRateSession, autoDownloadPodcast=$autoDownloadPodcast, autoFinishActivity=$autoFinishActivity, backfillBannerWithNative=$backfillBannerWithNative, crawlSettings=$crawlSettings, crawlerRetryLimit=$crawlerRetryLimit, earlyDurationShowPush=$earlyDurationShowPush, enableBetaTest=$enableBetaTest, enableChromeCastFeature=$enableChromeCastFeature, enableInstabug=$enableInstabug, enableMusicRecognition=$enableMusicRecognition, enableNativeBanner=$enableNativeBanner, enablePlayerStateMessage=$enablePlayerStateMessage, enableUninstallSurvey=$enableUninstallSurvey, faqUrl=$faqUrl, firstTab=$firstTab, forceVer=$forceVer, fullscreenNativeFrequency=$fullscreenNativeFrequency, fullscreenNativePopupFrequency=$fullscreenNativePopupFrequency, filterUpgradeUser=$filterUpgradeUser, googleSearchAutoCompleteApi=$googleSearchAutoCompleteApi, groupId=$groupId, isLotteryEventAndroidOnly=$isLotteryEventAndroidOnly, isSearchLyricsEnabled=$isSearchLyricsEnabled, isFloatingPlayerEnabled=$isFloatingPlayerEnabled, lastVer=$lastVer, localNotificationStrings=$localNotificationStrings, localNotificationThresh=$localNotificationThresh, lockButtonsInLockMode=$lockButtonsInLockMode, logPodcastBannerImpression=$logPodcastBannerImpression, lowRamThreshold=$lowRamThreshold, nativeAfterIdleMinute=$nativeAfterIdleMinute, noFillIaa=$noFillIaa, packageName=$packageName, playerPodcastMembershipPromoteInfo=$playerPodcastMembershipPromoteInfo, playerPodcastMembershipPromotePlayThreshold=$playerPodcastMembershipPromotePlayThreshold, playerUrl=$playerUrl, playlistSettings=$playlistSettings, podcastCategoryTable=$podcastCategoryTable, promoteLoginSettings=$promoteLoginSettings, promoteLoginContent=$promoteLoginContent, reviewPrompt=$reviewPrompt, retryOnFailure=$retryOnFailure, searchAutoCompleteApi=$searchAutoCompleteApi, searchLyricConfig=$searchLyricConfig, shouldAutoFinishInBackground=$shouldAutoFinishInBackground, shouldShowBannerAndNative=$shouldShowBannerAndNative, shouldShowThirdPartyAd=$shouldShowThirdPartyAd, shouldShowFiveStarButton=$shouldShowFiveStarButton, shouldShowShareItem=$shouldShowShareItem, shouldTraceForLowMemory=$shouldTraceForLowMemory, showAdAfterSearch=$showAdAfterSearch, showAlarmClockPromotionHour=$showAlarmClockPromotionHour, showDraritra=$showDraritra, showDialogWithNativeAd=$showDialogWithNativeAd, showFullscreenNative=$showFullscreenNative, showFullscreenNativeNav=$showFullscreenNativeNav, showFullscreenNativeSessionStart=$showFullscreenNativeSessionStart, showFullscreenNativeSys=$showFullscreenNativeSys, showHintMultitasking=$showHintMultitasking, showMultitaskingWhenFirstLeave=$showMultitaskingWhenFirstLeave, showNativeAdWithPlayer=$showNativeAdWithPlayer, showNewFaq=$showNewFaq, showPlayerNote=$showPlayerNote, showPodcastTab=$showPodcastTab, showSponsorTab=$showSponsorTab, showSocialFeedTab=$showSocialFeedTab, showWebTab=$showWebTab, showTVTab=$showTVTab, showUserAgnet=$showUserAgnet, shouldLoginFirst=$shouldLoginFirst, socialFeed=$socialFeed, soundcloudClientId=$soundcloudClientId, storeUrl=$storeUrl, supportedBackupAppIds=$supportedBackupAppIds, timestamp=$timestamp, unloginAdPosition=$unloginAdPosition, useLocalNotification=$useLocalNotification, userSettingsSchema=$userSettingsSchema, voteForFeaturesUrl=$voteForFeaturesUrl, recommendPlaylistToChampion=$recommendPlaylistToChampion, editNameDialogTitle=$editNameDialogTitle, editNameDialogContent=$editNameDialogContent, spreakerPodcastCategory=$spreakerPodcastCategory, emsEnabled=$emsEnabled, emsBlockDomain=$emsBlockDomain, emsDialogTriggerTimeInterval=$emsDialogTriggerTimeInterval, emsEmbeddedImage=$emsEmbeddedImage, settingPromotePage=$settingPromotePage, showYoutubePlayerAd=$showYoutubePlayerAd, shouldShowNewPromptNewPage=$shouldShowNewPromptNewPage, promptNewPage=$promptNewPage, forceEmsDialog=$forceEmsDialog, onBoardingLogin=$onBoardingLogin, notLoginOnBoarding=$notLoginOnBoarding, demoContent=$demoContent, showRelatedPodcast=$showRelatedPodcast, showEpisodeComment=$showEpisodeComment, closeReviewExp=$closeReviewExp, reviewExpGroupbThres=$reviewExpGroupbThres, reviewExpGroupcThres=$reviewExpGroupcThres, endPlayIAA=$endPlayIAA, newToPodcastBannerIdx=$newToPodcastBannerIdx, shouldLoadNativeAd=$shouldLoadNativeAd, nimbusLimitValuePlayer=$nimbusLimitValuePlayer, nimbusLimitValueSession=$nimbusLimitValueSession, nimbusLimitValueLaunch=$nimbusLimitValueLaunch, nimbusLimitValueBanner=$nimbusLimitValueBanner, shouldShowReviewItem=$shouldShowReviewItem, shareText=$shareText, playerErrorUrl=$playerErrorUrl, disableCrawlerLimit=$disableCrawlerLimit, hourInterval=$hourInterval, sendResponseError=$sendResponseError, sendRequestError=$sendRequestError, sendThirdPartyError=$sendThirdPartyError, badSpreakerPodcaster=$badSpreakerPodcaster, enableBackupRestore=$enableBackupRestore, shouldSendNotificationPlayerTrace=$shouldSendNotificationPlayerTrace, showACPSIaaWithPlayer=$showACPSIaaWithPlayer, shareInAppText=$shareInAppText, setAddSongRecommendation=$setAddSongRecommendation, disableLocalLogin=$disableLocalLogin, userAgent=$userAgent, shouldInitAllTab=$shouldInitAllTab, personalizedLocalPush=$personalizedLocalPush, isEmailLoginEnabled=$isEmailLoginEnabled, isSearchPodcastEnabled=$isSearchPodcastEnabled, leaveQuestionnaire=$leaveQuestionnaire, lastAd=$lastAd, enableAdInit=$enableAdInit, launchDelaySecond=$launchDelaySecond, adLimitMemory=$adLimitMemory, findPlaylistBtn=$findPlaylistBtn, currentEmail=$currentEmail, mbIdToke=$mbIdToke, mbVerifyCode=$mbVerifyCode, mbResendCoolDown=$mbResendCoolDown, mbChallengeResponse=$mbChallengeResponse, mbIdTargetPackage=$mbIdTargetPackage, favPodcastEpisode=$favPodcastEpisode)"
    }
}
