/*
 * Gson maps source to the key t and name to the key f.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Source defaults to yt and name to empty.
 */
data class Music(
    @field:SerializedName("t") var source: String = "yt",
    @field:SerializedName("f") var name: String = ""
)
