package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the pending value, if any, turning the null marker back into null.
private suspend fun FlowCollector<Any?>.emitFromBufferedChannel(
    drainedValue: ValueHolder
) {
    drainedValue.value?.let { value ->
        drainedValue.value = null
        val emittedValue = if (value === Profile.NULL_MARKER) null
        else value
        emit(emittedValue)
    }
}
