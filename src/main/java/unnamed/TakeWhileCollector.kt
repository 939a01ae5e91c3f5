@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the first value that matches the predicate and aborts the flow.
class TakeWhileCollector(
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val stopSignal: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val matches = predicate(value)
        if (matches) {
            // Stored before the throw so the caller can read the match after catching; this marks
            // whose abort it is.
            stopSignal.element = value
            throw AbortFlowException(this)
        }
    }
}
