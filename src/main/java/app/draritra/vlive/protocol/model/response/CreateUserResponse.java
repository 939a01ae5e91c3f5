package app.draritra.vlive.protocol.model.response;

public class CreateUserResponse extends BaseResponse {
    /** The new user and its token. */
    public LoginResponse.Data data;
}
