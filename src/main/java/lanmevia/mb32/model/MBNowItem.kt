/*
 * Gson model with four optional JSON keys; each field defaults to null, so a key absent from the
 * parsed object stays null.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class MBNowItem(
    @SerializedName("contentLoaded")
    var contentLoaded: Boolean? = null,
    @SerializedName("clickButton")
    var clickButton: ClickButton? = null,
    @SerializedName("clickItem")
    var clickItem: ClickItem? = null,
    @SerializedName("itemAction")
    var itemAction: ItemAction? = null
)
