/*
 * Collector with two modes, chosen by the constructor and kept in kind. Mode 0 passes a value
 * downstream only when its selected key differs from the last key it passed. Mode 1 hands each
 * value, the context and the context's captured elements to Navigator2.runInContext. The three
 * fields are typed Any? so both modes can share them, and emit casts them back according to the
 * mode.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector: FlowCollector<Any?> {

    // 0: drops values whose key equals the previous one, 1: emits within the given context
    private val kind:Int
    private val source:Any?
    private val state:Any?
    private val downstream:Any?

    constructor(source: DistinctSource, state: DistinctState, downstream: FlowCollector<Any?>) {
        this.kind = 0
        this.source = source
        this.state = state
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.kind = 1
        this.source = context
        this.state = BufferWriter.contextElements(context)
        this.downstream = ScopedCollector(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val distinctSource: DistinctSource = source as DistinctSource

                val key = distinctSource.keySelector(value)
                val state = this.state as DistinctState
                // An unset lastKey lets the first value through; for keys 1, 1, 2, the first and
                // third values are forwarded.
                if (state.lastKey === Profile.unsetKey || !distinctSource.areEquivalent(state.lastKey, key)) {
                    state.lastKey = key
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            else -> Navigator2.runInContext(this.source as CoroutineContext, value, this.state, this.downstream as suspend (Any?) -> Any?)
        }
    }

}
