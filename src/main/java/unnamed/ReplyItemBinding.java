/*
 * View binding for a reply list item. bind looks up each required child of the root view by id and
 * wraps them in an instance only when all are found, and getRoot returns the root layout. Lookups
 * run in a fixed order, and id is updated before each one, so a failure reports the resource name
 * of the first missing child. The two constructors fill the same fields from different view types,
 * so code reading a field should rely only on its declared type.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.draritra.R;

public final class ReplyItemBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout. bind throws ClassCastException if
     * the root is any other type.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout likeCountContainer;

    public final TextView message;

    /**
     * Holds a ConstraintLayout when built by bind and an EditText when built by the second
     * constructor, hence the View type.
     */
    public final View messageContainer;

    /**
     * bind finds this as a plain View, and the second constructor stores an EditText here.
     */
    public final View messageContainerOutline;

    public final ProgressBar progressBar;

    public final TextView reply;

    /**
     * Holds a RecyclerView from bind and an EditText from the second constructor.
     */
    public final View replyView;

    public final TextView timestamp;

    public final TextView likeText;

    public final TextView likeCountText;

    /**
     * Holds a LinearLayout from bind and an EditText from the second constructor.
     */
    public final View userBadge;

    public final TextView userName;

    /**
     * Holds an ImageView from bind and an EditText from the second constructor.
     */
    public final View userThumbnail;

    /**
     * Used by bind, which passes only views it has already checked as non-null. It stores
     * references and does no lookup itself.
     */
    public ReplyItemBinding(ConstraintLayout rootView, ImageView icLike, ConstraintLayout likeCountContainer, TextView message, ConstraintLayout messageContainer, View messageContainerOutline, ProgressBar progressBar, TextView reply, RecyclerView replyView, TextView timestamp, TextView likeText, TextView likeCountText, LinearLayout userBadge, TextView userBadgeText, TextView userName, ImageView userThumbnail) {
        this.rootView = rootView;
        this.likeCountContainer = likeCountContainer;
        this.message = message;
        this.messageContainer = messageContainer;
        this.messageContainerOutline = messageContainerOutline;
        this.progressBar = progressBar;
        this.reply = reply;
        this.replyView = replyView;
        this.timestamp = timestamp;
        this.likeText = likeText;
        this.likeCountText = likeCountText;
        this.userBadge = userBadge;
        this.userName = userName;
        this.userThumbnail = userThumbnail;
    }

    /**
     * Takes EditTexts for the fields declared as View and orders its parameters differently from
     * the first constructor. Callers must match arguments by name, not by position.
     */
    public ReplyItemBinding(ConstraintLayout rootView, ConstraintLayout likeCountContainer, TextView message, TextView reply, TextView timestamp, ImageView icon, EditText messageContainer, EditText userBadge, EditText userThumbnail, EditText userName, EditText messageContainerOutline, EditText replyView, TextView likeText, TextView likeCountText, TextView extraText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.likeCountContainer = likeCountContainer;
        this.message = message;
        this.reply = reply;
        this.timestamp = timestamp;
        this.messageContainer = messageContainer;
        this.userBadge = userBadge;
        this.userThumbnail = userThumbnail;
        this.userName = userName;
        this.messageContainerOutline = messageContainerOutline;
        this.replyView = replyView;
        this.likeText = likeText;
        this.likeCountText = likeCountText;
        this.progressBar = progressBar;
    }

    /**
     * Checks the children in a fixed order: action container, like icon, like count container,
     * message, message container and its outline, progress bar, reply text, reply list, timestamp,
     * like text, like count text, user badge and its text, user name, and thumbnail. Each step
     * sets id first, so a null lookup falls out of every nesting level to the throw with that id.
     */
    public static ReplyItemBinding bind(View view) {
        int id = R.id.action_container;
        // The action container only has to exist. It is checked here and not passed to the
        // constructor.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.action_container)) != null) {
            id = lanmevia.mb32.R.id.ic_like;
            ImageView icLike = (ImageView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.ic_like);
            if (icLike != null) {
                id = lanmevia.mb32.R.id.like_cnt_container;
                ConstraintLayout likeCntContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.like_cnt_container);
                if (likeCntContainer != null) {
                    id = R.id.message;
                    TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (message != null) {
                        id = lanmevia.mb32.R.id.message_container;
                        ConstraintLayout messageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.message_container);
                        if (messageContainer != null) {
                            id = lanmevia.mb32.R.id.message_container_outline;
                            View messageContainerOutline = ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.message_container_outline);
                            if (messageContainerOutline != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    id = lanmevia.mb32.R.id.reply;
                                    TextView reply = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.reply);
                                    if (reply != null) {
                                        id = lanmevia.mb32.R.id.reply_view;
                                        RecyclerView replyView = (RecyclerView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.reply_view);
                                        if (replyView != null) {
                                            id = lanmevia.mb32.R.id.timestamp;
                                            TextView timestamp = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.timestamp);
                                            if (timestamp != null) {
                                                id = lanmevia.mb32.R.id.tv_like;
                                                TextView tvLike = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.tv_like);
                                                if (tvLike != null) {
                                                    id = lanmevia.mb32.R.id.tv_like_cnt;
                                                    TextView tvLikeCnt = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.tv_like_cnt);
                                                    if (tvLikeCnt != null) {
                                                        id = lanmevia.mb32.R.id.user_badge;
                                                        LinearLayout userBadge = (LinearLayout) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.user_badge);
                                                        if (userBadge != null) {
                                                            id = lanmevia.mb32.R.id.user_badge_text;
                                                            TextView userBadgeText = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.user_badge_text);
                                                            if (userBadgeText != null) {
                                                                id = lanmevia.mb32.R.id.user_name;
                                                                TextView userName = (TextView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.user_name);
                                                                if (userName != null) {
                                                                    id = lanmevia.mb32.R.id.user_thumbnail;
                                                                    ImageView userThumbnail = (ImageView) ViewBindings.findChildViewById(view, lanmevia.mb32.R.id.user_thumbnail);
                                                                    if (userThumbnail != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // root itself must be a ConstraintLayout, or the
                                                                        // cast throws ClassCastException.
                                                                        return new ReplyItemBinding((ConstraintLayout) view, icLike, likeCntContainer, message, messageContainer, messageContainerOutline, progressBar, reply, replyView, timestamp, tvLike, tvLikeCnt, userBadge, userBadgeText, userName, userThumbnail);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the timestamp is missing, id was set to the timestamp id just before that
        // lookup, so the message ends with that id's full resource name. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind received.
        return this.rootView;
    }
}
