package lanmevia.mb32.model

import unnamed.t94

/**
 * Every field defaults to null, so an instance can hold any subset of them.
 */
data class MBNowItem(
    @t94("contentLoaded")
    var contentLoaded: Boolean? = null,
    @t94("clickButton")
    var clickButton: ClickButton? = null,
    @t94("clickItem")
    var clickItem: ClickItem? = null,
    @t94("itemAction")
    var itemAction: ItemAction? = null
)
