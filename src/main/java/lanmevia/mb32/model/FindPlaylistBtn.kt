package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * The settings page's find-playlist button: shown only when enabled, labelled with text.
 */
data class FindPlaylistBtn(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("text")
    val text: String = ""
)
