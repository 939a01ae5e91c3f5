/*
 * Gson maps this delivery status response, and each SerializedName annotation sets the JSON key
 * its property uses.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName

data class DeliveryStatusResp(
    @SerializedName("email")
    var email: String = "",
    @SerializedName("info")
    var info: Info = Info(),
    @SerializedName("timestamp")
    var timestamp: Int = 0,
    @SerializedName("type")
    var type: String = ""
)
