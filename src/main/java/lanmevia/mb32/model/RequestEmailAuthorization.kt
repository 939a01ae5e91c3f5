/*
 * Groups an EmailSending object with integer coolDown, expiresIn and limit values, all zero by
 * default.
 */
package lanmevia.mb32.model

data class RequestEmailAuthorization(
    var coolDown: Int = 0,
    var emailSending: EmailSending = EmailSending(),
    var expiresIn: Int = 0,
    var limit: Int = 0
)
