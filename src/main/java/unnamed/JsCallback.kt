/*
 * Interprets a JSON message whose top-level keys are commands. setup answers requested names with
 * app, preference and device values passed to the web view, update stores settings into
 * preferences, callback posts an EventBus event, and ready fires onReady. Names that setup does
 * not know are looked up in the common lib map, and update writes unknown keys into that same map,
 * so values a page stores with update can later be read back with setup. Keys are handled in the
 * order message.keys() yields them, and a JSONException or a failed cast stops the remaining keys.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import lanmevia.mb32.MyApplication
import lanmevia.mb32.model.Callback
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

class JsCallback(val activity: Activity, val onReady: AcpsEnableAction) {
    @Throws(JSONException::class)
    fun handleMessage(message: JSONObject) {
        val acpsVersion = AcpsHelper.acpsVersion
        val jsonKey = message.keys()
        while (jsonKey.hasNext()) {
            // info and log do nothing, and keys that match no branch are ignored.
            when (val key = jsonKey.next()) {
                "info" -> {
                }

                "setup" -> {
                    val args = JSONObject()
                    // A missing or non-array setup value leaves nothing to answer.
                    val keys = message.optJSONArray(key)
                    if (keys != null) {
                        for (i in 0..<keys.length()) {
                            when (val name = keys.optString(i)) {
                                "locale" -> {
                                    // Unset locale, uuid and loginType preferences answer with an
                                    // empty string.
                                    args.put(
                                        name,
                                        PreferenceCache.getStringOrDefault(activity, "locale", "")
                                    )
                                }

                                "appVersion" -> {
                                    // appVersion, platform and appId answer with constants written
                                    // here, not values read at run time.
                                    args.put(name, 2003)
                                }

                                "onDay" -> {
                                    // The application context must be MyApplication, or this cast
                                    // throws.
                                    args.put(
                                        name,
                                        (activity.applicationContext as MyApplication).daysSinceFirstLaunch
                                    )
                                }

                                "client_appOpenCount" -> {
                                    args.put(
                                        name,
                                        PreferenceCache.getInt(0, activity, "opentimecount")
                                    )
                                }

                                "installedAppList" -> {
                                    args.put(name, AcpsHelper.launcherPackages)
                                }

                                "groupId" -> {
                                    args.put(name, SysInfoManager.loadSysInfo().groupId)
                                }

                                "platform" -> {
                                    args.put(name, "android")
                                }

                                "firstLaunch" -> {
                                    if (PreferenceCache.getBoolean(
                                            activity, "isAcpsV2Debug", false
                                        )
                                    ) {
                                        // With the isAcpsV2Debug flag on, 3600000 * 12 =
                                        // 43,200,000 is subtracted, which is twelve hours if the
                                        // stored time is in milliseconds. The page then sees an
                                        // earlier first launch, and an unset time answers
                                        // -43,200,000 instead of 0.
                                        args.put(
                                            name,
                                            PreferenceCache.getLong(0L, "firstlaunchtime", activity)
                                                .minus(3600000 * 12)
                                        )
                                    } else {
                                        args.put(
                                            name,
                                            PreferenceCache.getLong(0L, "firstlaunchtime", activity)
                                        )
                                    }
                                }

                                "uuid" -> {
                                    args.put(
                                        name,
                                        PreferenceCache.getStringOrDefault(activity, "uniqueuuidv2", "")
                                    )
                                }

                                "loginType" -> {
                                    args.put(
                                        name,
                                        PreferenceCache.getStringOrDefault(activity, "loginType", "")
                                    )
                                }

                                "appId" -> {
                                    args.put(name, "lanmevia.mb32")
                                }

                                else -> {
                                    val commonData =
                                        PreferenceCache.getCommonLibMap(activity)
                                    // Names absent from the common map are left out of args, so
                                    // the page gets no entry for them.
                                    if (commonData.has(name)) {
                                        Objects.toString(commonData.opt(name))
                                        args.put(name, commonData.opt(name))
                                    }
                                }
                            }
                            // This block sits inside the loop over requested names, so after each
                            // name every value gathered so far is passed to setVariable again,
                            // with vArgs shared across those calls. Without a Navigator2 web view
                            // nothing is sent.
                            val vArgs = JSONObject()
                            val argKeys = args.keys()
                            while (argKeys.hasNext()) {
                                val argKey = argKeys.next()
                                val value = args.opt(argKey) ?: continue
                                val webview = Navigator2.webView ?: continue
                                webview.setVariable(
                                    argKey,
                                    value,
                                    vArgs
                                )
                            }
                        }
                    }
                }

                "update" -> {
                    // optJSONObject yields null for a missing or non-object update, and
                    // settings.keys() then throws.
                    val settings = message.optJSONObject(key)
                    val jsonKey = settings.keys()
                    while (jsonKey.hasNext()) {
                        when (val settingKey = jsonKey.next()) {
                            "acpsOnDayIaa1" -> {
                                val settingValue = settings.opt(settingKey)
                                // Any JSON number is accepted and truncated to Long, so 2.9 stores
                                // 2.
                                PreferenceCache.putLong(
                                    (settingValue as Number).toLong(),
                                    "KEY_ACPS_ON_DAY_IAA_1",
                                    activity
                                )
                            }

                            "acpsOnDayIaa2" -> {
                                val settingValue = settings.opt(settingKey)
                                PreferenceCache.putLong(
                                    (settingValue as Number).toLong(),
                                    "KEY_ACPS_ON_DAY_IAA_2",
                                    activity
                                )
                            }

                            "acpsClosePlayerIaa" -> {
                                val settingValue = settings.opt(settingKey)
                                PreferenceCache.putLong(
                                    (settingValue as Number).toLong(),
                                    "KEY_ACPS_CLOSE_PLAYER_IAA",
                                    activity
                                )
                            }

                            "closePlayerIaaCount" -> {
                                val settingValue = settings.opt(settingKey)
                                // This value is cast straight to Int, so only an integer JSON
                                // value works; a Long or Double throws ClassCastException out of
                                // handleMessage.
                                PreferenceCache.putInt(
                                    settingValue as Int,
                                    activity,
                                    "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"
                                )
                            }

                            else -> {
                                // The whole map is read, updated and saved again for each unknown
                                // key, so several such keys in one update each cause a separate
                                // save.
                                val commonData =
                                    PreferenceCache.getCommonLibMap(activity)
                                val settingValue = settings.opt(settingKey)
                                commonData.put(settingKey, settingValue)
                                PreferenceCache.putCommonLibMap(activity, commonData)
                            }
                        }
                    }
                }

                "log" -> {
                    message.toString()
                }

                "callback" -> {
                    // A missing callback object becomes an empty string, for which Gson returns
                    // null, and the cast to Callback then throws.
                    val callback =
                        JsonSerializer.gson.fromJson(message.optJSONObject(key)?.toString() ?: "", Callback::class.java) as Callback
                    // Only callbacks whose action is false are posted, and the event carries the
                    // raw callback object.
                    if (!callback.action) EventBus.getDefault()
                        .post(ActionEvent(callback.eventKey, message.optJSONObject(key)))
                }

                "setConstant" -> {
                    // getJSONArray and getJSONObject throw JSONException, declared on
                    // handleMessage, when setConstant is not an array of objects.
                    val constants = message.getJSONArray(key)
                    for (i in 0..<constants.length()) {
                        val constant = constants.getJSONObject(i)
                        val cJsonKey = constant.keys()
                        while (cJsonKey.hasNext()) {
                            when (cJsonKey.next()) {
                                "DNDDialogThreshold" -> constant.optInt("DNDDialogThreshold")
                                "RVThreshold" -> constant.optInt("RVThreshold")
                            }
                        }
                    }
                }

                "ready" -> onReady.invoke()
            }
        }
    }
}
