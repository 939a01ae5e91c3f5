/*
 * Login reply carrying a challenge, message, verify token, expiry value and MBDetail, all
 * required.
 */
package lanmevia.mb32.model

data class MBLoginResponse(
        val challenge: String   ,
        val message: String     ,
        val verifyToken: String,
        val expired: Int        ,
        val detail: MBDetail
)
