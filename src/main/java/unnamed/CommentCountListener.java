package unnamed;

/**
 * Told the new comment count of a post.
 */
public interface CommentCountListener {
    void onValue(int count);
}
