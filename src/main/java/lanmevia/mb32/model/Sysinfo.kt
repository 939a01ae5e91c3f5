/*
 * Holds one parsed JSON configuration object, filled by Gson through reflection. Each field tagged
 * @SerializedName takes the value under that key, and untagged, non-transient fields are matched
 * by their own names under Gson's default naming. Private settings are read through explicit getX
 * or isX functions, and some can be replaced through setX functions that assign without any check.
 * Public properties use Kotlin accessors, several with private setters, so only deserialization
 * fills them. equals, hashCode and toString walk one fixed list of fields in one order, which
 * leaves out failedFetchTime and every property declared after favPodcastEpisode.
 */
package lanmevia.mb32.model

import java.util.ArrayList
import java.util.List

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

/**
 * The class declares no constructor, so Kotlin gives it a public no-argument one. Gson calls it,
 * which runs every initializer below, and then overwrites only the fields whose keys are present.
 * A missing key therefore leaves 0, false, null or the shown start value in place.
 */
class Sysinfo {
    /**
     * Properties of a companion object are stored as static fields of Sysinfo on the JVM, and Gson
     * skips static fields by default, so these arrays never take part in parsing. equals, hashCode
     * and toString do not read them either.
     */
    private companion object Constants {
        val REFLECTOR_URL = arrayOf("")
        val EXTRACTOR_URL = arrayOf("")
    }

    @Transient
    var failedFetchTime: Long = -1


    // region Instance variables

    var initFrag: String? = ""

    var acpsUUID: String? = ""

    /**
     * Private with a getter and no setter in this class, so nothing here writes it after
     * construction and its value comes from the key alone. It stays null when the key is missing,
     * and the getter hands out the list itself, not a copy.
     */
    @SerializedName("traceWhitelist")
    private var traceWhitelist: ArrayList<Trace>? = null

    /**
     * Starts as an empty list, so a missing key yields an empty list, but an explicit JSON null
     * still sets the field to null, and callers must handle both. val fixes the reference, not the
     * contents: elements added through the list change equals and hashCode.
     */
    @SerializedName("availablePopularArtistsCountries")
    val availablePopularArtistsCountries: ArrayList<String>? = ArrayList()

    /**
     * A missing key leaves false. Because Gson skips a JSON null for a primitive field, a null
     * value also leaves false rather than failing the parse.
     */
    @SerializedName("contentLimited")
    val contentLimited: Boolean = false

    /**
     * Declared val and private, with only getPointsClubSetting below to read it, so Kotlin code
     * cannot replace it after construction.
     */
    @SerializedName("pointsClubSetting")
    private val pointsClubSetting: PointsClubSetting? = null

    /**
     * Public val with a plain Kotlin getter; false when the key is missing, and nothing in this
     * class changes it afterwards.
     */
    @SerializedName("acpsv2Enable")
    val acpsv2Enable: Boolean = false


    /**
     * An Int, so a missing key gives 0, and a JSON number with a fraction or outside Int range
     * makes Gson's parse fail rather than round or clamp.
     */
    @SerializedName("loadNextDataDelay")
    val loadNextDataDelay: Int = 0

    /**
     * Read through getPipSupport only; no setter exists in this class, so a null from a missing
     * key persists for the life of the object.
     */
    @SerializedName("pipSupport")
    private var pipSupport: PipSupport? = null

    /**
     * Key and property share the spelling here; the private field is read and written through
     * getSendPlayerHTMLTrace and setSendPlayerHTMLTrace further down.
     */
    @SerializedName("sendPlayerHTMLTrace")
    private var sendPlayerHTMLTrace: Boolean = false

    /**
     * The JSON key starts lowercase while the property is MBNowSearchSetting, so only the
     * annotation ties them. Renaming the property keeps parsing working, but editing the key
     * string would leave the flag at false.
     */
    @SerializedName("mbNowSearchSetting")
    private var MBNowSearchSetting: Boolean = false

    /**
     * Paired with getPlayerCCModeEnable and setPlayerCCModeEnable, which read and write this field
     * directly with no other logic.
     */
    @SerializedName("playerCCModeEnable")
    private var playerCCModeEnable: Boolean = false

    /**
     * Public var with no checks, so any caller can replace the parsed value. equals handles null
     * on either side, and hashCode adds 0 for null.
     */
    @SerializedName("crossAppLoginSetting")
    var crossAppLoginSetting: CrossAppSettingContent? = null

    /**
     * Four fields share the BannerContent type but read separate keys. This one and
     * authConnectMbIdBannerContent are public vars, while loginBannerContent and
     * promoteEMSBannerContent are private and reached through get and set functions.
     */
    @SerializedName("crossAppLoginBannerContent")
    var crossAppLoginBannerContent: BannerContent? = null

    /**
     * Private, so outside code reaches it only through getLoginBannerContent and
     * setLoginBannerContent, and the setter accepts null.
     */
    @SerializedName("loginBannerContent")
    private var loginBannerContent: BannerContent? = null

    @SerializedName("authConnectMbIdBannerContent")
    var authConnectMbIdBannerContent: BannerContent? = null

    @SerializedName("promoteEMSBannerContent")
    private var promoteEMSBannerContent: BannerContent? = null

    /**
     * Public var that is false when missing and can be overwritten by any caller after parsing,
     * which also changes equals and hashCode.
     */
    @SerializedName("enableMbIdCTA")
    var enableMbIdCTA: Boolean = false

    @SerializedName("shouldUseStuckTopLoginBanner")
    private var shouldUseStuckTopLoginBanner: Boolean = false

