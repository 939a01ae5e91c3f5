/*
 * Base class for one post row in a social feed list. It parses the post's JSON into fields when
 * constructed, then binds them into a recycled row view on each getView call. Subclasses supply
 * the post-specific parts through createViewHolder, inflateContent, setupSubviews, bindExtraViews
 * and getContentText. getView stores the row position both in positionIndex and in the holder, and
 * the count and reaction setters compare the two, so they expect getView to have run first. Like
 * state is mirrored to the local database on a serial executor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomURLSpan;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns the holder it last bound, so callbacks can update the row later.
 */
public abstract class SocialFeedItem implements ListItem, CommentCountListener {
    public final MainPage activity;
    public final JSONObject data;
    public JSONObject episode, podcast;
    /**
     * Stays true unless parsePostInfo or parseData throws in the constructor.
     */
    public boolean isValid;
    public Topic topic;
    public boolean hideDivider;
    /**
     * Starts as the signed-in user's own data and is replaced by the post's "user" object when
     * parseData finds one.
     */
    public DjData user;
    /**
     * Holder of the view this item last bound; it may since have been rebound to another row,
     * which the position check guards against.
     */
    public FeedViewHolder holder;
    public JSONArray previewComments;
    public boolean canReact, canComment, canDelete, canEdit, canCurate, isMeTopFans;
    public long updatedAt;
    public String message;
    public int commentCount;
    public boolean isPinned;
    /**
     * primary holds the total reaction count parsed from JSON, and secondary holds the count most
     * recently passed to setReactionCount.
     */
    public JsonWriterAdapter countState;
    public JSONArray planKeys;
    /**
     * primary holds the reaction mode parsed from JSON, and secondary holds the mode most recently
     * passed to setReactionMode.
     */
    public JsonWriterAdapter reactionState;
    public java.util.ArrayList<String> postIds, channelIds;
    public String collapseId, collapsedText, expandedText;
    public boolean isHtml, isExpandable, isExpanded;
    /**
     * limitedData is set only when the post has no "data" object, and its presence hides the share
     * button and count click handlers in getView.
     */
    public JSONObject limitedData, hintOnClick;
    public String hintText;
    public int pageIndex;
    /**
     * Position last bound by getView; -1 until the first bind.
     */
    public int positionIndex;
    public Handler handler;

    /**
     * Fields read by getView get defaults first, so they are consistent even when parsing fails
     * part way.
     */
    public SocialFeedItem(MainPage activity, JSONObject data) {
        positionIndex = -1;
        limitedData = null;
        collapsedText = "";
        expandedText = "";
        isExpanded = false;
        isExpandable = false;
        isHtml = false;

        this.activity = activity;
        this.data = data;

        user = new DjData(activity.userId, activity.userName, activity.userAvatarUrl, 0);
        isValid = true;

        try {
            // parsePostInfo must run first: it creates postIds and the reaction and count state
            // that later code reads, while parseData only fills post content.
            parsePostInfo();
            parseData();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception marks the item invalid instead of failing construction; fields set
            // before the throw keep their values.
            isValid = false;
        }
    }

