/*
 * Wraps one MbIdAuth, which defaults to a fresh instance whose fields are all empty strings.
 */
package lanmevia.mb32.model

data class MbIdVerify(
    var mbIdAuth: MbIdAuth = MbIdAuth()
)
