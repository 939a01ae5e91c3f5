/*
 * Holds the text for a prompt page (title, subtitle, button labels, input hint) and a list of
 * strings, which Gson maps by serialized name.
 */
package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; noButtonText
 * and editTextHint are nullable.
 */
data class PromptNewPage(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("subTitle")
    var subTitle: String = "",
    @SerializedName("okButtonText")
    var okButtonText: String = "",
    @SerializedName("noButtonText")
    var noButtonText: String? = "",
    @SerializedName("editTextHint")
    var editTextHint: String? = "",
    @SerializedName("lists")
    var lists: ArrayList<String> = ArrayList()
)
