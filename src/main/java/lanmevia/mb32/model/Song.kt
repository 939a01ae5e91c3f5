/*
 * Carries one song or album entry and its playback state in a mutable data class that has a
 * default for every field.
 */
package lanmevia.mb32.model

import unnamed.BrowsingPage

/**
 * Both indexes default to -1, which no real zero-based list position can equal.
 */
data class Song(
    var id: String = "",
    var isLocal: Boolean = false,
    var songPageType: BrowsingPage = BrowsingPage.BROWSING_PAGE_UNDEFINED,
    var autoPlay: Boolean = false,
    var playlistId: String = "",
    var playIndex: Int = -1,
    var playingSongIndex: Int = -1,
    var isPlaying: Boolean = false,
    var name: String = "",
    var ownerId: String = "",
    var ownerName: String = "",
    var itemCount: String = "",
    var subsCount: String = "",
    var cover: String = "",
    var isAlbum: Boolean = false
)
