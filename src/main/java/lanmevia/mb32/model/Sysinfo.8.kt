package lanmevia.mb32.model

import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter
import unnamed.JsonKey
import unnamed.UseTypeAdapter

data class Sysinfo(
    private var initFrag: String,
    @JsonKey("sendPlayerHTMLTrace") private var sendPlayerHTMLTrace: Boolean,
    @JsonKey("mbNowSearchSetting") private var MBNowSearchSetting: Boolean,
    @JsonKey("playerCCModeEnable") private var playerCCModeEnable: Boolean,
    @JsonKey("crossAppLoginSetting") private var crossAppLoginSetting: CrossAppSettingContent?,
    @JsonKey("crossAppLoginBannerContent") private var crossAppLoginBannerContent: BannerContent?,
    @JsonKey("loginBannerContent") private var loginBannerContent: BannerContent?,
    @JsonKey("showWebTab") private var showWebTab: WebTabInfo?,
    @JsonKey("showTVTab") private var showTVTab: Boolean,
    @JsonKey("show_user_agnet") private var showUserAgnet: Boolean,
    @JsonKey("shouldLoginFirst") private var shouldLoginFirst: Boolean,
    @JsonKey("socialFeed") private var socialFeed: SocialFeed?,
    @JsonKey("soundcloudClientId") private var soundcloudClientId: String?,
    @JsonKey("storeUrl") private var storeUrl: String?,
    @JsonKey("supportedBackupAppIds") private var supportedBackupAppIds: List<String>?,
    @JsonKey("timestamp") private var timestamp: Long,
    @JsonKey("unloginAdPosition") private var unloginAdPosition: Int,
    @JsonKey("useLocalNotification") private var useLocalNotification: Boolean,
    @JsonKey("userSettingsSchema") private var userSettingsSchema: List<UserSettingsSchema>?,
    @JsonKey("voteForFeaturesUrl") private var voteForFeaturesUrl: String?,
    @JsonKey("recommendPlaylistToChampion") private var recommendPlaylistToChampion: Int,
    @JsonKey("editNameDialogTitle") private var editNameDialogTitle: String?,
    @JsonKey("editNameDialogContent") private var editNameDialogContent: String?,
    @JsonKey("spreaker_podcast_category") private var spreakerPodcastCategory: Int,
    @JsonKey("emsEnabled") private var emsEnabled: Boolean,
    @JsonKey("emsBlockDomain") private var emsBlockDomain: ArrayList<String>?,
    @JsonKey("emsDialogTriggerTimeInterval") private var emsDialogTriggerTimeInterval: Int,
    @JsonKey("emsEmbeddedImage") @UseTypeAdapter(RawStringTypeAdapter::class) private val emsEmbeddedImage: String?,
    @JsonKey("settingPromotePage") private var settingPromotePage: SettingPromotePage?,
    @JsonKey("show_youtube_player_ad") private var showYoutubePlayerAd: Boolean,
    @JsonKey("shouldShowNewPromptNewPage") private var shouldShowNewPromptNewPage: Boolean,
    @JsonKey("promptNewPage") private var promptNewPage: PromptNewPage?,
    @JsonKey("forceEmsDialog") private val forceEmsDialog: ForceEmsDialog?,

    @JsonKey("onBoardingLogin") private val onBoardingLogin: OnBoardingLogin?,
    @JsonKey("notLoginOnBoarding") private val notLoginOnBoarding: OnBoardingLogin?,

    @JsonKey("demoContent") private val demoContent: DemoContent?,

    @JsonKey("show_related_podcast") private var showRelatedPodcast: Boolean,
    @JsonKey("show_episode_comment") private var showEpisodeComment: Boolean,
    @JsonKey("close_review_exp") private var closeReviewExp: Boolean,
    @JsonKey("review_exp_groupb_thres") private var reviewExpGroupbThres: Int,
    @JsonKey("review_exp_groupc_thres") private var reviewExpGroupcThres: Int,
    @JsonKey("endPlayIAA") private var endPlayIAA: EndPlayIAA?,

    @JsonKey("new_to_podcast_banner_idx") private var newToPodcastBannerIdx: Int,
    @JsonKey("should_load_native_ad") private var shouldLoadNativeAd: Boolean,

    @JsonKey("nimbus_limit_value_player") private var nimbusLimitValuePlayer: Int,
    @JsonKey("nimbus_limit_value_session") private var nimbusLimitValueSession: Int,
    @JsonKey("nimbus_limit_value_launch") private var nimbusLimitValueLaunch: Int,
    @JsonKey("nimbus_limit_value_banner") private var nimbusLimitValueBanner: Int,

    @JsonKey("should_show_review_item") private var shouldShowReviewItem: Boolean,

    @JsonKey("share_text") private var shareText: String?,

    @JsonKey("player_error_url") private var playerErrorUrl: String?,

    @JsonKey("disable_crawler_limit") private var disableCrawlerLimit: Int,
    @JsonKey("hourInterval") private var hourInterval: Int,
    @JsonKey("sendResponseError") private var sendResponseError: Boolean,
    @JsonKey("sendRequestError") private var sendRequestError: Boolean,
    @JsonKey("sendThirdPartyError") private var sendThirdPartyError: Boolean,

    @JsonKey("bad_spreaker_podcaster") private var badSpreakerPodcaster: List<Int>?,
    @JsonKey("enableBackupRestore") private var enableBackupRestore: Boolean,
    @JsonKey("shouldSendNotificationPlayerTrace") private var shouldSendNotificationPlayerTrace: Boolean,

    @JsonKey("showACPSIaaWithPlayer") private var showACPSIaaWithPlayer: Boolean,
    @JsonKey("shareInAppText") private var shareInAppText: String?,

    @JsonKey("setAddSongRecommendation") private var setAddSongRecommendation: Boolean,
)
