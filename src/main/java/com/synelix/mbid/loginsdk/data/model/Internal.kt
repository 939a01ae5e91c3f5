package com.synelix.mbid.loginsdk.data.model

/**
 * Every field has a default, so Internal() yields a blank state: empty strings, no cookies, zero
 * offset, only the URL-scheme flag on. copy() is shallow, so copies share one LoginSharing.
 */
data class Internal(
    /** MBID LoginSDK私有旗標*/
    var initFrag: Long? = null,
    /** APP's Key */
    var MBID_SECRET_KEY: String = "",
    /** API KEY */
    var MBID_API_KEY: String = "",
    var MBID_EMAIL: String = "",
    var MBID_VERIFY_TOKEN: String = "",
    var MBID_VERIFY_CHALLENGE: String = "",
    /** APP's input message ID */
    var MBID_MSG_ID: String? = "",
    var MBID_LOCAL_FULL: String = "",
    var MBID_LOCAL: String = "",
    var MBID_COUNTRY: String = "",
    var MBID_URL_SCHEME_ENABLE: Boolean = true,
    var MBID_DEV: Boolean = false,
    var MBID_TOMODOKO_DEV: Boolean = false,
    /** is auto re-fresh token or not */
    var MBID_ENABLE_AUTO_REFRESH_TOKEN: Boolean = false,
    /** 這是用來接收redirectClassName的欄位 */
    var MBID_REDIRECT_CLASS: String? = null,
    /** is need to be show LoginDialog or not */
    var MBID_NOTIFY_RELOGIN_DIALOG: Boolean = false,
    /** is show built-in logOut dialog or not */
    var MBID_ENABLE_BUILT_IN_LOGOUT_DIALOG: Boolean = false,
    /** loginSharing 的api請求差距 */
    var MBID_LAST_TIMESTAMP_OFFSET: Long = 0L,
    var MBID_TOKEN_DOMAIN_LIST: LoginSharing = LoginSharing(arrayListOf())
)
