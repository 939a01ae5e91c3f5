/*
 * Renders a list of JSON items in a RecyclerView grid, picking a cell layout from each item's
 * "type" string. getItemViewType turns that string into a GridViewType ordinal, onCreateViewHolder
 * inflates the layout for that ordinal, and onBindViewHolder fills the resulting holder from the
 * JSON. During binding the item index is stored in each cell's tag, and onClick reads it back to
 * open the item. Cell width, 16:9 height and padding are computed once in the constructor from
 * screen width and span count, and every bind branch shares them. Comment rows route like taps
 * through bindLikeButton and the static like helpers, and many paths cast the context to MainPage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single adapter instance is the click listener for every cell it inflates, except comment
 * fields and comments, so onClick must work out which item was tapped from the view's tag alone.
 */
public final class HomeGridAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    public final Context context;
    /**
     * Elements are cast to JSONObject wherever they are read. The constructor keeps the caller's
     * list rather than a copy, so getItemCount always reports that list's current size.
     */
    public final ArrayList items;
    /**
     * Width in pixels given to thumbnails and icons in most cell types; set once, so a rotation or
     * span change needs a new adapter.
     */
    public final int itemWidth;
    /**
     * Always itemWidth * 9 / 16 with integer division, giving 16:9 thumbnails.
     */
    public final int itemHeight;
    /**
     * Padding for grid cells, derived from 20 dp shared across the span count.
     */
    public final int spacing;
    /**
     * Top and bottom padding for genre cells, also scaled up for the bottom of podcast cells.
     */
    public final int verticalPadding;
    /**
     * Holds the watcher last attached to each comment field holder. A recycled holder's old
     * watcher can then be removed before a new one is added, so each EditText carries one watcher
     * at a time.
     */
    private final Map<CommentFieldViewHolder, VerifyCodeTextWatcher> commentWatchers = new HashMap<>();

    public HomeGridAdapter(Context context, int spanCount, ArrayList items) {
        this.context = context;
        this.items = items;

        // Reads the full default display metrics through the application context's window manager;
        // widthPixels is the only value used.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)
        ).getDefaultDisplay().getMetrics(displayMetrics);
        // Subtracts whatever dpToPx returns for 60 from the screen width, then splits the rest
        // evenly across the span. For example, 1080 px wide with 180 px removed and spanCount 2
        // gives (1080 - 180) / 2 = 450. A spanCount of 0 throws ArithmeticException here.
        this.itemWidth = (displayMetrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / spanCount;
        // For a 450 px width: 450 * 9 = 4050, and 4050 / 16 = 253 after integer truncation.
        this.itemHeight = itemWidth * 9 / 16;
        // 20 / spanCount is integer division before conversion: 2 gives 10 dp, 3 gives 6 dp, 7
        // gives 2 dp, and any span above 20 gives 0.
        this.spacing = MixerBoxUtils.dpToPx(context, 20 / spanCount);
        // Fixed 5 dp, independent of the span count.
        this.verticalPadding = MixerBoxUtils.dpToPx(context, 5);
    }

    // Sends a like or unlike for the comment, forwarding only the ids the comment carries.
    public static void sendCommentReaction(HomeGridAdapter adapter, JSONObject comment, boolean like) {
        // Only keys that are present are copied, so the trace carries a subset of commentId, mbId
        // and guid.
        JSONObject params = new JSONObject();
        // If building the parameters fails, the catch returns and nothing is sent.
        try {
            if (comment.has("commentId")) {
                params.put("commentId", comment.optString("commentId", ""));
            }
            if (comment.has("mbId")) {
                params.put("mbId", comment.optString("mbId", ""));
            }
            if (comment.has("guid")) {
                params.put("guid", comment.optString("guid", ""));
            }
        } catch (Exception e) {
            return;
        }
        // Needs the adapter only for its context, which is why this helper is static and takes the
        // adapter as an argument.
        Context context = adapter.context;
        try {
            // The flag alone picks the event name; the payload is the same for like and unlike.
            if (like) {
                MixerBoxUtils.sendTraceEvent(context, "likeComment", params);
            } else {
                MixerBoxUtils.sendTraceEvent(context, "unlikeComment", params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the like label, the Boolean tag and the count area of a comment row. Unlike
     * bindLikeButton, it installs no click listeners, so listeners already on the views are left
     * as they are.
     */
    public static void updateLikeState(HomeGridAdapter adapter, boolean isLike, CommentViewHolder holder, int likeCount) {
        Context context = adapter.context;
        boolean liked;
        if (!isLike) {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_like));
            liked = false;
        } else {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_liked));
            liked = true;
        }
        // The tag always matches the label just set: the "liked" string goes with TRUE and the
        // "like" string with FALSE.
        holder.likeTextView.setTag(Boolean.valueOf(liked));
        View likeCountLayout = holder.likeCountContainer;
        // Only a positive count shows the count area. Zero or a negative count hides it entirely,
        // including its background.
        if (likeCount > 0) {
            likeCountLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string gives the plain decimal text, for example 12
            // becomes "12".
            holder.likeCountView.setText("" + likeCount);
        } else {
            likeCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the send button only when the field holds something other than whitespace. It is
     * called at the end of each comment-field bind.
     */
    public static void updateSendButtonState(CommentFieldViewHolder commentFieldViewHolder) {
        // Trimming first makes input of only spaces or newlines count as empty, so "   " leaves
        // the button disabled at half opacity.
        if (TextUtils.isEmpty(commentFieldViewHolder.editText.getText().toString().trim())) {
            commentFieldViewHolder.sendButton.setEnabled(false);
            commentFieldViewHolder.sendButton.setAlpha(0.5f);
            return;
        }
        // Full opacity goes with the enabled state, so the look always matches whether the button
        // accepts taps.
        commentFieldViewHolder.sendButton.setEnabled(true);
        commentFieldViewHolder.sendButton.setAlpha(1.0f);
    }

    /**
     * Does everything updateLikeState does and also attaches the click listeners. The like label
     * gets a listener that carries the count, holder, id and raw comment; the count area gets one
     * that opens the reaction list.
     */
    public final void bindLikeButton(boolean isLike, CommentViewHolder holder, String commentId, int likeCount, JSONObject jsonObject) {
        boolean liked = false;
        if (isLike) {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_liked));
            liked = true;
        } else {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_like));
        }
        // Records the displayed state as a Boolean tag on the label, the same convention
        // updateLikeState follows.
        holder.likeTextView.setTag(liked);
        // The count sits in a one-element array so the listener gets a mutable cell instead of a
        // fixed int. Each bind makes a new array, so a rebind starts from the item's stored count.
        int[] likeCountHolder = new int[1];
        likeCountHolder[0] = likeCount;
        // One listener object per bind replaces whatever listener a recycled holder had on its
        // label.
        holder.likeTextView.setOnClickListener(new MultiActionClickListener2(this, likeCountHolder, holder, commentId, jsonObject));
        View likeCountLayout = holder.likeCountContainer;
        // A positive count shows the area, writes the number and makes the area open the dialog
        // for this commentId.
        if (likeCount > 0) {
            likeCountLayout.setVisibility(View.VISIBLE);
            holder.likeCountView.setText(likeCount + "");
            // The count opens the list of who liked the comment.
            likeCountLayout.setOnClickListener(v -> new ReactionListDialog(context, commentId).show());
            // Returning here skips the hiding step below, which only runs for counts of zero or
            // less.
            return;
        }
        likeCountLayout.setVisibility(View.GONE);
    }

    /**
     * Maps the item's "type" string, compared exactly and case-sensitively, to a GridViewType
     * ordinal, and onCreateViewHolder dispatches on that ordinal.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        try {
            // Uses the raw position with no modulo, unlike onBindViewHolder. A missing "type"
            // throws JSONException, which falls through to the undefined type; an element that is
            // not a JSONObject throws a ClassCastException that is not caught.
            String type = ((JSONObject) this.items.get(position)).getString("type");
            if (type.equals("music")) {
                return GridViewType.GRID_VIEW_MUSIC.ordinal();
            }
            if (type.equals("playlist")) {
                return GridViewType.GRID_VIEW_PLAYLIST.ordinal();
            }
            if (type.equals("dj")) {
                return GridViewType.GRID_VIEW_DJ.ordinal();
            }
            if (type.equals("genre")) {
                return GridViewType.GRID_VIEW_GENRE.ordinal();
            }
            if (type.equals("mixerbox_champion_playlist")) {
                return GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal();
            }
            if (type.equals("text_message")) {
                return GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal();
            }
            if (type.equals("text_hint")) {
                return GridViewType.GRID_VIEW_TEXT_HINT.ordinal();
            }
            if (type.equals("podcast")) {
                return GridViewType.GRID_VIEW_PODCAST.ordinal();
            }
            if (type.equals("webChannel")) {
                return GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal();
            }
            if (type.equals("radio_station")) {
                return GridViewType.GRID_VIEW_RADIO_STATION.ordinal();
            }
            if (type.equals("comment_field")) {
                return GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal();
            }
            if (type.equals("socialFeedComment")) {
                return GridViewType.GRID_VIEW_COMMENT.ordinal();
            }
            // "genre" and "button" get different ordinals, but onCreateViewHolder inflates the
            // same genre layout and holder for both.
            if (type.equals("button")) {
                return GridViewType.GRID_VIEW_BUTTON.ordinal();
            }
        } catch (JSONException e){
            // An item with no "type" key ends up here and gets the empty cell.
            e.printStackTrace();
        }
        // Also reached by any type string not listed above, for example "video", which gets the
        // empty placeholder layout.
        return GridViewType.GRID_VIEW_UNDEFINED.ordinal();
    }

    /**
     * Reports the tap, then sends the user to one of three screens. The own-id check comes first,
     * so it wins even for an artist profile, and artist status is checked before the plain DJ
     * page. mediaSummary and its mediaId must not be null, because the routing dereferences them
     * outside the try.
     */
    public final void onCommentUserClick(DjData mediaSummary, String clickFrom) {
        JSONObject params = new JSONObject();
        try {
            // clickFrom is passed through as given by the caller.
            params.put("clickFrom", clickFrom);
            params.put("djId", mediaSummary.mediaId);
            params.put("djIsArtist", mediaSummary.artist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even when building the parameters failed part way, because that catch only logs.
        MixerBoxUtils.sendTraceEvent(context, "SocialCommentClickUser", params);
        if (mediaSummary.mediaId.equals(((MainPage) context).userId)) {
            ((MainPage) context).showMyPlaylists();
        } else if (mediaSummary.artist) {
            ((MainPage) context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), mediaSummary.mediaId, "dj", mediaSummary.mediaName);
        } else {
            ((MainPage) context).openDjPage(mediaSummary.mediaId);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The modulo wraps positions past the list end: with 5 items, position 7 binds item 2.
        // Positions inside the range map to themselves. RecyclerView does not bind when
        // getItemCount is 0, so the division by size is not reached for an empty list.
        JSONObject item = (JSONObject) this.items.get(position % this.items.size());
        // onClick reads this Integer tag back to find the item, so every bind path has to set it
        // before the cell can be tapped. The cell's listener comes from onCreateViewHolder.
        viewHolder.itemView.setTag(Integer.valueOf(position % this.items.size()));
        // This first chain binds music, playlist, DJ and genre cells. The playlist branch returns;
        // the others fall through into the second chain, which only does work for the holder types
        // it tests.
        if (viewHolder instanceof GridMusicViewHolder) {
            GridMusicViewHolder musicViewHolder = (GridMusicViewHolder) viewHolder;
            // Equal padding on all four sides around each music cell.
            musicViewHolder.itemView.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            // Reads the item through SongItem, so name, duration, thumbnail and ytId come from
            // that parsed form rather than from raw keys.
            SongItem songItem = new SongItem(item);
            musicViewHolder.titleText.setText(songItem.getNameOrEmpty());
            musicViewHolder.titleText.setTextColor(ThemeManager.getSubtitleColor(this.context));
            musicViewHolder.timeText.setVisibility(View.VISIBLE);
            musicViewHolder.timeText.setText(MixerBoxUtils.formatDuration(songItem.time));
            // The builder is filled with the thumbnail URL prefix now but is only used when the
            // song has no thumbnail of its own.
            StringBuilder sb = new StringBuilder();
            sb.append("http://i.ytimg.com/vi/");
            String ytId = songItem.ytId;
            View thumbnail = musicViewHolder.thumbnail;
            ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
            // The thumbnail is sized to the computed cell, for example 450 by 253.
            thumbnailParams.width = this.itemWidth;
            thumbnailParams.height = this.itemHeight;
            thumbnail.setLayoutParams(thumbnailParams);
            ViewGroup.LayoutParams overlayParams = musicViewHolder.overlayIcon.getLayoutParams();
            // The overlay is a square two thirds of the item height: 253 * 2 / 3 = 168 with
            // integer division.
            overlayParams.height = (this.itemHeight * 2) / 3;
            overlayParams.width = (this.itemHeight * 2) / 3;
            musicViewHolder.overlayIcon.setLayoutParams(overlayParams);
            try {
                // A missing key and an explicit JSON null both clear and hide the subtitle, so a
                // recycled cell never shows a stale one.
                if (!item.isNull("subText")) {
                    musicViewHolder.subtitleText.setText(item.getString("subText"));
                    musicViewHolder.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    musicViewHolder.subtitleText.setText("");
                    musicViewHolder.subtitleText.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            musicViewHolder.overlayIcon.setLayoutParams(overlayParams);
            musicViewHolder.itemView.setTag(Integer.valueOf(position % this.items.size()));
            // An empty SongItem thumbnail selects a URL built by LayoutUtils.appendTwoStrings from
            // the prefix in sb, the ytId and "/mqdefault.jpg"; otherwise the item's own thumbnail
            // is used. songItem.thumbnail must not be null, since equals is called on it.
            ImageLoader2.loadImage(this.context, songItem.thumbnail.equals("") ? LayoutUtils.appendTwoStrings(sb, ytId, "/mqdefault.jpg") : songItem.thumbnail, musicViewHolder.thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());

        }
        else if (viewHolder instanceof GridPlaylistViewHolder) {
            ((GridPlaylistViewHolder) viewHolder).container.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            ((GridPlaylistViewHolder) viewHolder).titleText.setTextColor(ThemeManager.getTextColor(this.context));
            // Playlist thumbnails use the same 16:9 cell size as music.
            ImageView thumbnail = ((GridPlaylistViewHolder) viewHolder).thumbnail;
            ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
            thumbnailParams.width = this.itemWidth;
            thumbnailParams.height = this.itemHeight;
            thumbnail.setLayoutParams(thumbnailParams);
            try {
                // The subtitle is written and shown only when present and non-null; nothing here
                // hides it.
                if (!item.isNull("subText")) {
                    ((GridPlaylistViewHolder) viewHolder).subtitleText.setText(item.getString("subText"));
                    ((GridPlaylistViewHolder) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Playlists take their title from "name"; a missing key gives an empty title.
            try {
                ((GridPlaylistViewHolder) viewHolder).titleText.setText(item.getString("name"));
            } catch (Exception unused) {
                ((GridPlaylistViewHolder) viewHolder).titleText.setText("");
            }
            try {
                // A missing or null autoPlay counts as false and hides the icon. A value
                // getBoolean cannot read throws into the catch, which leaves the icon's visibility
                // unchanged.
                if (!item.isNull("autoPlay") ? item.getBoolean("autoPlay") : false) {
                    ((GridPlaylistViewHolder) viewHolder).autoPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    ((GridPlaylistViewHolder) viewHolder).autoPlayIcon.setVisibility(View.GONE);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            try {
                // High-quality thumbnail first; if the key is missing, the catch hands the loader
                // an empty URL instead.
                ImageLoader2.loadImage(this.context, item.getString("thumbnailHQ"), ((GridPlaylistViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                // Ends the bind, so playlist cells never reach the second chain below.
                return;
            } catch (Exception unused) {
                ImageLoader2.loadImage(this.context, "", ((GridPlaylistViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                return;
            }

        }
        else if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).root.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            ((ItemViewHolder) viewHolder).title.setTextColor(ThemeManager.getSubtitleColor(this.context));
            // DJ icons are square, itemWidth on both sides, unlike the 16:9 thumbnails.
            ImageView icon = ((ItemViewHolder) viewHolder).icon;
            ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
            iconParams.width = this.itemWidth;
            iconParams.height = this.itemWidth;
            icon.setLayoutParams(iconParams);
            try {
                if (!item.isNull("subText")) {
                    ((ItemViewHolder) viewHolder).subtitle.setText(item.getString("subText"));
                    ((ItemViewHolder) viewHolder).subtitle.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // DJ cells read "title", not "name" as playlists do.
            try {
                ((ItemViewHolder) viewHolder).title.setText(item.getString("title"));
            } catch (Exception unused) {
                ((ItemViewHolder) viewHolder).title.setText("");
            }
            try {
                // The fourth argument is half the dimension, truncated to int: a dimension of
                // 100.5 px gives 50. The placeholder color is blue rather than transparent.
                ImageLoader2.loadImage(this.context, item.getString("thumbnailHQ"), ((ItemViewHolder) viewHolder).icon, (int) (this.context.getResources().getDimension(R.dimen.genre_buttonl_max_lenght) / 2.0f), ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } catch (Exception unused) {
                ImageLoader2.loadImage(this.context, "", ((ItemViewHolder) viewHolder).icon, (int) (this.context.getResources().getDimension(R.dimen.genre_buttonl_max_lenght) / 2.0f), ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }

        }
        else if (viewHolder instanceof GenreViewHolder) {
            // Genre cells swap the vertical spacing for verticalPadding while keeping spacing on
            // the sides.
            viewHolder.itemView.setPadding(this.spacing, this.verticalPadding, this.spacing, this.verticalPadding);
            ((GenreViewHolder) viewHolder).titleText.setTextColor(ThemeManager.getTitleColor(this.context));
            ((GenreViewHolder) viewHolder).iconView.setColorFilter(Color.WHITE);
            // Same 16:9 thumbnail size as the music and playlist cells.
            ImageView thumbnail = ((GenreViewHolder) viewHolder).thumbnail;
            ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
            thumbnailParams.width = this.itemWidth;
            thumbnailParams.height = this.itemHeight;
            thumbnail.setLayoutParams(thumbnailParams);
            try {
                if (!item.isNull("subText")) {
                    ((GenreViewHolder) viewHolder).subtitleText.setText(item.getString("subText"));
                    ((GenreViewHolder) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A missing title gives an empty title rather than leaving a recycled one.
            try {
                ((GenreViewHolder) viewHolder).titleText.setText(item.getString("title"));
            } catch (Exception unused) {
                ((GenreViewHolder) viewHolder).titleText.setText("");
            }
            // thumbnailUrl stays null only when thumbnailHQ is missing. In that case the catch above has
            // already loaded an empty URL, and imageUrl is tried next. When thumbnailHQ is
            // present, imageUrl is never read.
            String thumbnailUrl = null;
            try {
                // Assigned before the load, so a successful read marks the URL as found even if
                // the loader itself throws afterwards.
                thumbnailUrl = item.getString("thumbnailHQ");
                ImageLoader2.loadImage(this.context, thumbnailUrl, ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            } catch (Exception unused) {
                ImageLoader2.loadImage(this.context, "", ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            }
            if (thumbnailUrl == null) {
                try {
                    ImageLoader2.loadImage(this.context, item.getString("imageUrl"), ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                } catch (Exception unused) {
                    ImageLoader2.loadImage(this.context, "", ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                }
            }
            ((GenreViewHolder) viewHolder).iconView.setVisibility(View.GONE);

        }
        // A second, separate chain. It runs after the first chain for every holder that did not
        // return early.
        if (viewHolder instanceof TextMessageViewHolder) {
            TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) viewHolder;
            // optString with an empty default means a missing title shows as blank instead of
            // throwing.
            textMessageViewHolder.titleText.setText(item.optString("title", ""));
            textMessageViewHolder.titleText.setTextColor(ThemeManager.getSubtitleColor(this.context));
        } else if (viewHolder instanceof TextHintViewHolder) {
            TextHintViewHolder textHintViewHolder = (TextHintViewHolder) viewHolder;
            // The hint text comes from the "hint" key, with the same empty fallback.
            textHintViewHolder.hintText.setText(item.optString("hint", ""));
            textHintViewHolder.hintText.setTextColor(ThemeManager.getSubtitleColor(this.context));
        } else if (viewHolder instanceof PlaylistViewHolder) {
            // Champion playlist cell. Every field is read with an opt getter and a default, so
            // missing keys never throw here.
            PlaylistViewHolder championPlaylistViewHolder = (PlaylistViewHolder) viewHolder;
            ImageView profilePhoto = championPlaylistViewHolder.profilePhoto;
            String ownerThumbnail = item.optString("ownerThumbnail", "");
            String ownerName = item.optString("ownerName", "");
            String playlistName = item.optString("name", "");
            String ownerId = item.optString("owner", "");
            boolean onPopularRanking = item.optBoolean("onPopularRanking", false);
            boolean onNewestRanking = item.optBoolean("isOnNewestRanking", false);
            boolean isOnMyBeat = item.optBoolean("isOnMyBeat", false);
            String playlistId = item.optString("id", "");
            // Defaults to the string "-1", which the numeric branch below parses as "no ranking"
            // and hides.
            String ranking = item.optString("ranking", "-1");
            item.optString("cover", "");
            item.optInt("itemCount", 0);
            boolean isSubmitted = item.optBoolean("isSubmitted", false);
            ((MainPage) this.context).containsFavorite(playlistId);
            championPlaylistViewHolder.ownerName.setText(ownerName);
            championPlaylistViewHolder.playlistName.setText(playlistName);
            championPlaylistViewHolder.ownerName.setTextColor(ThemeManager.getTitleColor(this.context));
            // Avatar choice in order: the signed-in user's avatar for MyBeat items, a bundled
            // resource when ownerThumbnail is empty or the literal text "null", otherwise the
            // owner's thumbnail.
            if (isOnMyBeat) {
                ImageLoader2.loadProfileImage(this.context, ((MainPage) this.context).userAvatarUrl, profilePhoto, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else if (ownerThumbnail.equals("") || ownerThumbnail.equals("null")) {
                ImageLoader2.loadImageResource(this.context, 2131231958, profilePhoto, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else {
                ImageLoader2.loadProfileImage(this.context, ownerThumbnail, profilePhoto, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            }
            // Each bind gets a new listener bound to this owner id, replacing any listener left on
            // a recycled cell.
            profilePhoto.setOnClickListener(createProfileClickListener(ownerId));
            View rankingLayout = championPlaylistViewHolder.rankingLayout;
            TextView rankingText = championPlaylistViewHolder.rankingText;
            ImageView rankingIcon = championPlaylistViewHolder.rankingIcon;
            // Ranking display has a strict priority: popular, then newest, then a numeric rank.
            // The first two show the ranking string as given, even "-1".
            if (onPopularRanking) {
                rankingLayout.setVisibility(View.VISIBLE);
                rankingIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.badge_red));
                ImageLoader2.loadDrawable(this.context, R.drawable.award, rankingIcon, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                rankingText.setTextColor(ThemeManager.getTitleColor(this.context));
                rankingText.setText(ranking);
            } else if (onNewestRanking) {
                rankingLayout.setVisibility(View.VISIBLE);
                rankingIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                ImageLoader2.loadDrawable(this.context, R.drawable.syncing, rankingIcon, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                rankingText.setTextColor(ThemeManager.getTitleColor(this.context));
                rankingText.setText(ranking);
            } else {
                // Only reached when neither ranking flag is set. A ranking string that is not an
                // integer throws NumberFormatException, which nothing here catches.
                int rankingNumber = Integer.parseInt(ranking);
                if (rankingNumber != -1) {
                    rankingLayout.setVisibility(View.VISIBLE);
                    rankingIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    ImageLoader2.loadDrawable(this.context, R.drawable.award_3, rankingIcon, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    rankingText.setTextColor(Color.BLUE);
                    // For ranking "3" this shows "No.3". %d is formatted with the default locale,
                    // so its digits follow that locale.
                    rankingText.setText(String.format(Locale.getDefault(), "No.%d", Integer.valueOf(rankingNumber)));
                } else {
                    // A ranking of -1, including the default for a missing key, hides the whole
                    // ranking area.
                    rankingLayout.setVisibility(View.GONE);
                }
            }
            ImageView voteButton = championPlaylistViewHolder.voteButton;
            TextView voteText = championPlaylistViewHolder.voteText;
            // For MyBeat items the action area depends on whether the playlist was submitted.
            // Other items get a share button whose icon follows the theme.
            if (isOnMyBeat) {
                if (isSubmitted) {
                    voteText.setVisibility(View.VISIBLE);
                    voteText.setTextColor(ThemeManager.getTitleColor(this.context));
                    voteButton.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled cell's old upload action from staying
                    // on the hidden button.
                    voteButton.setOnClickListener(null);
                } else {
                    voteText.setVisibility(View.GONE);
                    voteButton.setVisibility(View.VISIBLE);
                    voteButton.setColorFilter(ThemeManager.getTitleColor(this.context));
                    ImageLoader2.loadDrawable(this.context, R.drawable.upload_btn, voteButton, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    // The listener gets the text and button views so it can change this cell's
                    // action area.
                    voteButton.setOnClickListener(new OpenLinkClickListener(this, playlistId, voteText, voteButton));
                }
            } else {
                voteText.setVisibility(View.GONE);
                voteButton.setVisibility(View.VISIBLE);
                // The white share icon is used in dark mode and the black one otherwise.
                ImageLoader2.loadDrawable(this.context, ThemeManager.themeMode == ThemeMode.Dark.ordinal() ? R.drawable.share_w : R.drawable.share_b, voteButton, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                voteButton.setOnClickListener(createMenuClickListener(playlistId, playlistName));
            }
            // The more button is hidden but keeps its space for the user's own playlists and for
            // MyBeat items.
            if (ownerId.equals(((MainPage) this.context).userId) || isOnMyBeat) {
                championPlaylistViewHolder.moreButton.setVisibility(View.INVISIBLE);
            } else {
                championPlaylistViewHolder.moreButton.setVisibility(View.VISIBLE);
            }
            // Installed whatever the visibility above. The last argument is 0 here, while
            // createMenuClickListener passes 1 and gives a title where this passes the owner id.
            championPlaylistViewHolder.moreButton.setOnClickListener(new PlaylistRowClickListener(this, playlistId, ownerId, 0));
        } else if (!(viewHolder instanceof GridPodcastViewHolder)) {
            if (viewHolder instanceof WebChannelViewHolder) {
                View cell = viewHolder.itemView;
                ImageView image = ((WebChannelViewHolder) viewHolder).image;
                ((WebChannelViewHolder) viewHolder).titleText.setTextColor(ThemeManager.getTitleColor(this.context));
                View imageContainer = ((WebChannelViewHolder) viewHolder).imageContainer;
                // The cast needs the image container to sit in a ConstraintLayout.
                ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) imageContainer.getLayoutParams();
                containerParams.height = this.itemHeight;
                containerParams.width = this.itemWidth;
                imageContainer.setLayoutParams(containerParams);
                // The cast needs the RecyclerView to use a GridLayoutManager; any other layout
                // manager makes this cast throw.
                GridLayoutManager.LayoutParams cellParams = (GridLayoutManager.LayoutParams) cell.getLayoutParams();
                cellParams.width = this.itemWidth;
                cell.setLayoutParams(cellParams);
                try {
                    // The title is written only when mainTitle is present and non-null.
                    if (!item.isNull("mainTitle")) {
                        ((WebChannelViewHolder) viewHolder).titleText.setText(item.getString("mainTitle"));
                    }
                    // Image source priority: thumbnailHQ, then thumbnail. With neither, no load is
                    // started.
                    if (!item.isNull("thumbnailHQ")) {
                        ImageLoader2.loadImage(this.context, item.optString("thumbnailHQ"), image, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    } else if (!item.isNull("thumbnail")) {
                        ImageLoader2.loadImage(this.context, item.optString("thumbnail"), image, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    }
                    // The subtitle is shown only for a present, non-null, non-empty value; every
                    // other case hides it.
                    if (!item.isNull("subTitle")) {
                        String subTitle = item.optString("subTitle");
                        if (!TextUtils.isEmpty(subTitle)) {
                            ((WebChannelViewHolder) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                            ((WebChannelViewHolder) viewHolder).subtitleText.setText(subTitle);
                        } else {
                            ((WebChannelViewHolder) viewHolder).subtitleText.setVisibility(View.GONE);
                        }
                    } else {
                        ((WebChannelViewHolder) viewHolder).subtitleText.setVisibility(View.GONE);
                    }
                    // A missing or null subscript hides the subscript view.
                    if (!item.isNull("subscript")) {
                        ((WebChannelViewHolder) viewHolder).subscriptText.setText(item.optString("subscript"));
                    } else {
                        ((WebChannelViewHolder) viewHolder).subscriptText.setVisibility(View.GONE);
                    }
                    // Web channel cells get only a 10 dp bottom padding, with no side spacing.
                    cell.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(this.context, 10));
                    // Returns so the rest of the inner chain is skipped.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            } else if (viewHolder instanceof VideoViewHolder) {
                ((VideoViewHolder) viewHolder).itemView.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(this.context, 10));
                ((VideoViewHolder) viewHolder).itemView.findViewById(R.id.podcast_follow_btn_template).setVisibility(View.GONE);
                ((VideoViewHolder) viewHolder).nameView.setTextColor(ThemeManager.getSubtitleColor(this.context));
                // Radio station thumbnails are square, itemWidth on both sides.
                ImageView thumbnail = ((VideoViewHolder) viewHolder).thumbnailView;
                ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
                thumbnailParams.width = this.itemWidth;
                thumbnailParams.height = this.itemWidth;
                thumbnail.setLayoutParams(thumbnailParams);
                try {
                    // The subtitle is shown only when present and non-null, as in the DJ and genre
                    // branches.
                    if (!item.isNull("subText")) {
                        ((VideoViewHolder) viewHolder).subTextView.setText(item.getString("subText"));
                        ((VideoViewHolder) viewHolder).subTextView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ((VideoViewHolder) viewHolder).nameView.setText(item.getString("title"));
                    // Only reached when a title was read, so the height and line limit are changed
                    // only for titled cells.
                    ViewGroup.LayoutParams nameParams = ((VideoViewHolder) viewHolder).nameView.getLayoutParams();
                    // WRAP_CONTENT lets the title grow to its two lines.
                    nameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((VideoViewHolder) viewHolder).nameView.setLayoutParams(nameParams);
                    ((VideoViewHolder) viewHolder).nameView.setMaxLines(2);
                } catch (Exception unused) {
                    ((VideoViewHolder) viewHolder).nameView.setText("");
                }
                try {
                    // Reads "thumbnail" rather than thumbnailHQ; a missing key loads an empty URL
                    // with a blue placeholder.
                    ImageLoader2.loadImage(this.context, item.getString("thumbnail"), ((VideoViewHolder) viewHolder).thumbnailView, 4, ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    return;
                } catch (Exception unused) {
                    ImageLoader2.loadImage(this.context, "", ((VideoViewHolder) viewHolder).thumbnailView, 4, ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    return;
                }

            } else if (viewHolder instanceof CommentFieldViewHolder) {
                // The comment field needs MainPage for the avatar and the send action; in any
                // other context the holder is left unbound.
                if (!(context instanceof MainPage)) {
                    return;
                }
                String userThumbnailUrl = ((MainPage) context).userAvatarUrl;
                // A missing commentId becomes an empty string, and a missing isMeTopFans becomes
                // false.
                String commentId = item.optString("commentId");
                boolean isMeTopFans = item.optBoolean("isMeTopFans");
                CommentFieldViewHolder commentFieldViewHolder = (CommentFieldViewHolder) viewHolder;
                // An empty or missing avatar URL falls back to the fixed bundled resource id.
                if (!TextUtils.isEmpty(userThumbnailUrl)) {
                    ImageLoader2.loadImage(this.context, userThumbnailUrl, commentFieldViewHolder.userThumbnail, 35, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                } else {
                    ImageLoader2.loadImageResource(this.context, 2131231958, commentFieldViewHolder.userThumbnail, 35, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());

                }
                // A new watcher is made on every bind.
                VerifyCodeTextWatcher textWatcher = createCommentTextWatcher(commentFieldViewHolder);
                // put returns the watcher stored for this holder by an earlier bind, so a rebind
                // swaps the old watcher out instead of stacking a second one.
                VerifyCodeTextWatcher previousWatcher = commentWatchers.put(commentFieldViewHolder, textWatcher);
                if (previousWatcher != null) {
                    commentFieldViewHolder.editText.removeTextChangedListener(previousWatcher);
                }
                commentFieldViewHolder.editText.addTextChangedListener(textWatcher);
                // The send listener captures the comment id, the top-fan flag and the page, so
                // each bind updates them for a recycled holder.
                commentFieldViewHolder.sendButton.setOnClickListener(new CommentSendClickListener(this, commentFieldViewHolder, commentId, isMeTopFans, (MainPage) context));
                commentFieldViewHolder.editText.setShowSoftInputOnFocus(true);
                // Sets the button state for whatever text the reused EditText already holds,
                // before the user types.
                updateSendButtonState(commentFieldViewHolder);
                // Only the dark theme replaces the background; in the light theme the layout's own
                // background stays.
                if (ThemeManager.isDarkTheme()) {
                    commentFieldViewHolder.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                }
                commentFieldViewHolder.editText.setTextColor(ThemeManager.getSubtitleColor(this.context));

            } else if (viewHolder instanceof CommentViewHolder) {
                String commentId = item.optString("commentId");
                // The count is reaction.like, and 0 when "reaction" is missing or not an object.
                // For example {"reaction":{"like":3}} gives 3.
                int likeCount = item.has("reaction") ? item.optJSONObject("reaction") != null ? item.optJSONObject("reaction").optInt("like", 0) : 0 : 0;
                // Liked only when myReactionMode is exactly "like"; any other value or a missing
                // key means not liked.
                boolean isLiked = item.has("myReactionMode") ? item.optString("myReactionMode").equals("like") : false;
                // A missing or null message shows as empty text.
                String message = !item.isNull("message") ? item.optString("message") : "";
                // createdAt is in seconds and is scaled to milliseconds, for example 120 becomes
                // 120000. A missing value gives 0.
                long createdAtMillis = item.optLong("createdAt") * 1000;
                // Only the presence of "membership" counts; its value is never read.
                boolean isMember = item.has("membership");
                JSONObject operator = item.optJSONObject("operator");
                // With no "operator" object, mediaSummary stays null. The avatar, name and tap
                // handling below all allow for that.
                DjData mediaSummary = operator != null ? new DjData(operator) : null;
                CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
                // The avatar is loaded only when there is an operator with a non-empty thumbnail;
                // otherwise the bundled resource is used.
                if (!TextUtils.isEmpty(mediaSummary != null ? mediaSummary.thumbnailUrl : "")) {
                    ImageLoader2.loadImage(this.context, mediaSummary.thumbnailUrl, commentViewHolder.thumbnailView, 20, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                } else {
                    ImageLoader2.loadImageResource(this.context, 2131231958, commentViewHolder.thumbnailView, 20, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                }
                // The listener may receive a null mediaSummary when the comment has no operator.
                commentViewHolder.thumbnailView.setOnClickListener(new PostCommentClickListener(8, this, mediaSummary));
                TextView likeCountView = commentViewHolder.likeCountView;
                View likeCountContainer = commentViewHolder.likeCountContainer;
                View messageContainer = commentViewHolder.messageContainer;
                // Styling priority: membership, then dark theme, then light theme. Members get the
                // blue bubble and black count text in either theme.
                if (isMember) {
                    messageContainer.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
                    likeCountContainer.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
                    likeCountView.setTextColor(this.context.getResources().getColor(R.color.black));
                } else if (ThemeManager.isDarkTheme()) {
                    messageContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                    likeCountContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                    likeCountView.setTextColor(ThemeManager.getSubtitleColor(this.context));
                } else {
                    messageContainer.setBackgroundResource(R.drawable.bg_circled_light_gray);
                    likeCountContainer.setBackgroundResource(R.drawable.bg_circled_light_gray);
                    likeCountView.setTextColor(this.context.getResources().getColor(R.color.divider_gray));
                }
                // No operator gives an empty name. SPAN_INCLUSIVE_EXCLUSIVE accepts the
                // zero-length span that results, whereas EXCLUSIVE_EXCLUSIVE would throw.
                SpannableString spannableString = new SpannableString(mediaSummary != null ? mediaSummary.mediaName : "");
                spannableString.setSpan(new LinkSpan(this, mediaSummary), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                commentViewHolder.userNameView.setText(spannableString);
                commentViewHolder.userNameView.setTextColor(isMember ? this.context.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(this.context));
                // Without LinkMovementMethod the TextView would not pass taps to the click span on
                // the name.
                commentViewHolder.userNameView.setMovementMethod(LinkMovementMethod.getInstance());
                commentViewHolder.messageView.setText(message);
                commentViewHolder.messageView.setTextColor(isMember ? this.context.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(this.context));
                // Relative to the current time at bind, with one-second resolution. A comment 90
                // seconds old reads like "1 minute ago" in English, and the text only changes when
                // the row is bound again.
                CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(createdAtMillis, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
                TextView timestampView = commentViewHolder.timestampView;
                timestampView.setText(relativeTimeSpanString);
                // The timestamp color uses the same member, dark, light priority as the bubble.
                if (isMember) {
                    timestampView.setTextColor(this.context.getResources().getColor(R.color.text_gray));
                } else if (ThemeManager.isDarkTheme()) {
                    timestampView.setTextColor(this.context.getResources().getColor(R.color.rank_gray));
                } else {
                    timestampView.setTextColor(this.context.getResources().getColor(R.color.gray));
                }
                // The reply controls are always hidden in this grid, whatever the comment holds.
                commentViewHolder.replyView.setVisibility(View.GONE);
                commentViewHolder.replyListView.setVisibility(View.GONE);
                // The badge shows only for members.
                int badgeVisibility = View.VISIBLE;
                if (!isMember) {
                    badgeVisibility = View.GONE;
                }
                commentViewHolder.badgeView.setVisibility(badgeVisibility);
                // Runs last so the like label, tag and listeners are set after the rest of the
                // row.
                bindLikeButton(isLiked, commentViewHolder, commentId, likeCount, item);
            }
        } else {
            // Podcast cells; reached only through the negated test above.
            GridPodcastViewHolder podcastViewHolder = (GridPodcastViewHolder) viewHolder;
            // The bottom padding is four times verticalPadding, leaving room below the cell. If
            // verticalPadding were 15 px, that would be 60 px.
            podcastViewHolder.container.setPadding(this.spacing, this.verticalPadding, this.spacing, this.verticalPadding * 4);
            podcastViewHolder.titleText.setTextColor(ThemeManager.getTitleColor(this.context));
            ImageView thumbnail = podcastViewHolder.thumbnail;
            try {
                TextView followButton = podcastViewHolder.followButton;
                if (!item.isNull("title")) {
                    podcastViewHolder.titleText.setText(item.getString("title"));
                }
                // Image source priority: image_original_url, then image_url; with neither, no load
                // is started.
                if (!item.isNull("image_original_url")) {
                    ImageLoader2.loadImage(this.context, item.optString("image_original_url"), thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!item.isNull("image_url")) {
                    ImageLoader2.loadImage(this.context, item.optString("image_url"), thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                if (!item.isNull("publisher")) {
                    podcastViewHolder.publisherText.setText(item.optString("publisher"));
                } else {
                    podcastViewHolder.publisherText.setVisibility(View.GONE);
                }
                // The follow button is set up only for items with a non-null mbId when the context
                // is MainPage. Note that podcastId comes from "id", not from mbId.
                if (!item.isNull("mbId")) {
                    String mbId = item.optString("mbId");
                    String imageUrl = item.optString("image_url", "");
                    String publisher = item.optString("publisher", "");
                    String podcastId = item.optString("id", "");
                    String title = item.optString("title", "");
                    // The "from" value defaults to "grid" when the item does not name one.
                    String from = item.optString("from", "grid");
                    if (this.context instanceof MainPage) {
                        MixerBoxUtils.setupFollowButton(this.context, followButton, mbId, podcastId, publisher, imageUrl, title, from);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the try, so whatever the publisher branch above set, the publisher line
            // ends up hidden.
            podcastViewHolder.publisherText.setVisibility(View.GONE);
            // The hint is shown only when the item asks for it, the category hint has already been
            // shown, and the click hint has not.
            if (item.optBoolean("showHint", false) && PreferenceCache.getBoolean(this.context, "hasshowpodcastcategoryhint", false) && !PreferenceCache.getBoolean(this.context, "hasshowclickpodcasthint", false)) {
                View container = podcastViewHolder.container;
                // Posting puts the hint work on the view's message queue, so it runs after this
                // bind has returned.
                container.post(new PodcastHintHost(this, container));
            }

        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder, already wrapped to a valid index. A view
        // bound some other way would fail this cast.
        int position = ((Integer) view.getTag()).intValue();
        JSONObject item = (JSONObject) this.items.get(position);
        boolean isChampionPlaylist = item.optString("type", "").equals("mixerbox_champion_playlist");
        if (isChampionPlaylist) {
            try {
                // Copies the item through a toString round trip, so changing the type to
                // "playlist" leaves the stored item untouched. Any failure is swallowed and
                // nothing opens.
                JSONObject playlistItem = new JSONObject(item.toString());
                playlistItem.putOpt("type", "playlist");
                Navigator2.openItem(context, playlistItem, null, null, null);
            } catch (Exception unused) {
            }
        } else if (item.optString("type", "").equals("podcast")) {
            JSONObject traceParams = new JSONObject();
            try {
                traceParams.put("podcast_id", item.optString("id"));
                traceParams.put("mbId", item.optString("id"));
                traceParams.put("itunes_id", item.optString("itunes_id"));
                traceParams.put("title", item.optString("title"));
                // Recommended podcasts are reported under the fixed category "recommendation"
                // instead of their own category.
                if (item.optBoolean("isRecommendation", false)) {
                    traceParams.put("category", "recommendation");
                } else {
                    traceParams.put("category", item.optString("category"));
                }
                traceParams.put("publisher", item.optString("publisher"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(context, "clickDiscoverPodcast", traceParams);
            Navigator2.openItem(context, item, null, null, null);
        } else {
            // All other types go straight to the navigator with the item as stored.
            Navigator2.openItem(context, item, null, null, null);
            if (item.optString("type", "").equals("podcast")) {
                JSONObject traceParams = new JSONObject();
                try {
                    traceParams.put("podcast_id", item.optString("show_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "ClickPodcastFromTab", traceParams);
            }
        }
    }

    /**
     * Inflates the layout that matches the ordinal from getItemViewType and wraps it in the
     * matching holder. Most cells get this adapter as their click listener.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == GridViewType.GRID_VIEW_DJ.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_dj, parent, false);
            view.setOnClickListener(this);
            holder = new ItemViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_PLAYLIST.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_playlist, parent, false);
            view.setOnClickListener(this);
            holder = new GridPlaylistViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_MUSIC.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_video, parent, false);
            view.setOnClickListener(this);
            holder = new GridMusicViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_GENRE.ordinal() || viewType == GridViewType.GRID_VIEW_BUTTON.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_genre, parent, false);
            view.setOnClickListener(this);
            holder = new GenreViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_mixerbox_champion_playlist, parent, false);
            view.setOnClickListener(this);
            holder = new PlaylistViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_text_message, parent, false);
            view.setOnClickListener(this);
            holder = new TextMessageViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_TEXT_HINT.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_text_hint, parent, false);
            view.setOnClickListener(this);
            holder = new TextHintViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_PODCAST.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            view.setOnClickListener(this);
            holder = new GridPodcastViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_container_web_channel, parent, false);
            view.setOnClickListener(this);
            holder = new WebChannelViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_RADIO_STATION.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            view.setOnClickListener(this);
            holder = new VideoViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal()) {
            View view = inflater.inflate(R.layout.griditem_social_comment_field, parent, false);
            holder = new CommentFieldViewHolder(view);
        } else if (viewType == GridViewType.GRID_VIEW_COMMENT.ordinal()) {
            View view = inflater.inflate(R.layout.listitem_social_comment, parent, false);
            holder = new CommentViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.listitem_empty, parent, false);
            view.setOnClickListener(this);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    /**
     * Gives each call a new watcher bound to this adapter and holder; the bind step keeps only the
     * latest one per holder.
     */
    public final VerifyCodeTextWatcher createCommentTextWatcher(CommentFieldViewHolder commentFieldViewHolder) {
        return new VerifyCodeTextWatcher(1, this, commentFieldViewHolder);
    }

    @Override
    public final int getItemCount() {
        // The size of the shared list at the moment of the call; bound positions wrap by this same
        // size.
        return items.size();
    }

    /** The owner's photo opens your own playlists for your id, and the owner's page otherwise. */
    public final View.OnClickListener createProfileClickListener(String userId) {
        // The lambda keeps the owner id from bind time. The bind passes optString's result, which
        // falls back to an empty string rather than null.
        return v -> {
            if (userId.equals(((MainPage) context).userId)) {
                ((MainPage) context).showMyPlaylists();
            } else {
                ((MainPage) context).openDjPage(userId);
            }
        };
    }

    /**
     * Builds the share-menu listener with mode 1, passing the playlist id and name.
     */
    public final PlaylistRowClickListener createMenuClickListener(String activityId, String activityTitle) {
        return new PlaylistRowClickListener(this, activityId, activityTitle, 1);
    }
}
