package lanmevia.mb32.model

import unnamed.SerializedKey

// This file shows part of the class Sysinfo. This part holds its backing fields, annotated for
// serialization, and the setters that write them. The listed members below are declared in
// other parts of the class and are used by the setters here.
//
// Members used here, declared in other parts:
// private var sendPlayerHTMLTrace: Boolean
// private var shouldUseStuckTopLoginBanner: Boolean
// private var supportAuthConnection: Boolean
// private var shouldShowKeyboard: Boolean
// private var shouldAutoFinishInBackground: Boolean
// private var shouldShowBannerAndNative: Boolean
// private var shouldShowThirdPartyAd: Boolean
// private var shouldShowFiveStarButton: Boolean
// private var shouldShowShareItem: Boolean
// private var shouldTraceForLowMemory: Boolean
// private var showAdAfterSearch: Boolean
// private var showAlarmClockPromotionHour: Int
// private var showDraritra: Boolean
// private var showDialogWithNativeAd: Boolean
// private var showFullscreenNative: Boolean
// private var showFullscreenNativeNav: Boolean
// private var showFullscreenNativeSessionStart: Boolean
// private var showFullscreenNativeSys: Boolean
// private var showHintMultitasking: Boolean
// private var showMultitaskingWhenFirstLeave: Boolean
// private var showNativeAdWithPlayer: Boolean
// private var showNewFaq: Boolean
// private var showPlayerNote: Boolean
// private var showPodcastTab: Boolean
// private var showSponsorTab: Boolean
// private var showSocialFeedTab: Boolean
// private var showTVTab: Boolean
// private var showUserAgnet: Boolean
// private var shouldLoginFirst: Boolean
// private var timestamp: Long
// private var unloginAdPosition: Int
// private var useLocalNotification: Boolean
// private var spreakerPodcastCategory: Int
// private var showYoutubePlayerAd: Boolean
// private var shouldShowNewPromptNewPage: Boolean
// private var showRelatedPodcast: Boolean
// private var showEpisodeComment: Boolean
// private var shouldLoadNativeAd: Boolean
// private var shouldShowReviewItem: Boolean
// private var sendResponseError: Boolean
// private var sendThirdPartyError: Boolean
// private var shouldSendNotificationPlayerTrace: Boolean
// private var showACPSIaaWithPlayer: Boolean
// private var setAddSongRecommendation: Boolean
// private var shouldInitAllTab: Boolean
// private var isSearchPodcastEnabled: Boolean
class Sysinfo {

    /**
     * Each setter in this part assigns its argument straight to the field, with no check,
     * conversion or side effect. The assignments are plain, so calling setters in any order gives
     * the same end state.
     */
    fun setMBNowSearchSetting(mbNowSearchSetting: Boolean) {
        this.MBNowSearchSetting = mbNowSearchSetting
    }

    fun setPlayerCCModeEnable(playerCCModeEnable: Boolean) {
        this.playerCCModeEnable = playerCCModeEnable
    }

    /**
     * The object is stored by reference. Changes the caller makes to it afterwards show through
     * this Sysinfo, and passing null drops the earlier object.
     */
    fun setCrossAppLoginSetting(crossAppLoginSetting: CrossAppSettingContent?) {
        this.crossAppLoginSetting = crossAppLoginSetting
    }

    fun setCrossAppLoginBannerContent(crossAppLoginBannerContent: BannerContent?) {
        this.crossAppLoginBannerContent = crossAppLoginBannerContent
    }

    fun setLoginBannerContent(loginBannerContent: BannerContent?) {
        this.loginBannerContent = loginBannerContent
    }

    fun setAuthConnectMbIdBannerContent(authConnectMbIdBannerContent: BannerContent?) {
        this.authConnectMbIdBannerContent = authConnectMbIdBannerContent
    }

    fun setPromoteEMSBannerContent(promoteEMSBannerContent: BannerContent?) {
        this.promoteEMSBannerContent = promoteEMSBannerContent
    }