    /**
     * Reports a reaction attempt as a trace event, attaching the first post id only when there is
     * one.
     */
    public static void sendReaction(SocialFeedItem i, String reaction, boolean isSuccess) {
        JSONObject data = new JSONObject();
        try {
            data.put("reaction", reaction);
            data.put("isSuccess", isSuccess);
            // parsePostInfo never stores empty ids, so checking the list for emptiness is what
            // prevents an index error here.
            if (!i.postIds.isEmpty() && !TextUtils.isEmpty(i.postIds.get(0))) {
                data.put("postId", i.postIds.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(i.activity, "SocialReact", data);
    }

    /**
     * Same as sendReaction but for removing a reaction, so no reaction name is sent.
     */
    public static void sendUndoReaction(SocialFeedItem i, boolean isSuccess) {
        JSONObject data = new JSONObject();
        try {
            data.put("isSuccess", isSuccess);
            if (!i.postIds.isEmpty() && !TextUtils.isEmpty(i.postIds.get(0))) {
                data.put("postId", i.postIds.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(i.activity, "SocialUndoReact", data);
    }

    /**
     * Stores the count even when the row shows another item, so later visibility checks see it,
     * and touches views only while the holder still belongs to this position.
     */
    public final void setReactionCount(long r) {
        countState.secondary = r;
        if (holder.position != positionIndex) {
            return;
        }

        // Runs before the count is shown because the surrounding container hides itself only when
        // both this count and the comment count are zero.
        updateContainerVisibility();

        if (r == 0) {
            holder.reactionCountContainer.setVisibility(View.GONE);
        } else {
            holder.reactionCountContainer.setVisibility(View.VISIBLE);
            // Grouped with commas in US style, so 12345 shows as "12,345".
            holder.reactionCountText.setText(String.format(Locale.US, "%,d", r));
        }
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        positionIndex = position;
        if (convertView == null || !(convertView.getTag() instanceof FeedViewHolder)) {
            convertView = inflater.inflate(R.layout.listitem_social_feed, null);

            holder = createViewHolder();
            holder.rootView = convertView;
            holder.timestampText = convertView.findViewById(R.id.feed_timestamp);
            holder.descriptionText = convertView.findViewById(R.id.feed_description);
            holder.followButton = convertView.findViewById(R.id.follow_button);
            holder.followProgressBar = convertView.findViewById(R.id.follow_button_progress_bar);
            holder.userThumbnail = convertView.findViewById(R.id.user_thumbnail);
            holder.optionsButton = convertView.findViewById(R.id.options_button);
            holder.topicText = convertView.findViewById(R.id.topic);
            holder.messageText = convertView.findViewById(app.draritra.R.id.message);
            holder.contentContainer = convertView.findViewById(R.id.feed_content_container);
            holder.miscContainer = convertView.findViewById(R.id.misc_container);
            holder.reactionCountContainer = convertView.findViewById(R.id.reaction_count_container);
            holder.reactionCountText = convertView.findViewById(R.id.reaction_count_text);
            holder.commentCountText = convertView.findViewById(R.id.comment_count_text);
            holder.reactionButton = convertView.findViewById(R.id.reaction_button);
            holder.reactionButtonImage = convertView.findViewById(R.id.reaction_button_image);
            holder.reactionButtonText = convertView.findViewById(R.id.reaction_button_text);
            holder.commentButton = convertView.findViewById(R.id.comment_button);
            holder.commentButtonImage = convertView.findViewById(R.id.comment_button_image);
            holder.commentButtonText = convertView.findViewById(R.id.comment_button_text);
            holder.shareButton = convertView.findViewById(R.id.share_button);
            holder.shareButtonText = convertView.findViewById(R.id.share_button_text);
            holder.shareButtonImage = convertView.findViewById(R.id.share_button_image);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.pinIcon = convertView.findViewById(R.id.pin_icon);
            holder.commentContainer = convertView.findViewById(R.id.comment_container);
            holder.postBottomLayout = convertView.findViewById(R.id.post_bottom_layout);
            holder.limitedPostTag = convertView.findViewById(R.id.limited_post_tag);

            // Subclass content is inflated into the shared container before setupSubviews runs, so
            // setupSubviews can find those child views.
            inflateContent(inflater, (ViewGroup) holder.contentContainer);
            setupSubviews(convertView);

            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }
        // Recorded on every bind, including reuse, because the setters compare it with
        // positionIndex to detect recycled rows.
        holder.position = position;

        holder.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        holder.pinIcon.setVisibility(isPinned ? View.VISIBLE : View.GONE);
        holder.shareButton.setVisibility(limitedData == null ? View.VISIBLE : View.GONE);

        if (ThemeManager.isDarkTheme()) {
            holder.contentContainer.setBackgroundColor(activity.getResources().getColor(R.color.search_result_title_black));
        } else {
            holder.contentContainer.setBackgroundColor(activity.getResources().getColor(R.color.darker_white));
        }

        holder.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));
        holder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(activity));

        TextView ds = holder.descriptionText;
        // The description can carry links, so a LinkMovementMethod is set to make them clickable.
        ds.setText(this.getContentText());
        ds.setTextColor(ThemeManager.getSubtitleColor(activity));
        ds.setMovementMethod(LinkMovementMethod.getInstance());

        hideFollowButtons();

        // updatedAt is in milliseconds; times within a week read as relative text, older ones as a
        // date with the time.
        CharSequence ts = DateUtils.getRelativeDateTimeString(activity, updatedAt, DateUtils.SECOND_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_SHOW_TIME);
        holder.timestampText.setText(ts);

        ImageView tn = holder.userThumbnail;
        String pu = user.thumbnailUrl;
        if (!TextUtils.isEmpty(pu)) {
            ImageLoader2.loadUrl(activity, pu, tn, 35, activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader2.loadResource(activity, R.drawable.default_avatar, tn, 35, activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }
        // Avatar loads from the user's URL at size 35 as a circle, falling back to the bundled
        // default avatar when the URL is empty.
        tn.setOnClickListener(new SocialFeedClickListener(this, 5));

        // Edit appears when editing or curating is allowed and delete when deletion is allowed;
        // with neither, the options button is hidden.
        ArrayList products = new ArrayList<>();
        if (canEdit || canCurate) {
            lanmevia.mb32.utils.MixerBoxUtils.addMenuItem(products, activity.getString(R.string.menu_edit), 0, 0);
        }
        if (canDelete) {
            lanmevia.mb32.utils.MixerBoxUtils.addMenuItem(products, activity.getString(R.string.menu_delete), 0, 1);
        }
        if (products.isEmpty()) {
            holder.optionsButton.setVisibility(View.GONE);
        } else {
            holder.optionsButton.setVisibility(View.VISIBLE);
            holder.optionsButton.setOnClickListener(v -> DialogUtils.createListDialog(activity, products, new MultiCallback(this, 1)::onActionSelected, false).show());
        }

        TextView topicTv = holder.topicText;
        if (topic == null) {
            topicTv.setVisibility(View.GONE);
        } else {
            topicTv.setVisibility(View.VISIBLE);
            topicTv.setText(topic.tag);
        }

        //message
        TextView messageTv = holder.messageText;
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setTextColor(ThemeManager.getSubtitleColor(activity));

            // An expandable message with no expanded text yet is shown in full with its click
            // handler cleared; otherwise showExpandedText picks the collapsed or expanded form.
            if (isExpandable) {
                if (expandedText.isEmpty()) {
                    if (!isHtml) messageTv.setText(message);
                    else messageTv.setText(Html.fromHtml(message));
                    messageTv.setOnClickListener(null);
                    linkifyUrls(messageTv);

                } else {
                    showExpandedText(messageTv);
                    linkifyUrls(messageTv);
                }
            } else {
                // Non-expandable messages are set directly and handed to a pre-draw listener,
                // which receives the view before it is drawn.
                if (!isHtml) messageTv.setText(message);
                else messageTv.setText(Html.fromHtml(message));
                messageTv.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, messageTv));
                linkifyUrls(messageTv);
            }
        }

        // Each bind shows the values parsed from JSON, and calling the setters overwrites the
        // secondary slots with them.
        setReactionCount((Long) countState.primary);
        setCommentCount(commentCount);

        // Limited posts get no click handlers on the reaction and comment counts.
        if (limitedData == null) {
            holder.reactionCountContainer.setOnClickListener(new SocialFeedClickListener(this, 3));
            holder.commentCountText.setOnClickListener(new SocialFeedClickListener(this, 4));
        }

        View rb = holder.reactionButton;
        // A post without ids cannot be reacted to or commented on, so both buttons are hidden in
        // that case regardless of the feature flags.
        if (!canReact || postIds.isEmpty()) {
            rb.setVisibility(View.GONE);
        } else {
            rb.setVisibility(View.VISIBLE);
            setReactionMode((String) reactionState.primary);
            rb.setOnClickListener(new SocialFeedClickListener(this, 0));
        }

        View cb = holder.commentButton;
        if (!canComment || postIds.isEmpty()) {
            cb.setVisibility(View.GONE);
        } else {
            cb.setVisibility(View.VISIBLE);
            cb.setOnClickListener(new SocialFeedClickListener(this, 6));

            int tint = getAccentColor();
            holder.commentButtonImage.setColorFilter(tint);
            holder.commentButtonText.setTextColor(tint);
        }

        // The share button is tinted even when hidden, so it is correct if a later bind shows it.
        int shareTint = getAccentColor();
        holder.shareButtonImage.setColorFilter(shareTint);
        holder.shareButtonText.setTextColor(shareTint);

        bindExtraViews();

        LinearLayout comments = holder.commentContainer;
        // Keeps the first child of the container and drops comment rows added by an earlier bind
        // of this recycled view before new ones are added.
        comments.removeViews(1, comments.getChildCount() - 1);

        if (previewComments == null || previewComments.length() == 0) {
            comments.setVisibility(View.GONE);
        } else {
            comments.setVisibility(View.VISIBLE);
            comments.setOnClickListener(new SocialFeedClickListener(this, 2));

            if (ThemeManager.isDarkTheme())
                comments.setBackground(activity.getResources().getDrawable(R.drawable.selector_item_black_bg));
            else
                comments.setBackground(activity.getResources().getDrawable(R.drawable.selector_item_bg));

            // Each preview comment becomes a freshly built row appended after the kept first
            // child.
            for (int i = 0; i < previewComments.length(); i++) {
                comments.addView(new SocialCommentItem(activity, previewComments.optJSONObject(i), comments).getView(inflater, null, i));
            }
        }

        if (data.optBoolean("showPostBottomLayout")) {
            holder.postBottomLayout.setVisibility(View.VISIBLE);
            holder.postBottomLayout.setOnClickListener(new SocialFeedClickListener(this, 1));
        } else holder.postBottomLayout.setVisibility(View.GONE);

        // posts limited to certain plans show a tag
        if (planKeys != null && planKeys.length() > 0)
            holder.limitedPostTag.setVisibility(View.VISIBLE);
        else holder.limitedPostTag.setVisibility(View.GONE);

        return convertView;
    }

    public abstract FeedViewHolder createViewHolder();

    public abstract void inflateContent(LayoutInflater inflater, ViewGroup container);

    public abstract void setupSubviews(View convertView);

    /**
     * Overridable so a subclass can show its own follow controls; the default hides the button and
     * its progress bar.
     */
    public void hideFollowButtons() {
        holder.followButton.setVisibility(View.GONE);
        holder.followProgressBar.setVisibility(View.GONE);
    }

    public abstract void bindExtraViews();

    /**
     * Either swaps every URLSpan in the current text for a CustomURLSpan at the same range, or,
     * when a hint exists, rebuilds the text from message and makes the trailing hint clickable.
     */
    public final void linkifyUrls(TextView description) {
        // The in-place swap works only on a SpannableString, which Html.fromHtml output can be;
        // plain strings set with setText are left as they are.
        if (description.getText() instanceof SpannableString && TextUtils.isEmpty(hintText)) {
            SpannableString a = (SpannableString) description.getText();
            URLSpan[] b = a.getSpans(0, a.length(), URLSpan.class);
            if (b == null) {
                return;
            }
            for (URLSpan bb : b) {
                int ss = a.getSpanStart(bb);
                int se = a.getSpanEnd(bb);
                // The old span is removed before the new one is set on the same start and end, so
                // each link has exactly one click target.
                a.removeSpan(bb);
                a.setSpan(new CustomURLSpan(bb.getURL(), activity), ss, se, 0);
            }
        } else if (!TextUtils.isEmpty(hintText)) {
            // parseData appended "\n" plus hintText to message, so the hint is the last
            // hintText.length() characters. For message "Join now\nSee plans" and hint "See
            // plans", the spans cover characters 9 to 18.
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);

            ClickableSpanListener hcs = new ClickableSpanListener(v -> Navigator2.openItem(activity, hintOnClick, null, null, v));
            // The hint is drawn at 90% of the normal text size.
            RelativeSizeSpan rss = new RelativeSizeSpan(0.9F);
            ssb.setSpan(hcs, ssb.length() - hintText.length(), ssb.length(), 0);
            ssb.setSpan(rss, ssb.length() - hintText.length(), ssb.length(), 0);

            description.setText(ssb);
            description.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public abstract CharSequence getContentText();

    /**
     * One decimal place in US format, for example 999 → "999", 1234 → "1.2K", 1500000 → "1.5M".
     */
    public final String formatCount(int x) {
        if (x < 1000) return String.valueOf(x);
        else if (x < 1000000) return String.format(Locale.US, "%.1fK", x / 1e3f);
        else if (x < 1000000000) return String.format(Locale.US, "%.1fM", x / 1e6f);
        else return String.format(Locale.US, "%.1fB", x / 1e9f);
    }

    /**
     * Sends a trace event first, then navigates. Branch order matters: the signed-in user's own id
     * opens their playlists, even if the other flags are set.
     */
    public final void onDjClicked(DjData dj, String from) {
        JSONObject data = new JSONObject();
        try {
            data.put("clickFrom", from);
            data.put("clickType", "dj");
            data.put("djId", dj.mediaId);
            data.put("djIsArtist", dj.artist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(activity, "ClickSocialFeed", data);

        if (dj.mediaId.equals(activity.userId)) {
            activity.showMyPlaylists();
        } else if (dj.selected) {
            // Selected entries open podcast info only when they have a non-empty id; otherwise the
            // click does nothing beyond the trace event.
            if (!TextUtils.isEmpty(dj.mediaId)) {
                activity.openPodcastInfo(dj.mediaId, IdentifierType.MB_ID, "feed_thumbnail", false, -1);
            }
        } else if (dj.artist) {
            activity.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), dj.mediaId, "dj", dj.mediaName);
        } else {
            activity.openDjPage(dj.mediaId);
        }
    }

    /**
     * Logs the click, then opens the song fragment. The playlist is assigned to the fragment
     * before loadSongsPage is called, so it is set when songs start loading.
     */
    public final void onPlaylistClicked(String from, PlaylistItem p) {
        JSONObject data = new JSONObject();
        try {
            data.put("clickFrom", from);
            data.put("clickType", "playlist");
            data.put("playlistId", p.id);
            data.put("playlistIsAlbum", p.isAlbum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(activity, "ClickSocialFeed", data);

        SongFragment f = activity.openSongFragment(p.id, false, BrowsingPage.BROWSING_PAGE_SONG_GENERAL, false);
        f.playlist = p;
        f.loadSongsPage(p.id, -1, -1, false);
    }

    /**
     * Fills topic, message, user and related content. It takes one of two paths: the full "data"
     * object, or a "limitedData" object for posts the viewer cannot fully see. With neither, it
     * returns early, leaving the defaults.
     */
    public void parseData() {
        JSONObject j = data;

        // The topic is resolved against the topic list from system info; when no id matches, topic
        // stays null and getView hides the topic label.
        if (!j.isNull("topicId")) {
            String tid = j.optString("topicId");
            topic = null;
            for (lanmevia.mb32.model.Topic t : SysInfoManager.loadSysInfo().getSocialFeed().getTopics()) {
                if (t.getId().equals(tid)) {
                    topic = new Topic(t.getId(), t.getName());
                    break;
                }
            }
        }

        JSONObject json = j.optJSONObject("data");
        if (json == null) {
            limitedData = j.optJSONObject("limitedData");
            if (limitedData == null) return;

            message = limitedData.optString("message");

            hintText = "";
            JSONArray hintsArray = limitedData.optJSONArray("hints");
            // Only the first hint is used, supplying both the appended text and the click target
            // opened in linkifyUrls.
            if (hintsArray.length() > 0) {
                JSONObject hint = hintsArray.optJSONObject(0);
                hintText = hint.optString("text");
                hintOnClick = hint.optJSONObject("onclick");
            }

            // Appending here is what lets linkifyUrls place the hint span at the end of message.
            if (!TextUtils.isEmpty(hintText)) message += "\n" + hintText;

            JSONObject u = limitedData.optJSONObject("user");
            if (u != null) {
                user = new DjData(u);
            }
        } else {
            try {
                // Takes planKeys of the first audience. When any link in this chain is missing,
                // the chained call throws and an empty array is used, so the limited-plan tag
                // stays hidden.
                planKeys = j.optJSONArray("audiences").optJSONObject(0).optJSONArray("planKeys");
            } catch (Exception e) {
                planKeys = new JSONArray();
            }

            JSONObject u = json.optJSONObject("user");
            if (u != null) {
                user = new DjData(u);
            }

            JSONObject p = json.optJSONObject("podcast");
            if (p != null) {
                podcast = p;
            }

            JSONObject e = json.optJSONObject("episode");
            if (e != null) {
                episode = e;
            }

            if (!json.isNull("message")) {
                message = json.optString("message");
            }

            // With no message of its own, the post falls back to the episode's description, then
            // its descriptionText. That text is treated as HTML and rendered with Html.fromHtml in
            // getView.
            if (message == null || message.isEmpty()) {
                if (episode != null) {
                    message = episode.optString("description");
                    if (message.isEmpty()) message = episode.optString("descriptionText");

                    isHtml = true;
                }
            }

            previewComments = j.optJSONArray("previewComments");

            isMeTopFans = j.optBoolean("isMeTopFans");
        }
    }

    /**
     * Reads ids, feature flags, reaction mode and total, timestamp, comment count and collapse id.
     * Anything it misses takes the org.json opt defaults, such as false, 0 or an empty string.
     */
    public final void parsePostInfo() {
        postIds = new ArrayList<>();
        JSONObject j = data;
        JSONArray a = j.optJSONArray("postIds");
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                String postId = a.optString(i);
                // Empty entries are skipped, so postIds holds only non-empty ids and may be empty.
                if (postId != null && !postId.isEmpty())
                    postIds.add(postId);
            }
        }

        channelIds = new ArrayList<>();
        JSONArray b = j.optJSONArray("channelIds");
        if (b != null) {
            for (int i = 0; i < b.length(); i++) {
                String channelId = b.optString(i);
                if (channelId != null && !channelId.isEmpty())
                    channelIds.add(channelId);
            }
        }

        JSONObject f = j.optJSONObject("feature");
        // Without a "feature" object all capability flags stay false, which hides the reaction and
        // comment buttons and the options menu.
        if (f != null) {
            canReact = f.optBoolean("reaction");
            canComment = f.optBoolean("comment");
            canDelete = f.optBoolean("deletable");
            canEdit = f.optBoolean("editable");
            canCurate = f.optBoolean("curatable");
        }

        String mr = j.optString("myReactionMode");
        // Only "like" and "null" are taken as given; any other value, including an empty string
        // when the key is absent, is replaced by the like state stored locally for the first post
        // id.
        switch (mr) {
            case "like":
            case "null":
                break;

            default:
                // fall back to the locally known reaction of this post
                if (activity.getDatabaseHelper().isPostLiked(getFirstPostId())) mr = "like";
                else mr = "null";
                break;
        }

        reactionState = new JsonWriterAdapter(mr);
        countState = new JsonWriterAdapter(0L);

        // The total is the sum of every value in the reaction object, so {"like":3,"love":2} gives
        // 5.
        JSONObject r = j.optJSONObject("reaction");
        if (r != null) {
            long tr = 0;
            for (Iterator<String> it = r.keys(); it.hasNext(); ) {
                String reactionType = it.next();
                tr += r.optLong(reactionType);
            }
            countState.primary = tr;
        }

        // The JSON timestamp is in seconds and is converted to milliseconds. Capping it at the
        // current time keeps the relative display from showing a future time.
        updatedAt = j.optLong("updatedAt") * 1000L;
        long currentTimestamp = System.currentTimeMillis();
        if (updatedAt > currentTimestamp) { //the post is created after current time
            updatedAt = currentTimestamp;
        }

        commentCount = j.optInt("commentCount");

        collapseId = j.optString("collapseId");
    }

    /**
     * In the dark theme this is the theme's subtitle color; otherwise it is the gray resource.
     */
    public final int getAccentColor() {
        return ThemeManager.isDarkTheme() ? ThemeManager.getSubtitleColor(activity) : activity.getResources().getColor(R.color.gray);
    }

    /**
     * Colors the last occurrence of the "more" string in expandedText gray. It shows the expanded
     * text when isExpanded is false and the collapsed text otherwise, then installs a click
     * handler that receives both the view and the styled expanded text.
     */
    public final void showExpandedText(TextView description) {
        String reduce = activity.getResources().getString(R.string.more);
        SpannableStringBuilder ssb = new SpannableStringBuilder(expandedText);
        ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.gray)),
                expandedText.lastIndexOf(reduce),
                expandedText.lastIndexOf(reduce) + reduce.length(),
                0);

        if (!isExpanded) {
            description.setMovementMethod(LinkMovementMethod.getInstance());
            description.setText(ssb);
        } else {
            if (!isHtml) description.setText(collapsedText);
            else description.setText(Html.fromHtml(collapsedText));
        }

        description.setOnClickListener(new ClickHandler2(7, this, description, ssb));
    }

