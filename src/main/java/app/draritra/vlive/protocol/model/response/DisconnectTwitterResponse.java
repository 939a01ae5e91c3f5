/*
 * Carries only the fields inherited from BaseResponse and adds none.
 */
package app.draritra.vlive.protocol.model.response;

public class DisconnectTwitterResponse extends BaseResponse {
}
