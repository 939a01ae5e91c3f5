/*
 * One page of users under data, with the nextId that asks for the following page, plus total and
 * anonymousTotal counts.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class UserListResponse extends BaseResponse {
    public UserList data;

    public static class UserList {
        public List<User> list;
        public String nextId;
        public int total;
        public int anonymousTotal;
    }
}
