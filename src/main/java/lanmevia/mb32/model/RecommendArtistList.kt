/*
 * Holds one artist's name, id and source strings, each defaulting to empty.
 */
package lanmevia.mb32.model

data class RecommendArtistList(
    var artistName: String = "",
    var artistId: String = "",
    var source: String = ""
)
