package unnamed;

import android.content.Context;
import android.text.SpannableString;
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

public final class HomeGridAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    public final Context context;
    public final ArrayList items;
    public final int itemWidth;
    public final int itemHeight;
    public final int spacing;
    public final int verticalPadding;
    private final Map<CommentFieldViewHolder, VerifyCodeTextWatcher> commentWatchers = new HashMap<>();

    public HomeGridAdapter(Context context, int spanCount, ArrayList items) {
        this.context = context;
        this.items = items;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        (
            (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)
        ).getDefaultDisplay().getMetrics(displayMetrics);
        // Cell width comes from the whole display width, not the RecyclerView's width: 60dp is
        // taken off, then the rest is split across the columns. At 1080px and density 3, 60dp is
        // 180px, so two columns give (1080 - 180) / 2 = 450px. A spanCount of zero throws
        // ArithmeticException.
        this.itemWidth = (displayMetrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / spanCount;
        // Forces a 16:9 box by integer division, so 450 wide gives 4050 / 16 = 253 high, rounded
        // down.
        this.itemHeight = itemWidth * 9 / 16;
        // 20 is divided by spanCount in whole dp before conversion: 2 columns give 10dp, 3 give
        // 6dp, and more than 20 columns give 0.
        this.spacing = MixerBoxUtils.dpToPx(context, 20 / spanCount);
        this.verticalPadding = MixerBoxUtils.dpToPx(context, 5);
    }

    // Sends a like or unlike for the comment, forwarding only the ids the comment carries.
    public static void sendCommentReaction(HomeGridAdapter adapter, JSONObject comment, boolean like) {
        JSONObject params = new JSONObject();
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
        Context context = adapter.context;
        try {
            if (like) {
                MixerBoxUtils.sendTraceEvent(context, "likeComment", params);
            } else {
                MixerBoxUtils.sendTraceEvent(context, "unlikeComment", params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the label, the Boolean tag and the count display the same way bindLikeButton does,
     * but leaves the click listeners alone. A count of zero or below hides the count.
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
        holder.likeTextView.setTag(Boolean.valueOf(liked));
        View likeCountLayout = holder.likeCountContainer;
        if (likeCount > 0) {
            likeCountLayout.setVisibility(View.VISIBLE);
            holder.likeCountView.setText("" + likeCount);
        } else {
            likeCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Text made only of whitespace counts as empty: the button is disabled and dimmed to half
     * opacity.
     */
    public static void updateSendButtonState(CommentFieldViewHolder commentFieldViewHolder) {
        if (TextUtils.isEmpty(commentFieldViewHolder.editText.getText().toString().trim())) {
            commentFieldViewHolder.sendButton.setEnabled(false);
            commentFieldViewHolder.sendButton.setAlpha(0.5f);
            return;
        }
        commentFieldViewHolder.sendButton.setEnabled(true);
        commentFieldViewHolder.sendButton.setAlpha(1.0f);
    }

    /**
     * The Boolean tag on the like button always mirrors the label shown: "liked" pairs with true.
     */
    public final void bindLikeButton(boolean isLike, CommentViewHolder holder, String commentId, int likeCount, JSONObject jsonObject) {
        boolean z = false;
        if (isLike) {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_liked));
            z = true;
        } else {
            holder.likeTextView.setText(context.getResources().getString(R.string.podcast_comment_like));
        }
        holder.likeTextView.setTag(z);
        // The count is passed as a one-element array, so whoever receives it can change the value
        // in place and others holding the same array see the change.
        int[] iArr = new int[1];
        iArr[0] = likeCount;
        MultiActionClickListener2 multiActionClickListener2 = new MultiActionClickListener2(this, iArr, holder, commentId, jsonObject);
        holder.likeTextView.setOnClickListener(multiActionClickListener2);
        View likeCountLayout = holder.likeCountContainer;
        // The count's own click listener is attached only when there is something to show. With a
        // zero count the layout is just hidden.
        if (likeCount > 0) {
            likeCountLayout.setVisibility(View.VISIBLE);
            holder.likeCountView.setText(likeCount + "");
            // The count opens the list of who liked the comment.
            likeCountLayout.setOnClickListener(v -> new ReactionListDialog(context, commentId).show());
            return;
        }
        likeCountLayout.setVisibility(View.GONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        try {
            // A missing "type" throws JSONException and, like any unlisted type, falls through to
            // GRID_VIEW_UNDEFINED, which gets the empty placeholder layout. Every item must be a
            // JSONObject or the cast throws.
            String string = ((JSONObject) this.items.get(i)).getString("type");
            if (string.equals("music")) {
                return GridViewType.GRID_VIEW_MUSIC.ordinal();
            }
            if (string.equals("playlist")) {
                return GridViewType.GRID_VIEW_PLAYLIST.ordinal();
            }
            if (string.equals("dj")) {
                return GridViewType.GRID_VIEW_DJ.ordinal();
            }
            if (string.equals("genre")) {
                return GridViewType.GRID_VIEW_GENRE.ordinal();
            }
            if (string.equals("mixerbox_champion_playlist")) {
                return GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal();
            }
            if (string.equals("text_message")) {
                return GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal();
            }
            if (string.equals("text_hint")) {
                return GridViewType.GRID_VIEW_TEXT_HINT.ordinal();
            }
            if (string.equals("podcast")) {
                return GridViewType.GRID_VIEW_PODCAST.ordinal();
            }
            if (string.equals("webChannel")) {
                return GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal();
            }
            if (string.equals("radio_station")) {
                return GridViewType.GRID_VIEW_RADIO_STATION.ordinal();
            }
            if (string.equals("comment_field")) {
                return GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal();
            }
            if (string.equals("socialFeedComment")) {
                return GridViewType.GRID_VIEW_COMMENT.ordinal();
            }
            if (string.equals("button")) {
                return GridViewType.GRID_VIEW_BUTTON.ordinal();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        return GridViewType.GRID_VIEW_UNDEFINED.ordinal();
    }

    /**
     * The context must be a MainPage, otherwise the cast throws. The trace event is sent before
     * navigating, even if filling its params failed partway. Your own id opens your playlists, an
     * artist opens a vector page, and anyone else opens a DJ page.
     */
    public final void onCommentUserClick(DjData mediaSummary, String clickFrom) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("clickFrom", clickFrom);
            jSONObject.put("djId", mediaSummary.mediaId);
            jSONObject.put("djIsArtist", mediaSummary.artist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(context, "SocialCommentClickUser", jSONObject);
        if (mediaSummary.mediaId.equals(((MainPage) context).userId)) {
            ((MainPage) context).showMyPlaylists();
        } else if (mediaSummary.artist) {
            ((MainPage) context).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), mediaSummary.mediaId, "dj", mediaSummary.mediaName);
        } else {
            ((MainPage) context).openDjPage(mediaSummary.mediaId);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The index written to the tag here is what onClick reads back to find the item. Every
        // clickable cell's tag must therefore stay an Integer index into items.
        JSONObject jSONObject = (JSONObject) this.items.get(i % this.items.size());
        viewHolder.itemView.setTag(Integer.valueOf(i % this.items.size()));
        if (viewHolder instanceof VideoViewHolder2) {
            VideoViewHolder2 videoViewHolder2 = (VideoViewHolder2) viewHolder;
            videoViewHolder2.itemView.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            SongItem songItem = new SongItem(jSONObject);
            videoViewHolder2.titleText.setText(songItem.getNameOrEmpty());
            videoViewHolder2.titleText.setTextColor(ThemeManager.getSubtitleColor(this.context));
            videoViewHolder2.timeText.setVisibility(View.VISIBLE);
            videoViewHolder2.timeText.setText(MixerBoxUtils.formatDuration(songItem.time));
            StringBuilder sb = new StringBuilder();
            sb.append("http://i.ytimg.com/vi/");
            String ytId = songItem.ytId;
            View view = videoViewHolder2.thumbnail;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = this.itemWidth;
            layoutParams.height = this.itemHeight;
            view.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = videoViewHolder2.overlayIcon.getLayoutParams();
            int i3 = this.itemHeight;
            // The play icon is a square two thirds of the cell height, so 253 gives 168px.
            layoutParams2.height = (i3 * 2) / 3;
            layoutParams2.width = (i3 * 2) / 3;
            videoViewHolder2.overlayIcon.setLayoutParams(layoutParams2);
            try {
                if (!jSONObject.isNull("subText")) {
                    videoViewHolder2.subtitleText.setText(jSONObject.getString("subText"));
                    videoViewHolder2.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    videoViewHolder2.subtitleText.setText("");
                    videoViewHolder2.subtitleText.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            videoViewHolder2.overlayIcon.setLayoutParams(layoutParams2);
            videoViewHolder2.itemView.setTag(Integer.valueOf(i % this.items.size()));
            // An empty thumbnail falls back to an image URL built from the ytId.
            ImageLoader2.loadImage(this.context, songItem.thumbnail.equals("") ? LayoutUtils.appendTwoStrings(sb, ytId, "/mqdefault.jpg") : songItem.thumbnail, videoViewHolder2.thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());

        }
        else if (viewHolder instanceof GridPlaylistViewHolder) {
            ((GridPlaylistViewHolder) viewHolder).container.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            ((GridPlaylistViewHolder) viewHolder).titleText.setTextColor(ThemeManager.getTextColor(this.context));
            ImageView view2 = ((GridPlaylistViewHolder) viewHolder).thumbnail;
            ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
            layoutParams3.width = this.itemWidth;
            layoutParams3.height = this.itemHeight;
            view2.setLayoutParams(layoutParams3);
            try {
                if (!jSONObject.isNull("subText")) {
                    ((GridPlaylistViewHolder) viewHolder).subtitleText.setText(jSONObject.getString("subText"));
                    ((GridPlaylistViewHolder) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            try {
                ((GridPlaylistViewHolder) viewHolder).titleText.setText(jSONObject.getString("name"));
            } catch (Exception unused) {
                ((GridPlaylistViewHolder) viewHolder).titleText.setText("");
            }
            try {
                // A missing or null autoPlay counts as false and hides the icon.
                if (!jSONObject.isNull("autoPlay") ? jSONObject.getBoolean("autoPlay") : false) {
                    ((GridPlaylistViewHolder) viewHolder).autoPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    ((GridPlaylistViewHolder) viewHolder).autoPlayIcon.setVisibility(View.GONE);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            try {
                // A missing thumbnailHQ throws. The catch still hands the view to the loader, with
                // an empty URL.
                ImageLoader2.loadImage(this.context, jSONObject.getString("thumbnailHQ"), ((GridPlaylistViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                return;
            } catch (Exception unused2) {
                ImageLoader2.loadImage(this.context, "", ((GridPlaylistViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                return;
            }

        }
        else if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).root.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            ((ItemViewHolder) viewHolder).title.setTextColor(ThemeManager.getSubtitleColor(this.context));
            ImageView view3 = ((ItemViewHolder) viewHolder).icon;
            ViewGroup.LayoutParams layoutParams4 = view3.getLayoutParams();
            layoutParams4.width = this.itemWidth;
            // DJ icons are square, using the width for both sides.
            layoutParams4.height = this.itemWidth;
            view3.setLayoutParams(layoutParams4);
            try {
                if (!jSONObject.isNull("subText")) {
                    ((ItemViewHolder) viewHolder).subtitle.setText(jSONObject.getString("subText"));
                    ((ItemViewHolder) viewHolder).subtitle.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            try {
                ((ItemViewHolder) viewHolder).title.setText(jSONObject.getString("title"));
            } catch (Exception unused3) {
                ((ItemViewHolder) viewHolder).title.setText("");
            }
            try {
                // The corner value passed is half of the genre button dimension.
                ImageLoader2.loadImage(this.context, jSONObject.getString("thumbnailHQ"), ((ItemViewHolder) viewHolder).icon, (int) (this.context.getResources().getDimension(R.dimen.genre_buttonl_max_lenght) / 2.0f), ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } catch (Exception unused4) {
                ImageLoader2.loadImage(this.context, "", ((ItemViewHolder) viewHolder).icon, (int) (this.context.getResources().getDimension(R.dimen.genre_buttonl_max_lenght) / 2.0f), ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }

        }
        else if (viewHolder instanceof GenreViewHolder) {
            viewHolder.itemView.setPadding(this.spacing, this.verticalPadding, this.spacing, this.verticalPadding);
            ((GenreViewHolder) viewHolder).titleText.setTextColor(ThemeManager.getTitleColor(this.context));
            ((GenreViewHolder) viewHolder).iconView.setColorFilter(-1);
            ImageView view4 = ((GenreViewHolder) viewHolder).thumbnail;
            ViewGroup.LayoutParams layoutParams5 = view4.getLayoutParams();
            layoutParams5.width = this.itemWidth;
            layoutParams5.height = this.itemHeight;
            view4.setLayoutParams(layoutParams5);
            try {
                if (!jSONObject.isNull("subText")) {
                    ((GenreViewHolder) viewHolder).subtitleText.setText(jSONObject.getString("subText"));
                    ((GenreViewHolder) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
            try {
                ((GenreViewHolder) viewHolder).titleText.setText(jSONObject.getString("title"));
            } catch (Exception unused5) {
                ((GenreViewHolder) viewHolder).titleText.setText("");
            }
            // str2 stays null only when thumbnailHQ is missing. In that case the catch above has
            // already loaded an empty URL, and imageUrl is tried next. When thumbnailHQ is
            // present, imageUrl is never read.
            String str2 = null;
            try {
                str2 = jSONObject.getString("thumbnailHQ");
                ImageLoader2.loadImage(this.context, str2, ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            } catch (Exception unused6) {
                ImageLoader2.loadImage(this.context, "", ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
            }
            if (str2 == null) {
                try {
                    ImageLoader2.loadImage(this.context, jSONObject.getString("imageUrl"), ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                } catch (Exception unused7) {
                    ImageLoader2.loadImage(this.context, "", ((GenreViewHolder) viewHolder).thumbnail, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_GRID_GENRE.ordinal());
                }
            }
            ((GenreViewHolder) viewHolder).iconView.setVisibility(View.GONE);

        }
        // This starts a second if chain instead of continuing the first one. Holders bound above
        // also reach it, so a new holder type must not match a branch in both chains.
        if (viewHolder instanceof TextMessageViewHolder) {
            TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) viewHolder;
            textMessageViewHolder.titleText.setText(jSONObject.optString("title", ""));
            textMessageViewHolder.titleText.setTextColor(ThemeManager.getSubtitleColor(this.context));
        } else if (viewHolder instanceof TextHintViewHolder) {
            TextHintViewHolder textHintViewHolder = (TextHintViewHolder) viewHolder;
            textHintViewHolder.hintText.setText(jSONObject.optString("hint", ""));
            textHintViewHolder.hintText.setTextColor(ThemeManager.getSubtitleColor(this.context));
        } else if (viewHolder instanceof PlaylistViewHolder) {
            PlaylistViewHolder championPlaylistViewHolder = (PlaylistViewHolder) viewHolder;
            ImageView imageView = championPlaylistViewHolder.profilePhoto;
            String optString = jSONObject.optString("ownerThumbnail", "");
            String optString2 = jSONObject.optString("ownerName", "");
            String optString3 = jSONObject.optString("name", "");
            String optString4 = jSONObject.optString("owner", "");
            boolean optBoolean = jSONObject.optBoolean("onPopularRanking", false);
            boolean optBoolean2 = jSONObject.optBoolean("isOnNewestRanking", false);
            boolean optBoolean3 = jSONObject.optBoolean("isOnMyBeat", false);
            String optString5 = jSONObject.optString("id", "");
            String optString6 = jSONObject.optString("ranking", "-1");
            jSONObject.optString("cover", "");
            jSONObject.optInt("itemCount", 0);
            boolean optBoolean4 = jSONObject.optBoolean("isSubmitted", false);
            ((MainPage) this.context).containsFavorite(optString5);
            championPlaylistViewHolder.ownerName.setText(optString2);
            championPlaylistViewHolder.playlistName.setText(optString3);
            championPlaylistViewHolder.ownerName.setTextColor(ThemeManager.getTitleColor(this.context));
            if (optBoolean3) {
                // Items on the user's own beat show the signed-in user's image from MainPage
                // instead of the owner's.
                ImageLoader2.loadProfileImage(this.context, ((MainPage) this.context).currentTitle2, imageView, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else if (optString.equals("") || optString.equals("null")) {
                ImageLoader2.loadImageResource(this.context, 2131231958, imageView, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else {
                ImageLoader2.loadProfileImage(this.context, optString, imageView, 40, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            }
            imageView.setOnClickListener(createProfileClickListener(optString4));
            View linearLayout = championPlaylistViewHolder.rankingLayout;
            TextView textView = championPlaylistViewHolder.rankingText;
            ImageView imageView2 = championPlaylistViewHolder.rankingIcon;
            // The popular ranking wins over the newest ranking. In both cases the ranking string
            // is shown as given.
            if (optBoolean) {
                linearLayout.setVisibility(View.VISIBLE);
                imageView2.setColorFilter(ContextCompat.getColor(this.context, R.color.badge_red));
                ImageLoader2.loadDrawable(this.context, R.drawable.award, imageView2, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                textView.setTextColor(ThemeManager.getTitleColor(this.context));
                textView.setText(optString6);
            } else if (optBoolean2) {
                linearLayout.setVisibility(View.VISIBLE);
                imageView2.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                ImageLoader2.loadDrawable(this.context, R.drawable.syncing, imageView2, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                textView.setTextColor(ThemeManager.getTitleColor(this.context));
                textView.setText(optString6);
            } else {
                // Reached only when neither ranking flag is set. Here ranking must parse as an
                // int, otherwise NumberFormatException escapes the bind. The "-1" default for a
                // missing ranking hides the badge.
                int parseInt = Integer.parseInt(optString6);
                if (parseInt != -1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    imageView2.setColorFilter(ContextCompat.getColor(this.context, R.color.transparent));
                    ImageLoader2.loadDrawable(this.context, R.drawable.award_3, imageView2, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    textView.setTextColor(-16776961);
                    // A ranking of "3" shows as "No.3".
                    textView.setText(String.format(Locale.getDefault(), "No.%d", Integer.valueOf(parseInt)));
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
            ImageView imageView3 = championPlaylistViewHolder.voteButton;
            TextView textView2 = championPlaylistViewHolder.voteText;
            // On the user's own beat, a submitted playlist shows the vote text and hides the
            // button with its listener removed. An unsubmitted one shows the upload button. Any
            // other playlist gets a share button that matches the theme.
            if (optBoolean3) {
                if (optBoolean4) {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setTextColor(ThemeManager.getTitleColor(this.context));
                    imageView3.setVisibility(View.GONE);
                    imageView3.setOnClickListener(null);
                } else {
                    textView2.setVisibility(View.GONE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView3.setColorFilter(ThemeManager.getTitleColor(this.context));
                    ImageLoader2.loadDrawable(this.context, R.drawable.upload_btn, imageView3, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                    imageView3.setOnClickListener(new OpenLinkClickListener(this, optString5, textView2, imageView3));
                }
            } else {
                textView2.setVisibility(View.GONE);
                imageView3.setVisibility(View.VISIBLE);
                ImageLoader2.loadDrawable(this.context, ThemeManager.themeMode == ThemeMode.Dark.ordinal() ? R.drawable.share_w : R.drawable.share_b, imageView3, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
                imageView3.setOnClickListener(createMenuClickListener(optString5, optString3));
            }
            // INVISIBLE keeps the button's space, so the row layout does not shift. The listener
            // below is still set either way.
            if (optString4.equals(((MainPage) this.context).userId) || optBoolean3) {
                championPlaylistViewHolder.moreButton.setVisibility(View.INVISIBLE);
            } else {
                championPlaylistViewHolder.moreButton.setVisibility(View.VISIBLE);
            }
            championPlaylistViewHolder.moreButton.setOnClickListener(new PlaylistRowClickListener(this, optString5, optString4, 0));
        } else if (!(viewHolder instanceof GridPodcastViewHolder)) {
            if (viewHolder instanceof CardViewHolder2) {
                View view5 = viewHolder.itemView;
                ImageView imageView4 = ((CardViewHolder2) viewHolder).image;
                ((CardViewHolder2) viewHolder).titleText.setTextColor(ThemeManager.getTitleColor(this.context));
                View view6 = ((CardViewHolder2) viewHolder).imageContainer;
                // These casts need the container to sit directly in a ConstraintLayout and the
                // cell to be laid out by a GridLayoutManager. Any other parent or layout manager
                // throws ClassCastException.
                ConstraintLayout.LayoutParams layoutParams6 = (ConstraintLayout.LayoutParams) view6.getLayoutParams();
                layoutParams6.height = this.itemHeight;
                layoutParams6.width = this.itemWidth;
                view6.setLayoutParams(layoutParams6);
                GridLayoutManager.LayoutParams layoutParams7 = (GridLayoutManager.LayoutParams) view5.getLayoutParams();
                layoutParams7.width = this.itemWidth;
                view5.setLayoutParams(layoutParams7);
                try {
                    if (!jSONObject.isNull("mainTitle")) {
                        ((CardViewHolder2) viewHolder).titleText.setText(jSONObject.getString("mainTitle"));
                    }
                    // thumbnailHQ is preferred over thumbnail. With neither present, no image load
                    // is started.
                    if (!jSONObject.isNull("thumbnailHQ")) {
                        ImageLoader2.loadImage(this.context, jSONObject.optString("thumbnailHQ"), imageView4, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    } else if (!jSONObject.isNull("thumbnail")) {
                        ImageLoader2.loadImage(this.context, jSONObject.optString("thumbnail"), imageView4, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    }
                    if (!jSONObject.isNull("subTitle")) {
                        String optString8 = jSONObject.optString("subTitle");
                        if (!TextUtils.isEmpty(optString8)) {
                            ((CardViewHolder2) viewHolder).subtitleText.setVisibility(View.VISIBLE);
                            ((CardViewHolder2) viewHolder).subtitleText.setText(optString8);
                        } else {
                            ((CardViewHolder2) viewHolder).subtitleText.setVisibility(View.GONE);
                        }
                    } else {
                        ((CardViewHolder2) viewHolder).subtitleText.setVisibility(View.GONE);
                    }
                    if (!jSONObject.isNull("subscript")) {
                        ((CardViewHolder2) viewHolder).subscriptText.setText(jSONObject.optString("subscript"));
                    } else {
                        ((CardViewHolder2) viewHolder).subscriptText.setVisibility(View.GONE);
                    }
                    // Reached only when nothing above threw. After a JSONException the 10dp bottom
                    // padding is not applied.
                    view5.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(this.context, 10));
                    return;
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    return;
                }
            } else if (viewHolder instanceof VideoViewHolder) {
                int dpToPx = MixerBoxUtils.dpToPx(this.context, 10);
                ((VideoViewHolder) viewHolder).itemView.setPadding(0, 0, 0, dpToPx);
                ((VideoViewHolder) viewHolder).itemView.findViewById(R.id.podcast_follow_btn_template).setVisibility(View.GONE);
                ((VideoViewHolder) viewHolder).nameView.setTextColor(ThemeManager.getSubtitleColor(this.context));
                ImageView view7 = ((VideoViewHolder) viewHolder).thumbnailView;
                ViewGroup.LayoutParams layoutParams8 = view7.getLayoutParams();
                layoutParams8.width = this.itemWidth;
                layoutParams8.height = this.itemWidth;
                view7.setLayoutParams(layoutParams8);
                try {
                    if (!jSONObject.isNull("subText")) {
                        ((VideoViewHolder) viewHolder).subTextView.setText(jSONObject.getString("subText"));
                        ((VideoViewHolder) viewHolder).subTextView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e7) {
                    e7.printStackTrace();
                }
                try {
                    ((VideoViewHolder) viewHolder).nameView.setText(jSONObject.getString("title"));
                    ViewGroup.LayoutParams layoutParams9 = ((VideoViewHolder) viewHolder).nameView.getLayoutParams();
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the title can grow to its two
                    // lines.
                    layoutParams9.height = -2;
                    ((VideoViewHolder) viewHolder).nameView.setLayoutParams(layoutParams9);
                    ((VideoViewHolder) viewHolder).nameView.setMaxLines(2);
                } catch (Exception unused8) {
                    ((VideoViewHolder) viewHolder).nameView.setText("");
                }
                try {
                    ImageLoader2.loadImage(this.context, jSONObject.getString("thumbnail"), ((VideoViewHolder) viewHolder).thumbnailView, 4, ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    return;
                } catch (Exception unused9) {
                    ImageLoader2.loadImage(this.context, "", ((VideoViewHolder) viewHolder).thumbnailView, 4, ContextCompat.getColor(this.context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    return;
                }

            } else if (viewHolder instanceof CommentFieldViewHolder) {
                // The comment field binds only inside MainPage. Elsewhere the holder is left as
                // inflated.
                if (!(context instanceof MainPage)) {
                    return;
                }
                String str3 = ((MainPage) context).currentTitle2;
                String optString9 = jSONObject.optString("commentId");
                boolean optBoolean5 = jSONObject.optBoolean("isMeTopFans");
                CommentFieldViewHolder commentFieldViewHolder = (CommentFieldViewHolder) viewHolder;
                if (!TextUtils.isEmpty(str3)) {
                    ImageLoader2.loadImage(((MainPage) this.context), str3, commentFieldViewHolder.userThumbnail, 35, ((MainPage) this.context).getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                } else {
                    ImageLoader2.loadImageResource(((MainPage) this.context), 2131231958, commentFieldViewHolder.userThumbnail, 35, ((MainPage) this.context).getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());

                }
                VerifyCodeTextWatcher create = createCommentTextWatcher(commentFieldViewHolder);
                VerifyCodeTextWatcher previousWatcher = commentWatchers.put(commentFieldViewHolder, create);
                if (previousWatcher != null) {
                    commentFieldViewHolder.editText.removeTextChangedListener(previousWatcher);
                }
                commentFieldViewHolder.editText.addTextChangedListener(create);
                CommentSendClickListener followClickListener2 = new CommentSendClickListener(this, commentFieldViewHolder, optString9, optBoolean5, (MainPage) context);
                commentFieldViewHolder.sendButton.setOnClickListener(followClickListener2);
                commentFieldViewHolder.editText.setShowSoftInputOnFocus(true);
                // Run after the listeners are wired, so the button's state matches whatever text
                // the input already holds.
                updateSendButtonState(commentFieldViewHolder);
                if (ThemeManager.isDarkTheme()) {
                    // Only the dark theme overrides the input background. Light theme keeps the
                    // layout's own background.
                    commentFieldViewHolder.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                }
                commentFieldViewHolder.editText.setTextColor(ThemeManager.getSubtitleColor(((MainPage) this.context)));

            } else if (viewHolder instanceof CommentViewHolder) {
                String optString10 = jSONObject.optString("commentId");
                // The like count is 0 when "reaction" is missing or is not an object.
                int optInt2 = jSONObject.has("reaction") ? jSONObject.optJSONObject("reaction") != null ? jSONObject.optJSONObject("reaction").optInt("like", 0) : 0 : 0;
                boolean equals = jSONObject.has("myReactionMode") ? jSONObject.optString("myReactionMode").equals("like") : false;
                String optString11 = !jSONObject.isNull("message") ? jSONObject.optString("message") : "";
                // createdAt is in seconds and DateUtils expects milliseconds: 90 becomes 90000. A
                // missing value gives 0.
                long optLong = jSONObject.optLong("createdAt") * 1000;
                // Only the presence of "membership" matters, not its value. It switches the
                // top-fan colours and badge.
                boolean has = jSONObject.has("membership");
                JSONObject optJSONObject = jSONObject.optJSONObject("operator");
                DjData mediaSummary = optJSONObject != null ? new DjData(optJSONObject) : null;
                CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
                if (!TextUtils.isEmpty(mediaSummary != null ? mediaSummary.thumbnailUrl : "")) {
                    ImageLoader2.loadImage(this.context, mediaSummary.thumbnailUrl, commentViewHolder.thumbnailView, 20, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                } else {
                    ImageLoader2.loadImageResource(this.context, 2131231958, commentViewHolder.thumbnailView, 20, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
                }
                commentViewHolder.thumbnailView.setOnClickListener(new PostCommentClickListener(8, this, mediaSummary));
                TextView textView3 = commentViewHolder.likeCountView;
                View linearLayout2 = commentViewHolder.likeCountContainer;
                View relativeLayout = commentViewHolder.messageContainer;
                if (has) {
                    relativeLayout.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
                    linearLayout2.setBackgroundResource(R.drawable.bg_circled_soical_comment_top_fans_blue);
                    textView3.setTextColor(this.context.getResources().getColor(R.color.black));
                } else if (ThemeManager.isDarkTheme()) {
                    relativeLayout.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                    linearLayout2.setBackgroundResource(R.drawable.bg_circled_dark_gray);
                    textView3.setTextColor(ThemeManager.getSubtitleColor(this.context));
                } else {
                    relativeLayout.setBackgroundResource(R.drawable.bg_circled_light_gray);
                    linearLayout2.setBackgroundResource(R.drawable.bg_circled_light_gray);
                    textView3.setTextColor(this.context.getResources().getColor(R.color.divider_gray));
                }
                SpannableString spannableString = new SpannableString(mediaSummary != null ? mediaSummary.mediaName : "");
                spannableString.setSpan(new LinkSpan(this, mediaSummary), 0, spannableString.length(), 17);
                commentViewHolder.userNameView.setText(spannableString);
                commentViewHolder.userNameView.setTextColor(has ? this.context.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(this.context));
                // Without a movement method the span on the name would not receive taps.
                commentViewHolder.userNameView.setMovementMethod(LinkMovementMethod.getInstance());
                commentViewHolder.messageView.setText(optString11);
                commentViewHolder.messageView.setTextColor(has ? this.context.getResources().getColor(R.color.black) : ThemeManager.getSubtitleColor(this.context));
                // Relative time is rounded to whole seconds at the finest.
                CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(optLong, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
                TextView textView4 = commentViewHolder.timestampView;
                textView4.setText(relativeTimeSpanString);
                if (has) {
                    textView4.setTextColor(this.context.getResources().getColor(R.color.text_gray));
                } else if (ThemeManager.isDarkTheme()) {
                    textView4.setTextColor(this.context.getResources().getColor(R.color.rank_gray));
                } else {
                    textView4.setTextColor(this.context.getResources().getColor(R.color.gray));
                }
                commentViewHolder.replyView.setVisibility(View.GONE);
                commentViewHolder.replyListView.setVisibility(View.GONE);
                // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only for members.
                int i4 = 0;
                if (!has) {
                    i4 = 8;
                }
                commentViewHolder.badgeView.setVisibility(i4);
                bindLikeButton(equals, commentViewHolder, optString10, optInt2, jSONObject);
            }
        } else {
            GridPodcastViewHolder podcastViewHolder = (GridPodcastViewHolder) viewHolder;
            // The podcast cell's bottom padding is four times the vertical padding: 5dp gives
            // 20dp.
            podcastViewHolder.container.setPadding(this.spacing, this.verticalPadding, this.spacing, this.verticalPadding * 4);
            podcastViewHolder.titleText.setTextColor(ThemeManager.getTitleColor(this.context));
            ImageView imageView5 = podcastViewHolder.thumbnail;
            try {
                TextView textView5 = podcastViewHolder.followButton;
                if (!jSONObject.isNull("title")) {
                    podcastViewHolder.titleText.setText(jSONObject.getString("title"));
                }
                if (!jSONObject.isNull("image_original_url")) {
                    ImageLoader2.loadImage(this.context, jSONObject.optString("image_original_url"), imageView5, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!jSONObject.isNull("image_url")) {
                    ImageLoader2.loadImage(this.context, jSONObject.optString("image_url"), imageView5, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                if (!jSONObject.isNull("publisher")) {
                    podcastViewHolder.publisherText.setText(jSONObject.optString("publisher"));
                } else {
                    podcastViewHolder.publisherText.setVisibility(View.GONE);
                }
                if (!jSONObject.isNull("mbId")) {
                    String optString12 = jSONObject.optString("mbId");
                    String optString13 = jSONObject.optString("image_url", "");
                    String optString14 = jSONObject.optString("publisher", "");
                    String optString15 = jSONObject.optString("id", "");
                    String optString16 = jSONObject.optString("title", "");
                    // The follow source defaults to "grid" when the item does not say otherwise.
                    String optString17 = jSONObject.optString("from", "grid");
                    // The follow button is wired only under MainPage and only when the item has an
                    // mbId.
                    if (this.context instanceof MainPage) {
                        MixerBoxUtils.setupFollowButton(this.context, textView5, optString12, optString15, optString14, optString13, optString16, optString17);
                    }
                }
            } catch (JSONException e8) {
                e8.printStackTrace();
            }
            podcastViewHolder.publisherText.setVisibility(View.GONE);
            // The hint shows only when the item asks for it, the category hint has already been
            // shown, and the click hint has not. Posting defers it until the container has been
            // laid out.
            if (jSONObject.optBoolean("showHint", false) && PreferenceCache.getBoolean(this.context, "hasshowpodcastcategoryhint", false) && !PreferenceCache.getBoolean(this.context, "hasshowclickpodcasthint", false)) {
                View view8 = podcastViewHolder.container;
                view8.post(new PodcastHintHost(this, view8));
            }

        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag must be the Integer set in onBindViewHolder. A view without it throws
        // NullPointerException when unboxed.
        int intValue = ((Integer) view.getTag()).intValue();
        JSONObject jSONObject = (JSONObject) this.items.get(intValue);
        boolean equals = jSONObject.optString("type", "").equals("mixerbox_champion_playlist");
        Context context = this.context;
        if (equals) {
            try {
                // Works on a copy made through a toString/parse round trip, so changing the type
                // to "playlist" leaves the item stored in the list as
                // "mixerbox_champion_playlist".
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                jSONObject2.putOpt("type", "playlist");
                Navigator2.openItem(context, jSONObject2, null, null, null);
            } catch (Exception unused) {
            }
        } else if (jSONObject.optString("type", "").equals("podcast")) {
            JSONObject jSONObject3 = new JSONObject();
            try {
                // Both podcast_id and mbId take the item's id.
                jSONObject3.put("podcast_id", jSONObject.optString("id"));
                jSONObject3.put("mbId", jSONObject.optString("id"));
                jSONObject3.put("itunes_id", jSONObject.optString("itunes_id"));
                jSONObject3.put("title", jSONObject.optString("title"));
                // A recommended podcast reports "recommendation" instead of its own category.
                if (jSONObject.optBoolean("isRecommendation", false)) {
                    jSONObject3.put("category", "recommendation");
                } else {
                    jSONObject3.put("category", jSONObject.optString("category"));
                }
                jSONObject3.put("publisher", jSONObject.optString("publisher"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(context, "clickDiscoverPodcast", jSONObject3);
            Navigator2.openItem(context, jSONObject, null, null, null);
        } else {
            Navigator2.openItem(context, jSONObject, null, null, null);
            if (jSONObject.optString("type", "").equals("podcast")) {
                JSONObject jSONObject4 = new JSONObject();
                try {
                    jSONObject4.put("podcast_id", jSONObject.optString("show_id"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "ClickPodcastFromTab", jSONObject4);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder commentViewHolder;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == GridViewType.GRID_VIEW_DJ.ordinal()) {
            View inflate = from.inflate(R.layout.listitem_recycleview_dj, parent, false);
            inflate.setOnClickListener(this);
            commentViewHolder = new ItemViewHolder(inflate);
        } else if (viewType == GridViewType.GRID_VIEW_PLAYLIST.ordinal()) {
            View inflate2 = from.inflate(R.layout.listitem_recycleview_playlist, parent, false);
            inflate2.setOnClickListener(this);
            commentViewHolder = new GridPlaylistViewHolder(inflate2);
        } else if (viewType == GridViewType.GRID_VIEW_MUSIC.ordinal()) {
            View inflate3 = from.inflate(R.layout.listitem_recycleview_video, parent, false);
            inflate3.setOnClickListener(this);
            commentViewHolder = new VideoViewHolder2(inflate3);
        } else if (viewType == GridViewType.GRID_VIEW_GENRE.ordinal() || viewType == GridViewType.GRID_VIEW_BUTTON.ordinal()) {
            View inflate4 = from.inflate(R.layout.listitem_recycleview_genre, parent, false);
            inflate4.setOnClickListener(this);
            commentViewHolder = new GenreViewHolder(inflate4);
        } else if (viewType == GridViewType.GRID_VIEW_MIXERBOX_CHAMPION_PLAYLIST.ordinal()) {
            View inflate5 = from.inflate(R.layout.listitem_mixerbox_champion_playlist, parent, false);
            inflate5.setOnClickListener(this);
            commentViewHolder = new PlaylistViewHolder(inflate5);
        } else if (viewType == GridViewType.GRID_VIEW_TEXT_MESSAGE.ordinal()) {
            View inflate6 = from.inflate(R.layout.listitem_text_message, parent, false);
            inflate6.setOnClickListener(this);
            commentViewHolder = new TextMessageViewHolder(inflate6);
        } else if (viewType == GridViewType.GRID_VIEW_TEXT_HINT.ordinal()) {
            View inflate7 = from.inflate(R.layout.listitem_recycleview_text_hint, parent, false);
            inflate7.setOnClickListener(this);
            commentViewHolder = new TextHintViewHolder(inflate7);
        } else if (viewType == GridViewType.GRID_VIEW_PODCAST.ordinal()) {
            View inflate8 = from.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            inflate8.setOnClickListener(this);
            commentViewHolder = new GridPodcastViewHolder(inflate8);
        } else if (viewType == GridViewType.GRID_VIEW_WEB_CHANNEL.ordinal()) {
            View inflate9 = from.inflate(R.layout.listitem_container_web_channel, parent, false);
            inflate9.setOnClickListener(this);
            commentViewHolder = new CardViewHolder2(inflate9);
        } else if (viewType == GridViewType.GRID_VIEW_RADIO_STATION.ordinal()) {
            // Radio stations reuse the podcast layout but are bound by VideoViewHolder, which
            // hides the podcast follow button template during binding.
            View inflate10 = from.inflate(R.layout.listitem_recycleview_podcast, parent, false);
            inflate10.setOnClickListener(this);
            commentViewHolder = new VideoViewHolder(inflate10);
        } else if (viewType == GridViewType.GRID_VIEW_COMMENT_FIELD.ordinal()) {
            // Comment rows are not given the adapter as click listener. Their clicks go through
            // their own listeners, and the row tag is never read by onClick.
            View inflate11 = from.inflate(R.layout.griditem_social_comment_field, parent, false);
            commentViewHolder = new CommentFieldViewHolder(inflate11);
        } else if (viewType == GridViewType.GRID_VIEW_COMMENT.ordinal()) {
            View inflate11 = from.inflate(R.layout.listitem_social_comment, parent, false);
            commentViewHolder = new CommentViewHolder(inflate11);
        } else {
            View inflate12 = from.inflate(R.layout.listitem_empty, parent, false);
            inflate12.setOnClickListener(this);
            commentViewHolder = new EmptyViewHolder(inflate12);
        }
        return commentViewHolder;
    }

    public final VerifyCodeTextWatcher createCommentTextWatcher(CommentFieldViewHolder commentFieldViewHolder) {
        return new VerifyCodeTextWatcher(1, this, commentFieldViewHolder);
    }

    @Override
    public final int getItemCount() {
        // The count equals the list size, so bound positions always map to a valid index.
        return items.size();
    }

    /** The owner's photo opens your own playlists for your id, and the owner's page otherwise. */
    public final View.OnClickListener createProfileClickListener(String userId) {
        return v -> {
            if (userId.equals(((MainPage) context).userId)) {
                ((MainPage) context).showMyPlaylists();
            } else {
                ((MainPage) context).openDjPage(userId);
            }
        };
    }

    public final PlaylistRowClickListener createMenuClickListener(String activityId, String activityTitle) {
        return new PlaylistRowClickListener(this, activityId, activityTitle, 1);
    }
}
