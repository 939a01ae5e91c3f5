/*
 * Models one podcast episode row in a list: fromJson copies and normalizes fields from a JSON
 * object, getView draws them into a recycled episode layout, and toSongItem turns the episode into
 * a SongItem for playback. fromJson also starts background work that looks up the user's reaction
 * and runs a PermissionDialogListener task, so some fields can change after it returns. getView
 * combines these fields with state held on MainPage (current song, pendingAction, currentTab,
 * isResumed) and database lookups, and binds each control to an EpisodeActionClickListener with an
 * integer action code. The JSON object passed in is kept in data and written to by getJson,
 * comment count updates and the reaction thread. enqueueLoad uses page.isResumed and
 * page.pendingAction as a single busy slot, so only one episode load runs while others wait in
 * page.listeners.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * A list row item (ListItem) that also receives comment counts through IntCallback.onValue.
 */
public final class EpisodeItem2 implements ListItem, IntCallback {

    /**
     * Host screen: supplies resources, the database helper, player state and the shared load slot
     * read by getView and enqueueLoad.
     */
    public final MainPage page;

    public String guid;
    public String episodeId;
    public String title;
    public String publisher;
    public String imageUrl;
    public boolean isLocal = false;
    public boolean isCached = false;
    public boolean disabled = false;
    public boolean skipped = false;
    public String playbackUrl;
    /**
     * Always milliseconds; fromJson converts when the source gives seconds.
     */
    public int durationMs;
    public String showId = "";
    public String showTitle = "";
    public boolean isDownloading = false;
    /**
     * Reset to 0 by showLoading; getView draws the bar from page.currentTab instead.
     */
    public int downloadProgress = 0;
    public boolean isFromMb = false;
    public boolean isFavorite = false;
    public boolean isSynced = false;
    public boolean selected = false;
    public boolean saved = false;
    public boolean isNowPlaying = false;
    public boolean isPlayed = false;
    /** In the play history (set by PermissionDialogListener kind 0 and by the recently played row). */
    public boolean isRecentlyPlayed = false;
    public boolean isLoading = false;
    public boolean isCurrentPlayback = false;
    public boolean showDivider = true;
    public String downloadUrl;
    public String source;
    public boolean downloadEnabled;
    public String redirectFrom = "";
    public String mbShowId = "";

    public String publishedAt;
    public long publishDate = 0; // Publish time in milliseconds, shown as the item's date.
    public String description = "";
    public String postId = "";
    /**
     * -1 means the count is unknown: incrementCommentCount and onValue then ignore updates, and
     * getView leaves the count text unset.
     */
    public int commentCount = -1;
    /**
     * -1 means no reaction data: getView hides the like widgets and getJson writes no reaction
     * object.
     */
    public int likeCount = -1;
    public boolean isLiked = false;
    public int listenedCount = 0;

    public boolean showActions = true;

    public int downloadedCount = 0;
    public String membershipUrl = "";

    /**
     * The JSON this item came from; the same object is returned by getJson after like and comment
     * state is written back.
     */
    public final JSONObject data;

    /**
     * Set by getView; showLoading, incrementCommentCount and onValue use it without a null check,
     * so they need the row to have been drawn first, while like and unlike check for null.
     */
    public EpisodeViewHolder holder;

    /** A lone episode row of a home list: no divider under it. */
    public final void setStandaloneMode() {
        showDivider = false;
    }

    /** An episode post of a feed: with its comment, like and detail actions. */
    public final void setFeedMode() {
        showActions = true;
    }

    public EpisodeItem2(MainPage page, JSONObject data) {
        this.page = page;
        this.data = data;
    }

