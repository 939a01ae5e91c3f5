/*
 * No fields of its own; code and message come from BaseResponse.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectInstagramResponse extends BaseResponse {
}
