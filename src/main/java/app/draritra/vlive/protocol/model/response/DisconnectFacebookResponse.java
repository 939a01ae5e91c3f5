/*
 * Delivered to onDisconnectFacebookResponse after a code 15 request succeeds with code 0.
 */
package app.draritra.vlive.protocol.model.response;

public class DisconnectFacebookResponse extends BaseResponse {
}
