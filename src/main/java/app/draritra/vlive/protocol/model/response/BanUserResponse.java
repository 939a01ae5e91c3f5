/*
 * Adds no fields; only code and message are read from the reply.
 */
package app.draritra.vlive.protocol.model.response;

public class BanUserResponse extends BaseResponse {
}