    @Override
    public final void onValue(int v) {
        setCommentCount(v);
    }

    /**
     * Returns null rather than throwing when there are no ids, so callers such as saveLiked must
     * check.
     */
    public final String getFirstPostId() {
        if (postIds == null || postIds.isEmpty()) return null;
        return postIds.get(0);
    }

    /**
     * Needs at least one post id; the comment button that leads here is shown only when postIds is
     * non-empty.
     */
    public final void openCommentDialog(boolean focus) {
        String postId = postIds.get(0);
        CommentFragment dialog = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putBoolean("shouldStartEditing", focus);
        args.putInt("commentCount", commentCount);
        args.putBoolean("isMeTopFans", isMeTopFans);
        dialog.setArguments(args);
        dialog.show(activity.fragmentManager, "SocialCommentDialogFragment");
    }

    /**
     * Replaces only the first occurrence of source and does nothing if it is absent. The optional
     * span covers exactly the inserted target text.
     */
    public final void replaceAndSpan(SpannableStringBuilder description, String source, String target, Object span) {
        int start = description.toString().indexOf(source);
        if (start == -1) return;
        int end = start + source.length();
        description.replace(start, end, target);
        if (span != null) description.setSpan(span, start, start + target.length(), 17);
    }

    /**
     * Always stores the count, but changes views only if the holder still shows this position.
     */
    public final void setCommentCount(int count) {
        commentCount = count;
        if (holder.position != positionIndex) {
            return;
        }

        updateContainerVisibility();

        if (count == 0) {
            holder.commentCountText.setVisibility(View.GONE);
        } else {
            holder.commentCountText.setVisibility(View.VISIBLE);
            // Chooses the singular string for exactly 1 and the plural one otherwise. For example
            // 5 fills the plural format with 5, while 0 hides the label instead.
            String format = activity.getResources().getString(count == 1 ? R.string.feed_comment_count_singular : R.string.feed_comment_count_plural);
            holder.commentCountText.setText(String.format(Locale.US, format, count));
        }
    }

