/*
 * Ad settings read from JSON: an Ignore block, a session threshold defaulting to 3, and a
 * show-with-player flag defaulting to false.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class LastAd(
        @SerializedName("ignore") var ignore: Ignore = Ignore(),
        @SerializedName("sessionThreshold") var sessionThreshold: Int = 3,
        @SerializedName("showWithPlayer") var showWithPlayer: Boolean = false
)
