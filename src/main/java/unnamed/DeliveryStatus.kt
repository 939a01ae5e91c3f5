/*
 * Parses a delivery-status JSON and routes it by type. A bounce goes to BounceHandler only while a
 * BounceNotifier listener is set, and send or processing goes to the revoker.
 */
package unnamed

import com.synelix.mbid.loginsdk.data.model.DeliveryStatusResp

suspend fun handleDeliveryStatus(revoker: AccountRevoker, json: String) {
    val resp = com.google.gson.Gson().d(DeliveryStatusResp::class.java, json) as DeliveryStatusResp
    when (resp.type) {
        "bounce" -> if (BounceNotifier.listener != null) BounceHandler.handle(resp.email)
        "send", "processing" -> revoker.handleDelivery(resp.email)
        else -> Unit
    }
}
