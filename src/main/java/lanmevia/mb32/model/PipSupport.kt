/*
 * Gson model holding enable, a deviceManufacturer list and supportSdk; absent keys give false, an
 * empty list and 26.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PipSupport(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("deviceManufacturer")
    var deviceManufacturer: ArrayList<String> = arrayListOf(),
    @SerializedName("supportSdk")
    var supportSdk: Int = 26
)
