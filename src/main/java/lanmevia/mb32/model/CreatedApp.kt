/*
 * Gson model holding a single packageName string, empty by default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class CreatedApp(
    @SerializedName("packageName")
    var packageName: String = ""
)
