package lanmevia.mb32.model

import java.util.ArrayList
import java.util.List

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter
import unnamed.JsonAdapter
import unnamed.SerializedName

class Sysinfo {
    // region Instance variables

    private var initFrag: String? = null

    private var acpsUUID: String? = null

    /**
     * The only mutable list field declared as ArrayList among the first block; callers may rely on
     * ArrayList methods, so keep the concrete type.
     */
    @SerializedName("traceWhitelist")
    private var traceWhitelist: ArrayList<Trace>? = null

    /**
     * Declared val, so Kotlin code here can never reassign it; a value other than the initializer
     * can only come from the deserializer writing the field directly.
     */
    @SerializedName("availablePopularArtistsCountries")
    private val availablePopularArtistsCountries: ArrayList<String>? = null

    @SerializedName("contentLimited")
    private val contentLimited: Boolean = false

    @SerializedName("pointsClubSetting")
    private val pointsClubSetting: PointsClubSetting? = null

    @SerializedName("acpsv2Enable")
    private val acpsv2Enable: Boolean = false


    /**
     * A zero default is indistinguishable from an explicit zero in the payload; code reading this
     * cannot tell the two apart.
     */
    @SerializedName("loadNextDataDelay")
    private val loadNextDataDelay: Int = 0

    @SerializedName("pipSupport")
    private var pipSupport: PipSupport? = null

    @SerializedName("sendPlayerHTMLTrace")
    private var sendPlayerHTMLTrace: Boolean = false

    /**
     * The field name is capitalised but the key is "mbNowSearchSetting"; the annotation, not the
     * field name, decides the match.
     */
    @SerializedName("mbNowSearchSetting")
    private var MBNowSearchSetting: Boolean = false

    @SerializedName("playerCCModeEnable")
    private var playerCCModeEnable: Boolean = false

    @SerializedName("crossAppLoginSetting")
    private var crossAppLoginSetting: CrossAppSettingContent? = null

    @SerializedName("crossAppLoginBannerContent")
    private var crossAppLoginBannerContent: BannerContent? = null

    @SerializedName("loginBannerContent")
    private var loginBannerContent: BannerContent? = null

    @SerializedName("authConnectMbIdBannerContent")
    private var authConnectMbIdBannerContent: BannerContent? = null

    @SerializedName("promoteEMSBannerContent")
    private var promoteEMSBannerContent: BannerContent? = null

    @SerializedName("enableMbIdCTA")
    private var enableMbIdCTA: Boolean = false

    @SerializedName("shouldUseStuckTopLoginBanner")
    private var shouldUseStuckTopLoginBanner: Boolean = false

    @SerializedName("allPageBanner")
    private var allPageBanner: Boolean = false

    @SerializedName("onBoardingEmailAutoCompleteContent")
    private var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null

    @SerializedName("browserPlayStoreUrl")
    private var browserPlayStoreUrl: String? = null

    @SerializedName("mbIdConnectForceClose")
    private var mbIdConnectForceClose: Boolean = false

    @SerializedName("supportAuthConnection")
    private var supportAuthConnection: Boolean = false

    @SerializedName("onboardingAuthConnection")
    private var onboardingAuthConnection: Boolean = false

    /**
     * The key "enableMbIdLogin" differs from the field name isMbIdEnable; search by key when
     * tracing where the payload sets this.
     */
    @SerializedName("enableMbIdLogin")
    private var isMbIdEnable: Boolean = false

    @SerializedName("onBoardingLoginMethod")
    private val onBoardingLoginMethod: Int = 0

    @SerializedName("shouldShowKeyboard")
    private var shouldShowKeyboard: Boolean = false

    @SerializedName("ad")
    private var ad: AdModel? = null

    @SerializedName("ask_comment_prompt_enable")
    private var askCommentPromptEnable: Boolean = false

    @SerializedName("ask_comment_prompt_msg")
    private var askCommentPromptMsg: String? = null