    fun setEnableMbIdCTA(enableMbIdCTA: Boolean) {
        this.enableMbIdCTA = enableMbIdCTA
    }

    fun setMbIdConnectForceClose(mbIdConnectForceClose: Boolean) {
        this.mbIdConnectForceClose = mbIdConnectForceClose
    }

    fun setOnboardingAuthConnection(onboardingAuthConnection: Boolean) {
        this.onboardingAuthConnection = onboardingAuthConnection
    }

    /**
     * The parameter is named isMbIdEnable, but the setter name drops the "is". The field it writes
     * is serialized under "enableMbIdLogin".
     */
    fun setMbIdEnable(isMbIdEnable: Boolean) {
        this.isMbIdEnable = isMbIdEnable
    }

    /**
     * No range check happens here. Zero and negative counts are kept exactly as given, so any
     * lower or upper bound has to be enforced where the value is read.
     */
    fun setAskRateSession(askRateSession: Int) {
        this.askRateSession = askRateSession
    }

    fun setAutoDownloadPodcast(autoDownloadPodcast: Boolean) {
        this.autoDownloadPodcast = autoDownloadPodcast
    }

    fun setAutoFinishActivity(autoFinishActivity: Boolean) {
        this.autoFinishActivity = autoFinishActivity
    }

    fun setBackfillBannerWithNative(backfillBannerWithNative: Boolean) {
        this.backfillBannerWithNative = backfillBannerWithNative
    }

    /**
     * A retry limit of 0 or below is stored unchanged. Whatever a non-positive limit means is
     * decided by the code that reads it.
     */
    fun setCrawlerRetryLimit(crawlerRetryLimit: Int) {
        this.crawlerRetryLimit = crawlerRetryLimit
    }

    fun setEarlyDurationShowPush(earlyDurationShowPush: Int) {
        this.earlyDurationShowPush = earlyDurationShowPush
    }

    fun setEnableBetaTest(enableBetaTest: Boolean) {
        this.enableBetaTest = enableBetaTest
    }

    fun setEnableChromeCastFeature(enableChromeCastFeature: Boolean) {
        this.enableChromeCastFeature = enableChromeCastFeature
    }

    fun setEnableInstabug(enableInstabug: Boolean) {
        this.enableInstabug = enableInstabug
    }

    fun setEnableMusicRecognition(enableMusicRecognition: Boolean) {
        this.enableMusicRecognition = enableMusicRecognition
    }

    fun setEnableNativeBanner(enableNativeBanner: Boolean) {
        this.enableNativeBanner = enableNativeBanner
    }

    fun setEnablePlayerStateMessage(enablePlayerStateMessage: Boolean) {
        this.enablePlayerStateMessage = enablePlayerStateMessage
    }

    fun setEnableUninstallSurvey(enableUninstallSurvey: Boolean) {
        this.enableUninstallSurvey = enableUninstallSurvey
    }

    /**
     * Passing null stores null and clears any earlier value. Readers then see the same state as a
     * field that was never written.
     */
    fun setFirstTab(firstTab: Int?) {
        this.firstTab = firstTab
    }

    fun setForceVer(forceVer: Int) {
        this.forceVer = forceVer
    }

    /**
     * This frequency and the popup frequency below are independent Ints. Setting one does not
     * change the other.
     */
    fun setFullscreenNativeFrequency(fullscreenNativeFrequency: Int) {
        this.fullscreenNativeFrequency = fullscreenNativeFrequency
    }

    fun setFullscreenNativePopupFrequency(fullscreenNativePopupFrequency: Int) {
        this.fullscreenNativePopupFrequency = fullscreenNativePopupFrequency
    }

    fun setFilterUpgradeUser(filterUpgradeUser: Boolean) {
        this.filterUpgradeUser = filterUpgradeUser
    }

