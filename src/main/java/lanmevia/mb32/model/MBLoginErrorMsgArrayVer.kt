/*
 * Same error shape as MBLoginError, except message holds a list of strings.
 */
package lanmevia.mb32.model

data class MBLoginErrorMsgArrayVer(
        val error: String             = "",
        val message: List<String>     = listOf(),
        val statusCode: Int           = 0
)
