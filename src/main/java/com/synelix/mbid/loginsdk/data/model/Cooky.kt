/*
 * Immutable record of one cookie's domain, event, key and value.
 */
package com.synelix.mbid.loginsdk.data.model

data class Cooky(
    val domain: String,
    val event: String,
    val key: String,
    val value: String
)