    @SerializedName("allPageBanner")
    var allPageBanner: Boolean = false

    /**
     * Only a getter reads this private field, and nothing in this class writes it, so its value is
     * exactly what parsing produced.
     */
    @SerializedName("onBoardingEmailAutoCompleteContent")
    private var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent? = null

    /**
     * The setter is private and no function in this class calls it, so outside code can read this
     * URL but not change it; it is null when the key is missing.
     */
    @SerializedName("browserPlayStoreUrl")
    var browserPlayStoreUrl: String? = null
        private set

    @SerializedName("mbIdConnectForceClose")
    private var mbIdConnectForceClose: Boolean = false

    @SerializedName("supportAuthConnection")
    private var supportAuthConnection: Boolean = false

    @SerializedName("onboardingAuthConnection")
    private var onboardingAuthConnection: Boolean = false

    /**
     * The key enableMbIdLogin differs from the field name isMbIdEnable. isMbIdEnable() and
     * setMbIdEnable() below reach this field, and changing only the key string would break the
     * match with existing JSON.
     */
    @SerializedName("enableMbIdLogin")
    private var isMbIdEnable: Boolean = false

    /**
     * A private val Int read through getOnBoardingLoginMethod. It stays 0 when the key is missing,
     * so a stored 0 cannot be told apart from an absent key.
     */
    @SerializedName("onBoardingLoginMethod")
    private val onBoardingLoginMethod: Int = 0

    @SerializedName("shouldShowKeyboard")
    private var shouldShowKeyboard: Boolean = false

    /**
     * The setter is private, so the parsed AdModel can only be replaced by deserializing again. It
     * is null when the key is missing, and hashCode counts null as 0.
     */
    @SerializedName("ad")
    var ad: AdModel? = null
        private set

    /**
     * Snake-case keys such as this one map to camel-case properties only through the annotation;
     * without it, Gson's default naming would look for a key named askCommentPromptEnable.
     */
    @SerializedName("ask_comment_prompt_enable")
    var askCommentPromptEnable: Boolean = false

    /**
     * The message here and the title below both have private setters and stay null when their keys
     * are missing, so readers must handle null whatever askCommentPromptEnable says.
     */
    @SerializedName("ask_comment_prompt_msg")
    var askCommentPromptMsg: String? = null
        private set

    @SerializedName("ask_comment_prompt_title")
    var askCommentPromptTitle: String? = null
        private set

    @SerializedName("askRateSession")
    var askRateSession: Int = 0

    @SerializedName("auto_download_podcast")
    var autoDownloadPodcast: Boolean = false

    @SerializedName("autoFinishActivity")
    var autoFinishActivity: Boolean = false

    @SerializedName("backfillBannerWithNative")
    var backfillBannerWithNative: Boolean = false

    /**
     * crawl_settings maps to crawlSettings; the private setter means parsing is the only writer,
     * and a missing key leaves null.
     */
    @SerializedName("crawl_settings")
    var crawlSettings: CrawlSettings? = null
        private set

    @SerializedName("crawlerRetryLimit")
    var crawlerRetryLimit: Int = 0

    @SerializedName("earlyDurationShowPush")
    var earlyDurationShowPush: Int = 0

    @SerializedName("enableBetaTest")
    var enableBetaTest: Boolean = false

    @SerializedName("enableChromeCastFeature")
    var enableChromeCastFeature: Boolean = false

    @SerializedName("enableInstabug")
    var enableInstabug: Boolean = false

    @SerializedName("enableMusicRecognition")
    var enableMusicRecognition: Boolean = false

    @SerializedName("enableNativeBanner")
    var enableNativeBanner: Boolean = false

    @SerializedName("enablePlayerStateMessage")
    var enablePlayerStateMessage: Boolean = false

    @SerializedName("enableUninstallSurvey")
    var enableUninstallSurvey: Boolean = false

    /**
     * Private setter and null when missing; the same read-only-from-outside pattern holds for
     * googleSearchAutoCompleteApi and groupId below.
     */
    @SerializedName("faqUrl")
    var faqUrl: String? = null
        private set

    /**
     * Nullable Int, so a missing key leaves null instead of 0 and callers can tell the two apart.
     * equals treats null and 0 as different, though both add 0 to the hash.
     */
    @SerializedName("first_tab")
    var firstTab: Int? = null

    /**
     * Plain Int, so an absent key reads as 0, the same as an explicit 0; lastVer below behaves the
     * same way.
     */
    @SerializedName("forceVer")
    var forceVer: Int = 0

    @SerializedName("fullscreenNativeFrequency")
    var fullscreenNativeFrequency: Int = 0

    @SerializedName("fullscreenNativePopupFrequency")
    var fullscreenNativePopupFrequency: Int = 0

    @SerializedName("filterUpgradeUser")
    var filterUpgradeUser: Boolean = false

    @SerializedName("googleSearchAutoCompleteApi")
    var googleSearchAutoCompleteApi: String? = null
        private set

    @SerializedName("groupId")
    var groupId: String? = null
        private set

    @SerializedName("isLotteryEventAndroidOnly")
    private var isLotteryEventAndroidOnly: Boolean = false

    @SerializedName("isSearchLyricsEnabled")
    private var isSearchLyricsEnabled: Boolean = false

    /**
     * The only nullable Boolean among the flags, giving three states: null when the key is missing
     * or null, otherwise true or false. isFloatingPlayerEnabled() returns that nullable value, so
     * callers must choose a meaning for null.
     */
    @SerializedName("isFloatingPlayerEnabled")
    private var isFloatingPlayerEnabled: Boolean? = null

