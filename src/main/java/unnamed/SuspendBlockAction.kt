/*
 * Turns a lambda that takes a continuation into a ContinuationImpl that runs under the given
 * completion and context. The label steps from 0 to 1 before the block runs and from 1 to 2 before
 * its result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendBlockAction( completion:Continuation<Any?>?, context:CoroutineContext?, private val block:(Continuation<Any?>)->Any?) : ContinuationImpl(completion, context){

    private var label = 0

    // runs the block once, then hands back the result it resumed with
    override fun invokeSuspend(result:Result<Any?>):Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed to the first resume, so the block never runs in that
                // case.
                result.getOrThrow()
                block(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
