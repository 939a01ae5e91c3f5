package app.draritra.vlive.protocol.model.response;

public class EnterRoomResponse extends BaseResponse {
}
