/*
 * Records how an email was sent; the all-default constructor lets Gson leave absent fields at
 * these defaults.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class EmailSending(
    @SerializedName("provider")
    val provider: String = "",
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("deliveryStatusEnabled")
    val deliveryStatusEnabled: Boolean = false
)
