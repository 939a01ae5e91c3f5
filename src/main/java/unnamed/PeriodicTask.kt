/*
 * Sends Unit into the producer channel after each wait of delayMillis, starting with a wait, until
 * the producer is cancelled.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class PeriodicTask(private val delayMillis: Long) {
    suspend fun ProducerScope<Unit>.run() {
        delay(delayMillis)
        while (true) {
            send(Unit)
            delay(delayMillis)
        }
    }
}