    @SerializedName("lastVer")
    var lastVer: Int = 0

    /**
     * Private setter, so the parsed LocalNotificationStrings object cannot be replaced from
     * outside; it is null when the key is missing.
     */
    @SerializedName("localNotificationStrings")
    var localNotificationStrings: LocalNotificationStrings? = null
        private set

    @SerializedName("localNotificationThresh")
    var localNotificationThresh: Int = 0

    @SerializedName("lockButtonsInLockMode")
    var lockButtonsInLockMode: Boolean = false

    @SerializedName("logPodcastBannerImpression")
    private var logPodcastBannerImpression: Boolean = false

    /**
     * A Long rather than an Int, so values above Int range parse without error. It is folded into
     * the hash through Long.hashCode, not added directly.
     */
    @SerializedName("lowRamThreshold")
    private var lowRamThreshold: Long = 0

    @SerializedName("nativeAfterIdleMinute")
    private var nativeAfterIdleMinute: Int = 0

    /**
     * Read through getNoFillIaa, which returns this same list object, so edits made through it
     * change this instance.
     */
    @SerializedName("noFillIaa")
    private var noFillIaa: ArrayList<String>? = null

    @SerializedName("packageName")
    private var packageName: String? = null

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

    /**
     * Key and property differ in case style; getShouldShowBannerAndNative and
     * setShouldShowBannerAndNative reach the field.
     */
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

    /**
     * Despite the show prefix, this holds a WebTabInfo object, not a flag. getShowWebTab returns
     * it, null when the key is missing.
     */
    @SerializedName("showWebTab")
    private var showWebTab: WebTabInfo? = null

    @SerializedName("showTVTab")
    private var showTVTab: Boolean = false

    /**
     * Key and property share this spelling. The key string must match the input exactly, so any
     * edit to it stops the value from being read.
     */
    @SerializedName("show_user_agnet")
    private var showUserAgnet: Boolean = false

    @SerializedName("shouldLoginFirst")
    private var shouldLoginFirst: Boolean = false

    /**
     * Private SocialFeed object with a getter only, so after parsing it is fixed unless the whole
     * object is deserialized again.
     */
    @SerializedName("socialFeed")
    private var socialFeed: SocialFeed? = null

    @SerializedName("soundcloudClientId")
    private var soundcloudClientId: String? = null

    @SerializedName("storeUrl")
    private var storeUrl: String? = null

    /**
     * Null when missing. getSupportedBackupAppIds hands out the list itself rather than a copy.
     */
    @SerializedName("supportedBackupAppIds")
    private var supportedBackupAppIds: List<String>? = null

    /**
     * A Long hashed through Long.hashCode. setTimestamp can overwrite it, which changes both
     * equality and the hash.
     */
    @SerializedName("timestamp")
    private var timestamp: Long = 0

    @SerializedName("unloginAdPosition")
    private var unloginAdPosition: Int = 0

    @SerializedName("useLocalNotification")
    private var useLocalNotification: Boolean = false

    @SerializedName("userSettingsSchema")
    private var userSettingsSchema: List<UserSettingsSchema>? = null

    @SerializedName("voteForFeaturesUrl")
    private var voteForFeaturesUrl: String? = null

    @SerializedName("recommendPlaylistToChampion")
    private var recommendPlaylistToChampion: Int = 0

    /**
     * Title and content below both have private setters and no writers in this class, so they
     * carry only what parsing supplied.
     */
    @SerializedName("editNameDialogTitle")
    var editNameDialogTitle: String? = null
        private set

    @SerializedName("editNameDialogContent")
    var editNameDialogContent: String? = null
        private set

    @SerializedName("spreaker_podcast_category")
    private var spreakerPodcastCategory: Int = 0

    @SerializedName("emsEnabled")
    var emsEnabled: Boolean = false

    /**
     * The private setter blocks replacing the list, but the ArrayList returned by the getter can
     * still be changed in place.
     */
    @SerializedName("emsBlockDomain")
    var emsBlockDomain: ArrayList<String>? = null
        private set

    @SerializedName("emsDialogTriggerTimeInterval")
    var emsDialogTriggerTimeInterval: Int = 0

    /**
     * A public val using the same RawStringTypeAdapter as playerPodcastMembershipPromoteInfo. val
     * only stops Kotlin code from reassigning it; the parsed value still arrives by reflection.
     */
    @SerializedName("emsEmbeddedImage")
    @JsonAdapter(RawStringTypeAdapter::class)
    val emsEmbeddedImage: String? = null

    @SerializedName("settingPromotePage")
    private var settingPromotePage: SettingPromotePage? = null

    @SerializedName("show_youtube_player_ad")
    private var showYoutubePlayerAd: Boolean = false

    /**
     * This flag and the PromptNewPage object below come from separate keys, so either can be
     * present without the other.
     */
    @SerializedName("shouldShowNewPromptNewPage")
    private var shouldShowNewPromptNewPage: Boolean = false

    @SerializedName("promptNewPage")
    private var promptNewPage: PromptNewPage? = null

    /**
     * Public val object, null when the key is missing; it is compared in equals and hashed through
     * its own hashCode.
     */
    @SerializedName("forceEmsDialog")
    val forceEmsDialog: ForceEmsDialog? = null

    /**
     * onBoardingLogin and notLoginOnBoarding share the OnBoardingLogin type but read different
     * keys; both are private vals exposed only through getters.
     */
    @SerializedName("onBoardingLogin")
    private val onBoardingLogin: OnBoardingLogin? = null

