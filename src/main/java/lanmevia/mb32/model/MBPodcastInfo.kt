/*
 * Mutable podcast holder typing its source as IdentifierType, default MB_ID; the episode is an
 * index defaulting to -1.
 */
package lanmevia.mb32.model

import unnamed.IdentifierType

data class MBPodcastInfo(
    var podcastId: String = "",
    var sourceType: IdentifierType = IdentifierType.MB_ID,
    var redirectFrom: String = "",
    var isRecommendation: Boolean = false,
    var shouldPlayEpisodeIdx: Int = -1
)
