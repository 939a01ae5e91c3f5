package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Emits everything from the produced channel into the collector, consuming the channel.
suspend fun collectFlow(
    scope: CoroutineScope,
    flow: FlowCollector<Any?>,
    transform: ProducerFlow
) {
    val channel = transform.produceChannel(scope)
    // Passing true consumes the channel, cancelling it when emitting ends or fails.
    DialogFactory.emitAll(flow, channel, true)
}
