package com.synelix.mbid.loginsdk.data.model

import unnamed.JsonName

data class DeliveryStatusResp(
    @JsonName("email")
    var email: String = "",
    @JsonName("info")
    var info: Info = Info(),
    @JsonName("timestamp")
    var timestamp: Int = 0,
    @JsonName("type")
    var type: String = ""
)
