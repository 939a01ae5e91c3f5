/*
 * Caches the child views of one comment-input row, each found once by id when the holder is built,
 * so binding code reaches the thumbnail, text field, send button, progress bar and text container
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CommentFieldViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView userThumbnail;
    public final EditText editText;
    public final ImageView sendButton;
    public final ProgressBar sendingProgressBar;
    public final View textContainer;

    public CommentFieldViewHolder(View root) {
        super(root);
        this.rootView = root;
        // findViewById returns null for an id missing from the inflated layout, and the matching
        // field then stays null.
        this.userThumbnail = root.findViewById(R.id.comment_field_user_thumbnail);
        this.sendingProgressBar = root.findViewById(R.id.comment_field_sending_progress_bar);
        this.editText = root.findViewById(R.id.comment_field_edit_text);
        this.sendButton = root.findViewById(R.id.comment_field_send_button);
        this.textContainer = root.findViewById(R.id.comment_field_text_container);
    }
}
