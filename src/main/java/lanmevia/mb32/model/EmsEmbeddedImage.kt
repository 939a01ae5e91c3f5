/*
 * Describes an embedded image. Every field is nullable and defaults to null, so keys missing from
 * the JSON read as null, and each serialized name matches its property name.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class EmsEmbeddedImage(
    @SerializedName("displayProbability")
    val displayProbability: Double? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("items")
    val items: Items? = null,
    @SerializedName("logImpression")
    val logImpression: Boolean? = null,
    @SerializedName("playlistPageIndex")
    val playlistPageIndex: Int? = null,
    @SerializedName("ratio")
    val ratio: Double? = null,
    @SerializedName("scheme")
    val scheme: String? = null
)
