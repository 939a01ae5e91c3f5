/*
 * Builds and binds one social comment row from a JSON object, and keeps that comment's like and
 * reply state for later calls. The constructor reads the id, text, times, operator, edit and
 * delete flags and reaction from the JSON, and syncs the liked flag with the page's database
 * helper. getView inflates or rebinds the row, stores the binding, and sets up the avatar, name,
 * message, timestamp and a nested reply list over replyItems. updateLikeUi and setReplies then
 * work through that stored binding, so getView must have run first. A leading time tag in the
 * message can seek the local player through seekToObjectTime.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SocialCommentItem implements ListItem {
    public final MainPage page;
    /**
     * Replaced on every getView call with the row's current view; it stays null until the first
     * getView.
     */
    public ReplyItemBinding binding;
    public final ViewGroup container;
    public final JSONObject data;
    public DjData operator;
    public String commentId;
    public String message;
    public long createdAt;
    public HomeGridAdapter replyAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * When true, getView shows the reply button and the like controls; when false, all three are
     * hidden.
     */
    public boolean repliesVisible = false;
    /**
     * Backs the nested reply adapter; it starts with one comment_field entry, and setReplies
     * replaces all of its contents.
     */
    public final ArrayList replyItems = new ArrayList<>();
    /**
     * Controls whether getView shows the nested reply list; setReplies sets it to true.
     */
    public boolean replyListVisible = false;
    public int likeCount = 0;
    public boolean liked = false;
    public int replyCount = 0;
    public boolean reserved = false;
    public boolean deletable;
    public boolean editable;
    public boolean repliesLoaded = false;
    /**
     * When above zero, getView prefixes the message with a clickable elapsed-time tag.
     */
    public int objectTime = 0; // seconds
    public boolean isTopFan = false;
    public boolean isMeTopFan = false;

    public SocialCommentItem(MainPage activity, JSONObject data, ViewGroup container) {
        this.page = activity;
        this.data = data;
        this.container = container;

        this.commentId = data.optString("commentId");
        this.replyCount = data.optInt("commentCount", 0);
        // A JSON null message becomes an empty string instead of the literal "null" that optString
        // returns for it.
        this.message = data.isNull("message") ? "" : data.optString("message");
        // createdAt arrives in seconds and is kept in milliseconds for DateUtils; for example, 90
        // becomes 90000.
        this.createdAt = data.optLong("createdAt") * 1000;
        var operatorObj = data.optJSONObject("operator");
        this.objectTime = data.optInt("objectTime", 0);
        this.operator = (operatorObj == null) ? null : new DjData(operatorObj);

        // Without a feature object, editable and deletable stay false.
        var feature = data.optJSONObject("feature");
        if (feature != null) {
            this.editable = feature.optBoolean("editable");
            this.deletable = feature.optBoolean("deletable");
        }
        // Seeds the reply list with a single comment_field row carrying this commentId, so the
        // nested list has an entry before any replies load.
        if (this.replyItems.size() == 0) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", "comment_field");
                obj.put("commentId", this.commentId);
                if (isMeTopFan) {
                    obj.put("isMeTopFans", true);
                }
                this.replyItems.add(obj);
            } catch (Exception ignored) {
            }
        }
        // likeCount is reaction.like, or 0 when the reaction object or its like key is missing.
        if (data.has("reaction")) {
            var like = data.optJSONObject("reaction");
            if (like != null) likeCount = like.optInt("like", 0);
        }
        if (data.has("myReactionMode")) {
            var like = data.optString("myReactionMode");
            this.liked = like.equals("like");
        }
        // A server-supplied myReactionMode wins and is written to the database helper; without it,
        // the stored liked state for this commentId is used. An empty commentId is neither stored
        // nor looked up, so without a mode liked stays false.
        if (data.has("myReactionMode")) {
            var like = data.optString("myReactionMode");
            this.liked = like.equals("like");
            if (!this.commentId.isEmpty()) {
                page.getDatabaseHelper().setCommentLiked(this.commentId, liked);
            }
        } else {
            if (!this.commentId.isEmpty()) {
                this.liked = page.getDatabaseHelper().isCommentLiked(this.commentId);
            }
        }
        // Top-fan status depends only on whether a membership key is present, whatever its value.
        this.isTopFan = data.has("membership");
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // Reuses convertView when one is given, or else inflates a new row without attaching it to
        // container; either way, the binding field now points at this row.
        View view = convertView;
        if (convertView == null) {
            this.binding = ReplyItemBinding.bind(inflater.inflate(R.layout.listitem_social_comment, this.container, false));
            view = this.binding.rootView;
        } else {
            this.binding = ReplyItemBinding.bind(convertView);
        }
        view.setTag(this);
        // The constructor leaves operator null when "operator" is absent; the placeholder is shown then.
        var imageUrl = (this.operator == null) ? null : this.operator.thumbnailUrl;
        var color = page.getResources().getColor(R.color.transparent);
        // An empty or missing thumbnail URL loads the placeholder drawable, with the same size and
        // circle settings.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadCircleImage(page, imageUrl, (ImageView) binding.userThumbnail, 20, color, 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader2.loadPlaceholderImage(page, R.drawable.mb_round_account_circle_24, (ImageView) binding.userThumbnail, 20, color, 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }
        ((ImageView) binding.userThumbnail).setOnClickListener(new CommentClickListener(this, 2));
        ((LinearLayout) binding.userBadge).setVisibility(isTopFan ? View.VISIBLE : View.GONE);
        // Top fans get the blue background and black like-count text; other users get dark or
        // light gray, depending on the theme.
        if (isTopFan) {
            // is top fan bg
            ((ConstraintLayout) binding.messageContainer).setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
            binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
            binding.likeCountText.setTextColor(page.getResources().getColor(R.color.black));
        } else {
            if (ThemeManager.isDarkTheme()) {
                ((ConstraintLayout) binding.messageContainer).setBackgroundResource(R.drawable.bg_circled_dark_gray);
                binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                binding.likeCountText.setTextColor(ThemeManager.getSubtitleColor(page));
            } else {
                ((ConstraintLayout) binding.messageContainer).setBackgroundResource(R.drawable.bg_circled_light_gray);
                binding.likeCountContainer.setBackgroundResource(R.drawable.bg_circled_light_gray);
                binding.likeCountText.setTextColor(page.getResources().getColor(R.color.divider_gray));
            }
        }
        // The whole name is one clickable span; setting LinkMovementMethod below is what lets the
        // span receive taps.
        var userName = new SpannableString((this.operator == null) ? "" : this.operator.mediaName);
        userName.setSpan(new ItemClickHandler(this, 7), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.userName.setText(userName);
        binding.userName.setTextColor(isTopFan ? page.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(page));
        binding.userName.setMovementMethod(LinkMovementMethod.getInstance());
        if (isTopFan) {
            var padding = MixerBoxUtils.dpToPx(page, 5);
            binding.userName.setPadding(padding, 0, 0, 0);
        }
        // message tag
        if (this.objectTime > 0) {
            // For example, objectTime 75 formats as "01:15", giving "01:15  text"; only the tag's
            // characters are clickable, and a tap calls seekToObjectTime.
            final var tag = DateUtils.formatElapsedTime(this.objectTime);
            final var msg = tag + "  " + this.message;
            final var spannableString = new SpannableString(msg);
            final var foregroundColorSpan = new ClickableSpanListener(v -> seekToObjectTime());
            spannableString.setSpan(foregroundColorSpan, 0, tag.length(), 33);

            binding.message.setText(spannableString);
            binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight color of 0 keeps a tapped span from showing a highlight.
            binding.message.setHighlightColor(0);
        } else {
            binding.message.setText(this.message);
        }
        binding.message.setTextColor(isTopFan ? page.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(page));
        if (isTopFan) {
            var padding = MixerBoxUtils.dpToPx(page, 5);
            binding.message.setPadding(padding, 0, 0, 0);
        }
        // Shows time relative to now at one-second minimum resolution; a createdAt 90000 ms in the
        // past reads as "1 minute ago".
        var relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(this.createdAt, System.currentTimeMillis(), 1000);
        binding.timestamp.setText(relativeTimeSpanString);
        if (isTopFan)
            binding.timestamp.setTextColor(page.getResources().getColor(R.color.text_gray));
        else
            binding.timestamp.setTextColor(ThemeManager.isDarkTheme() ?
                page.getResources().getColor(R.color.rank_gray) :
                page.getResources().getColor(R.color.gray));

        // A new adapter and layout manager are made on every bind, each over the shared replyItems
        // list, so a later notify in setReplies reaches the adapter from the most recent bind.
        this.replyAdapter = new HomeGridAdapter(page, 1, this.replyItems);
        ((RecyclerView) binding.replyView).setHasFixedSize(true);
        ((RecyclerView) binding.replyView).setNestedScrollingEnabled(true);
        ((RecyclerView) binding.replyView).setAdapter(this.replyAdapter);
        this.layoutManager = new LinearLayoutManager(page);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Items are laid out from the bottom of the list area, so the last entry sits at the
        // bottom edge.
        this.layoutManager.setStackFromEnd(true);
        ((RecyclerView) binding.replyView).setLayoutManager(this.layoutManager);
        this.replyAdapter.notifyDataSetChanged();

        if (repliesVisible) {
            binding.reply.setVisibility(View.VISIBLE);
            // With replyCount 3, the reply_count format string receives 3; a count of zero shows
            // the plain reply string instead.
            if (this.replyCount > 0) {
                var replyCountString = page.getResources().getString(R.string.reply_count);
                var text = String.format(replyCountString, this.replyCount);
                binding.reply.setText(text);
            } else {
                binding.reply.setText(page.getResources().getString(R.string.reply));
            }
            binding.likeCountContainer.setVisibility(View.VISIBLE);
            binding.likeText.setVisibility(View.VISIBLE);
            if (liked) {
                binding.likeText.setText(page.getResources().getString(R.string.podcast_comment_liked));
            } else {
                binding.likeText.setText(page.getResources().getString(R.string.podcast_comment_like));
            }
            // The tag mirrors liked; updateLikeUi keeps it in step after a toggle.
            binding.likeText.setTag(liked);
            binding.likeText.setOnClickListener(new ClickAdapter(this, 18));
            // The count container and its click listener appear only for a positive count.
            if (this.likeCount > 0) {
                binding.likeCountContainer.setVisibility(View.VISIBLE);
                binding.likeCountText.setText("" + this.likeCount);
                binding.likeCountContainer.setOnClickListener(new CommentClickListener(this, 1));
            } else {
                binding.likeCountContainer.setVisibility(View.GONE);
            }
        } else {
            binding.reply.setVisibility(View.GONE);
            binding.likeCountContainer.setVisibility(View.GONE);
            binding.likeText.setVisibility(View.GONE);
        }
        if (replyListVisible) {
            ((RecyclerView) binding.replyView).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.replyView).setVisibility(View.GONE);
        }
        // The reply button's tag mirrors replyListVisible; setReplies sets it to true once replies
        // arrive.
        binding.reply.setTag(replyListVisible);
        binding.reply.setOnClickListener(new CommentClickListener(this, 0));
        return view;
    }

    @Override
    public int getViewType() {
        return ItemType.SOCIAL_FEED_COMMENT_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        // Returns the same object that was passed to the constructor, not a copy.
        return data;
    }

    /**
     * Replaces every entry, including the initial comment_field row, with the array's objects;
     * optJSONObject adds null for non-object elements. If no row has been bound yet, the binding
     * access throws and the exception is printed: replyItems is already filled and
     * replyListVisible is true, but repliesLoaded stays false.
     */
    public final void setReplies(JSONArray replies) {
        this.replyItems.clear();
        for (int i = 0; i < replies.length(); i++) {
            this.replyItems.add(replies.optJSONObject(i));
        }
        try {
            this.replyListVisible = true;
            binding.reply.setTag(true);
            ((RecyclerView) binding.replyView).setVisibility(View.VISIBLE);
            this.repliesLoaded = true;
            this.replyAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only sends a trace event named likeComment or unlikeComment, changing neither liked nor
     * likeCount. mbId and guid go into the body only when the comment JSON has them, and a failure
     * while building the body sends nothing.
     */
    public static void sendLikeRequest(SocialCommentItem feeds, boolean isLiked) {
        boolean isLiked_ = isLiked;
        JSONObject data = feeds.data;
        JSONObject body = new JSONObject();
        try {
            body.put("commentId", feeds.commentId);
            if (data.has("mbId")) {
                body.put("mbId", data.optString("mbId", ""));
            }
            if (data.has("guid")) {
                body.put("guid", data.optString("guid", ""));
            }
        } catch (Exception ignored) {
            return;
        }
        try {
            if (isLiked_) {
                MixerBoxUtils.sendTraceEvent(feeds.page, "likeComment", body);
            } else {
                MixerBoxUtils.sendTraceEvent(feeds.page, "unlikeComment", body);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Flips the like text and tag, and moves likeCount by one: from 1, an unlike gives 0 and hides
     * the count; from 0, a like gives 1 and shows "1". It needs a bound row, since binding is used
     * without a null check, and it leaves the liked field unchanged.
     */
    public static void updateLikeUi(SocialCommentItem feeds, boolean isLiked) {
        var page = feeds.page;
        if (!isLiked) {
            feeds.binding.likeText.setTag(false);
            feeds.binding.likeText.setText(page.getResources().getString(R.string.podcast_comment_like));
            feeds.likeCount--;
            if (feeds.likeCount > 0) {
                feeds.binding.likeCountContainer.setVisibility(View.VISIBLE);
                feeds.binding.likeCountText.setText("" + feeds.likeCount);
            } else {
                feeds.binding.likeCountContainer.setVisibility(View.GONE);
            }
        } else {
            feeds.binding.likeText.setTag(true);
            feeds.binding.likeText.setText(page.getResources().getString(R.string.podcast_comment_liked));
            feeds.likeCount++;
            if (feeds.likeCount > 0) {
                feeds.binding.likeCountContainer.setVisibility(View.VISIBLE);
                feeds.binding.likeCountText.setText("" + feeds.likeCount);
            } else {
                feeds.binding.likeCountContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After the null check, always sends the SocialCommentClickUser trace event first. It then
     * opens the user's own playlists when mediaId equals the page's userId, a vector page of kind
     * "dj" for artists, or the DJ page otherwise.
     */
    public final void onUserClick(DjData user, String location) {
        // A comment without an operator has no user to open.
        if (user == null) return;
        final var traceProps = new JSONObject();
        try {
            traceProps.put("clickFrom", location);
            traceProps.put("djId", user.mediaId);
            traceProps.put("djIsArtist", user.artist);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(this.page, "SocialCommentClickUser", traceProps);
        if (user.mediaId.equals(this.page.userId)) {
            page.showMyPlaylists();
        } else {
            if (user.artist) {
                this.page.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(),
                    user.mediaId, "dj", user.mediaName).reloadIfNeeded();
            } else {
                page.openDjPage(user.mediaId);
            }
        }
    }

    /**
     * The time tag's click: moves the local (episode) player to objectTime. Nothing happens while
     * the player service is not bound or another player is active.
     */
    public final void seekToObjectTime() {
        MusicServiceBinder binder = this.page.playerController;
        if (binder == null || binder.service == null) {
            return;
        }
        lanmevia.mb32.player.MixerBoxMusicPlayerService service = binder.service;
        if (service.localPlayerController == null || service.getActivePlayer() != service.localPlayerController) {
            return;
        }
        // The multiplication by 1000L is done in long, turning seconds into milliseconds; for
        // example, 75 becomes 75000.
        service.localPlayerController.service.player.seekTo(this.objectTime * 1000L);
    }

}
