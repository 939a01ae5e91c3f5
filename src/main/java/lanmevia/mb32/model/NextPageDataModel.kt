package lanmevia.mb32.model

import unnamed.t94

/**
 * Only args lacks a default, so every instance must supply one.
 */
data class NextPageDataModel(
    @t94("api")
    val api: String = "",
    @t94("args")
    val args: NextPageArgsModel
)
