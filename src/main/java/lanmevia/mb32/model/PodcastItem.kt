package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Data of a specific podcast item
 */
data class PodcastItem(
    @SerializedName("episode_id")
    var episodeId: Int = 0,
    @SerializedName("guid")
    var guid: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("image_url")
    var cover: String = "",
    @SerializedName("isFromMb")
    var isFromMb: Boolean = false,
    @SerializedName("mbId")
    var mbId: String = "",
    @SerializedName("playback_url")
    var downloadUrl: String = "",
    @SerializedName("podcast_id")
    var podcastId: String = "",
    @SerializedName("podcast_title")
    var podcastTitle: String = "",
    @SerializedName("postId")
    var postId: String = "",
    @SerializedName("published_at")
    var publishedAt: String = "",
    @SerializedName("publisher")
    var publisher: String = "",
    @SerializedName("title")
    var episodeName: String = "",
    @SerializedName("duration")
    var duration: Int = 0
)
