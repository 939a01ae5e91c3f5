/*
 * Wraps the string list under the JSON key appInstalledval, empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Ignore(
    @SerializedName("appInstalledval")
    var appInstalledval: List<String> = listOf()
)
