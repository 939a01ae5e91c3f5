package lanmevia.mb32.model

import unnamed.t94

/**
 * Every category is nullable but defaults to an empty PodcastDetail, so a default-built model has
 * no null categories, though any category can still be set to null. The four Int limits default to
 * 0. Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class PodcastModel(
    @t94("arts")
    var arts: PodcastDetail? = PodcastDetail(),
    @t94("comedy")
    var comedy: PodcastDetail? = PodcastDetail(),
    @t94("commercial")
    var commercial: PodcastDetail? = PodcastDetail(),
    @t94("education")
    var education: PodcastDetail? = PodcastDetail(),
    @t94("health")
    var health: PodcastDetail? = PodcastDetail(),
    @t94("history")
    var history: PodcastDetail? = PodcastDetail(),
    @t94("kids_family")
    var kidsFamily: PodcastDetail? = PodcastDetail(),
    @t94("others")
    var others: PodcastDetail? = PodcastDetail(),
    @t94("recreation")
    var recreation: PodcastDetail? = PodcastDetail(),
    @t94("society_culture")
    var societyCulture: PodcastDetail? = PodcastDetail(),
    @t94("sports")
    var sports: PodcastDetail? = PodcastDetail(),
    @t94("true_crime")
    var trueCrime: PodcastDetail? = PodcastDetail(),
    @t94("impressionMaxCount")
    var impressionMaxCount: Int = 0,
    @t94("intervalCount")
    var intervalCount: Int = 0,
    @t94("intervalMinutes")
    var intervalMinutes: Int = 0,
    @t94("listeningSecondsThreshold")
    var listeningSecondsThreshold: Int = 0
)
