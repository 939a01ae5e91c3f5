package app.draritra.vlive.protocol.model.model;

/**
 * A user row of the follow and suggestion lists.
 */
public class UserFollowInfo {
    public String userId;
    public String userName;
    public String avatar;
    public int followerCount;
    public boolean following;
}
