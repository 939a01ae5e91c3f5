@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the first value that matches the predicate and aborts the flow.
class TakeWhileCollector2(
    private val upstream: suspend (Any?) -> Boolean,
    private val ref: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (upstream(value)) {
            ref.element = value
            // The match is stored before throwing so the value survives the abort.
            throw AbortFlowException(this)
        }
    }
}
