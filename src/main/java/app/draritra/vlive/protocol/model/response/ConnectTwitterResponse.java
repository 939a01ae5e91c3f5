/*
 * Adds nothing beyond the inherited code and message fields.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectTwitterResponse extends BaseResponse {
}
