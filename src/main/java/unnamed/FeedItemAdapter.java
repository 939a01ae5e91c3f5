/*
 * Backs one list row of one of two kinds: an achievement built from item JSON (kind 0), or a
 * social comment input field for a post (kind 1). The untyped fields take a different meaning for
 * each kind. getView inflates or recycles the row and binds it. For a comment field it also stores
 * a FeedCommentFieldHolder in value, which updateSendButton, the text watcher and the click
 * handler then rely on. sendCommentEvent reports a send attempt with the post id and sponsor flag.
 * getViewType and getJson let the list tell the two kinds apart.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedItemAdapter implements ListItem {

    // 0: achievement item, 1: comment field item
    public final int kind;

    /**
     * Must be a MainPage for a comment field, since getView and sendCommentEvent cast it.
     */
    public final Context context;

    // Item JSON for an achievement, parent view group for a comment field.
    public Object payload;

    // Title for an achievement, post id for a comment field.
    public String label;

    // Achieved for an achievement, sponsor comment for a comment field.
    public boolean highlighted;

    // Sub text for an achievement, comments listener for a comment field.
    public Object extra;

    // Reward amount for an achievement, view holder for a comment field.
    public Object value;

    /**
     * Comment-field row with the sponsor flag off; value stays null until getView binds a holder.
     */
    public FeedItemAdapter(MainPage mainPage, ViewGroup viewGroup, String postId, CommentsListener listener) {
        this.kind = 1;
        this.context = mainPage;
        this.payload = viewGroup;
        this.label = postId;
        this.highlighted = false;
        this.extra = listener;
    }

    /**
     * Achievement row: each field starts at its default and is overwritten only by a key that is
     * present and non-null. For example, JSON with only a title keeps the sub text and amount as
     * empty strings.
     */
    public FeedItemAdapter(JSONObject json, Context context) {
        this.kind = 0;
        this.context = context;
        this.payload = json;
        this.label = "";
        this.extra = "";
        this.value = "";
        this.highlighted = false;
        try {
            if (!json.isNull("title")) {
                this.label = json.getString("title");
            }
            if (!json.isNull("subText")) {
                this.extra = json.getString("subText");
            }
            // The amount is read with getString, so a number stored in the JSON is turned into its
            // string form.
            if (!json.isNull("reward") && !json.getJSONObject("reward").isNull("amount")) {
                this.value = json.getJSONObject("reward").getString("amount");
            }
            if (!json.isNull("achieved")) {
                this.highlighted = json.getBoolean("achieved");
            }
            // When present, mainLink replaces the whole item as payload, so getJson then returns
            // the link object rather than the item.
            if (!json.isNull("mainLink")) {
                JSONObject mainLink = json.getJSONObject("mainLink");
                this.payload = mainLink;
            }
        } catch (JSONException ignored) {
            // Malformed fields keep their defaults.
        }
    }

    /**
     * Comment-field row whose highlighted flag marks a sponsor comment, which turns on the
     * top-fans hint in getView.
     */
    public FeedItemAdapter(MainPage mainPage, ViewGroup viewGroup, String postId, boolean canSendComment, CommentsListener listener) {
        this.kind = 1;
        this.context = mainPage;
        this.payload = viewGroup;
        this.label = postId;
        this.highlighted = canSendComment;
        this.extra = listener;
    }

    /**
     * Builds the trace parameters from the row's post id and sponsor flag. commentId is added only
     * when non-empty, so a failed send without an id is still reported. A JSONException is
     * printed, and the event goes out with whatever was already put.
     */
    public static void sendCommentEvent(FeedItemAdapter adapter, String commentId, boolean success) {
        JSONObject params = new JSONObject();
        try {
            params.put("postId", adapter.label);
            params.put("isSuccess", success);
            if (!TextUtils.isEmpty(commentId)) {
                params.put("commentId", commentId);
            }
            params.put("isSponsor", adapter.highlighted);
            params.put("function", "SocialCommentFieldVectorItem");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent((MainPage) adapter.context, "SocialCommentSend", params);
    }

    @Override // unnamed.ListItem
    public final View getView(LayoutInflater inflater, View convertView, int type) {
        boolean highlighted = this.highlighted;
        switch (this.kind) {
            case 0: {
                // A recycled view is reused as it is, with no holder, so the ids are looked up
                // again on each bind.
                View inflate = convertView == null ? inflater.inflate(R.layout.listitem_achievement, (ViewGroup) null) : convertView;

                ImageView imageView = (ImageView) inflate.findViewById(R.id.achievement_iv_side);
                TextView textView = (TextView) inflate.findViewById(R.id.achievement_tv_main);
                TextView textView2 = (TextView) inflate.findViewById(R.id.achievement_tv_sub);
                TextView textView3 = (TextView) inflate.findViewById(R.id.achievement_tv_side);
                textView.setTextColor(ThemeManager.getSubtitleColor(this.context));
                textView.setText(this.label);
                String subText = (String) this.extra;
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty sub text takes its line out of
                // the layout.
                if (subText.length() == 0) {
                    textView2.setVisibility(8);
                } else {
                    textView2.setVisibility(0);
                    textView2.setText(subText);
                }
                textView3.setText((String) this.value);
                if (highlighted) {
                    imageView.setImageResource(R.drawable.ic_check_blue);
                } else {
                    imageView.setImageResource(R.drawable.ic_checked_blue);
                }
                return inflate;
            }
            default: {
                // On first inflation the holder is created and kept in the view's tag; on
                // recycling it is read back from the tag. Either way, value ends up pointing at
                // the holder of the view being bound.
                if (convertView == null) {
                    // Inflated against payload, which for this kind is the parent ViewGroup,
                    // without attaching to it.
                    convertView = inflater.inflate(R.layout.layout_podcast_episode_comment_field, (ViewGroup) this.payload, false);
                    this.value = new FeedCommentFieldHolder(convertView);
                    convertView.setTag(this.value);
                } else {
                    this.value = (FeedCommentFieldHolder) convertView.getTag();
                }
                FeedCommentFieldHolder holder = (FeedCommentFieldHolder) this.value;
                // Sponsor fields show the top-fans hint and divider in theme colours; other fields
                // hide both with GONE so they take no space.
                if (highlighted) {
                    MainPage activity = (MainPage) this.context;
                    if (ThemeManager.isDarkTheme()) {
                        holder.topFansHintView.setBackgroundColor(activity.getResources().getColor(R.color.button_gray));
                        holder.topFansDivider.setBackgroundColor(activity.getResources().getColor(R.color.rank_gray));
                    } else {
                        holder.topFansHintView.setBackgroundColor(activity.getResources().getColor(R.color.darker_white));
                        holder.topFansDivider.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                    holder.topFansHintText.setTextColor(ThemeManager.getSubtitleColor(activity));
                    holder.topFansHintView.setVisibility(View.VISIBLE);
                    holder.topFansDivider.setVisibility(View.VISIBLE);
                } else {
                    holder.topFansHintView.setVisibility(View.GONE);
                    holder.topFansDivider.setVisibility(View.GONE);
                }
                MainPage page = (MainPage) this.context;
                String profileAvatarUrl = page.userAvatarUrl;
                // With no avatar URL on the page, the bundled circular placeholder is loaded
                // instead; both calls pass the same 35, transparent colour, 0 and circle-type
                // arguments.
                if (!TextUtils.isEmpty(profileAvatarUrl)) {
                    ImageLoader2.loadImage(page, profileAvatarUrl, holder.userThumbnail, 35, page.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                } else {
                    ImageLoader2.loadImageResource(page, R.drawable.profile_place_holder_circle, holder.userThumbnail, 35, page.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                }
                // The field keeps the one watcher of the item it is bound to; the previous one is removed.
                Object oldWatcher = holder.editText.getTag();
                if (oldWatcher instanceof TextWatcher) {
                    holder.editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The watcher and the send-button dispatcher are given this row and fixed selector
                // codes, 5 and 24.
                MultiTextWatcher watcher = new MultiTextWatcher(this, 5);
                holder.editText.addTextChangedListener(watcher);
                holder.editText.setTag(watcher);
                holder.sendButton.setOnClickListener(new ViewClickDispatcher(this, 24));
                // Runs after value holds this view's holder, so the button state reflects any text
                // already in a recycled field.
                updateSendButton();
                if (ThemeManager.isDarkTheme()) {
                    holder.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                }
                holder.editText.setTextColor(ThemeManager.getSubtitleColor(page));
                return convertView;
            }
        }
    }

    /**
     * Gives each kind its own view type, so the list only hands achievement views to achievement
     * rows and comment-field views to comment rows. getView's tag and holder casts depend on this.
     */
    @Override // unnamed.ListItem
    public final int getViewType() {
        switch (this.kind) {
            case 0:
                return ItemType.ACHIEVEMENT_ITEM.ordinal();
            default:
                return ItemType.SOCIAL_FEED_COMMENT_FIELD_ITEM.ordinal();
        }
    }

    /**
     * Comment fields carry no data, so they return a new empty object.
     */
    @Override // unnamed.ListItem
    public final JSONObject getJson() {
        switch (this.kind) {
            case 0:
                return (JSONObject) this.payload;
            default:
                return new JSONObject();
        }
    }

    /**
     * Needs a bound holder in value, so for a comment field it can only run after getView.
     * Whitespace-only text counts as empty and gives a disabled button at half alpha; any other
     * text gives an enabled button at full alpha.
     */
    public final void updateSendButton() {
        FeedCommentFieldHolder holder = (FeedCommentFieldHolder) this.value;
        if (TextUtils.isEmpty(holder.editText.getText().toString().trim())) {
            holder.sendButton.setEnabled(false);
            holder.sendButton.setAlpha(0.5f);
            return;
        }
        holder.sendButton.setEnabled(true);
        holder.sendButton.setAlpha(1.0f);
    }
}
