package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.MainPage;

/**
 * Send button of HomeGridAdapter's comment field: posts the typed text as a comment on the object
 * (commentId) through SocialFeed, with the spinner in place of the button until RequestCallback4
 * (mode 0) answers. Blank text sends nothing.
 */
public final class CommentSendClickListener implements View.OnClickListener {
    public final HomeGridAdapter adapter;
    public final CommentFieldViewHolder holder;
    public final String commentId;
    public final boolean isMeTopFans;
    public final MainPage page;

    public CommentSendClickListener(HomeGridAdapter adapter, CommentFieldViewHolder holder, String commentId,
                                    boolean isMeTopFans, MainPage page) {
        this.adapter = adapter;
        this.holder = holder;
        this.commentId = commentId;
        this.isMeTopFans = isMeTopFans;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        String message = holder.editText.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        holder.sendButton.setVisibility(View.INVISIBLE);
        holder.sendingProgressBar.setVisibility(View.VISIBLE);
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.enqueuePostJsonAsync(ApiClient.buildCommentUrl(commentId), body,
                new RequestCallback4(adapter, page, holder, page, commentId, isMeTopFans, message));
    }
}