    /**
     * Setters for "is"-prefixed fields drop that prefix: setLotteryEventAndroidOnly writes
     * isLotteryEventAndroidOnly. The same pattern holds for the lyrics, floating-player,
     * email-login and podcast-search setters.
     */
    fun setLotteryEventAndroidOnly(isLotteryEventAndroidOnly: Boolean) {
        this.isLotteryEventAndroidOnly = isLotteryEventAndroidOnly
    }

    fun setSearchLyricsEnabled(isSearchLyricsEnabled: Boolean) {
        this.isSearchLyricsEnabled = isSearchLyricsEnabled
    }

    /**
     * Passing null returns this field to its unset third state. It does not turn the field to
     * false.
     */
    fun setFloatingPlayerEnabled(isFloatingPlayerEnabled: Boolean?) {
        this.isFloatingPlayerEnabled = isFloatingPlayerEnabled
    }

    fun setLastVer(lastVer: Int) {
        this.lastVer = lastVer
    }

    fun setLocalNotificationThresh(localNotificationThresh: Int) {
        this.localNotificationThresh = localNotificationThresh
    }

    fun setLockButtonsInLockMode(lockButtonsInLockMode: Boolean) {
        this.lockButtonsInLockMode = lockButtonsInLockMode
    }

    fun setLogPodcastBannerImpression(logPodcastBannerImpression: Boolean) {
        this.logPodcastBannerImpression = logPodcastBannerImpression
    }

    /**
     * The parameter is a Long to match the field. Callers holding an Int must widen it, for
     * example 512 becomes 512L.
     */
    fun setLowRamThreshold(lowRamThreshold: Long) {
        this.lowRamThreshold = lowRamThreshold
    }

    fun setNativeAfterIdleMinute(nativeAfterIdleMinute: Int) {
        this.nativeAfterIdleMinute = nativeAfterIdleMinute
    }

    fun setPlayerPodcastMembershipPromotePlayThreshold(playerPodcastMembershipPromotePlayThreshold: Int) {
        this.playerPodcastMembershipPromotePlayThreshold = playerPodcastMembershipPromotePlayThreshold
    }

    fun setRetryOnFailure(retryOnFailure: Boolean) {
        this.retryOnFailure = retryOnFailure
    }

    fun setRecommendPlaylistToChampion(recommendPlaylistToChampion: Int) {
        this.recommendPlaylistToChampion = recommendPlaylistToChampion
    }

    fun setEmsEnabled(emsEnabled: Boolean) {
        this.emsEnabled = emsEnabled
    }

    fun setEmsDialogTriggerTimeInterval(emsDialogTriggerTimeInterval: Int) {
        this.emsDialogTriggerTimeInterval = emsDialogTriggerTimeInterval
    }

    fun setCloseReviewExp(closeReviewExp: Boolean) {
        this.closeReviewExp = closeReviewExp
    }

    fun setReviewExpGroupbThres(reviewExpGroupbThres: Int) {
        this.reviewExpGroupbThres = reviewExpGroupbThres
    }

    fun setReviewExpGroupcThres(reviewExpGroupcThres: Int) {
        this.reviewExpGroupcThres = reviewExpGroupcThres
    }

    fun setEndPlayIAA(endPlayIAA: EndPlayIAA?) {
        this.endPlayIAA = endPlayIAA
    }

    /**
     * An index of 0 is the default and cannot be told apart from an explicit 0. Negative indexes
     * are also stored unchanged.
     */
    fun setNewToPodcastBannerIdx(newToPodcastBannerIdx: Int) {
        this.newToPodcastBannerIdx = newToPodcastBannerIdx
    }

    fun setNimbusLimitValuePlayer(nimbusLimitValuePlayer: Int) {
        this.nimbusLimitValuePlayer = nimbusLimitValuePlayer
    }

    fun setNimbusLimitValueSession(nimbusLimitValueSession: Int) {
        this.nimbusLimitValueSession = nimbusLimitValueSession
    }

    fun setNimbusLimitValueLaunch(nimbusLimitValueLaunch: Int) {
        this.nimbusLimitValueLaunch = nimbusLimitValueLaunch
    }

