package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * A callback sent by the web player's script: unless action is set, the app posts an event
 * carrying eventKey.
 */
data class Callback(
    @SerializedName("action") var action: Boolean = false,
    @SerializedName("eventKey") var eventKey: String = ""
)
