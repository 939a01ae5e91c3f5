/*
 * Wraps a single Callback under the JSON key callback for Gson.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class iaaCallBack(
    @SerializedName("callback") var callback: Callback = Callback()
)