    @SerializedName("ask_comment_prompt_title")
    private var askCommentPromptTitle: String? = null

    @SerializedName("askRateSession")
    private var askRateSession: Int = 0

    @SerializedName("auto_download_podcast")
    private var autoDownloadPodcast: Boolean = false

    @SerializedName("autoFinishActivity")
    private var autoFinishActivity: Boolean = false

    @SerializedName("backfillBannerWithNative")
    private var backfillBannerWithNative: Boolean = false

    @SerializedName("crawl_settings")
    private var crawlSettings: CrawlSettings? = null

    @SerializedName("crawlerRetryLimit")
    private var crawlerRetryLimit: Int = 0

    @SerializedName("earlyDurationShowPush")
    private var earlyDurationShowPush: Int = 0

    @SerializedName("enableBetaTest")
    private var enableBetaTest: Boolean = false

    @SerializedName("enableChromeCastFeature")
    private var enableChromeCastFeature: Boolean = false

    @SerializedName("enableInstabug")
    private var enableInstabug: Boolean = false

    @SerializedName("enableMusicRecognition")
    private var enableMusicRecognition: Boolean = false

    @SerializedName("enableNativeBanner")
    private var enableNativeBanner: Boolean = false

    @SerializedName("enablePlayerStateMessage")
    private var enablePlayerStateMessage: Boolean = false

    @SerializedName("enableUninstallSurvey")
    private var enableUninstallSurvey: Boolean = false

    @SerializedName("faqUrl")
    private var faqUrl: String? = null

    /**
     * Nullable Int rather than Int with a 0 default, so an absent key stays null and stays
     * distinct from a first tab of 0.
     */
    @SerializedName("first_tab")
    private var firstTab: Int? = null

    @SerializedName("forceVer")
    private var forceVer: Int = 0

    @SerializedName("fullscreenNativeFrequency")
    private var fullscreenNativeFrequency: Int = 0

    @SerializedName("fullscreenNativePopupFrequency")
    private var fullscreenNativePopupFrequency: Int = 0

    @SerializedName("filterUpgradeUser")
    private var filterUpgradeUser: Boolean = false

    @SerializedName("googleSearchAutoCompleteApi")
    private var googleSearchAutoCompleteApi: String? = null

    @SerializedName("groupId")
    private var groupId: String? = null

    @SerializedName("isLotteryEventAndroidOnly")
    private var isLotteryEventAndroidOnly: Boolean = false

    @SerializedName("isSearchLyricsEnabled")
    private var isSearchLyricsEnabled: Boolean = false

    /**
     * Nullable Boolean, so absent (null) stays distinct from an explicit false; callers must
     * handle all three states.
     */
    @SerializedName("isFloatingPlayerEnabled")
    private var isFloatingPlayerEnabled: Boolean? = null

    @SerializedName("lastVer")
    private var lastVer: Int = 0

    @SerializedName("localNotificationStrings")
    private var localNotificationStrings: LocalNotificationStrings? = null

    @SerializedName("localNotificationThresh")
    private var localNotificationThresh: Int = 0

    @SerializedName("lockButtonsInLockMode")
    private var lockButtonsInLockMode: Boolean = false

    @SerializedName("logPodcastBannerImpression")
    private var logPodcastBannerImpression: Boolean = false

    /**
     * Long rather than Int, so values past Int.MAX_VALUE (2147483647) still fit.
     */
    @SerializedName("lowRamThreshold")
    private var lowRamThreshold: Long = 0

    @SerializedName("nativeAfterIdleMinute")
    private var nativeAfterIdleMinute: Int = 0

    @SerializedName("noFillIaa")
    private var noFillIaa: ArrayList<String>? = null

    @SerializedName("packageName")
    private var packageName: String? = null

