/*
 * Collects every value of flow into a FlowCollector2 built from this stream and 0, suspending
 * until flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun ReactiveStream.collectInto(flow: Flow<Any>) = flow.collect(FlowCollector2(this, 0))
