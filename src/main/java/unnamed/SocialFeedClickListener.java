package unnamed;

import android.view.View;

import java.io.IOException;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Clicks on a social feed row (SocialFeedItem.getView). kind: 0 the like button, 1 the post's
 * bottom layout and 3 the reaction count (both open the post page), 2 the preview comments and
 * 4 the comment count (open the comments), 5 the user's thumbnail, 6 the comment button (opens
 * the comments ready for typing).
 */
public final class SocialFeedClickListener implements View.OnClickListener {
    public final SocialFeedItem item;
    public final int kind;

    public SocialFeedClickListener(SocialFeedItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SocialFeedItem item = this.item;
        switch (kind) {
            case 0:
                toggleLike(item);
                return;
            case 1:
            case 3:
                item.activity.replaceFragment(SocialPostFragment.newInstance(item.getFirstPostId()), true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return;
            case 2:
            case 4:
                item.openCommentDialog(false);
                return;
            case 5:
                item.onDjClicked(item.user, "thumbnail");
                return;
            default:
                item.openCommentDialog(true);
                return;
        }
    }

    /**
     * The button and count change at once; the request ("react" or "undoReact" on the first post
     * id) follows, and its outcome is only reported as a trace event.
     */
    public static void toggleLike(final SocialFeedItem item) {
        if (MixerBoxUtils.needsLogin(item.activity)) {
            MixerBoxUtils.showAskLoginDialog(item.activity);
            return;
        }
        final boolean liked = "like".equals(item.reactionState.secondary);
        long count = (Long) item.countState.secondary;
        item.setReactionMode(liked ? "null" : "like");
        item.setReactionCount(Math.max(0L, count + (liked ? -1L : 1L)));
        String url = String.format("%s&action=%s&objectId=%s&mode=%s&type=%s", ApiClient.buildUrl("SocialFeed", null),
                liked ? "undoReact" : "react", item.getFirstPostId(), "like", "post");
        ApiClient.enqueueGetWithListener(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                report(ok);
            }

            private void report(boolean success) {
                if (liked) {
                    SocialFeedItem.sendUndoReaction(item, success);
                } else {
                    SocialFeedItem.sendReaction(item, "like", success);
                }
            }
        });
    }
}
