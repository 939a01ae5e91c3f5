/*
 * Reads the Play install referrer details and closes the connection, then posts one "newInstall"
 * JSON event through KibanaTracker's client if the saved flag is unset and the app's versionName
 * matches the referrer's installVersion. The event joins fixed fields (package, locale,
 * timestamps, uuid, version) with the decoded key/value pairs of the referrer query. The flag is
 * saved afterwards. Last, the continuation held by resultHolder is resumed with the raw referrer
 * string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.ArrayMap
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import java.net.URLDecoder
import java.util.Locale
import kotlin.coroutines.resume
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class InstallReferrerTask(
    val referrerClient: InstallReferrerClient,
    val context: Context,
    val resultHolder: ContinuationCallback
) {

    fun run() {
        val installReferrer: ReferrerDetails = referrerClient.installReferrer
        val referrer1 = installReferrer.installReferrer
        val clickTimestamp = installReferrer.referrerClickTimestampSeconds
        val installTimestamp = installReferrer.installBeginTimestampSeconds
        val installVersion = installReferrer.installVersion
        // All referrer fields are read into locals first, because the connection is closed here.
        referrerClient.endConnection()
        Preconditions2.concat(referrer1, "Install Referrer = ")
        Preconditions2.concat(clickTimestamp, "Click Timestamp = ")
        Preconditions2.concat(installTimestamp, "Install Timestamp = ")
        val context: Context = this@InstallReferrerTask.context
        val sharedPref = context.getSharedPreferences(context.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE)
        // The report is skipped once the flag is saved; the flag stays unset if an exception
        // escapes below, so a later run tries again.
        if (!sharedPref.getBoolean(context.getString(R.string.pref_key_hasSentReferrerLog), false)) {
            try {
                var version = ""
                try {
                    version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Only an install whose current versionName equals the referrer's installVersion
                // is reported, e.g. both "3.2.0"; otherwise nothing is sent but the flag is still
                // saved below.
                if (version == installVersion) {
                    val map = ArrayMap<String, Any?>()
                    map["appId"] = context.packageName
                    map["locale"] = Locale.getDefault().language + "-" + Locale.getDefault().country
                    map["clickTime"] = clickTimestamp
                    map["installTime"] = installTimestamp
                    map["uuid"] = AccountUtils.getUuid(context)
                    map["installVersion"] = installVersion
                    // Snapshot of the fixed keys, taken before any referrer pair is added.
                    val fixedKeys = map.keys.toSet()
                    // For "utm_source=ads&uuid=x&flag", utm_source is added, uuid is dropped as a
                    // fixed key and flag is skipped for lacking a value; referrer1!! throws on a
                    // null referrer, which the catch below absorbs.
                    for (strSp in referrer1!!.split("&").toTypedArray()) {
                        val pair = strSp.split("=").toTypedArray()
                        if (pair.size > 1 && URLDecoder.decode(pair[0]) !in fixedKeys) {
                            // Decoded referrer keys that match the fixed fields above, for
                            // example "uuid", are skipped.
                            map[URLDecoder.decode(pair[0])] = URLDecoder.decode(pair[1])
                        }
                    }
                    // Lazily creates the shared tracker, then posts the install event
                    if (KibanaTracker.instance == null) {
                        // Double-checked locking, so that concurrent callers create only one
                        // tracker.
                        synchronized(KibanaTracker::class.java) {
                            if (KibanaTracker.instance == null) {
                                KibanaTracker.instance = KibanaTracker(context)
                            }
                        }
                    }
                    val tracker = KibanaTracker.instance
                    if (tracker != null) {
                        val client = tracker.client
                        var json = JSONObject()
                        json = JSONObject(map)
                        val body = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            json.toString()
                        )
                        val call = client.service!!.kibanaLog("newInstall", body)
                        call!!.enqueue(KibanaLogCallback())
                        tracker.sentCount++
                    }
                }
                context.getSharedPreferences(
                    context.getString(R.string.lib_shared_pref_name),
                    Context.MODE_PRIVATE
                ).edit()
                    .putBoolean(context.getString(R.string.pref_key_hasSentReferrerLog), true).apply()
            } catch (e: Exception) {
                // Failures are only logged, so the continuation below is still resumed.
                Preconditions2.concat(e.message, "OK/")
            }
        }

        val callbackHolder = resultHolder
        val cc = callbackHolder.continuation
        // Only a still-active continuation is resumed; referrer1!! here throws if the referrer is
        // null.
        if (cc.isActive) {
            cc.resume(referrer1!!)
        }
    }
}
