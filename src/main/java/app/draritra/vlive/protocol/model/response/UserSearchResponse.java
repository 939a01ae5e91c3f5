/*
 * Holds search results under data, as users each with their follow state.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

import java.util.List;

public class UserSearchResponse extends BaseResponse {
    public List<UserFollowInfo> data;
}
