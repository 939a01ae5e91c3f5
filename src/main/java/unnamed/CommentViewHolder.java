/*
 * Holds direct references to the child views of one comment row, so a RecyclerView adapter can
 * bind a recycled row without repeating view lookups. Each lookup runs once, in the constructor,
 * against the inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public final ImageView thumbnailView;

    public final TextView userNameView;

    public final TextView timestampView;

    public final View badgeView;

    public final View messageContainer;

    public final TextView replyView;

    public final RecyclerView replyListView;

    public final TextView messageView;

    public final TextView likeTextView;

    public final TextView likeCountView;

    public final View likeCountContainer;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // The row view is kept as rootView, the same object the superclass receives.
        rootView= itemView;
        // Any id that the inflated layout lacks leaves its field null, because findViewById
        // returns null when nothing matches.
        thumbnailView= itemView.findViewById(R.id.user_thumbnail);
        userNameView= itemView.findViewById(R.id.user_name);
        timestampView= itemView.findViewById(R.id.timestamp);
        badgeView= itemView.findViewById(R.id.user_badge);
        messageContainer= itemView.findViewById(R.id.message_container);
        replyView= itemView.findViewById(R.id.reply);
        replyListView = itemView.findViewById(R.id.reply_view);
        // This is the only lookup that takes its id from a different R class than the imported
        // one.
        messageView = itemView.findViewById(app.draritra.R.id.message);
        likeTextView = itemView.findViewById(R.id.tv_like);
        likeCountView = itemView.findViewById(R.id.tv_like_cnt);
        likeCountContainer = itemView.findViewById(R.id.like_cnt_container);
    }
}
