package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Lyrics search: url holds "{{TITLE}}" for the song name; mbBrowser opens it in the in-app browser
 * instead of Chrome; promotionalText is the prompt shown before leaving the player.
 */
data class SearchLyricConfig(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mbBrowser")
    val mbBrowser: Boolean = false,
    @SerializedName("promotionalText")
    val promotionalText: String = ""
)
