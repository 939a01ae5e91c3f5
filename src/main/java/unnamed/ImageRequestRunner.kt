/*
 * Hands the stored loader and request, plus 1, to xw3.a.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ImageRequestRunner(
    private val loader: xw3,
    private val request: vv1
) {
    suspend fun CoroutineScope.run() = xw3.a(loader, request, 1)
}