    fun setNimbusLimitValueBanner(nimbusLimitValueBanner: Int) {
        this.nimbusLimitValueBanner = nimbusLimitValueBanner
    }

    fun setDisableCrawlerLimit(disableCrawlerLimit: Int) {
        this.disableCrawlerLimit = disableCrawlerLimit
    }

    fun setHourInterval(hourInterval: Int) {
        this.hourInterval = hourInterval
    }

    fun setSendRequestError(sendRequestError: Boolean) {
        this.sendRequestError = sendRequestError
    }

    fun setEnableBackupRestore(enableBackupRestore: Boolean) {
        this.enableBackupRestore = enableBackupRestore
    }

    fun setDisableLocalLogin(disableLocalLogin: Boolean) {
        this.disableLocalLogin = disableLocalLogin
    }

    fun setEnableAdInit(enableAdInit: Boolean) {
        this.enableAdInit = enableAdInit
    }

    /**
     * The parameter is a Long like the field, and it is stored without a check for zero or
     * negative values.
     */
    fun setLaunchDelaySecond(launchDelaySecond: Long) {
        this.launchDelaySecond = launchDelaySecond
    }

    fun setMbResendCoolDown(mbResendCoolDown: Int) {
        this.mbResendCoolDown = mbResendCoolDown
    }

    fun setEmailLoginEnabled(isEmailLoginEnabled: Boolean) {
        this.isEmailLoginEnabled = isEmailLoginEnabled
    }

    fun setSearchPodcastEnabled(isSearchPodcastEnabled: Boolean) {
        this.isSearchPodcastEnabled = isSearchPodcastEnabled
    }

    fun setSendPlayerHTMLTrace(sendPlayerHTMLTrace: Boolean) {
        this.sendPlayerHTMLTrace = sendPlayerHTMLTrace
    }

    fun setSendResponseError(sendResponseError: Boolean) {
        this.sendResponseError = sendResponseError
    }

    fun setSendThirdPartyError(sendThirdPartyError: Boolean) {
        this.sendThirdPartyError = sendThirdPartyError
    }

    /**
     * The field itself is named setAddSongRecommendation, so the setter ends up with the doubled
     * "setSet" prefix. Renaming the field means renaming this setter to match.
     */
    fun setSetAddSongRecommendation(setAddSongRecommendation: Boolean) {
        this.setAddSongRecommendation = setAddSongRecommendation
    }

    fun setShouldAutoFinishInBackground(shouldAutoFinishInBackground: Boolean) {
        this.shouldAutoFinishInBackground = shouldAutoFinishInBackground
    }

    fun setShouldInitAllTab(shouldInitAllTab: Boolean) {
        this.shouldInitAllTab = shouldInitAllTab
    }

    fun setShouldLoadNativeAd(shouldLoadNativeAd: Boolean) {
        this.shouldLoadNativeAd = shouldLoadNativeAd
    }

    fun setShouldLoginFirst(shouldLoginFirst: Boolean) {
        this.shouldLoginFirst = shouldLoginFirst
    }

    fun setShouldSendNotificationPlayerTrace(shouldSendNotificationPlayerTrace: Boolean) {
        this.shouldSendNotificationPlayerTrace = shouldSendNotificationPlayerTrace
    }

    fun setShouldShowBannerAndNative(shouldShowBannerAndNative: Boolean) {
        this.shouldShowBannerAndNative = shouldShowBannerAndNative
    }

    fun setShouldShowFiveStarButton(shouldShowFiveStarButton: Boolean) {
        this.shouldShowFiveStarButton = shouldShowFiveStarButton
    }

    fun setShouldShowKeyboard(shouldShowKeyboard: Boolean) {
        this.shouldShowKeyboard = shouldShowKeyboard
    }

    fun setShouldShowNewPromptNewPage(shouldShowNewPromptNewPage: Boolean) {
        this.shouldShowNewPromptNewPage = shouldShowNewPromptNewPage
    }

    fun setShouldShowReviewItem(shouldShowReviewItem: Boolean) {
        this.shouldShowReviewItem = shouldShowReviewItem
    }

