package unnamed;

import org.json.JSONObject;

/**
 * Posted with the comment the server returned once a comment has been sent.
 */
public final class CommentPostedEvent {
    public final JSONObject comment;

    public CommentPostedEvent(JSONObject comment) {
        this.comment = comment;
    }
}
