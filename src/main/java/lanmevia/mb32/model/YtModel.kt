package lanmevia.mb32.model

import unnamed.t94

/**
 * Every field defaults to zero or an empty list, so no-argument construction works.
 */
data class YtModel(
    @t94("ids") var ids: List<Int> = emptyList(),
    @t94("impressionMaxCount") var impressionMaxCount: Int = 0,
    @t94("intervalCount") var intervalCount: Int = 0,
    @t94("intervalMinutes") var intervalMinutes: Int = 0,
    @t94("settingLastUpdateTime") var settingLastUpdateTime: Int = 0,
    @t94("listeningSecondsThreshold") var listeningSecondsThreshold: Int = 0
)