    /**
     * Read through RawStringTypeAdapter instead of the default string reading; the field must stay
     * String, the type the adapter is attached to.
     */
    @SerializedName("playerPodcastMembershipPromoteInfo")
    @JsonAdapter(RawStringTypeAdapter::class)
    private var playerPodcastMembershipPromoteInfo: String? = null

    @SerializedName("playerPodcastMembershipPromotePlayThreshold")
    private var playerPodcastMembershipPromotePlayThreshold: Int = 0

    @SerializedName("playerUrl")
    private var playerUrl: ArrayList<String>? = null

    @SerializedName("playlistSettings")
    private var playlistSettings: PlaylistSettings? = null

    @SerializedName("podcast_category_table")
    private var podcastCategoryTable: String? = null

    @SerializedName("promoteLoginSettings")
    private var promoteLoginSettings: PromoteLoginSettings? = null

    @SerializedName("promoteLoginContent")
    private var promoteLoginContent: PromoteLoginContent? = null

    @SerializedName("reviewPrompt")
    private var reviewPrompt: ReviewPrompt? = null

    @SerializedName("retryOnFailure")
    private var retryOnFailure: Boolean = false

    @SerializedName("searchAutoCompleteApi")
    private var searchAutoCompleteApi: String? = null

    @SerializedName("searchLyricConfig")
    private var searchLyricConfig: SearchLyricConfig? = null

    @SerializedName("shouldAutoFinishInBackground")
    private var shouldAutoFinishInBackground: Boolean = false

    @SerializedName("should_show_banner_and_native")
    private var shouldShowBannerAndNative: Boolean = false

    @SerializedName("should_show_third_party_ad")
    private var shouldShowThirdPartyAd: Boolean = false

    @SerializedName("shouldShowFiveStarButton")
    private var shouldShowFiveStarButton: Boolean = false

    @SerializedName("should_show_share_item")
    private var shouldShowShareItem: Boolean = false

    @SerializedName("shouldTraceForLowMemory")
    private var shouldTraceForLowMemory: Boolean = false

    @SerializedName("showAdAfterSearch")
    private var showAdAfterSearch: Boolean = false

    @SerializedName("show_alarm_clock_promotion_hour")
    private var showAlarmClockPromotionHour: Int = 0

    @SerializedName("show_draritra")
    private var showDraritra: Boolean = false

    @SerializedName("showDialogWithNativeAd")
    private var showDialogWithNativeAd: Boolean = false

    @SerializedName("showFullscreenNative")
    private var showFullscreenNative: Boolean = false

    @SerializedName("showFullscreenNativeNav")
    private var showFullscreenNativeNav: Boolean = false

    @SerializedName("showFullscreenNativeSessionStart")
    private var showFullscreenNativeSessionStart: Boolean = false

    @SerializedName("showFullscreenNativeSys")
    private var showFullscreenNativeSys: Boolean = false

    @SerializedName("showHintMultitasking")
    private var showHintMultitasking: Boolean = false

    @SerializedName("showMultitaskingWhenFirstLeave")
    private var showMultitaskingWhenFirstLeave: Boolean = false

    @SerializedName("showNativeAdWithPlayer")
    private var showNativeAdWithPlayer: Boolean = false

    @SerializedName("show_new_faq")
    private var showNewFaq: Boolean = false

    @SerializedName("showPlayerNote")
    private var showPlayerNote: Boolean = false

    @SerializedName("show_podcast_tab")
    private var showPodcastTab: Boolean = false

    @SerializedName("show_sponsor_tab")
    private var showSponsorTab: Boolean = false

    @SerializedName("show_social_feed_tab")
    private var showSocialFeedTab: Boolean = false

    @SerializedName("showWebTab")
    private var showWebTab: WebTabInfo? = null

    @SerializedName("showTVTab")
    private var showTVTab: Boolean = false

    /**
     * "show_user_agnet" is the payload's own spelling; correcting it in the annotation would stop
     * the key from matching.
     */
    @SerializedName("show_user_agnet")
    private var showUserAgnet: Boolean = false

