package lanmevia.mb32.model

import unnamed.t94

/**
 * Every property has a default, so a no-argument instance exists. Image posting starts enabled,
 * while the message length limit starts at 0.
 */
data class SocialFeed(
    @t94("isAdmin")
    var isAdmin: Boolean = false,
    @t94("isCurator")
    var isCurator: Boolean = false,
    @t94("isTopicEnabled")
    var isTopicEnabled: Boolean = false,
    @t94("postImageEnabled")
    var postImageEnabled: Boolean = true,
    @t94("postMessageMaxDisplayLines")
    var postMessageMaxDisplayLines: Int = 1000,
    @t94("postMessageMaxLength")
    var postMessageMaxLength: Int = 0,
    @t94("reaction")
    var reaction: Reaction = Reaction(),
    @t94("topics")
    var topics: ArrayList<Topic> = arrayListOf(),
    @t94("fileSizeMBLimit")
    var fileSizeMBLimit: Double = 5.0,
    @t94("uploadLimit")
    var uploadLimit: Int = 10
)
