/*
 * Gson model for a user's name, imageUrl, deposit and playlistsCount; absent keys leave empty
 * strings or zero.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class OtherUserInfo(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("deposit")
    var deposit: Int = 0,
    @SerializedName("playlistsCount")
    var playlistsCount: Int = 0
)
