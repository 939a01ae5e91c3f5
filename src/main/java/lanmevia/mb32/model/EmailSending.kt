package lanmevia.mb32.model

import unnamed.JsonKey

/**
 * Defaults are an empty provider and message id, with delivery status off.
 */
data class EmailSending(
    @JsonKey("provider")
    val provider: String = "",
    @JsonKey("messageId")
    val messageId: String = "",
    @JsonKey("deliveryStatusEnabled")
    val deliveryStatusEnabled: Boolean = false
)
