package lanmevia.mb32.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import lanmevia.mb32.utils.gsontypeadapter.RawStringTypeAdapter

// Holder for app configuration and user-state values, filled from the parsed data.
class Sysinfo {
    private companion object Constants {
        val REFLECTOR_URL = arrayOf("")
        val EXTRACTOR_URL = arrayOf("")
    }

    @Transient
    var failedFetchTime: Long = -1


    /**
     * A lateinit field whose key is missing or null in the JSON stays uninitialized. Reading it
     * then throws UninitializedPropertyAccessException, so every lateinit key here must be
     * present.
     */
    @SerializedName("supportedBackupAppIds")
    lateinit var supportedBackupAppIds: List<String>

    var isSpotifyEnabled = false

    @SerializedName("userSettingsSchema")
    lateinit var userSettingsSchema: List<UserSettingsSchema>

    /**
     * This field is read through RawStringTypeAdapter instead of Gson's default String handling.
     */
    @JsonAdapter(RawStringTypeAdapter::class)
    @SerializedName("playerPodcastMembershipPromoteInfo")
    lateinit var playerPodcastMembershipPromoteInfo: String

    @SerializedName("podcast_category_table")
    lateinit var podcastCategoryTable: String

    @SerializedName("bad_spreaker_podcaster")
    lateinit var badSpreakerPodcaster: List<Int>

    @SerializedName("player_error_url")
    lateinit var playerErrorUrl: String
    @SerializedName("ad")
    lateinit var ad: AdModel
    @SerializedName("lastAd")
    lateinit var lastAd: LastAd
    @SerializedName("emsBlockDomain")
    lateinit var emsBlockDomain: ArrayList<String>
    /**
     * This value stays 0 when "draftLimit" is absent, because the initializer runs before Gson
     * fills fields.
     */
    var draftLimit: Int = 0
    @SerializedName("groupId")
    lateinit var groupId: String
    @SerializedName("playlistSettings")
    lateinit var playlistSettings: PlaylistSettings
    @SerializedName("playerUrl")
    lateinit var playerUrl: ArrayList<String>
    @SerializedName("pipSupport")
    lateinit var pipSupport: PipSupport
    @SerializedName("onBoardingEmailAutoCompleteContent")
    lateinit var onBoardingEmailAutoCompleteContent: OnBoardingEmailAutoCompleteContent
    @SerializedName("googleSearchAutoCompleteApi")
    lateinit var googleSearchAutoCompleteApi: String
    @SerializedName("searchAutoCompleteApi")
    lateinit var searchAutoCompleteApi: String
    @SerializedName("reviewPrompt")
    lateinit var reviewPrompt: ReviewPrompt
    @SerializedName("crawl_settings")
    lateinit var crawlSettings: CrawlSettings
    var disableOpenSlAdmobVideo: Boolean = false
    @SerializedName("searchLyricConfig")
    lateinit var searchLyricConfig: SearchLyricConfig
    @SerializedName("packageName")
    lateinit var packageName: String
    @SerializedName("storeUrl")
    lateinit var storeUrl: String
    lateinit var acpsUUID: String
    @SerializedName("traceWhitelist")
    lateinit var traceWhitelist: ArrayList<Trace>
    @SerializedName("soundcloudClientId")
    lateinit var soundcloudClientId: String
    lateinit var playerPodcastMembershipDefaultPromoteInfo: String
    lateinit var appStorage: AppStorage
    @SerializedName("socialFeed")
    lateinit var socialFeed: SocialFeed
    lateinit var initFrag: String
    @SerializedName("showWebTab")
    lateinit var showWebTab: WebTabInfo
    @SerializedName("browserPlayStoreUrl")
    lateinit var browserPlayStoreUrl: String

    @SerializedName("findPlaylistBtnSetting")
    lateinit var findPlaylistBtn: FindPlaylistBtn
    @SerializedName("localNotificationStrings")
    lateinit var localNotificationStrings: LocalNotificationStrings
    @SerializedName("faqUrl")
    lateinit var faqUrl: String
    @SerializedName("voteForFeaturesUrl")
    lateinit var voteForFeaturesUrl: String
    @SerializedName("noFillIaa")
    lateinit var noFillIaa: ArrayList<String>
    @SerializedName("promoteLoginSettings")
    lateinit var promoteLoginSettings: PromoteLoginSettings
    @SerializedName("promoteLoginContent")
    lateinit var promoteLoginContent: PromoteLoginContent
    @SerializedName("ask_comment_prompt_title")
    lateinit var askCommentPromptTitle: String
    @SerializedName("ask_comment_prompt_msg")
    lateinit var askCommentPromptMsg: String
    @SerializedName("promptNewPage")
    lateinit var promptNewPage: PromptNewPage
    @SerializedName("editNameDialogContent")
    lateinit var editNameDialogContent: String
    @SerializedName("editNameDialogTitle")
    lateinit var editNameDialogTitle: String

    @SerializedName("share_text")
    lateinit var shareText: String
    @SerializedName("shareInAppText")
    lateinit var shareInAppText: String
    @SerializedName("userAgent")
    lateinit var userAgent: String
    @SerializedName("settingPromotePage")
    lateinit var settingPromotePage: SettingPromotePage
    @SerializedName("personalizedLocalPush")
    lateinit var personalizedLocalPush: PersonalizedLocalPush
    @SerializedName("leaveQuestionnaire")
    lateinit var leaveQuestionnaire: LeaveQuestionnaire
    var activeLogin=""

    var cm9xuser = ""
    var cm9xcode = ""

    /**
     * This is the only nullable model field, so a missing queue reads as null instead of throwing.
     */
    var playQueue: PlayQueue? = null

    var mbIdToke = ""
    var mbVerifyCode = ""
    var mbChallengeResponse = ""
    var mbIdTargetPackage = ""

    var activeColor = ""
    /**
     * These user-state fields have no default either. They throw on read until parsing or code
     * assigns them.
     */
    lateinit var currentEmail: String
    lateinit var favRadioList: List<Int>
    lateinit var favPodcastList: MutableList<Int>
    lateinit var favPodcastEpisode: ArrayList<String>
}