    /**
     * Reads the JSON with opt getters, so missing string keys become empty strings rather than
     * null.
     */
    public static EpisodeItem2 fromJson(MainPage page, JSONObject json) {
        EpisodeItem2 item = new EpisodeItem2(page, json);
        item.episodeId = json.optString("episode_id");
        item.title = json.optString("title");
        item.publisher = json.optString("publisher");
        item.imageUrl = json.optString("image_url");
        item.publishedAt = json.optString("published_at");
        item.publishDate = json.optLong("publishDate");
        item.playbackUrl = json.optString("playback_url");
        // The value is read as an int; when isSec is true it is in seconds, e.g. 1800 becomes
        // 1,800,000 ms.
        item.durationMs = json.optInt("duration");
        boolean isSec = json.optBoolean("isSec", false);
        if (isSec) {
            item.durationMs = item.durationMs * 1000;
        }
        item.downloadEnabled = json.optBoolean("download_enabled", false);
        // With no download_url the playback URL doubles as the download URL.
        item.downloadUrl = json.optString("download_url", item.playbackUrl);
        item.source = json.optString("source");
        item.showId = json.optString("show_id");
        // fall back to podcast_id when show_id is missing
        if (item.showId.isEmpty() && json.has("podcast_id")) {
            item.showId = json.optString("podcast_id");
        }
        item.isFromMb = json.optBoolean("isFromMb", false);
        item.isFavorite = json.optBoolean("isFav", false);
        item.redirectFrom = json.optString("redirectFrom", "");
        item.description = json.optString("description", "");

        if (item.description.isEmpty()) {
            item.description = json.optString("descriptionText", "");
        }
        // Uses only the isFromMb flag from the JSON, because mbShowId is read further down.
        item.downloadEnabled = item.downloadEnabled || item.isFromMb;
        item.guid = json.optString("guid", "");
        // Show title order: show_title, else the nested show object's title, else podcast_title
        // when show is missing or not an object and getJSONObject throws.
        if (json.has("show_title")) {
            item.showTitle = json.optString("show_title");
        } else {
            try {
                item.showTitle = json.getJSONObject("show").optString("title");
            } catch (Exception e) {
                item.showTitle = json.optString("podcast_title");
                e.printStackTrace();
            }
        }
        // mb_show_id wins over mbId when both are present.
        if (json.has("mb_show_id")) {
            item.mbShowId = json.optString("mb_show_id");
        } else if (json.has("mbId")) {
            item.mbShowId = json.optString("mbId");
        }

        // Any non-empty show id in that field marks the episode as coming from that catalogue.
        if (!item.mbShowId.isEmpty()) {
            item.isFromMb = true;
        }

        if (json.has("listenedCount")) {
            item.listenedCount = json.optInt("listenedCount");
        }

        if (json.has("downloadedCount")) {
            item.downloadedCount = json.optInt("downloadedCount");
        }

        if (json.has("uniqueListenedCount")) {
            json.optInt("uniqueListenedCount");
        }

        // Post id and comment count are only taken when the system setting allows episode
        // comments; otherwise postId stays empty and getView hides all comment and like controls.
        if (SysInfoManager.loadSysInfo().getShowEpisodeComment()) {
            if (json.has("postId")) {
                item.postId = json.optString("postId");
            }
            if (json.has("commentCount")) {
                item.commentCount = json.optInt("commentCount");
            }
        }

        // Only the like count is taken from the reaction object, defaulting to 0 inside it.
        if (json.has("reaction")) {
            JSONObject reaction = json.optJSONObject("reaction");
            item.likeCount = reaction.optInt("like", 0);
        }
        // Starts from the JSON value, then, when there is a post, refreshes from DiscoverService
        // on a new thread and writes the answer back into data; that thread touches no views, so a
        // change shows only on the next getView.
        if (json.has("myReactionMode")) {
            item.isLiked = json.optString("myReactionMode").equals("like");
            if (!item.postId.isEmpty()) {
                new Thread(() -> {
                    try {
                        item.isLiked = DiscoverService.loadMyReaction(page, item.postId).equals("like");
                        item.data.put("myReactionMode", item.isLiked ? "like" : "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        } else if (!item.postId.isEmpty()) {
            // Without a stored reaction, the user's reaction is looked up through a Maybe whose
            // callable turns any failure into false.
            io.reactivex.rxjava3.core.Maybe<Boolean> reactionSource = io.reactivex.rxjava3.core.Maybe.fromCallable(() -> {
                try {
                    return DiscoverService.loadMyReaction(page, item.postId).equals("like");
                } catch (Exception e) {
                    return false;
                }
            });
            Boolean fallback = Boolean.FALSE;
            Objects.requireNonNull(fallback, "item is null");
            io.reactivex.rxjava3.core.Maybe<Boolean> fallbackSource = io.reactivex.rxjava3.core.Maybe.just(fallback);
            // subscribe synchronously, falling back to "not liked" when nothing is emitted
            io.reactivex.rxjava3.disposables.Disposable observer = reactionSource.switchIfEmpty(fallbackSource).subscribe(liked -> item.isLiked = liked);
            // No scheduler is given, so subscribe ran the callable on this thread and isLiked is
            // already set when the subscription is disposed.
            observer.dispose();
        }
        if (json.has("podcast")) {
            JSONObject podcast = json.optJSONObject("podcast");
            item.membershipUrl = podcast.optString("membershipUrl");
        }
        // Runs PermissionDialogListener kind 0 for every parsed item on its own thread; the item
        // is returned before that work finishes.
        new Thread(new PermissionDialogListener(item, 0)).start();
        return item;
    }

    @Override
    public int getViewType() {
        return ItemType.PODCAST_EPISODE_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View view, int type) {
        // A view is reused only when its tag is an EpisodeViewHolder; any other view gets a fresh
        // inflate, and the holder is kept on the item for later partial updates.
        if ((view == null) || !(view.getTag() instanceof EpisodeViewHolder)) {
            view = inflater.inflate(R.layout.listitem_episode, null);
            this.holder = new EpisodeViewHolder(view);
            view.setTag(this.holder);
        } else {
            this.holder = (EpisodeViewHolder) view.getTag();
        }

        // The row counts as now playing only when the page's current song matches this playback
        // URL and the player service reports playing.
        boolean isActiveInstance =
                page.isCurrentSong(playbackUrl, false)
                        && (page.playerController != null && page.playerController.service.isPlaying());
        isNowPlaying = isActiveInstance;
        // True while the page's single load slot is busy with this episode's URL, as set by
        // enqueueLoad.
        isCurrentPlayback = page.isResumed && page.pendingAction.equals(playbackUrl);

        holder.titleText.setText(title);
        holder.titleText.setTextColor(ThemeManager.getTitleColor(page));

        // The date line is hidden only when both the publish date and the listened count are zero.
        boolean hideTimeCount = publishDate == 0 && listenedCount == 0;
        if (hideTimeCount) {
            holder.publishTimeText.setVisibility(View.GONE);
        } else {
            holder.publishTimeText.setVisibility(View.VISIBLE);
            // With no listens the line shows just the full-style date in the device locale.
            if (listenedCount == 0) {
                Date date = new Date(publishDate);
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                String dateStr = dateFormat.format(date);
                holder.publishTimeText.setCustomText(dateStr);
            } else {
                // The number placed into the text is downloadedCount; listenedCount only decides
                // whether this branch runs.
                String listenedTxt =
                        page.getResources().getString(R.string.episode_download_cnt);
                listenedTxt = String.format(listenedTxt, downloadedCount);
                if (publishDate == 0) {
                    holder.publishTimeText.setCustomText(listenedTxt);
                } else {
                    Date date = new Date(publishDate);
                    DateFormat dateFormat =
                            DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                    String dateStr = dateFormat.format(date);
                    // Date and count share the text view on two lines.
                    dateStr += "\n" + listenedTxt;
                    holder.publishTimeText.setCustomText(dateStr);
                }
            }
            holder.publishTimeText.setTextColor(ThemeManager.getSubtitleColor(page));
        }

        // Splits the duration into hours, minutes and seconds: 3,725,000 ms gives 3725 s, 62 min
        // and 5 s, then 1 h 2 min, shown as 01:02:05; partial seconds are dropped.
        int sec = durationMs / 1000;
        int mins = sec / 60;
        int secTrim = sec % 60;

        int mTrim = mins % 60;
        int hours = mins / 60;
        String min_str = String.format(Locale.US, "%02d:%02d:%02d", hours, mTrim, secTrim);

        // A zero or sub-second duration shows the play label instead of 00:00:00.
        if (hours == 0 && mTrim == 0 && secTrim == 0) {
            holder.audioLengthText.setText(page.getResources().getString(R.string.play));
        } else {
            holder.audioLengthText.setText(min_str);
        }

        // Playing rows get blue text and a blue outline, and the length text is replaced by a
        // status label.
        if (isNowPlaying && !isPlayed) {
            holder.audioLengthText.setTextColor(page.getResources().getColor(R.color.blue));
            holder.playLayout.setBackground(
                    page.getResources().getDrawable(R.drawable.bg_total_rounded_blue_slim_outline));
            // Playing when the player is active and playback is active, loading when there is no
            // controller or playback is inactive, otherwise paused.
            if (page.isPlayerActive()
                    && page.playerController != null && page.playerController.service.playbackActive) {
                holder.audioLengthText.setText(R.string.now_playing);
            } else if (page.playerController == null || !page.playerController.service.playbackActive) {
                holder.audioLengthText.setText(R.string.now_loading);
            } else {
                holder.audioLengthText.setText(R.string.now_paused);
            }
        } else {
            holder.audioLengthText.setTextColor(ThemeManager.getTitleColor(page));
            // Outline colour follows the theme: black on light, white on dark.
            if (!ThemeManager.isDarkTheme()) {
                holder.playLayout.setBackground(
                        page.getResources()
                                .getDrawable(R.drawable.bg_black_total_rounded_slim_outline));
            } else {
                holder.playLayout.setBackground(
                        page.getResources()
                                .getDrawable(R.drawable.bg_white_total_rounded_slim_outline));
            }
        }

        holder.shareIcon.setColorFilter(ThemeManager.getTitleColor(page));
        // Sharing (action 4) needs both a guid and a show title; otherwise the icon is removed.
        if (!guid.isEmpty() && !showTitle.isEmpty()) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setOnClickListener(new EpisodeActionClickListener(this, 4));
        } else {
            holder.shareIcon.setVisibility(View.GONE);
        }

        // Action codes: 0 comment area, 1 comment count, 2 like count, 3 detail, 4 share, 5 like,
        // 6 download, 7 favorite, 8 cover.
        holder.commentLayout.setOnClickListener(new EpisodeActionClickListener(this, 0));
        holder.commentCountText.setOnClickListener(new EpisodeActionClickListener(this, 1));
        holder.likeCountLayout.setOnClickListener(new EpisodeActionClickListener(this, 2));

        // The detail link is hidden when actions are off or the current screen is a
        // PodcastShowFragment.
        if (!showActions || page.pageState.getCurrentFragment() instanceof PodcastShowFragment) {
            holder.detailText.setVisibility(View.GONE);
        } else {
            holder.detailText.setVisibility(View.VISIBLE);
            holder.detailText.setOnClickListener(new EpisodeActionClickListener(this, 3));
        }

        // Comment and like controls exist only for episodes with a post id.
        if (!postId.isEmpty()) {
            if (showActions) {
                holder.commentLayout.setVisibility(View.VISIBLE);
            } else {
                holder.commentLayout.setVisibility(View.GONE);
            }
            if (likeCount >= 0) {
                holder.likeIconAlt.setVisibility(View.VISIBLE);
                holder.likeCountText.setVisibility(View.VISIBLE);

                // The like layout's tag carries the liked state for the click handler.
                holder.likeLayout.setTag(isLiked);
                holder.likeText.setVisibility(View.VISIBLE);
                if (isLiked) {
                    holder.likeIcon.setImageDrawable(
                            page.getResources().getDrawable(R.drawable.ic_like_filled));
                } else {
                    holder.likeIcon.setImageDrawable(
                            page.getResources().getDrawable(R.drawable.ic_like_outlined));
                    holder.likeText.setText(page.getResources().getString(R.string.feed_action_like));
                }

                holder.likeCountText.setTextColor(ThemeManager.getSubtitleColor(page));
                holder.likeCountText.setText(likeCount + "");
                holder.likeLayout.setOnClickListener(new EpisodeActionClickListener(this, 5));
            } else {
                holder.likeLayout.setVisibility(View.GONE);
                holder.likeIconAlt.setVisibility(View.GONE);
                holder.likeCountText.setVisibility(View.GONE);
            }
            // Visibility is set again because a recycled row may still have it GONE from an
            // earlier item.
            if (likeCount >= 0) {
                holder.likeLayout.setVisibility(View.VISIBLE);
            }
            holder.commentCountText.setVisibility(View.VISIBLE);
            holder.commentCountText.setTextColor(ThemeManager.getSubtitleColor(page));
            // The count text is written only when the count is known.
            if (commentCount >= 0) {
                holder.commentCountText.setText(
                        String.format(
                                page.getResources().getString(R.string.feed_comment_count_plural),
                                commentCount));
            }
        } else {
            // INVISIBLE keeps the comment area's space in the layout while the other controls
            // collapse.
            holder.commentLayout.setVisibility(View.INVISIBLE);
            holder.likeIconAlt.setVisibility(View.GONE);
            holder.commentCountText.setVisibility(View.GONE);
            holder.likeLayout.setVisibility(View.GONE);
            holder.likeCountText.setVisibility(View.GONE);
        }

        boolean isFav;
        // For items neither local nor from the catalogue, favorite state is a count of rows in
        // tableSavedEpisode with this episode id and IS_FAV 1, and stays false if the database is
        // closed; other items ask the helper by show and episode id.
        if (!isLocal && !isFromMb) {
            isFav = false;
            SQLiteDatabase db = page.getDatabaseHelper().database;
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery(
                        "SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND IS_FAV == 1",
                        new String[] {episodeId});
                int count = cursor.getCount();
                cursor.close();
                isFav = count > 0;
            }
        } else {
            isFav = page.getDatabaseHelper().isSavedEpisodeFav(showId, episodeId);
        }
        if (!isFav) {
            holder.saveIcon.setImageResource(R.drawable.ic_action_favorite);
            holder.saveText.setText(page.getResources().getString(R.string.favorite));
            // The save layout's tag carries the favorite state read by action 7.
            holder.saveLayout.setTag(false);
        } else {
            holder.saveIcon.setImageResource(R.drawable.ic_action_favorite_filled);
            holder.saveText.setText(page.getResources().getString(R.string.favorited));
            holder.saveLayout.setTag(true);
        }

        holder.saveLayout.setOnClickListener(new EpisodeActionClickListener(this, 7));

        holder.saveIcon.setColorFilter(ThemeManager.getTitleColor(page));
        holder.saveText.setTextColor(ThemeManager.getTitleColor(page));
        holder.likeText.setTextColor(ThemeManager.getTitleColor(page));
        holder.commentText.setTextColor(ThemeManager.getTitleColor(page));

        holder.downloadIcon.setColorFilter(ThemeManager.getTitleColor(page));
        holder.likeIcon.setColorFilter(ThemeManager.getTitleColor(page));
        holder.commentIcon.setColorFilter(ThemeManager.getTitleColor(page));

        holder.coverImage.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(
                page,
                imageUrl,
                holder.coverImage,
                4,
                page.getResources().getColor(R.color.transparent),
                0,
                    ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL
                            .ordinal());

        // The cover is clickable (action 8) only for local, loading, cached, played or disabled
        // items, or skipped ones outside a PodcastShowFragment; otherwise the listener is cleared
        // so a recycled row does not keep an old one.
        if (isLocal || isLoading || isCached || isPlayed || disabled
                || (skipped && !(page.pageState.getCurrentFragment() instanceof PodcastShowFragment))) {
            holder.coverImage.setOnClickListener(new EpisodeActionClickListener(this, 8));
        } else {
            holder.coverImage.setOnClickListener(null);
            holder.coverImage.setClickable(false);
        }

        if (isNowPlaying && !isPlayed) {
            holder.playIcon.setImageResource(R.drawable.pause_button);
            // The pause graphic is drawn in its own colours, so any tint is removed.
            holder.playIcon.setColorFilter(null);
        } else {
            holder.playIcon.setImageResource(R.drawable.play_button);
            holder.playIcon.setColorFilter(ThemeManager.getTitleColor(page));
        }

        // The download area appears only when downloading is enabled and the item is not skipped.
        if (downloadEnabled && !skipped) {
            holder.downloadLayout.setVisibility(View.VISIBLE);

            // The progress bar shows while this item is downloading or holds the page's load slot;
            // only in the second case is progress read from page.currentTab.
            boolean isDownloadingNormal = isDownloading || isCurrentPlayback;
            if (isDownloadingNormal) {
                holder.downloadIcon.setVisibility(View.INVISIBLE);
                holder.downloadProgress.setVisibility(View.VISIBLE);

                if (isCurrentPlayback) {
                    holder.downloadProgress.setProgress(page.currentTab);
                } else {
                    holder.downloadProgress.setProgress(0);
                }
            } else {
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadIcon.setVisibility(View.VISIBLE);

                // The download icon is active (tag true) only when there is no source and the
                // episode is neither downloaded nor queued.
                if (source.isEmpty()
                        && !page.getDatabaseHelper().isEpisodeDownloaded(showId, episodeId)
                        && !page.getDatabaseHelper().isEpisodeInQueue(showId, episodeId)) {
                    holder.downloadIcon.setImageResource(R.drawable.ic_action_download);
                    holder.downloadLayout.setTag(true);
                } else {
                    holder.downloadIcon.setImageResource(R.drawable.ic_download_outlined);
                    holder.downloadLayout.setTag(false);
                }
            }

            holder.downloadLayout.setOnClickListener(new EpisodeActionClickListener(this, 6));
        } else {
            holder.downloadLayout.setVisibility(View.GONE);
        }


        // Also hides the literal text "null", which the JSON getters give for a JSON null value.
        if ((description == null) || description.isEmpty() || description.equals("null")) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);

            // API 24 and up go through FrameMetricsUtil.fromHtml; older versions use the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.descriptionText.setText(FrameMetricsUtil.fromHtml(description));
            } else {
                holder.descriptionText.setText(Html.fromHtml(description));
            }
            if (ThemeManager.isDarkTheme()) {
                holder.descriptionText.setTextColor(
                        page.getResources().getColor(R.color.divider_gray80));
            } else {
                holder.descriptionText.setTextColor(page.getResources().getColor(R.color.black50));
            }
            // Outside search results the description is capped at two lines; in search a
            // DispatchRunnable with code 9 is posted with the current line count so it runs after
            // layout.
            if (!(page.pageState.getCurrentFragment() instanceof SearchQueryFragment)) {
                holder.descriptionText.setMaxLines(2);
            } else {
                int count = holder.descriptionText.getLineCount();
                holder.descriptionText.post(new DispatchRunnable(count, 9, this));
            }
        }

        if (ThemeManager.isDarkTheme()) {
            holder.itemView.setBackgroundColor(page.getResources().getColor(R.color.white3));
            holder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(page));
        } else {
            holder.itemView.setBackgroundColor(page.getResources().getColor(R.color.white));
            holder.divider.setBackgroundColor(page.getResources().getColor(R.color.darker_white));
        }

