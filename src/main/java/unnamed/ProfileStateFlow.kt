/*
 * Runs an image request from the held repository and parameters as an async job on the main
 * dispatcher, clears the target view's request manager for lifecycle targets, then awaits the
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ProfileStateFlow(
    private val repository: ProfileRepository,
    private val flow: ImageRequestParams,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val params = flow

        val coroutine = scope.async(
            Dispatchers.Main.immediate,
            block = ImageRequestRunner(repository, params),
        )

        val target = params.target
        if (target is LifecycleDrawableTarget) {
            // The cast requires a LifecycleDrawableTarget to also be a DrawableViewTarget.
            IoUtils.requestManager((target as DrawableViewTarget).view).clear()
        }
        return coroutine.await()
    }
}
