/*
 * Adds nothing to BaseResponse; it reaches onBanRoomResponse only when code is 0.
 */
package app.draritra.vlive.protocol.model.response;

public class BanRoomResponse extends BaseResponse {
}
