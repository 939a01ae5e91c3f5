/*
 * Sets up a WebView for a page that talks to native code through a JavaScript bridge. Each
 * constructor calls configureSettings, which clears history and cache, enables JavaScript, storage
 * and zoom, accepts third-party cookies, and registers a JsBridge as "commonLib". Native code
 * pushes data into the page with sendEvent and setVariable, which run evaluateJavascript on the UI
 * thread. sendEvent checks mJavascriptReady, which nothing here sets; until it is true, events are
 * stored in mPendingAction. The context must be an Activity, because configureSettings and both
 * send methods cast it.
 */
package com.synelix.commonlib.init

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import android.webkit.WebViewClient
import unnamed.JsBridge
import unnamed.AcpsController

class ACPSWebView : WebView {
    /**
     * Only sendEvent reads this flag: while it is false, events are stored instead of evaluated.
     */
    var mJavascriptReady: Boolean = false
    var mHasPendingEvent: Boolean = false
    /**
     * This holds a single event. Each stored call overwrites the same three keys, so only the
     * latest event is kept.
     */
    var mPendingAction = JSONObject()

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun configureSettings() {
        clearHistory()
        clearCache(true)

        val settings = settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(false)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.mediaPlaybackRequiresUserGesture = false

        // Remote debugging of the page follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        webViewClient = WebViewClient()

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)

        // Add JavaScript Interface
        val activity = context as Activity
        val handler = AcpsController()
        addJavascriptInterface(JsBridge(activity, handler), "commonLib")
    }

    override fun destroy() {
        // The blank page replaces the loaded content before the native view is released.
        loadUrl("about:blank")
        super.destroy()
    }

    // Sends the event right away once the page script is ready, otherwise keeps it as the pending action
    fun sendEvent(extra: JSONObject, key: String, installedApps: JSONArray) {
        if (mJavascriptReady) {
            (context as Activity).runOnUiThread {
                // The object is put into the script through its toString, so it reaches the page
                // as a JSON object literal.
                val param = JSONObject().apply {
                    put("key", key)
                    put("extra", extra)
                    put("installedApps", installedApps)
                }
                evaluateJavascript("javascript:window.commonLib.onSignalMessage($param);", null)
            }
        } else {
            mHasPendingEvent = true
            mPendingAction.put("key", key)
            mPendingAction.put("installedApps", installedApps)
            mPendingAction.put("extra", extra)
        }
    }

    fun setVariable(key: String, value: Any, extra: JSONObject) {
        val extraString = extra.toString()
        // The key is quoted and escaped, so a key such as a"b becomes "a\"b" and cannot break the
        // generated script.
        val keyLiteral = JSONObject.quote(key)
        val valueLiteral = toJsLiteral(value)
        (context as Activity).runOnUiThread {
            evaluateJavascript(
                "javascript:window.commonLib.setVariable($keyLiteral, $valueLiteral, $extraString);",
                null
            )
        }
    }

    /**
     * Numbers, booleans and JSON values pass through unchanged, while anything else becomes a
     * quoted string: 5 gives 5, true gives true, and hi gives "hi".
     */
    private fun toJsLiteral(value: Any): String = when (value) {
        is Number, is Boolean, is JSONObject, is JSONArray -> value.toString()
        else -> JSONObject.quote(value.toString())
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    constructor(context: Context) : super(context) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureSettings()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        configureSettings()
    }
}
