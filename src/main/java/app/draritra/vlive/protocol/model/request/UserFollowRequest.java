/*
 * Carries the caller's token and one target user id, written to JSON by Gson under these names.
 */
package app.draritra.vlive.protocol.model.request;

public class UserFollowRequest {
    public String token;
    public String targetUserId;

    public UserFollowRequest(String token, String targetUserId) {
        this.token = token;
        this.targetUserId = targetUserId;
    }
}
