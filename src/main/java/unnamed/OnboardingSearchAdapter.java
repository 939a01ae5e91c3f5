/*
 * Feeds a RecyclerView with onboarding search results, showing videos, playlists or artists
 * according to mode 0, 1 or 2. getItemCount, getItemViewType and onCreateViewHolder all read mode,
 * so the view has to be refreshed after mode or a list changes. Thumbnail sizes are computed once
 * in the constructor from the screen width. Each video or playlist row stores its list index as
 * its tag. onClick reads the index back, sends a trace event, saves onboarding flags and starts
 * the login activity with the item's data in the activity's extras.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnboardingSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    //region Member Variables

    public int mode = 0;
    //endregion

    //region View and Other Object Declarations

    public final android.view.LayoutInflater inflater;
    public final android.graphics.Typeface typeface;
    public final android.content.Context context;
    /**
     * These pixel sizes are fixed at construction time and are not recomputed if the screen width
     * changes later.
     */
    public final int videoThumbWidth;
    public final int videoThumbHeight;
    public final int playlistThumbSize;
    public final int artistThumbSize;
    //endregion

    //region List Declarations

    public java.util.ArrayList videoItems;
    public java.util.ArrayList playlistItems;
    /**
     * artistItems is final, while the video and playlist lists can be replaced; all three start
     * empty.
     */
    public final java.util.ArrayList artistItems;
    //endregion

    //region Constructor

    public OnboardingSearchAdapter(android.content.Context context) {
        this.context = context;
        videoItems = new java.util.ArrayList();
        playlistItems = new java.util.ArrayList();
        artistItems = new java.util.ArrayList();

        inflater = android.view.LayoutInflater.from(context);
        typeface = android.graphics.Typeface.createFromAsset(
                context.getAssets(),
                "fonts/Raleway-Regular.ttf"
        );

        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        android.view.WindowManager windowManager =
                (android.view.WindowManager) context.getApplicationContext()
                        .getSystemService(
                                android.content.Context.WINDOW_SERVICE
                        );
        // Sizing uses the full width of the default display, not the RecyclerView's own width.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;

        // Fits two video thumbnails per row after 40dp of spacing. For example, at a width of 1080
        // with dpToPx(40) returning 120, the result is (1080 - 120) / 2 = 480 wide, and 9 * 480 /
        // 16 = 270 tall for a 16:9 frame.
        videoThumbWidth = (width - MixerBoxUtils.dpToPx(context, 40)) / 2;
        videoThumbHeight = 9 * videoThumbWidth / 16;
        // Fits three playlist thumbnails per row after 60dp of spacing. On the same screen with
        // dpToPx(60) at 180, the result is (1080 - 180) / 3 = 300.
        playlistThumbSize = (width - MixerBoxUtils.dpToPx(context, 60)) / 3;
        // Computed in dp rather than pixels: the width is converted to dp, 60 is subtracted and
        // the result is divided by 6. At 1080 px and density 3 that is 360 dp, giving (360 - 60) /
        // 6 = 50. onBindViewHolder passes this value to the loader for playlist images.
        artistThumbSize =
                ((int) (width / context.getResources().getDisplayMetrics().density) - 60) / 6;
    }
    //endregion

    //region Callback Methods

    @Override
    public int getItemCount() {
        // Any mode outside 0 to 2 shows an empty list.
        if (mode == 0) return videoItems.size();
        if (mode == 1) return playlistItems.size();
        if (mode == 2) return artistItems.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every mode other than 0 and 1 reports the artist type. For modes outside 0 to 2,
        // getItemCount is 0, so no row is ever requested.
        if (this.mode == 1) return OnboardingResultType.PLAYLIST_TYPE.ordinal();
        if (this.mode == 0) return OnboardingResultType.VIDEO_TYPE.ordinal();
        return OnboardingResultType.ARTIST_TYPE.ordinal();
    }

    @Override
    public void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int listIndex) {

        // The branch is picked by holder class, which onCreateViewHolder chose from the view type.
        if (viewHolder instanceof OnboardingVideoViewHolder) {
            //VideoItems
            OnboardingVideoViewHolder holder = (OnboardingVideoViewHolder) viewHolder;
            lanmevia.mb32.classes.SongItem item =
                    (lanmevia.mb32.classes.SongItem) videoItems.get(listIndex);
            // The video name goes into the subtitle and the formatted duration into the title.
            holder.subtitleText.setText(item.getNameOrEmpty());
            holder.titleText.setVisibility(android.view.View.VISIBLE);
            holder.titleText.setText(MixerBoxUtils.formatDuration(item.time));
            // onClick reads this index back from the clicked view's tag.
            holder.rootView.setTag(listIndex);

            String path = item.thumbnail;

            // Only an empty string triggers the fallback, so thumbnail must be non-null when this
            // runs.
            if (path.equals("")) {
                // The fallback thumbnail URL is built from the item's ytId.
                path = "http://i.ytimg.com/vi/" + item.ytId + "/mqdefault.jpg";
            }

            ImageLoader2.loadImage(
                    context,
                    path,
                    holder.thumbnail,
                    ImageType.IMAGE_TYPE_OTHERS.ordinal(),
                    true
            );
            // Returns early so the playlist and artist checks below are skipped.
            return;
        }

        if (viewHolder instanceof ThumbnailViewHolder) {
            ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
            lanmevia.mb32.classes.PlaylistItem item =
                    (lanmevia.mb32.classes.PlaylistItem) playlistItems.get(listIndex);
            holder.titleText.setText(item.ownerName);
            // The tag goes on itemView, which is the view given the click listener in
            // onCreateViewHolder.
            holder.itemView.setTag(listIndex);

            String url = item.ownerThumbnail;
            // Uses the owner thumbnail when present; a null or empty value falls back to the
            // playlist cover.
            if ((url == null) || (url.length() == 0)) {
                url = item.cover;
            }

            // The image is drawn as a circle at artistThumbSize over a transparent background.
            ImageLoader2.loadImage(
                    context,
                    url,
                    holder.thumbnail,
                    artistThumbSize,
                    context.getResources().getColor(R.color.transparent),
                    0,
                    ImageType.IMAGE_TYPE_CIRCLE.ordinal()
            );
        }

        if (viewHolder instanceof OnboardingArtistViewHolder) {
            Object artistItem = artistItems.get(listIndex);
            TextView title = ((OnboardingArtistViewHolder) viewHolder).title;
            throw null;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        // The tag is the Integer set in onBindViewHolder; a view without one would make this
        // unboxing throw.
        int listIndex = (Integer) view.getTag();

        // Clicks are resolved against the current mode. Mode 2 has no branch here, and artist rows
        // get no click listener.
        if (mode == 0) {
            //SearchVideoItems
            final lanmevia.mb32.classes.SongItem item =
                    (lanmevia.mb32.classes.SongItem) videoItems.get(listIndex);
            // The click is acted on only when the adapter's context is a SearchOnboardingActivity;
            // otherwise it is ignored.
            if (context instanceof lanmevia.mb32.onboarding.SearchOnboardingActivity) {
                SearchOnboardingActivity activity = (SearchOnboardingActivity) context;
                JSONObject object = new JSONObject();
                // If building or sending the trace fails, the error is printed and navigation
                // continues.
                try {
                    object.put("songId", item.songId);
                    object.put("songName", item.getNameOrEmpty());
                    MixerBoxUtils.sendTraceEvent(activity, "clickSearchItemInOnBoarding", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.hideKeyboard();
                PreferenceCache.putBoolean(activity, "showsearchonboardingoverlay", false);
                String ytId = item.ytId;
                JSONObject songData = item.toJson();
                String recommendedNextPlaylist;
                // Taken from the song's JSON. A missing key, a JSON null or a read failure each
                // give "".
                if (!songData.isNull("recommendedNextPlaylist")) {
                    try {
                        recommendedNextPlaylist = songData.getString("recommendedNextPlaylist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        recommendedNextPlaylist = "";
                    }
                } else {
                    recommendedNextPlaylist = "";
                }
                PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
                PreferenceCache.putBoolean(activity, "onboardingfinish", true);
                // isLogIn is read from the same extras bundle that is filled next, and
                // startLoginActivity receives both.
                boolean isLogIn = activity.extras.getBoolean("isLogIn");
                activity.extras.putString("musicId", ytId);
                activity.extras.putString("songItemData", item.toJson().toString());
                activity.extras.putBoolean("fromSearchOnboarding", true);
                // Both click paths send tab 3 along with fromSearchOnboarding.
                activity.extras.putInt("tab", 3);
                activity.extras.putString("recommendedNextPlaylist", recommendedNextPlaylist);
                MixerBoxUtils.startLoginActivity(activity, isLogIn, activity.extras);
            }
        } else if (mode == 1) {
            //SearchPlaylistItems
            final PlaylistItem item = (PlaylistItem) playlistItems.get(listIndex);
            if (context instanceof lanmevia.mb32.onboarding.SearchOnboardingActivity) {
                SearchOnboardingActivity activity = (SearchOnboardingActivity) context;
                // This flag is set only for playlist clicks, before the trace event is sent.
                PreferenceCache.putBoolean(activity, "showd0guidefavorite", true);
                String playlistId = item.id;
                String playlistName = item.name;
                JSONObject object = new JSONObject();
                try {
                    object.put("playlistId", playlistId);
                    object.put("playlistName", playlistName);
                    MixerBoxUtils.sendTraceEvent(activity, "clickSearchPlaylistItemInOnBoarding", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.hideKeyboard();
                PreferenceCache.putBoolean(activity, "showsearchonboardingoverlay", false);
                PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
                PreferenceCache.putBoolean(activity, "onboardingfinish", true);
                boolean isLogIn = activity.extras.getBoolean("isLogIn");
                activity.extras.putString("playlistId", playlistId);
                activity.extras.putString("playlistName", playlistName);
                activity.extras.putString("artistId", item.ownerId);
                activity.extras.putString("artist", item.ownerName);
                activity.extras.putString("itemCount", item.itemCount);
                activity.extras.putString("thumbnail", item.cover);
                // Playlist clicks also send play as -1, a value the video path does not set.
                activity.extras.putInt("play", -1);
                activity.extras.putBoolean("fromSearchOnboarding", true);
                activity.extras.putInt("tab", 3);
                MixerBoxUtils.startLoginActivity(activity, isLogIn, activity.extras);
            }
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            android.view.ViewGroup parent, int viewType) {
        // viewType holds one of the OnboardingResultType ordinals returned by getItemViewType.
        if (viewType == OnboardingResultType.VIDEO_TYPE.ordinal()) {
            //Video Items
            android.view.View view = inflater.inflate(R.layout.listitem_recycleview_video, parent, false);
            OnboardingVideoViewHolder holder = new OnboardingVideoViewHolder(view);

            // Adds 10dp of padding on all four sides of each video row.
            int padding = MixerBoxUtils.dpToPx(context, 10);
            holder.rootView.setPadding(padding, padding, padding, padding);

            holder.thumbnail = view.findViewById(R.id.iv_thumbnail);
            android.view.ViewGroup.LayoutParams layoutParams = holder.thumbnail.getLayoutParams();
            // Applies the 16:9 size computed in the constructor.
            layoutParams.width = videoThumbWidth;
            layoutParams.height = videoThumbHeight;
            holder.thumbnail.setLayoutParams(layoutParams);

            holder.titleText = view.findViewById(R.id.tv_time);
            holder.subtitleText = view.findViewById(R.id.tv_video_name);
            holder.subtitleText.setTypeface(typeface);
            view.setOnClickListener(this);
            return holder;
        }

        if (viewType == OnboardingResultType.PLAYLIST_TYPE.ordinal()) {
            //Playlist Items
            android.view.View layout =
                    inflater.inflate(R.layout.listitem_recycleview_onboarding_playlist, parent, false);
            ThumbnailViewHolder holder = new ThumbnailViewHolder(layout);
            holder.thumbnail = layout.findViewById(R.id.iv_thumbnail);
            android.view.ViewGroup.LayoutParams layoutParams = holder.thumbnail.getLayoutParams();
            // Playlist thumbnails are square at playlistThumbSize.
            layoutParams.width = playlistThumbSize;
            layoutParams.height = playlistThumbSize;
            holder.thumbnail.setLayoutParams(layoutParams);
            holder.titleText = layout.findViewById(R.id.tv_video_name);
            holder.titleText.setTypeface(typeface);
            layout.setOnClickListener(this);
            return holder;
        }

        //Artist Items
        android.view.View layout =
                inflater.inflate(R.layout.listitem_recycleview_onboarding_artist, parent, false);
        // Any other view type gets the artist layout, sized like a playlist cell. No click
        // listener is set here, so onClick is never called for these rows.
        OnboardingArtistViewHolder holder = new OnboardingArtistViewHolder(layout);
        holder.icon = layout.findViewById(R.id.iv_thumbnail);
        android.widget.ImageView overlay = layout.findViewById(R.id.overlay);
        android.view.ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        layoutParams.width = playlistThumbSize;
        layoutParams.height = playlistThumbSize;
        holder.icon.setLayoutParams(layoutParams);
        holder.title = layout.findViewById(R.id.tv_video_name);
        holder.title.setTypeface(typeface);
        return holder;
    }
    //endregion
}
