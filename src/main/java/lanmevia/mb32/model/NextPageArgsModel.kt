package lanmevia.mb32.model

import unnamed.t94

/**
 * Defaults give an empty page and userId and a skip of zero.
 */
data class NextPageArgsModel(
    @t94("page")
    val page: String = "",
    @t94("skip")
    val skip: Int = 0,
    @t94("userId")
    val userId: String = ""
)
