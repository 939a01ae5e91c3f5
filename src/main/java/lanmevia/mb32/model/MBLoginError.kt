/*
 * Login error body whose message is a single string, with empty and zero defaults.
 */
package lanmevia.mb32.model

data class MBLoginError(
        val error: String   = "",
        val message: String = "",
        val statusCode: Int = 0
)
