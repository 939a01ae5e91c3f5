package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

// Loads each new snapshot value, cancelling a load still running, and passes every result on.
@OptIn(ExperimentalCoroutinesApi::class)
fun StatefulPainter.collectStates(): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { request }
        .mapLatest { load(it) }
        .collect { updateState(it) }
}
