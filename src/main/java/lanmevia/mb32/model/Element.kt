/*
 * Holds one settings entry as plain strings. Each field is bound by @SerializedName to the JSON
 * key of the same name and starts empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Element(
        @SerializedName("default")
        var default: String = "",

        @SerializedName("settingName")
        var settingName: String = "",

        @SerializedName("subtitle")
        var subtitle: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("topic")
        var topic: String = "",

        @SerializedName("type")
        var type: String = "")
