/*
 * Pairs a list of client strings with one server string for local notifications, each mapped from
 * its JSON key.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class LocalNotificationStrings (
        @SerializedName("clientString") var clientString: List<String> = listOf(),
        @SerializedName("serverString") var serverString: String = ""
)
