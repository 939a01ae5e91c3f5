/*
 * Awaits transform on value and then emits its result, so nothing is emitted until the transform
 * returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitTransformed(value: Any?, transform: suspend (Any?)->Any?) = emit(transform(value))
