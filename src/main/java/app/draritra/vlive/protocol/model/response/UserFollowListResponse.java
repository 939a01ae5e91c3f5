/*
 * Holds the answer to the follow list request: users with their follow state, under data.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

import java.util.List;

public class UserFollowListResponse extends BaseResponse {
    public List<UserFollowInfo> data;
}
