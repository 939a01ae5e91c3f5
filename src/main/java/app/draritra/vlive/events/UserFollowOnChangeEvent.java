package app.draritra.vlive.events;

/** Posted on EventBus when the user followed or unfollowed another user. */
public class UserFollowOnChangeEvent {
    private String targetUserId;
    private boolean following;

    public String getTargetUserId() {
        return targetUserId;
    }

    public boolean getFollowing() {
        return following;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