    fun setShouldShowShareItem(shouldShowShareItem: Boolean) {
        this.shouldShowShareItem = shouldShowShareItem
    }

    fun setShouldShowThirdPartyAd(shouldShowThirdPartyAd: Boolean) {
        this.shouldShowThirdPartyAd = shouldShowThirdPartyAd
    }

    fun setShouldTraceForLowMemory(shouldTraceForLowMemory: Boolean) {
        this.shouldTraceForLowMemory = shouldTraceForLowMemory
    }

    fun setShouldUseStuckTopLoginBanner(shouldUseStuckTopLoginBanner: Boolean) {
        this.shouldUseStuckTopLoginBanner = shouldUseStuckTopLoginBanner
    }

    fun setShowACPSIaaWithPlayer(showACPSIaaWithPlayer: Boolean) {
        this.showACPSIaaWithPlayer = showACPSIaaWithPlayer
    }

    fun setShowAdAfterSearch(showAdAfterSearch: Boolean) {
        this.showAdAfterSearch = showAdAfterSearch
    }

    /**
     * Any Int is kept, including values outside 0 to 23. Whatever hour range applies is enforced
     * by the code reading the field.
     */
    fun setShowAlarmClockPromotionHour(showAlarmClockPromotionHour: Int) {
        this.showAlarmClockPromotionHour = showAlarmClockPromotionHour
    }

    fun setShowDraritra(showDraritra: Boolean) {
        this.showDraritra = showDraritra
    }

    fun setShowDialogWithNativeAd(showDialogWithNativeAd: Boolean) {
        this.showDialogWithNativeAd = showDialogWithNativeAd
    }

    fun setShowEpisodeComment(showEpisodeComment: Boolean) {
        this.showEpisodeComment = showEpisodeComment
    }

    fun setShowFullscreenNative(showFullscreenNative: Boolean) {
        this.showFullscreenNative = showFullscreenNative
    }

    fun setShowFullscreenNativeNav(showFullscreenNativeNav: Boolean) {
        this.showFullscreenNativeNav = showFullscreenNativeNav
    }

    fun setShowFullscreenNativeSessionStart(showFullscreenNativeSessionStart: Boolean) {
        this.showFullscreenNativeSessionStart = showFullscreenNativeSessionStart
    }

    fun setShowFullscreenNativeSys(showFullscreenNativeSys: Boolean) {
        this.showFullscreenNativeSys = showFullscreenNativeSys
    }

    fun setShowHintMultitasking(showHintMultitasking: Boolean) {
        this.showHintMultitasking = showHintMultitasking
    }

    fun setShowMultitaskingWhenFirstLeave(showMultitaskingWhenFirstLeave: Boolean) {
        this.showMultitaskingWhenFirstLeave = showMultitaskingWhenFirstLeave
    }

    fun setShowNativeAdWithPlayer(showNativeAdWithPlayer: Boolean) {
        this.showNativeAdWithPlayer = showNativeAdWithPlayer
    }

    fun setShowNewFaq(showNewFaq: Boolean) {
        this.showNewFaq = showNewFaq
    }

    fun setShowPlayerNote(showPlayerNote: Boolean) {
        this.showPlayerNote = showPlayerNote
    }

    fun setShowPodcastTab(showPodcastTab: Boolean) {
        this.showPodcastTab = showPodcastTab
    }

    fun setShowRelatedPodcast(showRelatedPodcast: Boolean) {
        this.showRelatedPodcast = showRelatedPodcast
    }

    fun setShowSocialFeedTab(showSocialFeedTab: Boolean) {
        this.showSocialFeedTab = showSocialFeedTab
    }

    fun setShowSponsorTab(showSponsorTab: Boolean) {
        this.showSponsorTab = showSponsorTab
    }

    fun setShowTVTab(showTVTab: Boolean) {
        this.showTVTab = showTVTab
    }

    fun setShowUserAgnet(showUserAgnet: Boolean) {
        this.showUserAgnet = showUserAgnet
    }

