package app.draritra.vlive.protocol.model.response;

public class AdminLoginResponse extends BaseResponse {
    /** The admin token. */
    public String data;
}
