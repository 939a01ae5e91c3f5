/*
 * Feeds a shared flow from a step's ordinal. Ordinal 0 suspends while collecting the source flow
 * into it, ordinal 2 resets it, and any other ordinal does nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CollectFlowAction(private val flow:Flow<Any?>, private val collector:MutableSharedFlow<Any?>, private val initialValue:Any?) {
    suspend operator fun invoke(value:StepKind) {
        // first kind starts collecting, third kind resets the shared state
        when(value.ordinal) {
            0 -> flow.collect(collector)

            2 -> {
                // Identity with nullValue empties the replay cache; otherwise tryEmit offers the
                // initial value without suspending.
                if(initialValue === DictionaryLoader.nullValue) {
                    collector.resetReplayCache()
                } else {
                    collector.tryEmit(initialValue)
                }
            }else -> {
        }
        }
    }


}
