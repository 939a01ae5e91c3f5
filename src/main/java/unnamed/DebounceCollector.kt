/*
 * Debounces a flow. A producer coroutine copies each source value into a channel, and a select
 * loop keeps only the newest value. That value is emitted once its own timeout passes with no
 * newer value. When the source completes, any pending value is emitted; a source failure is
 * rethrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * DONE ends the loop. LAST stands in for a null source value, so that a null lastValue can mean
 * nothing is pending.
 */
private val DONE = Any()
private val LAST = Any()

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun <T> CoroutineScope.debounceCollector(
	sourceFlow: Flow<T>,
	collector: FlowCollector<T>,
	debounceMilliseconds: (value: T) -> Long,
) {
	// null is internally represented as LAST
	val values = produce {
		sourceFlow.collect { send(it ?: LAST) }
	}
	var lastValue: Any? = null
	while (lastValue !== DONE) {
		var timeout = 0L
		if (lastValue != null) {
			timeout = debounceMilliseconds((if (lastValue === LAST) null else lastValue) as T)
			require(timeout >= 0L) {
				"Debounce timeout should not be negative"
			}
			// A zero timeout emits at once, so a newer value never replaces a value whose debounce
			// is 0.
			if (timeout == 0L) {
				collector.emit((if (lastValue === LAST) null else lastValue) as T)
				lastValue = null
			}
		}
		select<Unit> {
			if (lastValue != null) {
				onTimeout(timeout) {
					collector.emit((if (lastValue === LAST) null else lastValue) as T)
					lastValue = null
				}
			}
			values.onReceiveCatching { result ->
				if (result.isSuccess) {
					lastValue = result.getOrThrow()
				} else {
					result.exceptionOrNull()?.let { throw it }
					if (lastValue != null) {
						collector.emit((if (lastValue === LAST) null else lastValue) as T)
					}
					lastValue = DONE
				}
			}
		}
	}
}
