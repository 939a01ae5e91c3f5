package app.draritra.vlive.protocol.model.response;

public class CreateRoomResponse extends BaseResponse {
    /** The id of the new room. */
    public String data;
}
