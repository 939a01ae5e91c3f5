package app.draritra.vlive.protocol.model.response;

public class UserFollowListResponse extends BaseResponse {
}
