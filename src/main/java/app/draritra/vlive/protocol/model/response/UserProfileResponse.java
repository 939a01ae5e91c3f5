/*
 * One user's profile under data, together with a following count for that user.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.User;

public class UserProfileResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public User user;
        public int followingCount;
    }
}
