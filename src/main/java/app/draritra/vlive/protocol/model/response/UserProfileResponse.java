package app.draritra.vlive.protocol.model.response;

public class UserProfileResponse extends BaseResponse {
}
