/*
 * Holds the views of a feed comment input row, looked up once from the given root: the user
 * thumbnail, the text field and its container, the send button with a progress bar shown while a
 * send is running, and the top-fans hint with its divider and text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.R;

public final class FeedCommentFieldHolder {
    public final ImageView userThumbnail;
    public final EditText editText;
    public final View textContainer;
    public final View sendButton;
    public final ProgressBar sendingProgressBar;
    public final View topFansDivider;
    public final View topFansHintView;
    public final TextView topFansHintText;

    /**
     * findViewById returns null for an id the layout lacks, which leaves that field null.
     */
    public FeedCommentFieldHolder(View view) {
        this.userThumbnail = view.findViewById(R.id.comment_field_user_thumbnail);
        this.editText = view.findViewById(R.id.comment_field_edit_text);
        this.textContainer = view.findViewById(R.id.comment_field_text_container);
        this.sendButton = view.findViewById(R.id.comment_field_send_button);
        this.sendingProgressBar = view.findViewById(R.id.comment_field_sending_progress_bar);
        this.topFansDivider = view.findViewById(R.id.comment_field_top_fans_hint_view_divider);
        this.topFansHintView = view.findViewById(R.id.comment_field_top_fans_hint_view);
        this.topFansHintText = view.findViewById(R.id.comment_field_top_fans_hint_tv);
    }
}