    @SerializedName("shouldLoginFirst")
    private var shouldLoginFirst: Boolean = false

    @SerializedName("socialFeed")
    private var socialFeed: SocialFeed? = null

    @SerializedName("soundcloudClientId")
    private var soundcloudClientId: String? = null

    @SerializedName("storeUrl")
    private var storeUrl: String? = null

    /**
     * Because of the explicit java.util.List import, this List is java.util.List, not Kotlin's
     * read-only List.
     */
    @SerializedName("supportedBackupAppIds")
    private var supportedBackupAppIds: List<String>? = null

    /**
     * Long so that values past the Int range are not truncated.
     */
    @SerializedName("timestamp")
    private var timestamp: Long = 0

    @SerializedName("unloginAdPosition")
    private var unloginAdPosition: Int = 0

    @SerializedName("useLocalNotification")
    private var useLocalNotification: Boolean = false

    /**
     * Also java.util.List through the import; the element type UserSettingsSchema decides how each
     * entry is parsed.
     */
    @SerializedName("userSettingsSchema")
    private var userSettingsSchema: List<UserSettingsSchema>? = null

    @SerializedName("voteForFeaturesUrl")
    private var voteForFeaturesUrl: String? = null

    @SerializedName("recommendPlaylistToChampion")
    private var recommendPlaylistToChampion: Int = 0

    @SerializedName("editNameDialogTitle")
    private var editNameDialogTitle: String? = null

    @SerializedName("editNameDialogContent")
    private var editNameDialogContent: String? = null

    @SerializedName("spreaker_podcast_category")
    private var spreakerPodcastCategory: Int = 0

    @SerializedName("emsEnabled")
    private var emsEnabled: Boolean = false

    @SerializedName("emsBlockDomain")
    private var emsBlockDomain: ArrayList<String>? = null

    @SerializedName("emsDialogTriggerTimeInterval")
    private var emsDialogTriggerTimeInterval: Int = 0

    /**
     * Uses RawStringTypeAdapter and is also val; once parsed it is never reassigned by Kotlin code
     * here.
     */
    @SerializedName("emsEmbeddedImage")
    @JsonAdapter(RawStringTypeAdapter::class)
    private val emsEmbeddedImage: String? = null

    @SerializedName("settingPromotePage")
    private var settingPromotePage: SettingPromotePage? = null

    @SerializedName("show_youtube_player_ad")
    private var showYoutubePlayerAd: Boolean = false

    @SerializedName("shouldShowNewPromptNewPage")
    private var shouldShowNewPromptNewPage: Boolean = false

    @SerializedName("promptNewPage")
    private var promptNewPage: PromptNewPage? = null

    /**
     * This val object is null whenever the key is absent; callers must null-check it before
     * reading nested settings.
     */
    @SerializedName("forceEmsDialog")
    private val forceEmsDialog: ForceEmsDialog? = null

    @SerializedName("onBoardingLogin")
    private val onBoardingLogin: OnBoardingLogin? = null

    @SerializedName("notLoginOnBoarding")
    private val notLoginOnBoarding: OnBoardingLogin? = null

    @SerializedName("demoContent")
    private val demoContent: DemoContent? = null

    @SerializedName("show_related_podcast")
    private var showRelatedPodcast: Boolean = false

    @SerializedName("show_episode_comment")
    private var showEpisodeComment: Boolean = false

    @SerializedName("close_review_exp")
    private var closeReviewExp: Boolean = false

    @SerializedName("review_exp_groupb_thres")
    private var reviewExpGroupbThres: Int = 0

    @SerializedName("review_exp_groupc_thres")
    private var reviewExpGroupcThres: Int = 0

    @SerializedName("endPlayIAA")
    private var endPlayIAA: EndPlayIAA? = null