    @SerializedName("notLoginOnBoarding")
    private val notLoginOnBoarding: OnBoardingLogin? = null

    @SerializedName("demoContent")
    val demoContent: DemoContent? = null

    @SerializedName("show_related_podcast")
    private var showRelatedPodcast: Boolean = false

    @SerializedName("show_episode_comment")
    private var showEpisodeComment: Boolean = false

    /**
     * Public var, so callers can flip it after parsing; it sits next to the two private thresholds
     * that follow.
     */
    @SerializedName("close_review_exp")
    var closeReviewExp: Boolean = false

    /**
     * The thresholds for groups b and c are separate Ints, each 0 when its key is missing, and
     * each has its own getter and setter.
     */
    @SerializedName("review_exp_groupb_thres")
    private var reviewExpGroupbThres: Int = 0

    @SerializedName("review_exp_groupc_thres")
    private var reviewExpGroupcThres: Int = 0

    /**
     * Public var hashed with ?.hashCode() ?: 0, so a null here adds nothing to the hash.
     */
    @SerializedName("endPlayIAA")
    var endPlayIAA: EndPlayIAA? = null

    @SerializedName("new_to_podcast_banner_idx")
    private var newToPodcastBannerIdx: Int = 0

    @SerializedName("should_load_native_ad")
    private var shouldLoadNativeAd: Boolean = false

    /**
     * The four nimbus limits are independent Ints with matching getters and setters; a missing key
     * gives 0 for that one alone.
     */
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

    /**
     * share_text and the later shareInAppText are separate keys and separate fields, each null
     * when missing.
     */
    @SerializedName("share_text")
    private var shareText: String? = null

    @SerializedName("player_error_url")
    private var playerErrorUrl: String? = null

    @SerializedName("disable_crawler_limit")
    var disableCrawlerLimit: Int = 0

    @SerializedName("hourInterval")
    var hourInterval: Int = 0

    /**
     * The three error-sending flags are private, and each has a getter and setter, so a setter
     * call overrides the parsed value until the next parse.
     */
    @SerializedName("sendResponseError")
    private var sendResponseError: Boolean = false

    @SerializedName("sendRequestError")
    private var sendRequestError: Boolean = false

    @SerializedName("sendThirdPartyError")
    private var sendThirdPartyError: Boolean = false

    /**
     * Holds integers, so a JSON array with a non-integer element fails the parse. The private
     * setter keeps the list reference fixed after parsing.
     */
    @SerializedName("bad_spreaker_podcaster")
    var badSpreakerPodcaster: List<Int>? = null
        private set

    @SerializedName("enableBackupRestore")
    var enableBackupRestore: Boolean = false

    @SerializedName("shouldSendNotificationPlayerTrace")
    private var shouldSendNotificationPlayerTrace: Boolean = false

    @SerializedName("showACPSIaaWithPlayer")
    private var showACPSIaaWithPlayer: Boolean = false

    @SerializedName("shareInAppText")
    private var shareInAppText: String? = null

    /**
     * The field's own name begins with set, which is why its setter is named
     * setSetAddSongRecommendation.
     */
    @SerializedName("setAddSongRecommendation")
    private var setAddSongRecommendation: Boolean = false

    /**
     * Public var, false when missing; nothing in this class reads it apart from equals, hashCode
     * and toString.
     */
    @SerializedName("disableLocalLogin")
    var disableLocalLogin: Boolean = false

    @SerializedName("userAgent")
    private var userAgent: String? = null

    @SerializedName("shouldInitAllTab")
    private var shouldInitAllTab: Boolean = false

    /**
     * Private object reached through getPersonalizedLocalPush only, null when the key is missing.
     */
    @SerializedName("personalizedLocalPush")
    private var personalizedLocalPush: PersonalizedLocalPush? = null

    @SerializedName("isEmailLoginEnabled")
    private var isEmailLoginEnabled: Boolean = false

    @SerializedName("isSearchPodcastEnabled")
    private var isSearchPodcastEnabled: Boolean = false

    /**
     * This and lastAd below have private setters, so both keep their parsed values, or null, for
     * the object's life.
     */
    @SerializedName("leaveQuestionnaire")
    var leaveQuestionnaire: LeaveQuestionnaire? = null
        private set

    @SerializedName("lastAd")
    var lastAd: LastAd? = null
        private set

    @SerializedName("enableAdInit")
    var enableAdInit: Boolean = false

    /**
     * A Long, so it is folded into the hash through Long.hashCode; adLimitMemory below is handled
     * the same way.
     */
    @SerializedName("launchDelaySecond")
    var launchDelaySecond: Long = 0

    @SerializedName("adLimitMemory")
    var adLimitMemory: Long = 0

    /**
     * The key findPlaylistBtnSetting maps to the property findPlaylistBtn, and the private setter
     * leaves parsing as the only writer.
     */
    @SerializedName("findPlaylistBtnSetting")
    var findPlaylistBtn: FindPlaylistBtn? = null
        private set


    var currentEmail: String? = null

    var mbIdToke: String? = null

    var mbVerifyCode: String? = null

    /**
     * Private and unannotated, reached only through getMbResendCoolDown and setMbResendCoolDown.
     * It is 0 until one of them, or a name-matched key, sets it.
     */
    private var mbResendCoolDown: Int = 0

    var mbChallengeResponse: String? = null

    /**
     * Private, with a getter but no setter in this class, so it stays null unless the input
     * carries a key spelled mbIdTargetPackage.
     */
    private var mbIdTargetPackage: String? = null

