package lanmevia.mb32.model

import java.util.ArrayList

import unnamed.t94

/**
 * The list defaults to empty and its type is non-null.
 */
data class Podcasts(
    @t94("getPodcasts")
    var getPodcasts: ArrayList<GetPodcast> = ArrayList()
)