    /**
     * The container is hidden only when the last set reaction count and the comment count are both
     * zero, so it reads the secondary slot written by setReactionCount.
     */
    public final void updateContainerVisibility() {
        if (holder.position != positionIndex) {
            return;
        }

        if (((Long) countState.secondary).longValue() == 0L && commentCount == 0) {
            holder.miscContainer.setVisibility(View.GONE);
        } else {
            holder.miscContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mode is always stored, and a write is queued in order on the app's serial executor on
     * every call that reaches the view, including each bind from getView. Any mode other than
     * "like" renders as not reacted.
     */
    public final void setReactionMode(String mode) {
        // Stored before the position check, so the latest mode is kept even when the row is
        // showing another item.
        reactionState.secondary = mode;
        if (holder.position != positionIndex) {
            return;
        }

        int accentColor;
        ImageView icon = holder.reactionButtonImage;
        TextView text = holder.reactionButtonText;

        switch (mode) {
            case "like":
                icon.setImageResource(R.drawable.social_thumb_up_active);
                accentColor = activity.getResources().getColor(R.color.blue);
                // Writes go through the serial executor, so repeated toggles reach the database in
                // call order and the last one wins.
                ThreadPools.executeSerial(() -> saveLiked(true));
                break;

            case "null":
            default:
                icon.setImageResource(R.drawable.social_thumb_up_border);
                accentColor = getAccentColor();
                ThreadPools.executeSerial(() -> saveLiked(false));
                break;
        }

        icon.setColorFilter(accentColor);
        text.setTextColor(accentColor);
    }

    /** Records in the database whether the user likes this post. */
    public final void saveLiked(boolean liked) {
        String postId = getFirstPostId();
        if (postId != null) {
            activity.getDatabaseHelper().setPostLiked(postId, liked);
        }
    }

    @Override
    public final JSONObject getJson() {
        // Returns the same JSON object passed to the constructor.
        return data;
    }

}
