/*
 * Wraps the JSON array under getPodcasts as a list of GetPodcast, empty by default.
 */
package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class Podcasts(
    @SerializedName("getPodcasts")
    var getPodcasts: ArrayList<GetPodcast> = ArrayList()
)
