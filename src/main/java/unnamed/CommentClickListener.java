/*
 * Click handler for the views of one SocialCommentItem, where action picks the behaviour: 0
 * toggles the reply list and fetches replies the first time it opens, 1 shows the reaction list
 * dialog and sends a trace event, and any other value passes the operator to onUserClick with the
 * source "userThumbnail".
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class CommentClickListener implements View.OnClickListener {
    public final int action;
    public final SocialCommentItem holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SocialCommentItem socialCommentItem = this.holder;
        switch (this.action) {
            case 0:
                ReplyItemBinding binding = socialCommentItem.binding;
                // The reply view's tag holds the open state and must already be a Boolean; a
                // missing tag would fail when it is unboxed.
                if (!((Boolean) binding.reply.getTag()).booleanValue()) {
                    socialCommentItem.replyListVisible = true;
                    binding.reply.setTag(Boolean.TRUE);
                    RecyclerView recyclerView = (RecyclerView) binding.replyView;
                    recyclerView.setVisibility(View.VISIBLE);
                    // reserved is set before the request is sent, so opening the list again while
                    // that request is in flight doesn't send a second one; once repliesLoaded is
                    // true, no request is made at all.
                    if (!socialCommentItem.reserved && !socialCommentItem.repliesLoaded) {
                        socialCommentItem.reserved = true;
                        String repliesUrl = String.format("%s&action=queryObjectComments&objectId=%s&type=%s&includeMyReactionMode=1", ApiClient.buildUrl("SocialFeed", null), socialCommentItem.commentId, "comment");
                        socialCommentItem.binding.progressBar.setVisibility(View.VISIBLE);
                        // The response goes to ApiResponseHandler with variant 7 and the item's
                        // page.
                        ApiClient.enqueueGetWithListener(repliesUrl, new ApiResponseHandler(socialCommentItem, socialCommentItem.page, 7));
                    }
                } else {
                    // Collapsing only hides the list; a request that is still pending is not
                    // cancelled.
                    socialCommentItem.replyListVisible = false;
                    socialCommentItem.binding.reply.setTag(Boolean.FALSE);
                    ((RecyclerView) socialCommentItem.binding.replyView).setVisibility(View.GONE);
                }
                return;
            case 1:
                MainPage mainPage = socialCommentItem.page;
                try {
                    new ReactionListDialog(mainPage, socialCommentItem.commentId).show();
                    JSONObject param = new JSONObject();
                    param.put("commendId", socialCommentItem.commentId);
                    MixerBoxUtils.sendTraceEvent(mainPage, "OpenCommentLikeList", param);
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                    return;
                }
            default:
                socialCommentItem.onUserClick(socialCommentItem.operator, "userThumbnail");
                return;
        }
    }

    public CommentClickListener(SocialCommentItem holder, int action) {
        this.action = action;
        this.holder = holder;
    }
}
