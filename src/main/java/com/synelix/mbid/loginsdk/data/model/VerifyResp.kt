/*
 * Holds a login-verification response as parsed by Gson: token strings with their expiry fields, a
 * success flag and message, and the user.
 */
package com.synelix.mbid.loginsdk.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * Keys missing from the JSON then keep these defaults (empty string, zero, false) instead of null.
 * All properties are var, so callers can reassign them after parsing.
 */
data class VerifyResp(
    @SerializedName("accessToken") var accessToken: String = "",

    @SerializedName("identityToken") var identityToken: String = "",

    @SerializedName("expired") var expired: Long = 0,

    @SerializedName("isNew") var isNew: Boolean = false,

    @SerializedName("message") var message: String = "",

    @SerializedName("success") var success: Boolean = false,

    @SerializedName("isGeneric") var isGeneric: Boolean = false,

    @SerializedName("user") var user: User = User(),

    @SerializedName("accessTokenExpiresAt") var accessTokenExpiresAt: Long = 0,

    @SerializedName("accessTokenExpiresIn") var accessTokenExpiresIn: Long = 0,

    @SerializedName("identityTokenExpiresAt") var identityTokenExpiresAt: Int = 0,

    @SerializedName("identityTokenExpiresIn") var identityTokenExpiresIn: Long = 0,

    @SerializedName("refreshToken") var refreshToken: String = "",

    @SerializedName("refreshTokenExpiresAt") var refreshTokenExpiresAt: Long = 0,

    @SerializedName("refreshTokenExpiresIn") var refreshTokenExpiresIn: Long = 0,

    @SerializedName("idToken") var idToken: String = ""
)
