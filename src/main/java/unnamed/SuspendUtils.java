/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker as a single static constant.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendUtils {
    public static final CoroutineSingletons COROUTINE_SUSPENDED_MARKER =
            CoroutineSingletons.COROUTINE_SUSPENDED;
}
