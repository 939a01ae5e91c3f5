/*
 * Holds feed settings that Gson reads from JSON; each key is pinned by @SerializedName, so
 * renaming a property leaves the JSON format unchanged.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a key missing from the
 * JSON keeps its default, such as uploadLimit staying 10.
 */
data class SocialFeed(
    @SerializedName("isAdmin")
    var isAdmin: Boolean = false,
    @SerializedName("isCurator")
    var isCurator: Boolean = false,
    @SerializedName("isTopicEnabled")
    var isTopicEnabled: Boolean = false,
    @SerializedName("postImageEnabled")
    var postImageEnabled: Boolean = true,
    @SerializedName("postMessageMaxDisplayLines")
    var postMessageMaxDisplayLines: Int = 1000,
    @SerializedName("postMessageMaxLength")
    var postMessageMaxLength: Int = 0,
    @SerializedName("reaction")
    var reaction: Reaction = Reaction(),
    @SerializedName("topics")
    var topics: ArrayList<Topic> = arrayListOf(),
    @SerializedName("fileSizeMBLimit")
    var fileSizeMBLimit: Double = 5.0,
    @SerializedName("uploadLimit")
    var uploadLimit: Int = 10
)
