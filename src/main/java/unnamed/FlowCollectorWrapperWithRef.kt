/*
 * Wraps the collector upstream and picks its emit behavior from kind: run a suspend function held
 * in state on each value before forwarding it, forward jy1 built from a running index taken from a
 * Ref2 plus the value, or read each value as a count and emit StartSignal.START once when it is
 * positive.
 */
package unnamed

class FlowCollectorWrapperWithRef(
    val upstream: ef1,
    val state: Any?,
    val kind: Int,
) : ef1 {
    constructor(token: TokenCallback, collector: ef1)
            : this(collector, token, STATE_START)

    override suspend fun emit(value: Any?) {
        when (kind) {
            STATE_FUNCTION -> {
                @Suppress("UNCHECKED_CAST")
                val fn = state as suspend (Any?) -> Unit
                fn(value)
                upstream.emit(value)
            }
            STATE_INDEX -> {
                val ref = state as Ref2
                val index = ref.value
                ref.value = index + 1
                // The index was read before the increment, so a negative one means the counter
                // wrapped past Int.MAX_VALUE.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                upstream.emit(jy1(index, value))
            }
            else -> {
                val count = (value as Number).toInt()
                emitStartOnce(count)
            }
        }
    }

    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val token = state as TokenCallback
            if (!token.started) {
                token.started = true
                upstream.emit(StartSignal.START)
            }
        }
    }

    companion object {
        private const val STATE_FUNCTION = 0
        private const val STATE_INDEX = 1
        private const val STATE_START = 2
    }
}
