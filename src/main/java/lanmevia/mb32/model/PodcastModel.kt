/*
 * Maps a JSON object with one PodcastDetail per podcast genre key and four integer settings. Each
 * SerializedName ties a property to its JSON key, so kids_family, society_culture and true_crime
 * fill camelCase properties.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can start from
 * these defaults, and a key missing from the JSON keeps a fresh PodcastDetail or 0. An explicit
 * JSON null still sets a genre to null, which is why those types are nullable.
 */
data class PodcastModel(
    @SerializedName("arts")
    var arts: PodcastDetail? = PodcastDetail(),
    @SerializedName("comedy")
    var comedy: PodcastDetail? = PodcastDetail(),
    @SerializedName("commercial")
    var commercial: PodcastDetail? = PodcastDetail(),
    @SerializedName("education")
    var education: PodcastDetail? = PodcastDetail(),
    @SerializedName("health")
    var health: PodcastDetail? = PodcastDetail(),
    @SerializedName("history")
    var history: PodcastDetail? = PodcastDetail(),
    @SerializedName("kids_family")
    var kidsFamily: PodcastDetail? = PodcastDetail(),
    @SerializedName("others")
    var others: PodcastDetail? = PodcastDetail(),
    @SerializedName("recreation")
    var recreation: PodcastDetail? = PodcastDetail(),
    @SerializedName("society_culture")
    var societyCulture: PodcastDetail? = PodcastDetail(),
    @SerializedName("sports")
    var sports: PodcastDetail? = PodcastDetail(),
    @SerializedName("true_crime")
    var trueCrime: PodcastDetail? = PodcastDetail(),
    @SerializedName("impressionMaxCount")
    var impressionMaxCount: Int = 0,
    @SerializedName("intervalCount")
    var intervalCount: Int = 0,
    @SerializedName("intervalMinutes")
    var intervalMinutes: Int = 0,
    @SerializedName("listeningSecondsThreshold")
    var listeningSecondsThreshold: Int = 0
)
