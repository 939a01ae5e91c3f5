package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The native (version 1) start of the common lib: the device info goes to the common-lib config
 * service (the getconfig address ConfigFetcher names). Runs on the IO dispatcher, so the call
 * blocks here. isAd and isBlockedApp are the two flags of the config answer's handling (update
 * prompt, rate counters); cb is the owner's callback. Neither is read here: the answer's keys live
 * in string resources the tree does not hold, so the answer is only closed.
 */
suspend fun CoroutineScope.activityInfoCoroutine(
	context: Activity,
	isAd: Boolean,
	isBlockedApp: Boolean,
	cb: OwnerCallback
) {
	val map = DeviceInfo3.deviceInfo(context)
	val postData = JSONObject(map)
	// A failed call gives null; nothing is retried.
	ApiClient.executePost("https://config-api.example/prod/client/getconfig", postData)?.close()
}

/**
 * The coroutine AcpsHelper launches for the native (version 1) flow: a suspending block over the
 * launch scope that runs activityInfoCoroutine with the captured activity, flags and callback. The
 * last constructor argument is the completion slot the launch call site passes as null.
 */
class ActivityInfoCoroutine(
	private val context: Activity,
	private val isAd: Boolean,
	private val isBlockedApp: Boolean,
	private val cb: OwnerCallback,
	completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = scope.activityInfoCoroutine(context, isAd, isBlockedApp, cb)
}
