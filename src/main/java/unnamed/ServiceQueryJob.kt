/*
 * Calls runQuery on the stored service with the stored key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ServiceQueryJob(
    private val service: AccountRevoker,
    private val key: String
) {
    suspend fun CoroutineScope.run() {
        service.runQuery(key)
    }
}