    /**
     * Starts as an empty list and has a private setter, so callers cannot swap the list but can
     * change its elements. It is the last field that equals, hashCode and toString include.
     */
    var favPodcastEpisode: ArrayList<String>? = ArrayList()
        private set

    /**
     * Neither this field nor any after it is read by equals, hashCode or toString, so changing
     * them leaves equality and the hash unchanged.
     */
    var isSpotifyEnabled = false

    var draftLimit: Int = 0

    var disableOpenSlAdmobVideo: Boolean = false

    /**
     * lateinit, so reading it before any assignment throws UninitializedPropertyAccessException. A
     * key named like the field would let Gson assign it during parsing.
     */
    lateinit var playerPodcastMembershipDefaultPromoteInfo: String
    /**
     * Also lateinit, with the same throw on early reads. Since equals, hashCode and toString skip
     * it, those three work before it is set.
     */
    lateinit var appStorage: AppStorage

    /**
     * Non-null String starting empty; like the rest of this tail, it is outside equality.
     */
    var activeLogin=""

    /**
     * cm9xuser and cm9xcode both start empty and, like the fields around them, are outside equals,
     * hashCode and toString.
     */
    var cm9xuser = ""
    var cm9xcode = ""

    /**
     * Nullable and null until assigned; it is not compared, hashed or printed.
     */
    var playQueue: PlayQueue? = null

    var activeColor = ""
    /**
     * A read-only List, but lateinit, so reads before assignment throw. favPodcastList below is a
     * MutableList, so its elements can change in place.
     */
    lateinit var favRadioList: List<Int>
    lateinit var favPodcastList: MutableList<Int>
    // endregion

    fun getLogPodcastBannerImpression(): Boolean {
        // Every getX and isX here returns its field directly with no copy, so a returned list is
        // the object this class holds, and changing it changes equals and hashCode.
        return logPodcastBannerImpression
    }

    fun getLoginBannerContent(): BannerContent? {
        return loginBannerContent
    }

    fun getLowRamThreshold(): Long {
        return lowRamThreshold
    }

    fun getMBNowSearchSetting(): Boolean {
        // Reads the field bound to the key mbNowSearchSetting.
        return MBNowSearchSetting
    }

    fun getMbIdConnectForceClose(): Boolean {
        return mbIdConnectForceClose
    }

    fun getMbIdTargetPackage(): String? {
        // Returns null unless parsing found a key spelled mbIdTargetPackage, since no setter
        // exists in this class.
        return mbIdTargetPackage
    }

    fun getMbResendCoolDown(): Int {
        return mbResendCoolDown
    }

    fun getNativeAfterIdleMinute(): Int {
        return nativeAfterIdleMinute
    }

    fun getNewToPodcastBannerIdx(): Int {
        return newToPodcastBannerIdx
    }

