package unnamed;

import android.view.View;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Confirmed action on a feed post. Kind 2 (delete, from the post's options menu) asks the server to
 * delete the post and, once it has, hides the post's row.
 */
public final class ReactionRunnable implements Runnable {
    public final SocialFeedItem feed;
    public final int kind;

    public ReactionRunnable(SocialFeedItem feed, int kind) {
        this.feed = feed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 2) {
            return;
        }
        final SocialFeedItem item = this.feed;
        String url = ApiClient.buildUrl("socialFeed", null) + "&action=deletePost&postId=" + item.getFirstPostId();
        ApiClient.enqueueGetWithListener(url, new ApiCallback(item.activity, false) {
            @Override
            public void success(String str, Response response, Request request) {
                super.success(str, response, request);
                runOnUIThread(() -> {
                    if (item.holder != null && item.holder.rootView != null) {
                        item.holder.rootView.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