    fun setShowYoutubePlayerAd(showYoutubePlayerAd: Boolean) {
        this.showYoutubePlayerAd = showYoutubePlayerAd
    }

    fun setSpreakerPodcastCategory(spreakerPodcastCategory: Int) {
        this.spreakerPodcastCategory = spreakerPodcastCategory
    }

    fun setSupportAuthConnection(supportAuthConnection: Boolean) {
        this.supportAuthConnection = supportAuthConnection
    }

    /**
     * The Long is stored as given. Nothing here compares it with an earlier timestamp, so an older
     * value can replace a newer one.
     */
    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun setUnloginAdPosition(unloginAdPosition: Int) {
        this.unloginAdPosition = unloginAdPosition
    }

    fun setUseLocalNotification(useLocalNotification: Boolean) {
        this.useLocalNotification = useLocalNotification
    }

    /**
     * The property name starts with capitals, but the annotation's key is "mbNowSearchSetting".
     * Stored or received data matches on that key, not on the property name, so the key string
     * must stay as it is if the property is renamed.
     */
    @SerializedKey("mbNowSearchSetting")
    private var MBNowSearchSetting: Boolean = false
    @SerializedKey("playerCCModeEnable")
    private var playerCCModeEnable: Boolean = false
    /**
     * This field and the four BannerContent fields below default to null and take null through
     * their setters. Code that reads them must allow for an absent object.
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
    @SerializedKey("mbIdConnectForceClose")
    private var mbIdConnectForceClose: Boolean = false
    @SerializedKey("onboardingAuthConnection")
    private var onboardingAuthConnection: Boolean = false
    /**
     * The key "enableMbIdLogin" shares little wording with the property isMbIdEnable or its setter
     * setMbIdEnable. To trace this flag from a payload to the code, search for the key.
     */
    @SerializedKey("enableMbIdLogin")
    private var isMbIdEnable: Boolean = false
    @SerializedKey("askRateSession")
    private var askRateSession = 0
    /**
     * This key is snake_case while the property is camelCase. This annotation is the only place
     * that links the two.
     */
    @SerializedKey("auto_download_podcast")
    private var autoDownloadPodcast: Boolean = false
    @SerializedKey("autoFinishActivity")
    private var autoFinishActivity: Boolean = false
    @SerializedKey("backfillBannerWithNative")
    private var backfillBannerWithNative: Boolean = false
    @SerializedKey("crawlerRetryLimit")
    private var crawlerRetryLimit = 0
    @SerializedKey("earlyDurationShowPush")
    private var earlyDurationShowPush = 0
    @SerializedKey("enableBetaTest")
    private var enableBetaTest: Boolean = false
    @SerializedKey("enableChromeCastFeature")
    private var enableChromeCastFeature: Boolean = false
    @SerializedKey("enableInstabug")
    private var enableInstabug: Boolean = false
    @SerializedKey("enableMusicRecognition")
    private var enableMusicRecognition: Boolean = false
    @SerializedKey("enableNativeBanner")
    private var enableNativeBanner: Boolean = false
    @SerializedKey("enablePlayerStateMessage")
    private var enablePlayerStateMessage: Boolean = false
    @SerializedKey("enableUninstallSurvey")
    private var enableUninstallSurvey: Boolean = false
    /**
     * This field is nullable and defaults to null, unlike the Int fields around it that default to
     * 0. A value never written therefore stays apart from an explicit 0, and every reader has to
     * handle null.
     */
    @SerializedKey("first_tab")
    private var firstTab: Int? = null
    @SerializedKey("forceVer")
    private var forceVer = 0
    @SerializedKey("fullscreenNativeFrequency")
    private var fullscreenNativeFrequency = 0
    @SerializedKey("fullscreenNativePopupFrequency")
    private var fullscreenNativePopupFrequency = 0
    @SerializedKey("filterUpgradeUser")
    private var filterUpgradeUser: Boolean = false
    @SerializedKey("isLotteryEventAndroidOnly")
    private var isLotteryEventAndroidOnly: Boolean = false
    @SerializedKey("isSearchLyricsEnabled")
    private var isSearchLyricsEnabled: Boolean = false
    /**
     * This field is a nullable Boolean with a null default, so it has three states: null, true and
     * false. Readers cannot treat a missing value as false unless they choose to.
     */
    @SerializedKey("isFloatingPlayerEnabled")
    private var isFloatingPlayerEnabled: Boolean? = null
    @SerializedKey("lastVer")
    private var lastVer = 0
    @SerializedKey("localNotificationThresh")
    private var localNotificationThresh = 0
    @SerializedKey("lockButtonsInLockMode")
    private var lockButtonsInLockMode: Boolean = false
    @SerializedKey("logPodcastBannerImpression")
    private var logPodcastBannerImpression: Boolean = false
    @SerializedKey("lowRamThreshold")
    private var lowRamThreshold: Long = 0
    @SerializedKey("nativeAfterIdleMinute")
    private var nativeAfterIdleMinute = 0
    @SerializedKey("playerPodcastMembershipPromotePlayThreshold")
    private var playerPodcastMembershipPromotePlayThreshold = 0
    @SerializedKey("retryOnFailure")
    private var retryOnFailure: Boolean = false
    @SerializedKey("recommendPlaylistToChampion")
    private var recommendPlaylistToChampion = 0
    /**
     * The type is inferred as Boolean from the false initializer, which matches the Boolean
     * parameter of setEmsEnabled.
     */
    @SerializedKey("emsEnabled")
    private var emsEnabled = false
    @SerializedKey("emsDialogTriggerTimeInterval")
    private var emsDialogTriggerTimeInterval = 0
    /**
     * The key "close_review_exp" is snake_case, unlike the property closeReviewExp and its setter.
     */
    @SerializedKey("close_review_exp")
    private var closeReviewExp: Boolean = false
    /**
     * The keys spell "groupb" and "groupc" in lowercase and abbreviate "thres". The properties
     * follow the same spelling, so a search for "GroupB" finds neither.
     */
    @SerializedKey("review_exp_groupb_thres")
    private var reviewExpGroupbThres = 0
    @SerializedKey("review_exp_groupc_thres")
    private var reviewExpGroupcThres = 0
    @SerializedKey("endPlayIAA")
    private var endPlayIAA: EndPlayIAA? = null
    @SerializedKey("new_to_podcast_banner_idx")
    private var newToPodcastBannerIdx = 0
    /**
     * The four nimbus limits below are separate Int fields with separate snake_case keys. Setting
     * one leaves the others untouched, and each defaults to 0.
     */
    @SerializedKey("nimbus_limit_value_player")
    private var nimbusLimitValuePlayer = 0
    @SerializedKey("nimbus_limit_value_session")
    private var nimbusLimitValueSession = 0
    @SerializedKey("nimbus_limit_value_launch")
    private var nimbusLimitValueLaunch = 0
    @SerializedKey("nimbus_limit_value_banner")
    private var nimbusLimitValueBanner = 0
    /**
     * This field is an Int despite the "disable" wording, not a flag. Both its 0 default and any
     * other value are stored unchanged.
     */
    @SerializedKey("disable_crawler_limit")
    private var disableCrawlerLimit = 0
    @SerializedKey("hourInterval")
    private var hourInterval = 0
    @SerializedKey("sendRequestError")
    private var sendRequestError: Boolean = false
    @SerializedKey("enableBackupRestore")
    private var enableBackupRestore: Boolean = false
    @SerializedKey("disableLocalLogin")
    private var disableLocalLogin: Boolean = false
    @SerializedKey("isEmailLoginEnabled")
    private var isEmailLoginEnabled: Boolean = false
    @SerializedKey("enableAdInit")
    private var enableAdInit: Boolean = false
    @SerializedKey("launchDelaySecond")
    private var launchDelaySecond: Long = 0
    private var mbResendCoolDown = 0
}
