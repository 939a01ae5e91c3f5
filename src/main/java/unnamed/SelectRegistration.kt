/*
 * Holds one select clause: its owner, clause object, and registration, cancellation and processing
 * functions, plus mutable state and queue index. disposeState releases that state, and
 * processSelectResult runs the clause function with or without the received value.
 */
package unnamed

import kotlin.coroutines.Continuation

class SelectRegistration(
    @JvmField val select: SelectImplementation,
    @JvmField val clauseObject: Any,
    @JvmField val registerFunc: ImageTransform,
    @JvmField val onCancellation: ImageTransform,
    result: Marker,
    clauseFunc: SuspendBlock,
    @JvmField val processFunc: ImageTransform
) {
    @JvmField
    val result: Any = result

    @JvmField
    val clauseFunc: Any = clauseFunc

    @JvmField
    var state: Any? = null

    @JvmField
    var indexInQueue: Int = -1

    fun disposeState() {
        val state = state
        if (state is EpisodeDialogHolder) state.cancelAt(indexInQueue, select.b)
        else (state as? Disposable2)?.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    fun processSelectResult(block: Any?, ie: Continuation<Any?>): Any? {
        // The NO_PARAM marker means the clause function takes only the continuation.
        return if (result === OpeningIntent.NO_PARAM) {
            (clauseFunc as (Continuation<Any?>) -> Any?).invoke(ie)
        } else {
            (clauseFunc as (Any?, Continuation<Any?>) -> Any?).invoke(block, ie)
        }
    }
}
