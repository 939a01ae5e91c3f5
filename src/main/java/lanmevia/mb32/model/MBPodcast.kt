/*
 * Mutable podcast holder without Gson annotations; sourceType is a raw Int, and every field
 * defaults to empty, zero or false.
 */
package lanmevia.mb32.model

data class MBPodcast(
    var podcastId: String = "",
    var sourceType: Int = 0,
    var redirectFrom: String = "",
    var autoFollow: Boolean = false,
    var showPrompt: Boolean = false,
    var shouldPlayEpisodeId: String = "",
    var shouldOpenEpisodeId: String = ""
)
