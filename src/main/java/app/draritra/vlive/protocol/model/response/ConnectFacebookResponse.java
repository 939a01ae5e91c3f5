/*
 * Carries only the code and message inherited from BaseResponse.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectFacebookResponse extends BaseResponse {
}
