/*
 * Holds a read-only list of Cooky entries; Internal defaults it to an empty list.
 */
package com.synelix.mbid.loginsdk.data.model

data class LoginSharing(
    val cookies: List<Cooky>
)
