package com.synelix.mbid.loginsdk.data.model

/** Body of a token revoke request: why the token is given up (e.g. "logout"). */
data class SimpleRevokeToken(
    val reason: String
)
