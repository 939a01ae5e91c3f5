/*
 * User record from login: a created number, email, entered email and uuid.
 */
package lanmevia.mb32.model

data class MBLoginUserInfo(
        val created      : Int   ,
        val email        : String,
        val enteredEmail : String,
        val uuid         : String
)
