package unnamed;

import org.json.JSONObject;

/**
 * Main-thread step after a comment like request failed (target is its CommentLikeCallback): kind 20 is a
 * failed undo, so the comment shows as liked again; kind 21 a failed like, so it shows as not
 * liked. The count and button were switched before the request went out and are switched back.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20:
            case 21: {
                MultiActionClickListener2 listener = ((CommentLikeCallback) this.target).listener;
                boolean liked = this.kind == 20;
                int[] likeCount = (int[]) listener.primary;
                likeCount[0] = likeCount[0] + (liked ? 1 : -1);
                ((HomeGridAdapter) listener.holder).bindLikeButton(liked, (CommentViewHolder) listener.secondary, (String) listener.tertiary, likeCount[0], (JSONObject) listener.callback);
                return;
            }
            default:
                return;
        }
    }
}
