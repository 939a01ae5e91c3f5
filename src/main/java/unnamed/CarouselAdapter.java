/*
 * Turns a JSON carousel configuration into RecyclerView rows of playlists, podcasts, episodes,
 * music, genres, winners, links, web channels, videos and plans. loadConfig reads the item array
 * and sets the flags that steer layout choice; getItemViewType maps each item's type text plus
 * those flags to a ContainerViewType ordinal; onCreateViewHolder inflates and sizes the matching
 * layout; onBindViewHolder fills the holder by its class and attaches a touch listener carrying
 * the item. Positions are reduced modulo the item count, so a big carousel's hundredfold count
 * cycles through the same items. Creation and binding also write shared fields: gesture detector,
 * click animation, default playlist layout and first play button.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselAdapter extends RecyclerView.Adapter {

    /**
     * Item objects from the config's "items" array. Construction always leaves it non-null,
     * because loadConfig stores either the parsed array or an empty one, and every adapter
     * position is mapped back onto it with a modulo.
     */
    public JSONArray items = null;
    /**
     * Context given by the caller; binding uses it for resources, theme colors and image loads,
     * and tests it against MainPage to enable follow controls and default playlist tracking.
     */
    public final Context context;
    /**
     * True when the config type is "bigCarousel". It multiplies the item count by 100, selects the
     * big playlist layout for playlist, vector and episode rows, and hides playlist subtitles.
     */
    public boolean bigCarousel = false;
    /**
     * Click animation reloaded from its resource on every onCreateViewHolder call, so the field
     * holds the copy from the most recent call.
     */
    public Animation clickAnimation = null;
    /**
     * Root layout of the bound big-carousel playlist whose ref equals the localized default
     * playlist name; markDefaultPlaylist writes it and nothing in this class clears it.
     */
    public LinearLayout defaultPlaylistLayout = null;
    /**
     * Despite its name, this holds the play button of the first music row bound, not a title; once
     * set it is not replaced, even when that holder is later recycled for another item.
     */
    public TextView titleView = null;
    /**
     * Set only by the three-argument constructor, after loadConfig has run. When true, every item
     * of type "playlist" gets the winner view type, ahead of the continue, grid and plain playlist
     * types.
     */
    public boolean winnerMode = false;
    /**
     * True when the config style is exactly "portrait"; web channel rows then size their image
     * container with the portrait height dimension instead of the default one.
     */
    public boolean portraitStyle = false;
    /**
     * Reset to false at the start of each loadConfig and set only for configs of type "carousel"
     * with continuePlay or continuePlayMixedType true; playlist items then use the continue
     * playlist layout unless winnerMode is on.
     */
    public boolean continuePlay = false;
    /**
     * True only when the template's android value names the tagged podcast style and at least one
     * item has a "tags" key. Podcast rows then show the first tag instead of the publisher and get
     * a 70dp minimum height instead of 45dp.
     */
    public boolean showPodcastWithTags = false;
    /**
     * Taken from the config's isPlaylistLikeGrid flag, false when absent; plain playlist items
     * then use the wide grid layout.
     */
    public boolean gridPlaylist = false;
    /**
     * True when the template's android value names the top chart style. loadConfig then stamps
     * each item with its index as "order", and podcast items get the top chart layout with a rank
     * badge.
     */
    public boolean podcastTopChart = false;
    /**
     * Rows requested by the config, 1 by default. Only episode items read it: exactly 1 selects
     * the single-row episode layout, and any other value, including 0, selects the regular one.
     */
    public int rowCount = 1;

    /**
     * Rebuilt on every onCreateViewHolder call around a MultiModeGestureListener bound to this
     * adapter; only the detector from the latest call is kept.
     */
    public GestureDetector gestureDetector;

    /**
     * Maps a genre label to an icon resource by exact, case-sensitive comparison. Several labels
     * share icons: Relaxation, Easy Listening and any unknown label give the generic music icon,
     * while "Dance / Club" and "pub" share one. For example "rock" in lower case falls through to
     * the music icon. A null genre throws NullPointerException on the first equals;
     * onBindViewHolder calls this inside a try and keeps the music icon in that case.
     */
    public static int getGenreIcon(String genre) {
        if (genre.equals("Country")) {
            return R.drawable.ic_genre_country;
        } else if (genre.equals("Rock")) {
            return R.drawable.ic_genre_rock;
        } else if (genre.equals("R&B / Hip-Hop")) {
            return R.drawable.ic_genre_rnb;
        } else if (genre.equals("Travel")) {
            return R.drawable.ic_genre_travel;
        } else if (genre.equals("Soul/Jazz")) {
            return R.drawable.ic_genre_jazz;
        } else if (genre.equals("Coffee Shop Music")) {
            return R.drawable.ic_genre_coffee;
        } else if (genre.equals("Dance / Club")) {
            return R.drawable.ic_genre_pub;
        } else if (genre.equals("Metal")) {
            return R.drawable.ic_genre_metal;
        } else if (genre.equals("Relaxation")) {
            return R.drawable.ic_genre_music;
        } else if (genre.equals("Opera")) {
            return R.drawable.ic_genre_opera;
        } else if (genre.equals("Workout")) {
            return R.drawable.ic_genre_workout;
        } else if (genre.equals("Easy Listening")) {
            return R.drawable.ic_genre_music;
        } else if (genre.equals("Latin")) {
            return R.drawable.ic_genre_latin;
        } else if (genre.equals("Classical")) {
            return R.drawable.ic_genre_classical;
        } else if (genre.equals("K-POP")) {
            return R.drawable.ic_genre_kpop;
        } else if (genre.equals("Disney")) {
            return R.drawable.ic_genre_disney;
        } else if (genre.equals("pub")) {
            return R.drawable.ic_genre_pub;
        } else {
            return R.drawable.ic_genre_music;
        }
    }

    /**
     * Records the holder's root layout as defaultPlaylistLayout when this is a big carousel, a
     * context exists, the item's ref equals the localized default_playlist string and the context
     * is a MainPage. It only ever sets the field, so a later non-matching bind leaves the earlier
     * layout in place.
     */
    public final void markDefaultPlaylist(CarouselPlaylistViewHolder holder, JSONObject data) {
        if (!bigCarousel)
            return;
        if (context == null)
            return;
        // The comparison text comes from the string resources of the current locale, so the match
        // follows the device language.
        String defaultText = context.getResources().getString(R.string.default_playlist);
        String name = data.optString("ref");
        if (name.equals(defaultText)) {
            if (context instanceof MainPage)
                defaultPlaylistLayout = holder.rootLayout;
        }
    }

    /**
     * Returns the item for a position by wrapping it with a modulo; position 205 with 4 items
     * gives item 1. A null array, an entry that is not an object or any other exception yields a
     * fresh empty JSONObject, so callers never receive null.
     */
    public final JSONObject getItemAt(int position) {
        try {
            if (items != null) {
                int realPosition = position % items.length();
                return items.getJSONObject(realPosition);
            } else {
                return new JSONObject();
            }
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    /**
     * Clears the item array reference after the superclass finalizer runs.
     */
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        items = null;
    }

    /**
     * Builds through the two-argument constructor, which already loads the config and notifies,
     * then sets winnerMode. View types are computed later, when RecyclerView asks, so the flag
     * still takes effect. A null isWinner throws NullPointerException during unboxing.
     */
    public CarouselAdapter(Context context, JSONObject config, Boolean isWinner) {
        this(config, context);
        winnerMode = isWinner;
    }

    /**
     * Stores the context and applies the config at once, so items and flags are ready when
     * construction returns. The notification inside loadConfig reaches no observers here because
     * the adapter cannot be attached to a RecyclerView yet.
     */
    public CarouselAdapter(JSONObject config, Context cxt) {
        this.context = cxt;
        loadConfig(config);
    }

    /**
     * Parses a carousel config into the item array and layout flags, then notifies RecyclerView;
     * it may be called again with a new config. continuePlay is reset first, but bigCarousel keeps
     * its old value when the type key is absent, podcastTopChart keeps its old value when the
     * template is absent, and winnerMode is never touched. A JSONException stops parsing where it
     * occurs, keeps the flags set so far and replaces the items with an empty array.
     */
    public final void loadConfig(JSONObject config) {
        try {
            continuePlay = false;
            // isNull is true for both a missing key and a JSON null, so either skips this block,
            // leaving continuePlay false and bigCarousel at its previous value.
            if (!config.isNull("type")) {
                bigCarousel = config.getString("type").equals("bigCarousel");
                // The else below pairs with the inner if: continuePlayMixedType is checked only
                // when continuePlay is absent, null or false. For example type "carousel" with
                // continuePlay false and continuePlayMixedType true still sets the flag.
                if (config.getString("type").equals("carousel"))
                    if (!config.isNull("continuePlay") && config.getBoolean("continuePlay"))
                        continuePlay = true;
                    else if (!config.isNull("continuePlayMixedType") && config.getBoolean("continuePlayMixedType"))
                        continuePlay = true;
            }

            // A missing style falls back to the given default, so only the exact text "portrait"
            // turns portraitStyle on.
            String c = config.optString("style", "");
            portraitStyle = c.equals("portrait");
            config.optBoolean("ignoreMargin", false);
            gridPlaylist = config.optBoolean("isPlaylistLikeGrid");

            // getJSONArray throws when items is missing or not an array; the catch then
            // substitutes an empty array, and the template, top chart and rowCount steps are
            // skipped.
            items = config.getJSONArray("items");
            // Without a template object only showPodcastWithTags is turned off and podcastTopChart
            // keeps its earlier value. With one, both flags compare the same android value against
            // different names, so at most one becomes true.
            JSONObject template = config.optJSONObject("template");
            if (template != null) {
                podcastTopChart = template.optString("android").equals("topChart_20210714");
                showPodcastWithTags = template.optString("android").equals("showPodcastWithTag_20210624");
                if (showPodcastWithTags) {
                    if (items == null)
                        showPodcastWithTags = false;
                    else {
                        final CountDownLatch latch1 = new CountDownLatch(1);
                        boolean t = false;
                        // Scans every item for a "tags" key without checking the value's type. If
                        // no item has the key the tagged style is switched off, so a single tagged
                        // item is enough to show the tag line on every podcast row. A non-object
                        // entry makes getJSONObject throw and ends parsing through the catch.
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            if (item.has("tags"))
                                t = true;
                        }
                        if (!t)
                            showPodcastWithTags = false;
                        latch1.countDown();
                    }
                }
            } else {
                showPodcastWithTags = false;
            }
            if (podcastTopChart) {
                // the chart position is stored on each item for the rank badge
                for (int i = 0; i < items.length(); i++) {
                    JSONObject obj = items.getJSONObject(i);
                    // The index is zero-based, so the first item gets 0 and later shows the first
                    // rank badge; binding shows badges only for orders 0 to 9. The loop runs
                    // whenever podcastTopChart is true, including a value kept from an earlier
                    // config.
                    obj.put("order", i);
                    items.put(i, obj);
                }
            }

            // Read last, so a failure earlier in the method keeps the previous rowCount; a missing
            // key gives 1.
            rowCount = config.optInt("rowCount", 1);

        } catch (JSONException e) {
            // With an empty array getItemCount returns zero, in big carousels too, so RecyclerView
            // requests no view types or binds.
            items = new JSONArray();
        }
        // Runs after both the success path and the JSONException path, so RecyclerView rebinds
        // against the new items and flags.
        notifyDataSetChanged();
    }

    /**
     * Example: a big carousel with 7 items reports 700 positions, and position 699 maps back to
     * item 6 through the modulo used by the other methods. A regular carousel reports exactly the
     * item count.
     */
    @Override
    public final int getItemCount() {
        // big carousels repeat their items so they can be scrolled round
        if (bigCarousel)
            if (items != null)
                return items.length() * 100;
            else
                return Integer.MAX_VALUE;
        else if (items != null)
            return items.length();
        else
            return 0;
    }

    /**
     * Chooses a ContainerViewType ordinal from the item's "type" text. Playlist items are refined
     * by the flags in the order winner, continue, grid, then plain; podcasts by podcastTopChart;
     * episodes by rowCount. A vector item shares the playlist layout in onCreateViewHolder. An
     * unknown type, a missing type key or a non-object entry ends at the undefined type, which
     * gets the empty layout.
     */
    @Override
    public final int getItemViewType(int position) {
        if (items == null)
            return ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal();
        // RecyclerView asks only for positions below getItemCount, which is zero for an empty
        // array, so the divisor is positive whenever this line runs on a constructed adapter.
        int realPosition = position % items.length();
        try {
            String type = items.getJSONObject(realPosition).getString("type");
            if (type.equals("playlist")) {
                if (winnerMode)
                    return ContainerViewType.CONTAINER_VIEW_WINNER.ordinal();
                if (continuePlay)
                    return ContainerViewType.CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal();
                if (gridPlaylist)
                    return ContainerViewType.CONTAINER_VIEW_GRID_PLAYLIST.ordinal();
                return ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal();
            } else if (type.equals("vector"))
                return ContainerViewType.CONTAINER_VIEW_VECTOR.ordinal();
            else if (type.equals("dj"))
                return ContainerViewType.CONTAINER_VIEW_DJ.ordinal();
            else if (type.equals("genre"))
                return ContainerViewType.CONTAINER_VIEW_GENRE.ordinal();
            else if (type.equals("radio"))
                return ContainerViewType.CONTAINER_VIEW_RADIO.ordinal();
            else if (type.equals("margin"))
                return ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal();
            else if (type.equals("music"))
                return ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal();
            else if (type.equals("local_music"))
                return ContainerViewType.CONTAINER_VIEW_LOCAL_MUSIC.ordinal();
            else if (type.equals("radio_station"))
                return ContainerViewType.CONTAINER_VIEW_RADIO_STATION.ordinal();
            else if (type.equals("external_link"))
                return ContainerViewType.CONTAINER_VIEW_EXTERNAL_LINK.ordinal();
            else if (type.equals("podcast")) {
                if (podcastTopChart) {
                    return ContainerViewType.CONTAINER_VIEW_PODCAST_TOPCHART.ordinal();
                } else {
                    return ContainerViewType.CONTAINER_VIEW_PODCAST.ordinal();
                }
            } else if (type.equals("webChannel"))
                return ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal();
            else if (type.equals("video"))
                return ContainerViewType.CONTAINER_VIEW_VIDEO.ordinal();
            else if (type.equals("episode")) {
                if (rowCount == 1)
                    return ContainerViewType.CONTAINER_VIEW_EPISODE_SINGLE_ROW.ordinal();
                else
                    return ContainerViewType.CONTAINER_VIEW_EPISODE.ordinal();
            } else if (type.equals("plan"))
                return ContainerViewType.CONTAINER_VIEW_PLAN.ordinal();
        } catch (Exception e) {
            // The error is only printed; control then reaches the undefined type below.
            e.printStackTrace();
        }
        return ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal();
    }

    /**
     * Fills a holder for one position by testing its class in turn and running the first matching
     * branch. Each branch reads the item's fields with fallbacks, sets the visibility of optional
     * views, and ends by attaching a touch listener that receives the item again through
     * getItemAt, a ContainerViewType ordinal and a view from the holder. Holder classes not tested
     * here, such as the margin and empty holders, keep the layout as inflated.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Same wrap-around as getItemAt, so in a big carousel position 523 with 5 items binds item
        // 3.
        int realPosition = position % items.length();
        JSONObject data;
        try {
            // A bad entry becomes an empty object, so the getString calls below throw and the
            // branches use their blank text and placeholder fallbacks.
            data = items.getJSONObject(realPosition);
        } catch (Exception e) {
            data = new JSONObject();
        }
        // Continue-play playlist card. The continue_play_mask found by id is hidden, while the
        // holder's own mask is shown for normal playlists and hidden for the history entry.
        if (holder instanceof MediaItemViewHolder) {
            MediaItemViewHolder continueHolder = (MediaItemViewHolder) holder;
            View rootLayout = continueHolder.root;
            TextView subtitleView = continueHolder.subtitleView;
            ImageView iv = continueHolder.thumbnail;
            View imageContainer = rootLayout.findViewById(R.id.iv_container);
            CustomLineSpaceTextView titleView = continueHolder.titleView;
            titleView.setTextColor(context.getResources().getColor(R.color.black_title));
            View continueMask = rootLayout.findViewById(R.id.continue_play_mask);
            if (continueMask != null) {
                continueMask.setVisibility(View.GONE);
            }
            titleView.setTypeface(null, Typeface.BOLD);
            try {
                titleView.setCustomText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            // This replaces the color set at the top of the branch, so the title ends up in the
            // theme's subtitle color.
            titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            try {
                // Unlike the grid, playlist and external link branches, empty strings count as
                // missing here: subText wins when non-empty, then owner, otherwise the subtitle is
                // hidden. For example subText "" with owner "Mix" shows "Mix" through
                // setNarrowSpacedUpperText.
                if (!data.isNull("subText") && !data.getString("subText").equals("")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("subText"));
                } else if (!data.isNull("owner") && !data.getString("owner").equals("")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("owner"));
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subtitleView.setVisibility(View.GONE);
            }
            // The history entry is recognized by its ref and gets a fixed drawable with the mask
            // hidden; other items load thumbnailHQ, fall back to another drawable when that key is
            // missing, and show the mask.
            boolean isHistory = data.optString("ref").equals("PLAYLISTHISTORYID");
            View maskView = continueHolder.continuePlayMask;
            if (isHistory) {
                ImageLoader2.loadDrawable(context, 2131231617, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                maskView.setVisibility(View.GONE);
            } else {
                try {
                    ImageLoader2.loadUrl(context, data.getString("thumbnailHQ"), iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } catch (Exception e) {
                    ImageLoader2.loadDrawable(context, 2131232312, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                maskView.setVisibility(View.VISIBLE);
            }
            // Hidden on every bind so a recycled holder does not keep a visible delete button in
            // this carousel.
            continueHolder.deleteButton.setVisibility(View.GONE);
            // getItemAt with an index already below the length returns the same entry as data; the
            // listener is given the continue playlist type and the image container.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal(),
                    imageContainer));
        } else if (holder instanceof CarouselGridPlaylistViewHolder) {
            // Grid playlist card. Subtitle checks use isNull only, so an empty subText still shows
            // an empty subtitle and keeps owner from being used.
            CarouselGridPlaylistViewHolder gridHolder = (CarouselGridPlaylistViewHolder) holder;
            View rootLayout = gridHolder.rootLayout;
            TextView subtitleView = gridHolder.subtitleView;
            ImageView iv = gridHolder.imageView;
            TextView titleView = gridHolder.titleView;
            titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            try {
                titleView.setText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            try {
                if (!data.isNull("subText")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("subText"));
                } else if (!data.isNull("owner")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("owner"));
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subtitleView.setVisibility(View.GONE);
            }
            try {
                ImageLoader2.loadUrl(context, data.getString("thumbnailHQ"), iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadDrawable(context, 2131232312, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }
            gridHolder.maskView.setVisibility(View.VISIBLE);
            // Grid cards pass the plain playlist type to the listener, with the image view as the
            // view argument.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal(),
                    iv));
        } else if (holder instanceof CarouselPlaylistViewHolder) {
            // Playlist card for regular and big carousels, also used for vector items. Big
            // carousels get the theme title color and no subtitle; regular ones get the subtitle
            // color and show subText, else owner, when not JSON null.
            CarouselPlaylistViewHolder playlistHolder = (CarouselPlaylistViewHolder) holder;
            View rootLayout = playlistHolder.rootLayout;
            if (bigCarousel)
                playlistHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));
            else
                playlistHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            CustomLineSpaceTextView titleView = playlistHolder.titleView;
            TextView subtitleView = playlistHolder.subtitleView;
            ImageView iv = playlistHolder.imageView;
            TextView commentCountView = playlistHolder.commentCountView;
            TextView subsCountView = playlistHolder.subsCountView;
            titleView.setTypeface(null, Typeface.BOLD);
            try {
                titleView.setCustomText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            try {
                if (bigCarousel) {
                    subtitleView.setVisibility(View.GONE);
                } else if (!data.isNull("subText")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("subText"));
                } else if (!data.isNull("owner")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subtitleView, data.getString("owner"));
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subtitleView.setVisibility(View.GONE);
            }
            try {
                ImageLoader2.loadUrl(context, data.getString("thumbnailHQ"), iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadDrawable(context, 2131232312, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }
            View maskView = playlistHolder.maskView;
            maskView.setVisibility(View.VISIBLE);
            View countLayout = playlistHolder.countLayout;
            // The count row is shown first and hidden again below when there are no comments, so a
            // recycled holder does not carry over the previous item's state.
            countLayout.setVisibility(View.VISIBLE);
            View hiddenView = playlistHolder.hiddenView;
            hiddenView.setVisibility(View.GONE);
            try {
                // Both counts default to the text "0". Only the comment count decides visibility:
                // subsCnt "1200" with commentCount "0" still hides the whole row, subscriber count
                // included.
                String subsCount = data.optString("subsCnt", "0");
                String commentCount = data.optString("commentCount", "0");
                subsCountView.setText(MixerBoxUtils.formatCount(subsCount));
                commentCountView.setText(MixerBoxUtils.formatCount(commentCount));
                if (commentCount.equals("0"))
                    countLayout.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal(),
                    iv));

            // Runs after the listener is attached; it has an effect only in big carousels, where a
            // matching ref stores this holder's root layout.
            this.markDefaultPlaylist(playlistHolder, data);
        } else if (holder instanceof CarouselPodcastViewHolder) {
            // Podcast card. The theme picks the background drawable, images load through Glide
            // with center crop, a gray placeholder and only the top two corners rounded by 8dp,
            // and the publisher line is finally decided by showPodcastWithTags.
            CarouselPodcastViewHolder podcastViewHolder = (CarouselPodcastViewHolder) holder;
            View rootLayout = holder.itemView;
            podcastViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            CustomLineSpaceTextView titleView = podcastViewHolder.titleView;
            ImageView iv = podcastViewHolder.imageView;
            TextView publisherView = podcastViewHolder.publisherView;
            View container = podcastViewHolder.container;
            View background = podcastViewHolder.backgroundView;
            if (ThemeManager.isDarkTheme()) {
                background.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                background.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }
            TextView followLabel = podcastViewHolder.followLabel;

            titleView.setTypeface(null, Typeface.BOLD);
            try {
                if (!data.isNull("title")) {
                    titleView.setCustomText(data.getString("title"));
                }
                // image_original_url is preferred over image_url; with neither key no image load
                // starts for this bind.
                if (!data.isNull("image_original_url")) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232312)
                            .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                    Glide.with(context)
                            .load(data.optString("image_original_url"))
                            .apply(requestOptions)
                            .into(iv);
                } else if (!data.isNull("image_url")) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232312)
                            .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                    Glide.with(context)
                            .load(data.optString("image_url"))
                            .apply(requestOptions)
                            .into(iv);
                }
                // When the try gets as far as the tag block below, that block overwrites or hides
                // this publisher text, so it stays visible only if an exception stops the try
                // first.
                if (!data.isNull("publisher")) {
                    publisherView.setText(data.optString("publisher"));
                } else {
                    publisherView.setVisibility(View.GONE);
                }
                // Follow state is set up only when the item has an mbId, its from value (default
                // "carousel") is not "myPodcast", and the context is a MainPage; myPodcast items
                // hide the label instead.
                if (!data.isNull("mbId")) {
                    String mbId = data.optString("mbId");
                    String thumbnail = data.optString("image_url", "");
                    String publisher = data.optString("publisher", "");
                    String publisherId = data.optString("id", "");
                    String eTag = data.optString("title", "");
                    String from = data.optString("from", "carousel");
                    String membershipUrl = data.optString("membershipUrl", "");
                    boolean isMyPodcast = from.equals("myPodcast");
                    if (!isMyPodcast) {
                        if (context instanceof MainPage) {
                            followLabel.setVisibility(View.VISIBLE);
                            MixerBoxUtils.setupFollowButtonState(context, followLabel, mbId, publisherId, publisher, thumbnail, eTag, from, membershipUrl);
                        }
                    } else {
                        followLabel.setVisibility(View.GONE);
                    }
                }
                int dpValue = MixerBoxUtils.dpToPx(context, 10);
                rootLayout.setPadding(0, 0, 0, dpValue);
                // With tags on, the first tag's localized text replaces the publisher in gray and
                // the container grows to a 70dp minimum, while an absent or empty tags array
                // leaves that line blank. With tags off the line is hidden and the minimum is
                // 45dp. The 10dp bottom padding above is applied in both cases.
                JSONArray tags = data.optJSONArray("tags");
                if (!showPodcastWithTags) {
                    publisherView.setVisibility(View.GONE);
                    container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 45));
                } else {
                    if (tags != null && tags.length() > 0) {
                        publisherView.setText(tags.getJSONObject(0).optString("localized"));
                    } else {
                        publisherView.setText("");
                    }
                    publisherView.setTextColor(context.getResources().getColor(R.color.gray));
                    publisherView.setVisibility(View.VISIBLE);
                    container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 70));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The touch listener gets the podcast type and the whole root as its view.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PODCAST.ordinal(),
                    rootLayout));

        } else if (holder instanceof CarouselDjViewHolder) {
            // DJ card. DjData wraps the item, and its thumbnail, name, id and artist flag drive
            // the image, title and follow controls.
            CarouselDjViewHolder djViewHolder = (CarouselDjViewHolder) holder;
            DjData podcast = new DjData(data);
            ImageLoader2.loadUrl(context, podcast.getThumbnailUrl(), djViewHolder.imageView, (int) (context.getResources().getDimension(2131165348) / 2), ContextCompat.getColor(context, R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            djViewHolder.titleView.setText(podcast.getMediaName());
            djViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            TextView followText = djViewHolder.followButton;
            // Follow button, following label and progress bar all start hidden, so a recycled
            // holder carries no follow state from its previous item.
            followText.setVisibility(View.GONE);
            TextView followingLabel = djViewHolder.followingLabel;
            followingLabel.setVisibility(View.GONE);
            ProgressBar followProgress = djViewHolder.followProgress;
            followProgress.setVisibility(View.GONE);
            // Follow controls appear only inside a MainPage and only when the DJ's media id
            // differs from MainPage.userId: the following label shows when containsItem finds the
            // id, called with the inverse of the artist flag, and otherwise the follow button
            // shows. The click listener is attached in both cases.
            if (context instanceof MainPage) {
                MainPage mainPage = (MainPage) context;
                if (!mainPage.userId.equals(podcast.getMediaId())) {
                    if (mainPage.containsItem(podcast.getMediaId(), !podcast.artist)) {
                        followText.setVisibility(View.GONE);
                        followingLabel.setVisibility(View.VISIBLE);
                    } else {
                        followText.setVisibility(View.VISIBLE);
                        followText.setText(R.string.follow);
                    }
                    followText.setOnClickListener(new CarouselFollowClickListener(this, mainPage, podcast, followText, followProgress, followingLabel));
                }
            }
            CarouselItemTouchListener2 listener = new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_DJ.ordinal(),
                    djViewHolder.imageView);
            djViewHolder.rootView.setOnTouchListener(listener);
        } else if (holder instanceof PodcastTopChartViewHolder) {
            // Top chart podcast card. It binds like the podcast card, plus a rank badge driven by
            // the "order" value loadConfig stamps on the items.
            View rootLayout = holder.itemView;
            PodcastTopChartViewHolder podcastViewHolder = (PodcastTopChartViewHolder) holder;
            podcastViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            CustomLineSpaceTextView titleView = podcastViewHolder.titleView;
            ImageView iv = podcastViewHolder.imageView;
            TextView publisherView = podcastViewHolder.publisherView;
            View container = podcastViewHolder.container;
            // optInt gives 0 when order is missing, which would show the first badge; loadConfig
            // writes order whenever podcastTopChart is true and parsing reaches that step, which
            // is also the condition for choosing this holder type.
            int order = data.optInt("order");
            ImageView rankImage = podcastViewHolder.rankImage;
            rankImage.setVisibility(View.VISIBLE);

            // Orders 0 through 9 map to badges rank1 through rank10. The eleventh item, order 10,
            // gets INVISIBLE, which hides the badge but keeps its space in the layout.
            switch (order) {
                case 0:
                    rankImage.setImageResource(R.drawable.ic_rank1);
                    break;
                case 1:
                    rankImage.setImageResource(R.drawable.ic_rank2);
                    break;
                case 2:
                    rankImage.setImageResource(R.drawable.ic_rank3);
                    break;
                case 3:
                    rankImage.setImageResource(R.drawable.ic_rank4);
                    break;
                case 4:
                    rankImage.setImageResource(R.drawable.ic_rank5);
                    break;
                case 5:
                    rankImage.setImageResource(R.drawable.ic_rank6);
                    break;
                case 6:
                    rankImage.setImageResource(R.drawable.ic_rank7);
                    break;
                case 7:
                    rankImage.setImageResource(R.drawable.ic_rank8);
                    break;
                case 8:
                    rankImage.setImageResource(R.drawable.ic_rank9);
                    break;
                case 9:
                    rankImage.setImageResource(R.drawable.ic_rank10);
                    break;
                default:
                    rankImage.setVisibility(View.INVISIBLE);
                    break;
            }

            View background = podcastViewHolder.backgroundView;
            if (ThemeManager.isDarkTheme()) {
                background.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                background.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }
            TextView followLabel = podcastViewHolder.followLabel;

            titleView.setTypeface(null, Typeface.BOLD);
            try {
                if (!data.isNull("title")) {
                    titleView.setCustomText(data.getString("title"));
                }
                if (!data.isNull("image_original_url")) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232312)
                            .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                    Glide.with(context)
                            .load(data.optString("image_original_url"))
                            .apply(requestOptions)
                            .into(iv);
                } else if (!data.isNull("image_url")) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.gray)
                            .error(2131232312)
                            .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                    Glide.with(context)
                            .load(data.optString("image_url"))
                            .apply(requestOptions)
                            .into(iv);
                }
                if (!data.isNull("publisher")) {
                    publisherView.setText(data.optString("publisher"));
                } else {
                    publisherView.setVisibility(View.GONE);
                }
                // Same follow rules as the podcast card: an mbId is needed, myPodcast items hide
                // the label, and only a MainPage context sets it up.
                if (!data.isNull("mbId")) {
                    String mbId = data.optString("mbId");
                    String thumbnail = data.optString("image_url", "");
                    String publisher = data.optString("publisher", "");
                    String publisherId = data.optString("id", "");
                    String title = data.optString("title", "");
                    String from = data.optString("from", "carousel");
                    String membershipUrl = data.optString("membershipUrl", "");
                    boolean isMyPodcast = from.equals("myPodcast");
                    if (!isMyPodcast) {
                        if (context instanceof MainPage) {
                            followLabel.setVisibility(View.VISIBLE);
                            MixerBoxUtils.setupFollowButtonState(context, followLabel, mbId, publisherId, publisher, thumbnail, title, from, membershipUrl);
                        }
                    } else {
                        followLabel.setVisibility(View.GONE);
                    }
                }
                int dpValue = MixerBoxUtils.dpToPx(context, 10);
                rootLayout.setPadding(0, 0, 0, dpValue);
                JSONArray tags = data.optJSONArray("tags");
                // Same tag and minimum height rules as the podcast card.
                if (!showPodcastWithTags) {
                    publisherView.setVisibility(View.GONE);
                    container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 45));
                } else {
                    if (tags.length() > 0) {
                        publisherView.setText(tags.getJSONObject(0).optString("localized"));
                    } else {
                        publisherView.setText("");
                    }
                    publisherView.setTextColor(context.getResources().getColor(R.color.gray));
                    publisherView.setVisibility(View.VISIBLE);
                    container.setMinimumHeight(MixerBoxUtils.dpToPx(context, 70));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is given the top chart type rather than the podcast type.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PODCAST_TOPCHART.ordinal(),
                    rootLayout));

        } else if (holder instanceof CarouselGenreViewHolder) {
            // Genre card: title, an icon chosen by getGenreIcon from the genre text (music icon
            // when the key is missing), and thumbnailHQ through loadUrlOrPlaceholder, which
            // receives an empty url when the key is missing.
            CarouselGenreViewHolder genreViewHolder = (CarouselGenreViewHolder) holder;
            View rootLayout = genreViewHolder.rootLayout;
            genreViewHolder.titleView.setTextColor(ThemeManager.getTextColor(context));
            TextView titleView = genreViewHolder.titleView;
            ImageView iv = genreViewHolder.imageView;
            try {
                titleView.setText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            int iconRes = R.drawable.ic_genre_music;
            try {
                iconRes = getGenreIcon(data.getString("genre"));
            } catch (Exception ignored) {
            }
            ImageLoader2.loadIconResource(context, iconRes, genreViewHolder.iconView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            try {
                ImageLoader2.loadUrlOrPlaceholder(context, data.getString("thumbnailHQ"), iv, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadUrlOrPlaceholder(context, "", iv, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_GENRE.ordinal(),
                    iv));
        } else if (holder instanceof CardViewHolder) {
            // Radio card bound from title and thumbnailHQ, with a fixed icon resource loaded into
            // the mask view.
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            View rootLayout = cardViewHolder.root;
            cardViewHolder.titleView.setTextColor(ThemeManager.getTextColor(context));
            TextView titleView = cardViewHolder.titleView;
            ImageView iv = cardViewHolder.imageView;
            try {
                titleView.setText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            ImageLoader2.loadIconResource(context, 2131231881, cardViewHolder.maskView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            try {
                ImageLoader2.loadUrlOrPlaceholder(context, data.getString("thumbnailHQ"), iv, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadUrlOrPlaceholder(context, "", iv, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            }
            // The radio card is the one branch whose listener gets a null view argument.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_RADIO.ordinal(),
                    null));

        } else if (holder instanceof MusicViewHolder) {
            // Music row. The title comes from tt, else name, and the duration from tm, else time;
            // the thumbnail url is built around the value of f, else ytId, and the caught
            // exception path loads an empty url instead.
            MusicViewHolder cardViewHolder = (MusicViewHolder) holder;
            View rootLayout = cardViewHolder.rootLayout;
            cardViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            TextView titleView = cardViewHolder.titleView;
            ImageView iv = cardViewHolder.imageView;
            TextView tv = cardViewHolder.timeView;
            TextView btn = cardViewHolder.playButton;
            // the first play button bound is kept as the adapter's highlighted view
            if (this.titleView == null) {
                this.titleView = btn;
            }
            cardViewHolder.menuButton.setVisibility(View.VISIBLE);
            View mv = rootLayout.findViewById(R.id.iv_container);

            String title = "", time = "";
            try {
                if (!data.isNull("tt")) {
                    title = data.getString("tt");
                } else if (!data.isNull("name")) {
                    title = data.getString("name");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            titleView.setText(title);
            try {
                if (!data.isNull("tm")) {
                    time = data.getString("tm");
                } else if (!data.isNull("time")) {
                    time = data.getString("time");
                }
                // formatDuration runs on whichever duration value was found; only a JSONException
                // from getString hides the time view.
                tv.setText(MixerBoxUtils.formatDuration(time));
            } catch (JSONException e) {
                tv.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                ImageLoader2.loadUrl(context, "http://i.ytimg.com/vi/" + (!data.isNull("f") ? data.getString("f") : (!data.isNull("ytId") ? data.getString("ytId") : "")) + "/mqdefault.jpg",
                        iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadUrl(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }
            // The play button's click listener gets a fixed first argument of 7, this adapter and
            // the item.
            btn.setOnClickListener(new PostCommentClickListener(7, this, data));
            // The row reports the music type with the image container as its view.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal(),
                    mv));

        } else if (holder instanceof LocalMusicViewHolder) {
            // Local music row: title and duration use the same key fallbacks as the music row, and
            // the icon view is made visible on every bind.
            LocalMusicViewHolder cardViewHolder = (LocalMusicViewHolder) holder;
            View rootLayout = cardViewHolder.rootLayout;
            cardViewHolder.titleView.setTextColor(ThemeManager.getTextColor(context));
            TextView titleView = cardViewHolder.titleView;
            TextView tv = cardViewHolder.timeView;
            ImageView btn = cardViewHolder.iconView;
            btn.setVisibility(View.VISIBLE);
            View mv = rootLayout.findViewById(R.id.iv_container);

            String title = "", time = "";
            try {
                if (!data.isNull("tt")) {
                    title = data.getString("tt");
                } else if (!data.isNull("name")) {
                    title = data.getString("name");
                }
            } catch (Exception ignored) {
            }
            titleView.setText(title);
            try {
                if (!data.isNull("tm")) {
                    time = data.getString("tm");
                } else if (!data.isNull("time")) {
                    time = data.getString("time");
                }
                tv.setText(MixerBoxUtils.formatDuration(time));
            } catch (JSONException e) {
                tv.setVisibility(View.GONE);
                e.printStackTrace();
            }
            String uri = "";
            ImageLoader2.loadLocalImage(context, uri, cardViewHolder.imageView, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal(), false);
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_LOCAL_MUSIC.ordinal(),
                    mv));


        } else if (holder instanceof ListItemViewHolder) {
            // Radio station row: title, a subtitle from subText that is hidden when empty, and an
            // image from the thumbnail key, with the mask shown on every bind.
            ListItemViewHolder cardViewHolder = (ListItemViewHolder) holder;
            View rootLayout = cardViewHolder.rootLayout;
            cardViewHolder.titleView.setTextColor(ThemeManager.getTextColor(context));
            TextView titleView = cardViewHolder.titleView;
            ImageView iv = cardViewHolder.imageView;
            View mv = cardViewHolder.maskView;
            mv.setVisibility(View.VISIBLE);
            View mv2 = rootLayout.findViewById(R.id.iv_container);
            String title = "";

            try {
                if (!data.isNull("title")) {
                    title = data.getString("title");
                }
            } catch (Exception ignored) {
            }
            titleView.setText(title);
            // Replaces the text color set a few lines above, so the theme subtitle color is the
            // one that shows.
            titleView.setTextColor(ThemeManager.getSubtitleColor(context));


            String rightImg = "", thumb = "";
            try {
                if (!data.isNull("subText")) {
                    rightImg = data.getString("subText");
                }
            } catch (Exception ignored) {
            }
            TextView rightView = cardViewHolder.subtitleView;
            rightView.setText(rightImg);
            if (rightImg.equals(""))
                rightView.setVisibility(View.GONE);
            else
                rightView.setVisibility(View.VISIBLE);

            try {
                if (!data.isNull("thumbnail")) {
                    thumb = data.getString("thumbnail");
                }
                ImageLoader2.loadUrl(context, thumb, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadUrl(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }
            // Radio station rows report the music type, with the image container as the view.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal(),
                    mv2));

        } else if (holder instanceof WinnerViewHolder) {
            // Leaderboard winner card. The touch listener is attached only when ownerName reads
            // without error and a name or owner is present; otherwise it is removed, so a recycled
            // holder stops reacting to touches.
            WinnerViewHolder cardViewHolder = (WinnerViewHolder) holder;
            View rootLayout = cardViewHolder.root;
            ImageView profileImage = cardViewHolder.winnerIcon;
            ImageView userMedal = cardViewHolder.medalIcon;
            TextView rankingText = cardViewHolder.rankingText;
            View continueMask = rootLayout.findViewById(R.id.continue_play_mask);
            if (continueMask != null) {
                continueMask.setVisibility(View.GONE);
            }
            cardViewHolder.winnerTitle.setTextColor(ThemeManager.getTitleColor(context));
            TextView titleView = cardViewHolder.winnerTitle;
            // Starts from whether ownerName could be read and can only be turned off by the
            // subtitle step. Example: ownerName present with name and owner both null gives false
            // and no listener.
            boolean listener;
            try {
                titleView.setText(data.getString("ownerName"));
                listener = true;
            } catch (Exception ignored) {
                titleView.setText("");
                listener = false;
            }

            cardViewHolder.winnerSubtitle.setTextColor(ThemeManager.getSubtitleColor(context));
            TextView subView = cardViewHolder.winnerSubtitle;
            String playlist = "";
            try {
                if (!data.isNull("name")) {
                    playlist = data.getString("name");
                    subView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subView, playlist);
                } else if (!data.isNull("owner")) {
                    playlist = data.getString("owner");
                    subView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subView, playlist);
                } else {
                    listener = false;
                    subView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                subView.setVisibility(View.GONE);
            }

            // An empty value and the literal text "null" both fall back to the default profile
            // drawable; either way the image size is half the winner icon dimension.
            String profileThumb = data.optString("ownerThumbnail");
            int size = (int) context.getResources().getDimension(R.dimen.leaderboard_winner_iv_size) / 2;
            if (!profileThumb.equals("") && !profileThumb.equals("null")) {
                ImageLoader2.loadCircleImage(context, profileThumb, profileImage, size, (context.getResources()).getColor(R.color.white), 1, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            } else {
                ImageLoader2.loadDrawable(context, 2131231958, profileImage, size, (context.getResources()).getColor(R.color.white), 1, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            }
            int ranking;

            ImageView awardImage = cardViewHolder.awardIcon;
            ImageView trophyImage = cardViewHolder.trophyIcon;
            // ranking is zero-based: 0, 1 and 2 show trophy drawables, and anything higher hides
            // the trophy and shows the medal with ranking + 1, so ranking 3 displays "4". The
            // award icon is hidden for every parsed ranking, and a missing ranking is caught and
            // leaves these views unchanged.
            try {
                ranking = (int) data.getInt("ranking");
                userMedal.setVisibility(View.GONE);
                rankingText.setVisibility(View.GONE);
                if (ranking == 0) {
                    awardImage.setVisibility(View.GONE);
                    trophyImage.setVisibility(View.VISIBLE);
                    trophyImage.setImageDrawable((context.getResources()).getDrawable(2131231951));
                } else {
                    awardImage.setVisibility(View.GONE);
                    if (ranking == 1) {
                        trophyImage.setVisibility(View.VISIBLE);
                        trophyImage.setImageDrawable((context.getResources()).getDrawable(2131231952));
                    } else if (ranking == 2) {
                        trophyImage.setVisibility(View.VISIBLE);
                        trophyImage.setImageDrawable((context.getResources()).getDrawable(2131231953));
                    } else {
                        trophyImage.setVisibility(View.GONE);
                        userMedal.setVisibility(View.VISIBLE);
                        rankingText.setVisibility(View.VISIBLE);
                        rankingText.setText(String.valueOf(ranking + 1));
                    }
                }
            } catch (Exception ignored) {
            }
            if (listener) {
                rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                        getItemAt(realPosition),
                        new JSONObject(),
                        ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal(),
                        profileImage));
            } else {
                rootLayout.setOnTouchListener(null);
            }
        } else if (holder instanceof CarouselExternalLinkViewHolder) {
            // External link card with a fixed height set in onCreateViewHolder; the subtitle comes
            // from subText, else owner, when not JSON null, and the listener gets the image
            // container as its view.
            CarouselExternalLinkViewHolder externalLinkViewHolder = (CarouselExternalLinkViewHolder) holder;
            View rootLayout = externalLinkViewHolder.rootView;
            TextView subTitleView = externalLinkViewHolder.subtitleView;
            ImageView iv = externalLinkViewHolder.imageView;
            View continueMask = rootLayout.findViewById(R.id.continue_play_mask);
            View maskView = rootLayout.findViewById(R.id.iv_container);
            if (continueMask != null) {
                continueMask.setVisibility(View.GONE);
            }
            externalLinkViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            TextView titleView = externalLinkViewHolder.titleView;
            try {
                titleView.setText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            try {
                if (!data.isNull("subText")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("subText"));
                } else if (!data.isNull("owner")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("owner"));
                } else {
                    subTitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subTitleView.setVisibility(View.GONE);
            }
            try {
                ImageLoader2.loadUrl(context, data.getString("thumbnailHQ"), iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadUrl(context, "", iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_EXTERNAL_LINK.ordinal(),
                    maskView));
        } else if (holder instanceof WebChannelViewHolder) {
            // Web channel card. portraitStyle picks the image container height from one of two
            // dimensions, then mainTitle, thumbnailHQ or thumbnail, subTitle and subscript fill
            // the texts and image.
            View rootLayout = holder.itemView;
            WebChannelViewHolder webChannelViewHolder = (WebChannelViewHolder) holder;
            ImageView thumbnail = webChannelViewHolder.image;
            TextView subTitle0 = webChannelViewHolder.titleText;
            subTitle0.setTextColor(ThemeManager.getTitleColor(context));
            TextView subTitle1 = webChannelViewHolder.subtitleText;
            TextView subTitle2 = webChannelViewHolder.subscriptText;
            if (portraitStyle) {
                View imgContainer = webChannelViewHolder.imageContainer;
                ViewGroup.LayoutParams params = imgContainer.getLayoutParams();
                params.height = (int) context.getResources().getDimension(R.dimen.carousel_web_channel_portrait_height);
                imgContainer.setLayoutParams(params);
            } else {
                View imgContainer = webChannelViewHolder.imageContainer;
                ViewGroup.LayoutParams params = imgContainer.getLayoutParams();
                params.height = (int) context.getResources().getDimension(R.dimen.carousel_web_channel_height);
                imgContainer.setLayoutParams(params);
            }

            try {
                // A missing mainTitle leaves whatever text the view already had.
                if (!data.isNull("mainTitle")) {
                    String text = data.getString("mainTitle");
                    subTitle0.setText(text);
                }
                // thumbnailHQ wins over thumbnail; with neither key no image load starts.
                if (!data.isNull("thumbnailHQ")) {
                    String t = data.optString("thumbnailHQ");
                    ImageLoader2.loadUrl(context, t, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                } else if (!data.isNull("thumbnail")) {
                    String t = data.optString("thumbnail");
                    ImageLoader2.loadUrl(context, t, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }
                // The subtitle shows only when the key is present and its text is non-empty.
                if (!data.isNull("subTitle")) {
                    String t = data.optString("subTitle");
                    if (!TextUtils.isEmpty(t)) {
                        subTitle1.setVisibility(View.VISIBLE);
                        subTitle1.setText(t);
                    } else {
                        subTitle1.setVisibility(View.GONE);
                    }
                } else subTitle1.setVisibility(View.GONE);

                // The subscript is hidden only when the key is missing or null. An empty subscript
                // still shows the view.
                if (!data.isNull("subscript")) {
                    subTitle2.setVisibility(View.VISIBLE);
                    subTitle2.setText(data.optString("subscript"));
                } else {
                    subTitle2.setVisibility(View.GONE);
                }
                // Bottom padding is applied only if nothing above threw a JSONException.
                rootLayout.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal(),
                    rootLayout));

        } else if (holder instanceof CarouselVideoViewHolder) {
            // Video card. Every field lives in the nested appearance object; without it
            // getJSONObject throws, the JSONException is caught, and none of the text, image,
            // subscript or padding updates run.
            View rootLayout = holder.itemView;
            CarouselVideoViewHolder videoViewHolder = (CarouselVideoViewHolder) holder;
            ImageView thumbnail = videoViewHolder.thumbnail;
            TextView subScript = videoViewHolder.subscript;
            videoViewHolder.title.setTextColor(ThemeManager.getTitleColor(context));
            TextView subTitle0 = videoViewHolder.title;
            TextView subTitle1 = videoViewHolder.subtitle;

            try {
                JSONObject appearance = data.getJSONObject("appearance");
                if (!appearance.isNull("mainTitle")) {
                    String text = appearance.getString("mainTitle");
                    subTitle0.setText(text);
                }
                if (!appearance.isNull("thumbnail")) {
                    String t = appearance.optString("thumbnail");
                    ImageLoader2.loadUrl(context, t, thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                }

                if (!appearance.isNull("subTitle")) {
                    String t = appearance.optString("subTitle");
                    if (!TextUtils.isEmpty(t)) {
                        subTitle1.setVisibility(View.VISIBLE);
                        subTitle1.setText(t);
                    } else {
                        subTitle1.setVisibility(View.GONE);
                    }
                } else subTitle1.setVisibility(View.GONE);

                // Unlike the web channel card, this toggles the subscript's container rather than
                // the text view itself.
                if (!appearance.isNull("subscript")) {
                    View container = videoViewHolder.subscriptContainer;
                    subScript.setText(appearance.optString("subscript"));
                    container.setVisibility(View.VISIBLE);
                } else {
                    View container = videoViewHolder.subscriptContainer;
                    container.setVisibility(View.GONE);
                }

                rootLayout.setPadding(0, 0, 0, MixerBoxUtils.dpToPx(context, 10));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Video cards pass the web channel type to the touch listener, the same type as the
            // branch above.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal(),
                    rootLayout));

        } else if (holder instanceof CarouselEpisodeViewHolder) {
            // Episode card for multi-row carousels: bold title, subtitle from podcast_title else
            // publisher, image_url with a fallback drawable, and the playlist type for the
            // listener.
            CarouselEpisodeViewHolder episodeViewHolder = (CarouselEpisodeViewHolder) holder;
            View rootLayout = episodeViewHolder.root;
            episodeViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            TextView titleView = episodeViewHolder.titleView;
            titleView.setTypeface(null, Typeface.BOLD);
            TextView subTitleView = episodeViewHolder.subtitleView;
            ImageView iv = episodeViewHolder.imageView;
            try {
                titleView.setText(data.getString("title"));
            } catch (Exception e) {
                titleView.setText("");
            }
            try {
                if (!data.isNull("podcast_title")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("podcast_title"));
                } else if (!data.isNull("publisher")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("publisher"));
                } else {
                    subTitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subTitleView.setVisibility(View.GONE);
            }
            try {
                ImageLoader2.loadUrl(context, data.getString("image_url"), iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadDrawable(context, 2131232312, iv, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }

            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal(),
                    iv));

        } else if (holder instanceof EpisodeSingleRowViewHolder) {
            // Single-row episode card, styled like the podcast cards with a theme-dependent
            // background and Glide loading with rounded top corners.
            EpisodeSingleRowViewHolder episodeViewHolder = (EpisodeSingleRowViewHolder) holder;
            View rootLayout = episodeViewHolder.rootView;
            ImageView iv = episodeViewHolder.imageView;
            TextView subTitleView = episodeViewHolder.subtitleView;

            View background = episodeViewHolder.backgroundView;
            if (ThemeManager.isDarkTheme()) {
                background.setBackgroundResource(R.drawable.bg_black_alpha_30_bottom_rounded_8dp);
            } else {
                background.setBackgroundResource(R.drawable.bg_gray_alpha_30_bottom_rounded_8dp);
            }


            episodeViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            CustomLineSpaceTextView titleView = episodeViewHolder.titleView;
            titleView.setTypeface(null, Typeface.BOLD);

            try {
                titleView.setCustomText(data.getString("title"));
            } catch (Exception e) {
                titleView.setCustomText("");
            }
            try {
                if (!data.isNull("podcast_title")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("podcast_title"));
                } else if (!data.isNull("publisher")) {
                    subTitleView.setVisibility(View.VISIBLE);
                    MixerBoxUtils.setNarrowSpacedUpperText(subTitleView, data.getString("publisher"));
                } else {
                    subTitleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                subTitleView.setVisibility(View.GONE);
            }
            try {
                // a missing image url falls through to the placeholder
                data.getString("image_url");

                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .error(2131232312)
                        .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                Glide.with(context)
                        .load(data.optString("image_url"))
                        .apply(requestOptions)
                        .into(iv);

            } catch (Exception e) {
                // With no image_url, Glide loads the fallback drawable resource directly, using
                // the same crop, placeholder and corner options.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray)
                        .error(2131232312)
                        .transform(new CenterCrop(), new GranularRoundedCorners(MixerBoxUtils.dpToPx(context, 8), MixerBoxUtils.dpToPx(context, 8), 0, 0));
                Glide.with(context)
                        .load(2131232312)
                        .apply(requestOptions)
                        .into(iv);
            }

            rootLayout.setOnTouchListener(new CarouselItemTouchListener2(this, context,
                    getItemAt(realPosition),
                    new JSONObject(),
                    ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal(),
                    iv));
        } else if (holder instanceof PlanViewHolder) {
            // Plan card. The podcast, plan and price sub-objects each default to an empty object,
            // so their ids come from optString without throwing when a sub-object is missing.
            PlanViewHolder planViewHolder = (PlanViewHolder) holder;
            View rootLayout = planViewHolder.rootView;
            ImageView iv = planViewHolder.imageView;
            TextView subTitleView = planViewHolder.subtitleView;

            JSONObject podcastData = data.optJSONObject("podcast") != null ? data.optJSONObject("podcast") : new JSONObject();
            podcastData.optString("membershipUrl");
            String podcastId = podcastData.optString("id");
            podcastData.optString("title");
            JSONObject planData = data.optJSONObject("plan") != null ? data.optJSONObject("plan") : new JSONObject();
            String planId = planData.optString("id");
            JSONObject priceData = data.optJSONObject("price") != null ? data.optJSONObject("price") : new JSONObject();
            String priceId = priceData.optString("id");

            planViewHolder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
            CustomLineSpaceTextView titleView = planViewHolder.titleView;
            titleView.setTypeface(null, Typeface.BOLD);

            try {
                titleView.setCustomText(data.getString("title"));
            } catch (Exception e) {
                titleView.setCustomText("");
            }
            try {
                // A missing title or subtitle gives blank text rather than hiding the view.
                String subtitle = data.getString("subtitle");
                subTitleView.setText(subtitle);
            } catch (Exception e) {
                subTitleView.setText("");
            }
            try {
                String imageUrl = data.getString("imageUrl");
                ImageLoader2.loadUrl(context, imageUrl, iv, 12, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            } catch (Exception e) {
                ImageLoader2.loadDrawable(context, 2131232312, iv, 12, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
            }
            String scheme = data.optString("scheme");
            // Plans use CarouselItemTouchListener instead of CarouselItemTouchListener2, passing
            // the image, the item's scheme and the podcast, plan and price ids instead of the item
            // object.
            rootLayout.setOnTouchListener(new CarouselItemTouchListener(this, iv, scheme, podcastId, planId, priceId));
        }

    }

    /**
     * Inflates and sizes the layout for a view type, and replaces gestureDetector and
     * clickAnimation on each call. Many card widths are MixerBoxUtils.screenMinSize minus 14dp and
     * three 7dp gaps, divided by 3.2. With screenMinSize 1080 and dpToPx giving 42 for 14 and 21
     * for 7, that is (1080 - 42 - 63) / 3.2 = 304.6875, truncated to 304 pixels.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        gestureDetector = new GestureDetector(context, new MultiModeGestureListener(this));
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_carousel_click);
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Continue cards use the 3.2-per-screen width and make the image container a square of
        // that width.
        if (viewType == ContainerViewType.CONTAINER_VIEW_CONTINUE_PLAYLIST.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_continue_playlist, parent, false);
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
            RelativeLayout iv = view.findViewById(R.id.iv_container);
            LinearLayout.LayoutParams iv_params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            iv_params.width = width;
            iv_params.height = width;
            iv.setLayoutParams(iv_params);
            return new MediaItemViewHolder(view);

        } else if (viewType == ContainerViewType.CONTAINER_VIEW_GRID_PLAYLIST.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_playlist_grid, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Grid cards take most of the width: (1080 - 84) / 1.3 = 766.15, truncated to 766
            // pixels with the numbers above.
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) * 2) / 1.3);
            params.width = width;
            view.setLayoutParams(params);
            return new CarouselGridPlaylistViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_PLAYLIST.ordinal() ||
                viewType == ContainerViewType.CONTAINER_VIEW_VECTOR.ordinal()) {
            // Playlist and vector items share this layout; big carousels take a fixed height from
            // a dimension read through the adapter's own context, while regular ones use the
            // 3.2-per-screen width with a square image container.
            if (bigCarousel) {
                view = inflater.inflate(R.layout.listitem_container_playlist_big, parent, false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) this.context.getResources().getDimension(2131165313);
                view.setLayoutParams(params);
            } else {
                view = inflater.inflate(R.layout.listitem_container_playlist, parent, false);
                int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);
                RelativeLayout iv = view.findViewById(R.id.iv_container);
                LinearLayout.LayoutParams iv_params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                iv_params.width = width;
                iv_params.height = width;
                iv.setLayoutParams(iv_params);
            }
            return new CarouselPlaylistViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_DJ.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_dj, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2);
            params.width = width;
            view.setLayoutParams(params);
            return new CarouselDjViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_GENRE.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_genre, parent, false);
            return new CarouselGenreViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_RADIO.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_radio, parent, false);
            return new CardViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal()) {
            // Margin rows get their own holder, which onBindViewHolder has no branch for, so they
            // show the layout as inflated.
            view = inflater.inflate(R.layout.listitem_container_margin, parent, false);
            return new CarouselMarginViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_MUSIC.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_music, parent, false);
            return new MusicViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_LOCAL_MUSIC.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_local_music, parent, false);
            return new LocalMusicViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_RADIO_STATION.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_radio_station, parent, false);
            return new ListItemViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_WINNER.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_leaderboard_winner, parent, false);
            return new WinnerViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_EXTERNAL_LINK.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_external_link, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // External link cards get a fixed height from a dimension resource; their width comes
            // from the layout.
            params.height = (int) context.getResources().getDimension(2131165361);
            view.setLayoutParams(params);
            return new CarouselExternalLinkViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_PODCAST.ordinal()) {
            view = inflater.inflate(R.layout.listitem_carousel_podcast, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2);
            params.width = width;
            view.setLayoutParams(params);
            return new CarouselPodcastViewHolder(view);

        } else if (viewType == ContainerViewType.CONTAINER_VIEW_PODCAST_TOPCHART.ordinal()) {
            view = inflater.inflate(R.layout.listitem_carousel_podcast_top_chart, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Top chart cards are a quarter wider than regular podcast cards: 304.6875 × 1.25 =
            // 380.86, truncated to 380 pixels with the numbers above.
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2 * 1.25);
            params.width = width;
            view.setLayoutParams(params);
            return new PodcastTopChartViewHolder(view);

        } else if (viewType == ContainerViewType.CONTAINER_VIEW_WEB_CHANNEL.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_web_channel, parent, false);
            return new WebChannelViewHolder(view);

        } else if (viewType == ContainerViewType.CONTAINER_VIEW_VIDEO.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_video, parent, false);
            return new CarouselVideoViewHolder(view);

        } else if (viewType == ContainerViewType.CONTAINER_VIEW_EPISODE.ordinal()) {
            // Episodes in a big carousel reuse the big playlist layout and its resource height.
            // CarouselEpisodeViewHolder is built on either layout.
            if (bigCarousel) {
                view = inflater.inflate(R.layout.listitem_container_playlist_big, parent, false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) this.context.getResources().getDimension(2131165313);
                view.setLayoutParams(params);
            } else {
                view = inflater.inflate(R.layout.listitem_recycleview_episode, parent, false);
            }
            return new CarouselEpisodeViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_EPISODE_SINGLE_ROW.ordinal()) {
            // Single-row episodes use the 3.2-per-screen width and set the image's existing layout
            // params to a square of that width.
            view = inflater.inflate(R.layout.listitem_recyclerview_episode_single_row, parent, false);
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 3) / 3.2);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
            ImageView iv = view.findViewById(R.id.iv);
            iv.getLayoutParams().width = width;
            iv.getLayoutParams().height = width;
            return new EpisodeSingleRowViewHolder(view);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_PLAN.ordinal()) {
            view = inflater.inflate(R.layout.listitem_container_plan, parent, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Plans fit about 2.2 per screen: (1080 - 42 - 42) / 2.2 = 452.7, truncated to 452
            // pixels with the numbers above.
            int width = (int) ((MixerBoxUtils.screenMinSize - MixerBoxUtils.dpToPx(context, 14) - MixerBoxUtils.dpToPx(context, 7) * 2) / 2.2);
            params.width = width;
            view.setLayoutParams(params);
            return new PlanViewHolder(view);
        } else {
            // The undefined type and any ordinal without a branch above get the empty layout and
            // holder.
            view = inflater.inflate(R.layout.listitem_empty, parent, false);
            return new EmptyViewHolder(view);

        }
    }

}
