package lanmevia.mb32.model

import unnamed.JsonKey

/**
 * Every field is nullable and defaults to null, so callers must handle each one being absent.
 */
data class EmsEmbeddedImage(
    @JsonKey("displayProbability")
    val displayProbability: Double? = null,
    @JsonKey("imageUrl")
    val imageUrl: String? = null,
    @JsonKey("items")
    val items: Items? = null,
    @JsonKey("logImpression")
    val logImpression: Boolean? = null,
    @JsonKey("playlistPageIndex")
    val playlistPageIndex: Int? = null,
    @JsonKey("ratio")
    val ratio: Double? = null,
    @JsonKey("scheme")
    val scheme: String? = null
)
