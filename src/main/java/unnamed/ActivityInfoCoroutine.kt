package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.activityInfoCoroutine(
	context: Activity,
	isAd: Boolean,
	isBlockedApp: Boolean,
	cb: ApiCallback
) {
	// Both setup steps finish before the request parameters are built.
	Uninitialized.prepare(context)
	ActivityInitializer.initialize(context)

	val animation = ProfileAnimation(isAd, isBlockedApp, cb)
	val map = AppUtils.buildParams(context)
	val postData = JSONObject(map)
	// The response goes to ConfigCallback, which receives the animation holding the caller's flags
	// and callback.
	val configCallback = ConfigCallback(10, context, animation)
	RequestUtils(configCallback).post(postData, context)
}
