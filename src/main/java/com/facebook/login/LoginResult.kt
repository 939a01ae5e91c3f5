package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Result of a login operation.
 *
 * @constructor Extract from an existing access token and a set of permissions.
 * @property accessToken The access token.
 * @property recentlyGrantedPermissions The set of recently granted permissions.
 * @property recentlyDeniedPermissions The set of recently denied permissions.
 * @property authenticationToken The authentication token.
 *
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
