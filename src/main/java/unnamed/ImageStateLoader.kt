/*
 * Rebuilds a vv1 request so it targets the given state and fills in its unset options from that
 * state. It then runs the request with the image loader held in state.v and wraps the outcome for
 * the state. Result values pass through state.j before they are wrapped.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ImageStateLoader(private val state: zh) {

    suspend fun vv1.load(): qh {
        val request = this
        // The cast throws ClassCastException if state.v holds anything other than an xw3.
        val imageLoader = state.v.value as xw3

        // Rebuild the request with this painter as target and fill in the options it leaves undefined.
        val builder = vv1.a(request)
        builder.d = vh(state)
        builder.d()
        val defined = request.L
        if (defined.b == null) {
            builder.K = vh(state)
            builder.d()
        }
        if (defined.c == null) {
            val contentScale = state.q_2
            // Only scales b and e map to FIT; every other scale maps to FILL.
            builder.L = if (contentScale == ContentScale.Companion.b || contentScale == ContentScale.Companion.e) {
                z44.FIT
            } else {
                z44.FILL
            }
        }
        // Any value other than EXACT, null included, is replaced with INEXACT.
        if (defined.i != do3.EXACT) {
            builder.j = do3.INEXACT
        }
        val updatedRequest = builder.a()

        // Execute the image request.
        @Suppress("UNCHECKED_CAST")
        val result = coroutineScope(tw3(imageLoader, updatedRequest, null) as suspend CoroutineScope.() -> wv1)
        // An ro4 becomes ph with its converted value; a b41 becomes nh, whose converted value is
        // null when a() returns null.
        return when (result) {
            is ro4 -> ph(state.j(result.a), result)
            is b41 -> nh(result.a()?.let { state.j(it) }, result)
        }
    }
}