    @SerializedName("new_to_podcast_banner_idx")
    private var newToPodcastBannerIdx: Int = 0

    @SerializedName("should_load_native_ad")
    private var shouldLoadNativeAd: Boolean = false

    @SerializedName("nimbus_limit_value_player")
    private var nimbusLimitValuePlayer: Int = 0

    @SerializedName("nimbus_limit_value_session")
    private var nimbusLimitValueSession: Int = 0

    @SerializedName("nimbus_limit_value_launch")
    private var nimbusLimitValueLaunch: Int = 0

    @SerializedName("nimbus_limit_value_banner")
    private var nimbusLimitValueBanner: Int = 0

    @SerializedName("should_show_review_item")
    private var shouldShowReviewItem: Boolean = false

    @SerializedName("share_text")
    private var shareText: String? = null

    @SerializedName("player_error_url")
    private var playerErrorUrl: String? = null

    @SerializedName("disable_crawler_limit")
    private var disableCrawlerLimit: Int = 0

    @SerializedName("hourInterval")
    private var hourInterval: Int = 0

    @SerializedName("sendResponseError")
    private var sendResponseError: Boolean = false

    @SerializedName("sendRequestError")
    private var sendRequestError: Boolean = false

    @SerializedName("sendThirdPartyError")
    private var sendThirdPartyError: Boolean = false

    /**
     * java.util.List of Int; the entries are parsed as numbers, so non-numeric entries in the
     * payload will not fit this type.
     */
    @SerializedName("bad_spreaker_podcaster")
    private var badSpreakerPodcaster: List<Int>? = null

    @SerializedName("enableBackupRestore")
    private var enableBackupRestore: Boolean = false

    @SerializedName("shouldSendNotificationPlayerTrace")
    private var shouldSendNotificationPlayerTrace: Boolean = false

    @SerializedName("showACPSIaaWithPlayer")
    private var showACPSIaaWithPlayer: Boolean = false

    @SerializedName("shareInAppText")
    private var shareInAppText: String? = null

    @SerializedName("setAddSongRecommendation")
    private var setAddSongRecommendation: Boolean = false

    @SerializedName("disableLocalLogin")
    private var disableLocalLogin: Boolean = false

    @SerializedName("userAgent")
    private var userAgent: String? = null

    @SerializedName("shouldInitAllTab")
    private var shouldInitAllTab: Boolean = false

    @SerializedName("personalizedLocalPush")
    private var personalizedLocalPush: PersonalizedLocalPush? = null

    @SerializedName("isEmailLoginEnabled")
    private var isEmailLoginEnabled: Boolean = false

    @SerializedName("isSearchPodcastEnabled")
    private var isSearchPodcastEnabled: Boolean = false

    @SerializedName("leaveQuestionnaire")
    private var leaveQuestionnaire: LeaveQuestionnaire? = null

    @SerializedName("lastAd")
    private var lastAd: LastAd? = null

    @SerializedName("enableAdInit")
    private var enableAdInit: Boolean = false

    /**
     * Long, like the other time and memory values, so values past the Int range are kept.
     */
    @SerializedName("launchDelaySecond")
    private var launchDelaySecond: Long = 0

    @SerializedName("adLimitMemory")
    private var adLimitMemory: Long = 0

    /**
     * The key "findPlaylistBtnSetting" differs from the field name findPlaylistBtn; keep the
     * annotation when renaming.
     */
    @SerializedName("findPlaylistBtnSetting")
    private var findPlaylistBtn: FindPlaylistBtn? = null


    private var currentEmail: String? = null

    private var mbIdToke: String? = null

    private var mbVerifyCode: String? = null

    /**
     * Int with a 0 default, so the zero default and a stored value of 0 read the same.
     */
    private var mbResendCoolDown: Int = 0

    private var mbChallengeResponse: String? = null

    private var mbIdTargetPackage: String? = null

    private var favPodcastEpisode: ArrayList<String>? = null
}