        // Divider visibility follows showDivider, which setStandaloneMode clears.
        if (!showDivider) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public JSONObject getJson() {
        try {
            this.data.put("type", "episode");
            this.data.put("source", this.source);

            // The reaction object is rebuilt from likeCount only when the count is known.
            if (likeCount >= 0) {
                JSONObject ret = new JSONObject();
                ret.put("like", likeCount);
                this.data.put("reaction", ret);
            }
            if (isLiked) {
                this.data.put("myReactionMode", "like");
            } else if (this.data.has("myReactionMode")) {
                this.data.put("myReactionMode", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.data;
    }

    /**
     * Claims the page's single load slot when free: marks it busy, records this playback URL and
     * resets progress to 0, then fetches the download URL; when busy the item waits in
     * page.listeners.
     */
    public void enqueueLoad() {
        if (!page.isResumed) {
            this.page.isResumed = true;
            this.page.pendingAction = this.playbackUrl;
            this.page.currentTab = 0;
            // CallbackHandler with code 0 receives the result of this GET.
            ApiClient.enqueueGet(downloadUrl, new CallbackHandler(this, 0));
        } else {
            this.page.listeners.add(this);
        }
    }

    /**
     * Switches the row to a zero progress bar and marks the item downloading before the load is
     * requested; needs a bound holder.
     */
    public void showLoading() {
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        holder.downloadProgress.setVisibility(View.VISIBLE);
        downloadProgress = 0;
        holder.downloadProgress.setProgress(0);
        isDownloading = true;
        enqueueLoad();
    }

    /**
     * The duration argument is whole seconds as text, e.g. 90,500 ms gives "90".
     */
    public SongItem toSongItem() {
        String d = String.valueOf(durationMs / 1000);

        SongItem item;
        // The two branches differ only in the fourth argument: the playback URL when there is no
        // source, else the source; source must not be null.
        if (source.isEmpty()) {
            item =
                    new SongItem(
                            playbackUrl,
                            title,
                            d,
                            playbackUrl,
                            MusicSource.MUSIC_SOURCE_PODCAST
                                    .ordinal(),
                            imageUrl,
                            episodeId,
                            publisher,
                            durationMs,
                            publishedAt,
                            downloadEnabled,
                            downloadUrl,
                            showId,
                            isFromMb,
                            showTitle,
                            redirectFrom);
            // Optional extras are set only when non-empty: catalogue show id, guid, post id and
            // membership URL.
            if (!mbShowId.isEmpty()) {
                item.podcastExtra = mbShowId;
            }
            if (!guid.isEmpty()) {
                item.extraInfo = guid;
            }
            if (!postId.isEmpty()) {
                item.extraDetail = postId;
            }
            if (!membershipUrl.isEmpty()) {
                item.extraTag = membershipUrl;
            }
            return item;
        } else {
            item =
                    new SongItem(
                            playbackUrl,
                            title,
                            d,
                            source,
                            MusicSource.MUSIC_SOURCE_PODCAST
                                    .ordinal(),
                            imageUrl,
                            episodeId,
                            publisher,
                            durationMs,
                            publishedAt,
                            downloadEnabled,
                            downloadUrl,
                            showId,
                            isFromMb,
                            showTitle,
                            redirectFrom);
            if (!mbShowId.isEmpty()) {
                item.podcastExtra = mbShowId;
            }
            if (!guid.isEmpty()) {
                item.extraInfo = guid;
            }
            if (!postId.isEmpty()) {
                item.extraDetail = postId;
            }
            if (!membershipUrl.isEmpty()) {
                item.extraTag = membershipUrl;
            }
            return item;
        }
    }

    /**
     * Does nothing while the count is unknown; otherwise adds one, mirrors it into data so getJson
     * returns it, and redraws the text.
     */
    public void incrementCommentCount() {
        if (commentCount >= 0) {
            ++commentCount;
            try {
                data.put("commentCount", commentCount);
            } catch (Exception e) {
            }
            holder.commentCountText.setText(
                    String.format(
                            page.getResources().getString(R.string.feed_comment_count_plural),
                            commentCount));
        }
    }

    @Override
    public void onValue(int commentCount) {
        if (this.commentCount >= 0) {
            this.commentCount = commentCount;
            try {
                this.data.put("commentCount", commentCount);
            } catch (Exception e) {
            }
            holder.commentCountText.setText(
                    String.format(
                            page.getResources().getString(R.string.feed_comment_count_plural), this.commentCount));
        }
    }

    /**
     * Repeated calls are ignored; from the unknown count -1 a like gives 0.
     */
    public void like() {
        if (isLiked) {
            return;
        }
        isLiked = true;
        likeCount++;
        if (holder != null) {
            holder.likeIcon.setTag(true);
            holder.likeCountText.setText(likeCount + "");
            holder.likeIcon.setImageDrawable(
                    page.getResources().getDrawable(R.drawable.ic_like_filled));
        }
    }

    /**
     * Mirror of like: e.g. 5 likes become 4, and a call while not liked is ignored.
     */
    public void unlike() {
        if (!isLiked) {
            return;
        }
        isLiked = false;
        likeCount--;
        if (holder != null) {
            holder.likeIcon.setTag(false);
            holder.likeIcon.setImageDrawable(
                    page.getResources().getDrawable(R.drawable.ic_like_outlined));
            holder.likeCountText.setText(likeCount + "");
        }
    }

    /**
     * Builds a trace event from the episode and show ids, adding the catalogue id under both mbId
     * and podcastId when present, and sends it under the given trace name.
     */
    public void share(String traceStr) {
        JSONObject event_data = new JSONObject();
        try {
            event_data.put("episode_id", episodeId);
            event_data.put("podcast_id", showId);
            event_data.put("redirectFrom", redirectFrom);
            event_data.put("guid", guid);
            if (!mbShowId.isEmpty()) {
                event_data.put("mbId", mbShowId);
                event_data.put("podcastId", mbShowId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MixerBoxUtils.sendTraceEvent(page, traceStr, event_data);
    }

    public String getEpisodeId() {
        return this.episodeId;
    }

    public String getGuid() {
        return this.guid;
    }

    /**
     * A skipped item loses its download area and, outside a PodcastShowFragment, makes its cover
     * clickable on the next getView.
     */
    public void markSkipped() {
        this.skipped = true;
    }

    /**
     * Makes the cover clickable on the next getView.
     */
    public void markDisabled() {
        this.disabled = true;
    }

    /**
     * Takes effect on screen at the next getView; a negative value hides the like controls.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.isLiked = liked;
    }
}
