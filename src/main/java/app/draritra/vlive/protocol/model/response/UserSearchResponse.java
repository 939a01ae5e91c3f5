package app.draritra.vlive.protocol.model.response;

public class UserSearchResponse extends BaseResponse {
}
