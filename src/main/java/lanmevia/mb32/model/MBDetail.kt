/*
 * Detail block nested in MBLoginResponse with cool-down, limit, expiry and email-sending values;
 * fields without SerializedName map to JSON keys matching their own names, and no field has a
 * default.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class MBDetail (
        val coolDown                          : Int,
        var  limit                            : Int,
        val expiresIn                         : Int,
        @SerializedName("emailSending") val emailSending : EmailSending
)
