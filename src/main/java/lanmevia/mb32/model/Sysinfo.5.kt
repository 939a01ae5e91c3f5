package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

class Sysinfo(
        private var initFrag: String,

        private var acpsUUID: String,

        @SerializedName("traceWhitelist")
        private var traceWhitelist: ArrayList<Trace>,

        @SerializedName("availablePopularArtistsCountries")
        private val availablePopularArtistsCountries: ArrayList<String>,

        @SerializedName("contentLimited")
        private val contentLimited: Boolean,

        @SerializedName("pointsClubSetting")
        private val pointsClubSetting: PointsClubSetting,

        @SerializedName("acpsv2Enable")
        private val acpsv2Enable: Boolean,

        @SerializedName("loadNextDataDelay")
        private val loadNextDataDelay: Int,

        @SerializedName("pipSupport")
        private var pipSupport: PipSupport,

        @SerializedName("sendPlayerHTMLTrace")
        private var sendPlayerHTMLTrace: Boolean,

        @SerializedName("mbNowSearchSetting")
        private var MBNowSearchSetting: Boolean,

        @SerializedName("playerCCModeEnable")
        private var playerCCModeEnable: Boolean,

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
        private var enableMbIdCTA: Boolean,

        @SerializedName("shouldUseStuckTopLoginBanner")
        private var shouldUseStuckTopLoginBanner: Boolean,

        @SerializedName("allPageBanner")
        private var allPageBanner: Boolean,

        @SerializedName("onBoardingEmailAutoCompleteContent")
        private var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent,

        @SerializedName("browserPlayStoreUrl")
        private var browserPlayStoreUrl: String,

        @SerializedName("mbIdConnectForceClose")
        private var mbIdConnectForceClose: Boolean,

        @SerializedName("supportAuthConnection")
        private var supportAuthConnection: Boolean,

        @SerializedName("onboardingAuthConnection")
        private var onboardingAuthConnection: Boolean,

        @SerializedName("enableMbIdLogin")
        private var isMbIdEnable: Boolean,

        @SerializedName("onBoardingLoginMethod")
        private val onBoardingLoginMethod: Int,

        @SerializedName("shouldShowKeyboard")
        private var shouldShowKeyboard: Boolean,

        @SerializedName("ad")
        private var ad: AdModel,

        @SerializedName("ask_comment_prompt_enable")
        private var askCommentPromptEnable: Boolean,

        @SerializedName("ask_comment_prompt_msg")
        private var askCommentPromptMsg: String,

        @SerializedName("ask_comment_prompt_title")
        private var askCommentPromptTitle: String,

        @SerializedName("askRateSession")
        private var askRateSession: Int,

        @SerializedName("auto_download_podcast")
        private var autoDownloadPodcast: Boolean,

        @SerializedName("autoFinishActivity")
        private var autoFinishActivity: Boolean,

        @SerializedName("backfillBannerWithNative")
        private var backfillBannerWithNative: Boolean,

        @SerializedName("crawl_settings")
        private var crawlSettings: CrawlSettings,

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
        private var faqUrl: String,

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
        private var googleSearchAutoCompleteApi: String,

        @SerializedName("groupId")
        private var groupId: String,

        @SerializedName("isLotteryEventAndroidOnly")
        private var isLotteryEventAndroidOnly: Boolean,

        @SerializedName("isSearchLyricsEnabled")
        private var isSearchLyricsEnabled: Boolean,

        @SerializedName("isFloatingPlayerEnabled")
        private var isFloatingPlayerEnabled: Boolean?,

        @SerializedName("lastVer")
        private var lastVer: Int,

        @SerializedName("localNotificationStrings")
        private var localNotificationStrings: LocalNotificationStrings,

        @SerializedName("localNotificationThresh")
        private var localNotificationThresh: Int,

        @SerializedName("lockButtonsInLockMode")
        private var lockButtonsInLockMode: Boolean,

        logPodcastBannerImpression: Boolean,
        lowRamThreshold: Long,
        nativeAfterIdleMinute: Int,
        noFillIaa: ArrayList<String>,

        @SerializedName("packageName")
        private var packageName: String,

        playerPodcastMembershipPromoteInfo: String,
        playerPodcastMembershipPromotePlayThreshold: Int,
        playerUrl: ArrayList<String>,
        playlistSettings: PlaylistSettings,
        podcastCategoryTable: String,
        promoteLoginSettings: PromoteLoginSettings,
        promoteLoginContent: PromoteLoginContent,
        reviewPrompt: ReviewPrompt,
        retryOnFailure: Boolean,
        searchAutoCompleteApi: String,
        searchLyricConfig: SearchLyricConfig,
        shouldAutoFinishInBackground: Boolean,
        shouldShowBannerAndNative: Boolean,
        shouldShowThirdPartyAd: Boolean,
        shouldShowFiveStarButton: Boolean,
        shouldShowShareItem: Boolean,
        shouldTraceForLowMemory: Boolean,
        showAdAfterSearch: Boolean,
        showAlarmClockPromotionHour: Int,
        showDraritra: Boolean,
        showDialogWithNativeAd: Boolean,
        showFullscreenNative: Boolean,
        showFullscreenNativeNav: Boolean,
        showFullscreenNativeSessionStart: Boolean,
        showFullscreenNativeSys: Boolean,
        showHintMultitasking: Boolean,
        showMultitaskingWhenFirstLeave: Boolean,
        showNativeAdWithPlayer: Boolean,
        showNewFaq: Boolean,
        showPlayerNote: Boolean,
        showPodcastTab: Boolean,
        showSponsorTab: Boolean,
        showSocialFeedTab: Boolean,
        showWebTab: WebTabInfo,
        showTVTab: Boolean,
        showUserAgnet: Boolean,
        shouldLoginFirst: Boolean,
        socialFeed: SocialFeed,
        soundcloudClientId: String,
        storeUrl: String,
        supportedBackupAppIds: List<String>,
        timestamp: Long,
        unloginAdPosition: Int,
        useLocalNotification: Boolean,
        userSettingsSchema: List<UserSettingsSchema>,
        voteForFeaturesUrl: String,
        recommendPlaylistToChampion: Int,
        editNameDialogTitle: String,
        editNameDialogContent: String,
        spreakerPodcastCategory: Int,
        emsEnabled: Boolean,
        emsBlockDomain: ArrayList<String>,
        emsDialogTriggerTimeInterval: Int,
        emsEmbeddedImage: String,
        settingPromotePage: SettingPromotePage,
        showYoutubePlayerAd: Boolean,
        shouldShowNewPromptNewPage: Boolean,
        promptNewPage: PromptNewPage,
        forceEmsDialog: ForceEmsDialog,
        onBoardingLogin: OnBoardingLogin,
        notLoginOnBoarding: OnBoardingLogin,
        demoContent: DemoContent,
        showRelatedPodcast: Boolean,
        showEpisodeComment: Boolean,
        closeReviewExp: Boolean,
        reviewExpGroupbThres: Int,
        reviewExpGroupcThres: Int,
        endPlayIAA: EndPlayIAA?,
        newToPodcastBannerIdx: Int,
        shouldLoadNativeAd: Boolean,
        nimbusLimitValuePlayer: Int,
        nimbusLimitValueSession: Int,
        nimbusLimitValueLaunch: Int,
        nimbusLimitValueBanner: Int,
        shouldShowReviewItem: Boolean,
        shareText: String,
        playerErrorUrl: String,
        disableCrawlerLimit: Int,
        hourInterval: Int,
        sendResponseError: Boolean,
        sendRequestError: Boolean,
        sendThirdPartyError: Boolean,
        badSpreakerPodcaster: List<Int>,
        enableBackupRestore: Boolean,
        shouldSendNotificationPlayerTrace: Boolean,
        showACPSIaaWithPlayer: Boolean,
        shareInAppText: String,
        setAddSongRecommendation: Boolean,
        disableLocalLogin: Boolean,
        userAgent: String,
        shouldInitAllTab: Boolean,
        personalizedLocalPush: PersonalizedLocalPush,
        isEmailLoginEnabled: Boolean,
        isSearchPodcastEnabled: Boolean,
        leaveQuestionnaire: LeaveQuestionnaire,
        lastAd: LastAd,
        enableAdInit: Boolean,
        launchDelaySecond: Long,
        adLimitMemory: Long,
        findPlaylistBtn: FindPlaylistBtn,
        currentEmail: String,
        mbIdToke: String,
        mbVerifyCode: String,
        mbResendCoolDown: Int,
        mbChallengeResponse: String,
        mbIdTargetPackage: String,
        favPodcastEpisode: ArrayList<String>) {

    // Every parameter from logPodcastBannerImpression onward is a plain parameter, not a val or
    // var, so it is gone once construction ends. Each value survives only through its assignment
    // here. A new plain parameter needs its own line, or its value is dropped without any error.
    // The assignments do not depend on each other, so their order does not matter. This block runs
    // only when the constructor is called, so it is skipped whenever the object is created without
    // one.
    init {
        this.logPodcastBannerImpression = logPodcastBannerImpression
        this.lowRamThreshold = lowRamThreshold
        this.nativeAfterIdleMinute = nativeAfterIdleMinute
        // This stores a reference, not a copy. Later changes to the caller's ArrayList show up
        // here too, and the same applies to playerUrl, emsBlockDomain and favPodcastEpisode.
        this.noFillIaa = noFillIaa
        this.playerPodcastMembershipPromoteInfo = playerPodcastMembershipPromoteInfo
        this.playerPodcastMembershipPromotePlayThreshold = playerPodcastMembershipPromotePlayThreshold
        this.playerUrl = playerUrl
        this.playlistSettings = playlistSettings
        this.podcastCategoryTable = podcastCategoryTable
        this.promoteLoginSettings = promoteLoginSettings
        this.promoteLoginContent = promoteLoginContent
        this.reviewPrompt = reviewPrompt
        this.retryOnFailure = retryOnFailure
        this.searchAutoCompleteApi = searchAutoCompleteApi
        this.searchLyricConfig = searchLyricConfig
        this.shouldAutoFinishInBackground = shouldAutoFinishInBackground
        this.shouldShowBannerAndNative = shouldShowBannerAndNative
        this.shouldShowThirdPartyAd = shouldShowThirdPartyAd
        this.shouldShowFiveStarButton = shouldShowFiveStarButton
        this.shouldShowShareItem = shouldShowShareItem
        this.shouldTraceForLowMemory = shouldTraceForLowMemory
        this.showAdAfterSearch = showAdAfterSearch
        this.showAlarmClockPromotionHour = showAlarmClockPromotionHour
        this.showDraritra = showDraritra
        this.showDialogWithNativeAd = showDialogWithNativeAd
        this.showFullscreenNative = showFullscreenNative
        this.showFullscreenNativeNav = showFullscreenNativeNav
        this.showFullscreenNativeSessionStart = showFullscreenNativeSessionStart
        this.showFullscreenNativeSys = showFullscreenNativeSys
        this.showHintMultitasking = showHintMultitasking
        this.showMultitaskingWhenFirstLeave = showMultitaskingWhenFirstLeave
        this.showNativeAdWithPlayer = showNativeAdWithPlayer
        this.showNewFaq = showNewFaq
        this.showPlayerNote = showPlayerNote
        this.showPodcastTab = showPodcastTab
        this.showSponsorTab = showSponsorTab
        this.showSocialFeedTab = showSocialFeedTab
        // Unlike the other show* values, showWebTab holds a WebTabInfo object, not a Boolean.
        this.showWebTab = showWebTab
        this.showTVTab = showTVTab
        this.showUserAgnet = showUserAgnet
        this.shouldLoginFirst = shouldLoginFirst
        this.socialFeed = socialFeed
        this.soundcloudClientId = soundcloudClientId
        this.storeUrl = storeUrl
        this.supportedBackupAppIds = supportedBackupAppIds
        this.timestamp = timestamp
        this.unloginAdPosition = unloginAdPosition
        this.useLocalNotification = useLocalNotification
        this.userSettingsSchema = userSettingsSchema
        this.voteForFeaturesUrl = voteForFeaturesUrl
        this.recommendPlaylistToChampion = recommendPlaylistToChampion
        this.editNameDialogTitle = editNameDialogTitle
        this.editNameDialogContent = editNameDialogContent
        this.spreakerPodcastCategory = spreakerPodcastCategory
        this.emsEnabled = emsEnabled
        this.emsBlockDomain = emsBlockDomain
        this.emsDialogTriggerTimeInterval = emsDialogTriggerTimeInterval
        this.emsEmbeddedImage = emsEmbeddedImage
        this.settingPromotePage = settingPromotePage
        this.showYoutubePlayerAd = showYoutubePlayerAd
        this.shouldShowNewPromptNewPage = shouldShowNewPromptNewPage
        this.promptNewPage = promptNewPage
        this.forceEmsDialog = forceEmsDialog
        this.onBoardingLogin = onBoardingLogin
        this.notLoginOnBoarding = notLoginOnBoarding
        this.demoContent = demoContent
        this.showRelatedPodcast = showRelatedPodcast
        this.showEpisodeComment = showEpisodeComment
        this.closeReviewExp = closeReviewExp
        this.reviewExpGroupbThres = reviewExpGroupbThres
        this.reviewExpGroupcThres = reviewExpGroupcThres
        // endPlayIAA is the only nullable type among the plain parameters, so readers of this
        // member must handle null.
        this.endPlayIAA = endPlayIAA
        this.newToPodcastBannerIdx = newToPodcastBannerIdx
        this.shouldLoadNativeAd = shouldLoadNativeAd
        this.nimbusLimitValuePlayer = nimbusLimitValuePlayer
        this.nimbusLimitValueSession = nimbusLimitValueSession
        this.nimbusLimitValueLaunch = nimbusLimitValueLaunch
        this.nimbusLimitValueBanner = nimbusLimitValueBanner
        this.shouldShowReviewItem = shouldShowReviewItem
        this.shareText = shareText
        this.playerErrorUrl = playerErrorUrl
        this.disableCrawlerLimit = disableCrawlerLimit
        this.hourInterval = hourInterval
        this.sendResponseError = sendResponseError
        this.sendRequestError = sendRequestError
        this.sendThirdPartyError = sendThirdPartyError
        // The list is shared with the caller, not copied, just as with supportedBackupAppIds and
        // userSettingsSchema.
        this.badSpreakerPodcaster = badSpreakerPodcaster
        this.enableBackupRestore = enableBackupRestore
        this.shouldSendNotificationPlayerTrace = shouldSendNotificationPlayerTrace
        this.showACPSIaaWithPlayer = showACPSIaaWithPlayer
        this.shareInAppText = shareInAppText
        this.setAddSongRecommendation = setAddSongRecommendation
        this.disableLocalLogin = disableLocalLogin
        this.userAgent = userAgent
        this.shouldInitAllTab = shouldInitAllTab
        this.personalizedLocalPush = personalizedLocalPush
        this.isEmailLoginEnabled = isEmailLoginEnabled
        this.isSearchPodcastEnabled = isSearchPodcastEnabled
        this.leaveQuestionnaire = leaveQuestionnaire
        this.lastAd = lastAd
        this.enableAdInit = enableAdInit
        this.launchDelaySecond = launchDelaySecond
        this.adLimitMemory = adLimitMemory
        this.findPlaylistBtn = findPlaylistBtn
        this.currentEmail = currentEmail
        this.mbIdToke = mbIdToke
        this.mbVerifyCode = mbVerifyCode
        this.mbResendCoolDown = mbResendCoolDown
        this.mbChallengeResponse = mbChallengeResponse
        this.mbIdTargetPackage = mbIdTargetPackage
        this.favPodcastEpisode = favPodcastEpisode
    }
}