    fun getNimbusLimitValueBanner(): Int {
        // Each of the four nimbus getters reads only its own field; none falls back to another
        // when its value is 0.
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
        // Returns 0 both when the key held 0 and when it was missing.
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
        // Returns whatever RawStringTypeAdapter produced for the key, or null when the key is
        // missing.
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
        // The only way to read pointsClubSetting; there is no matching setter.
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
        // Returns the WebTabInfo object, not a Boolean, despite the getter name.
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

    fun getSupportedBackupAppIds(): List<String>? {
        return supportedBackupAppIds
    }

    fun getTimestamp(): Long {
        // Returns the stored Long, which setTimestamp may have replaced since parsing.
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

    fun isFloatingPlayerEnabled(): Boolean? {
        // Returns Boolean?, so a caller using it in a condition must resolve null first, for
        // example with == true.
        return isFloatingPlayerEnabled
    }

    fun isLotteryEventAndroidOnly(): Boolean {
        return isLotteryEventAndroidOnly
    }

    fun isMbIdEnable(): Boolean {
        // Reads the field parsed from the key enableMbIdLogin.
        return isMbIdEnable
    }

    fun isSearchLyricsEnabled(): Boolean {
        return isSearchLyricsEnabled
    }

    fun isSearchPodcastEnabled(): Boolean {
        return isSearchPodcastEnabled
    }

    fun setMBNowSearchSetting(mbNowSearchSetting: Boolean) {
        // Each setter below assigns its parameter without validation. Because most of these fields
        // feed hashCode, changing one while the object sits in a HashSet or serves as a HashMap
        // key makes later lookups miss it.
        this.MBNowSearchSetting = mbNowSearchSetting
    }

    fun setPlayerCCModeEnable(playerCCModeEnable: Boolean) {
        this.playerCCModeEnable = playerCCModeEnable
    }

    fun setLoginBannerContent(loginBannerContent: BannerContent?) {
        this.loginBannerContent = loginBannerContent
    }

    fun setPromoteEMSBannerContent(promoteEMSBannerContent: BannerContent?) {
        this.promoteEMSBannerContent = promoteEMSBannerContent
    }

    fun setMbIdConnectForceClose(mbIdConnectForceClose: Boolean) {
        this.mbIdConnectForceClose = mbIdConnectForceClose
    }

    fun setOnboardingAuthConnection(onboardingAuthConnection: Boolean) {
        this.onboardingAuthConnection = onboardingAuthConnection
    }

    fun setMbIdEnable(isMbIdEnable: Boolean) {
        // Writes isMbIdEnable, the field bound to the key enableMbIdLogin.
        this.isMbIdEnable = isMbIdEnable
    }

    fun setLotteryEventAndroidOnly(isLotteryEventAndroidOnly: Boolean) {
        this.isLotteryEventAndroidOnly = isLotteryEventAndroidOnly
    }

    fun setSearchLyricsEnabled(isSearchLyricsEnabled: Boolean) {
        this.isSearchLyricsEnabled = isSearchLyricsEnabled
    }

    fun setFloatingPlayerEnabled(isFloatingPlayerEnabled: Boolean?) {
        // Accepts null, which returns the field to the same state as a missing key.
        this.isFloatingPlayerEnabled = isFloatingPlayerEnabled
    }

    fun setLogPodcastBannerImpression(logPodcastBannerImpression: Boolean) {
        this.logPodcastBannerImpression = logPodcastBannerImpression
    }

    fun setLowRamThreshold(lowRamThreshold: Long) {
        // Takes a Long, matching the field type, so no narrowing happens here.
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

    fun setReviewExpGroupbThres(reviewExpGroupbThres: Int) {
        this.reviewExpGroupbThres = reviewExpGroupbThres
    }

    fun setReviewExpGroupcThres(reviewExpGroupcThres: Int) {
        this.reviewExpGroupcThres = reviewExpGroupcThres
    }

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

    fun setSendRequestError(sendRequestError: Boolean) {
        this.sendRequestError = sendRequestError
    }

    fun setMbResendCoolDown(mbResendCoolDown: Int) {
        // The only function in this class that writes mbResendCoolDown.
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

    fun setTimestamp(timestamp: Long) {
        // Overwrites the parsed timestamp; equals and hashCode see the new value immediately.
        this.timestamp = timestamp
    }

    fun setUnloginAdPosition(unloginAdPosition: Int) {
        this.unloginAdPosition = unloginAdPosition
    }

    fun setUseLocalNotification(useLocalNotification: Boolean) {
        this.useLocalNotification = useLocalNotification
    }

    /**
     * The same reference returns true at once, before any field is compared.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Kotlin classes are final unless marked open, and Sysinfo is not, so this is-check
        // accepts only Sysinfo instances. Anything else, including null, returns false, and after
        // this line obj is smart-cast to Sysinfo.
        if (obj !is Sysinfo) {
            return false
        }
        // Each check uses Kotlin ==, which handles null on either side and calls equals on the
        // left value, so nested model types compare by their own equals. The first difference
        // returns false.
        if (initFrag != obj.initFrag) return false
        if (acpsUUID != obj.acpsUUID) return false
        // ArrayList equality compares sizes and then elements in order, so the same items in
        // another order count as different.
        if (traceWhitelist != obj.traceWhitelist) return false
        if (availablePopularArtistsCountries != obj.availablePopularArtistsCountries) return false
        if (contentLimited != obj.contentLimited) return false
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
        // firstTab null and firstTab 0 are unequal here, while hashCode gives both 0.
        if (firstTab != obj.firstTab) return false
        if (forceVer != obj.forceVer) return false
        if (fullscreenNativeFrequency != obj.fullscreenNativeFrequency) return false
        if (fullscreenNativePopupFrequency != obj.fullscreenNativePopupFrequency) return false
        if (filterUpgradeUser != obj.filterUpgradeUser) return false
        if (googleSearchAutoCompleteApi != obj.googleSearchAutoCompleteApi) return false
        if (groupId != obj.groupId) return false
        if (isLotteryEventAndroidOnly != obj.isLotteryEventAndroidOnly) return false
        if (isSearchLyricsEnabled != obj.isSearchLyricsEnabled) return false
        // null, false and true are three distinct values for this Boolean?.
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
        // Last comparison: failedFetchTime and every field declared after favPodcastEpisode are
        // never compared.
        if (favPodcastEpisode != obj.favPodcastEpisode) return false
        return true
    }

    // Each Boolean contributes 1 or 0 to the hash.
    override fun hashCode(): Int {
        // Calls such as initFrag.hashCode() on a nullable value resolve to Kotlin's Any?.hashCode
        // extension, which returns 0 for null instead of throwing. These therefore match the
        // ?.hashCode() ?: 0 form used for other fields.
        var result = initFrag.hashCode()
        // Each step multiplies by 31 and adds the next field: with result 2 and acpsUUID null, the
        // new result is 31 * 2 + 0 = 62. Int overflow wraps silently.
        result = 31 * result + acpsUUID.hashCode()
        result = 31 * result + traceWhitelist.hashCode()
        result = 31 * result + availablePopularArtistsCountries.hashCode()
        result = 31 * result + (if (contentLimited) 1 else 0)
        result = 31 * result + pointsClubSetting.hashCode()
        result = 31 * result + (if (acpsv2Enable) 1 else 0)
        // Int fields add their own value: result 10 with loadNextDataDelay 3 gives 31 * 10 + 3 =
        // 313.
        result = 31 * result + loadNextDataDelay
        result = 31 * result + pipSupport.hashCode()
        result = 31 * result + (if (sendPlayerHTMLTrace) 1 else 0)
        result = 31 * result + (if (MBNowSearchSetting) 1 else 0)
        result = 31 * result + (if (playerCCModeEnable) 1 else 0)
        // ?.hashCode() ?: 0 yields the same number as the plain nullable .hashCode() used
        // elsewhere; both give 0 for null.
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
        // An Int's hash is its value, so firstTab 0 and null both add 0.
        result = 31 * result + (firstTab?.hashCode() ?: 0)
        result = 31 * result + forceVer
        result = 31 * result + fullscreenNativeFrequency
        result = 31 * result + fullscreenNativePopupFrequency
        result = 31 * result + (if (filterUpgradeUser) 1 else 0)
        result = 31 * result + googleSearchAutoCompleteApi.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (if (isLotteryEventAndroidOnly) 1 else 0)
        result = 31 * result + (if (isSearchLyricsEnabled) 1 else 0)
        // Boolean? goes through Boolean.hashCode, which gives 1231 for true and 1237 for false,
        // plus 0 for null. This differs from the 1 or 0 used for plain flags.
        result = 31 * result + (isFloatingPlayerEnabled?.hashCode() ?: 0)
        result = 31 * result + lastVer
        result = 31 * result + localNotificationStrings.hashCode()
        result = 31 * result + localNotificationThresh
        result = 31 * result + (if (lockButtonsInLockMode) 1 else 0)
        result = 31 * result + (if (logPodcastBannerImpression) 1 else 0)
        // Long.hashCode xors the high and low 32 bits: lowRamThreshold -1 adds 0, and 4294967296
        // adds 1.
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
        // The nested WebTabInfo contributes through its own hashCode, or 0 when null.
        result = 31 * result + showWebTab.hashCode()
        result = 31 * result + (if (showTVTab) 1 else 0)
        result = 31 * result + (if (showUserAgnet) 1 else 0)
        result = 31 * result + (if (shouldLoginFirst) 1 else 0)
        result = 31 * result + socialFeed.hashCode()
        result = 31 * result + soundcloudClientId.hashCode()
        result = 31 * result + storeUrl.hashCode()
        result = 31 * result + supportedBackupAppIds.hashCode()
        // timestamp, launchDelaySecond and adLimitMemory fold in through the same Long.hashCode
        // rule.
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
        // Last term. The fields follow the order of the equals checks one for one, so two objects
        // equal under equals get the same hash, as long as the nested types keep their own equals
        // and hashCode consistent.
        result = 31 * result + favPodcastEpisode.hashCode()
        return result
    }

    /**
     * Builds the text from the same fields as equals, in the same order, through string templates.
     * null prints as null, lists print their elements, and nested types print through their own
     * toString. The lateinit fields are never read, so calling this before they are set does not
     * throw.
     */
    override fun toString(): String {
        return "Sysinfo(initFrag=$initFrag, acpsUUID=$acpsUUID, traceWhitelist=$traceWhitelist, availablePopularArtistsCountries=$availablePopularArtistsCountries, contentLimited=$contentLimited, pointsClubSetting=$pointsClubSetting, acpsv2Enable=$acpsv2Enable, loadNextDataDelay=$loadNextDataDelay, pipSupport=$pipSupport, sendPlayerHTMLTrace=$sendPlayerHTMLTrace, MBNowSearchSetting=$MBNowSearchSetting, playerCCModeEnable=$playerCCModeEnable, crossAppLoginSetting=$crossAppLoginSetting, crossAppLoginBannerContent=$crossAppLoginBannerContent, loginBannerContent=$loginBannerContent, authConnectMbIdBannerContent=$authConnectMbIdBannerContent, promoteEMSBannerContent=$promoteEMSBannerContent, enableMbIdCTA=$enableMbIdCTA, shouldUseStuckTopLoginBanner=$shouldUseStuckTopLoginBanner, allPageBanner=$allPageBanner, onBoardingEmailAutoCompleteContent=$onBoardingEmailAutoCompleteContent, browserPlayStoreUrl=$browserPlayStoreUrl, mbIdConnectForceClose=$mbIdConnectForceClose, supportAuthConnection=$supportAuthConnection, onboardingAuthConnection=$onboardingAuthConnection, isMbIdEnable=$isMbIdEnable, onBoardingLoginMethod=$onBoardingLoginMethod, shouldShowKeyboard=$shouldShowKeyboard, ad=$ad, askCommentPromptEnable=$askCommentPromptEnable, askCommentPromptMsg=$askCommentPromptMsg, askCommentPromptTitle=$askCommentPromptTitle, askRateSession=$askRateSession, autoDownloadPodcast=$autoDownloadPodcast, autoFinishActivity=$autoFinishActivity, backfillBannerWithNative=$backfillBannerWithNative, crawlSettings=$crawlSettings, crawlerRetryLimit=$crawlerRetryLimit, earlyDurationShowPush=$earlyDurationShowPush, enableBetaTest=$enableBetaTest, enableChromeCastFeature=$enableChromeCastFeature, enableInstabug=$enableInstabug, enableMusicRecognition=$enableMusicRecognition, enableNativeBanner=$enableNativeBanner, enablePlayerStateMessage=$enablePlayerStateMessage, enableUninstallSurvey=$enableUninstallSurvey, faqUrl=$faqUrl, firstTab=$firstTab, forceVer=$forceVer, fullscreenNativeFrequency=$fullscreenNativeFrequency, fullscreenNativePopupFrequency=$fullscreenNativePopupFrequency, filterUpgradeUser=$filterUpgradeUser, googleSearchAutoCompleteApi=$googleSearchAutoCompleteApi, groupId=$groupId, isLotteryEventAndroidOnly=$isLotteryEventAndroidOnly, isSearchLyricsEnabled=$isSearchLyricsEnabled, isFloatingPlayerEnabled=$isFloatingPlayerEnabled, lastVer=$lastVer, localNotificationStrings=$localNotificationStrings, localNotificationThresh=$localNotificationThresh, lockButtonsInLockMode=$lockButtonsInLockMode, logPodcastBannerImpression=$logPodcastBannerImpression, lowRamThreshold=$lowRamThreshold, nativeAfterIdleMinute=$nativeAfterIdleMinute, noFillIaa=$noFillIaa, packageName=$packageName, playerPodcastMembershipPromoteInfo=$playerPodcastMembershipPromoteInfo, playerPodcastMembershipPromotePlayThreshold=$playerPodcastMembershipPromotePlayThreshold, playerUrl=$playerUrl, playlistSettings=$playlistSettings, podcastCategoryTable=$podcastCategoryTable, promoteLoginSettings=$promoteLoginSettings, promoteLoginContent=$promoteLoginContent, reviewPrompt=$reviewPrompt, retryOnFailure=$retryOnFailure, searchAutoCompleteApi=$searchAutoCompleteApi, searchLyricConfig=$searchLyricConfig, shouldAutoFinishInBackground=$shouldAutoFinishInBackground, shouldShowBannerAndNative=$shouldShowBannerAndNative, shouldShowThirdPartyAd=$shouldShowThirdPartyAd, shouldShowFiveStarButton=$shouldShowFiveStarButton, shouldShowShareItem=$shouldShowShareItem, shouldTraceForLowMemory=$shouldTraceForLowMemory, showAdAfterSearch=$showAdAfterSearch, showAlarmClockPromotionHour=$showAlarmClockPromotionHour, showDraritra=$showDraritra, showDialogWithNativeAd=$showDialogWithNativeAd, showFullscreenNative=$showFullscreenNative, showFullscreenNativeNav=$showFullscreenNativeNav, showFullscreenNativeSessionStart=$showFullscreenNativeSessionStart, showFullscreenNativeSys=$showFullscreenNativeSys, showHintMultitasking=$showHintMultitasking, showMultitaskingWhenFirstLeave=$showMultitaskingWhenFirstLeave, showNativeAdWithPlayer=$showNativeAdWithPlayer, showNewFaq=$showNewFaq, showPlayerNote=$showPlayerNote, showPodcastTab=$showPodcastTab, showSponsorTab=$showSponsorTab, showSocialFeedTab=$showSocialFeedTab, showWebTab=$showWebTab, showTVTab=$showTVTab, showUserAgnet=$showUserAgnet, shouldLoginFirst=$shouldLoginFirst, socialFeed=$socialFeed, soundcloudClientId=$soundcloudClientId, storeUrl=$storeUrl, supportedBackupAppIds=$supportedBackupAppIds, timestamp=$timestamp, unloginAdPosition=$unloginAdPosition, useLocalNotification=$useLocalNotification, userSettingsSchema=$userSettingsSchema, voteForFeaturesUrl=$voteForFeaturesUrl, recommendPlaylistToChampion=$recommendPlaylistToChampion, editNameDialogTitle=$editNameDialogTitle, editNameDialogContent=$editNameDialogContent, spreakerPodcastCategory=$spreakerPodcastCategory, emsEnabled=$emsEnabled, emsBlockDomain=$emsBlockDomain, emsDialogTriggerTimeInterval=$emsDialogTriggerTimeInterval, emsEmbeddedImage=$emsEmbeddedImage, settingPromotePage=$settingPromotePage, showYoutubePlayerAd=$showYoutubePlayerAd, shouldShowNewPromptNewPage=$shouldShowNewPromptNewPage, promptNewPage=$promptNewPage, forceEmsDialog=$forceEmsDialog, onBoardingLogin=$onBoardingLogin, notLoginOnBoarding=$notLoginOnBoarding, demoContent=$demoContent, showRelatedPodcast=$showRelatedPodcast, showEpisodeComment=$showEpisodeComment, closeReviewExp=$closeReviewExp, reviewExpGroupbThres=$reviewExpGroupbThres, reviewExpGroupcThres=$reviewExpGroupcThres, endPlayIAA=$endPlayIAA, newToPodcastBannerIdx=$newToPodcastBannerIdx, shouldLoadNativeAd=$shouldLoadNativeAd, nimbusLimitValuePlayer=$nimbusLimitValuePlayer, nimbusLimitValueSession=$nimbusLimitValueSession, nimbusLimitValueLaunch=$nimbusLimitValueLaunch, nimbusLimitValueBanner=$nimbusLimitValueBanner, shouldShowReviewItem=$shouldShowReviewItem, shareText=$shareText, playerErrorUrl=$playerErrorUrl, disableCrawlerLimit=$disableCrawlerLimit, hourInterval=$hourInterval, sendResponseError=$sendResponseError, sendRequestError=$sendRequestError, sendThirdPartyError=$sendThirdPartyError, badSpreakerPodcaster=$badSpreakerPodcaster, enableBackupRestore=$enableBackupRestore, shouldSendNotificationPlayerTrace=$shouldSendNotificationPlayerTrace, showACPSIaaWithPlayer=$showACPSIaaWithPlayer, shareInAppText=$shareInAppText, setAddSongRecommendation=$setAddSongRecommendation, disableLocalLogin=$disableLocalLogin, userAgent=$userAgent, shouldInitAllTab=$shouldInitAllTab, personalizedLocalPush=$personalizedLocalPush, isEmailLoginEnabled=$isEmailLoginEnabled, isSearchPodcastEnabled=$isSearchPodcastEnabled, leaveQuestionnaire=$leaveQuestionnaire, lastAd=$lastAd, enableAdInit=$enableAdInit, launchDelaySecond=$launchDelaySecond, adLimitMemory=$adLimitMemory, findPlaylistBtn=$findPlaylistBtn, currentEmail=$currentEmail, mbIdToke=$mbIdToke, mbVerifyCode=$mbVerifyCode, mbResendCoolDown=$mbResendCoolDown, mbChallengeResponse=$mbChallengeResponse, mbIdTargetPackage=$mbIdTargetPackage, favPodcastEpisode=$favPodcastEpisode)"
    }
}
