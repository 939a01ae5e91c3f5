/*
 * Wraps one song's JSON as a list row. The constructor parses it into a SongItem and copies the
 * fields the row displays. Pages then set the public flags, and getView reads them on every bind
 * to draw the listitem_song layout. It reuses child lookups stored in the view's tag, and it picks
 * the background, thumbnail or play icon, artist line, add-button action and dimming. isSongEntry
 * decides which rows count as queueable songs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * A song row of the app's lists, built from the song's JSON (long or player short-key form).
 * The flags are set by the pages that show it and decide how the row is drawn.
 */
public class SongEntry implements ListItem {
    /**
     * getTitle shows the user's alias only when this context is a MainPage, and the same context
     * loads the thumbnail.
     */
    public final Context context;
    public final JSONObject songJson;
    public final SongItem song;
    public boolean useThumbnail;
    public String thumbnailUrl;
    public String duration;
    public int musicSource;
    public String path;
    public String type;
    /**
     * -1 means the row was not built by the home-section constructor, which sets a real index.
     */
    public int position = -1;
    public int remaining;
    public SongRowListener listener;
    public boolean playable = true;
    public boolean enabled = true;
    public boolean selectable = true;
    public boolean selected;
    public boolean highlighted;
    public boolean checked;
    public boolean multiSelectMode;
    public int selectMode;
    public boolean removable;
    public boolean inSpecialPlaylist;
    public boolean offline;
    public boolean hideActions;
    public boolean isExplicit;
    public boolean isExtended;
    public boolean recommended;
    public String recommendSource;
    public String targetPlaylistId;
    public boolean showAddButton;
    public boolean customBackground;
    /**
     * Used only when customBackground is set; otherwise the selection flags decide between light
     * gray and white.
     */
    public int backgroundColor = Color.WHITE;

    /**
     * The display fields are copied once, so later changes to song do not reach thumbnailUrl,
     * duration, musicSource or playable. A missing "path" falls back to the YouTube id, a missing
     * "type" gives null and a missing "isExplicit" gives false.
     */
    public SongEntry(Context context, JSONObject songJson, boolean useThumbnail) {
        this.context = context;
        this.songJson = songJson;
        this.useThumbnail = useThumbnail;
        this.song = new SongItem(songJson);
        this.thumbnailUrl = this.song.thumbnail;
        this.duration = this.song.time;
        this.musicSource = this.song.source;
        this.path = songJson.optString("path", this.song.ytId);
        this.playable = this.song.isPlayable;
        this.isExplicit = songJson.optBoolean("isExplicit", false);
        this.type = songJson.optString("type", null);
    }

    /** A plain music row of a home page section: position is its index, remaining the rows after it. */
    public SongEntry(Context context, JSONObject songJson, int position, int remaining) {
        // useThumbnail is false, so these rows show the play icon instead of a thumbnail.
        this(context, songJson, false);
        this.position = position;
        this.remaining = remaining;
    }

    /** Only rows that stand for a playable YouTube or MP3 song are queued as songs. */
    public static boolean isSongEntry(Object item) {
        if (!(item instanceof SongEntry)) return false;
        // Anything that is not a SongEntry, null included, is rejected before the source check.
        int source = ((SongEntry) item).musicSource;
        return source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() || source == MusicSource.MUSIC_SOURCE_MP3.ordinal();
    }

    /**
     * getSong, getSongItem and getSource all return the same SongItem this row holds, unlike
     * toSongItem.
     */
    public final SongItem getSong() {
        return this.song;
    }

    public final SongItem getSongItem() {
        return this.song;
    }

    public final SongItem getSource() {
        return this.song;
    }

    /** A fresh copy, so the player can set its own index on it. */
    public final SongItem toSongItem() {
        return new SongItem(this.songJson);
    }

    public final JSONObject toJson() {
        // Returns the JSON the row was built from, so a change to it shows up in the next
        // toSongItem but not in song.
        return this.songJson;
    }

    public JSONObject getJson() {
        return this.songJson;
    }

    public final String getName() {
        return this.song.getNameOrEmpty();
    }

    /** The title the row shows: the alias the user gave the song on the main page (MainPage.getSongTitle), else its name. */
    public final String getTitle() {
        return this.context instanceof MainPage ? ((MainPage) this.context).getSongTitle(this.song) : this.song.getNameOrEmpty();
    }

    public final String getArtist() {
        return this.song.artist;
    }

    @Override
    public View getView(LayoutInflater inflater, View v, int position) {
        SongListItemHolder holder;
        // A null v inflates the layout and stores the child lookups in its tag. A reused v must
        // come from this same layout, because its tag is cast to SongListItemHolder.
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_song, null);
            holder = new SongListItemHolder();
            holder.divider = v.findViewById(R.id.divider);
            holder.container = v.findViewById(R.id.music_item_container);
            holder.name = v.findViewById(R.id.song_listitem_tv_name);
            holder.time = v.findViewById(R.id.song_listitem_tv_time);
            holder.thumbnail = v.findViewById(R.id.music_item_thumbnail);
            holder.play = v.findViewById(R.id.music_item_play);
            holder.add = v.findViewById(R.id.music_item_add);
            holder.mask = v.findViewById(R.id.music_item_mask);
            holder.artist = v.findViewById(R.id.song_listitem_tv_artist);
            holder.rankContainer = v.findViewById(R.id.ll_rank_container);
            holder.rankIcon = v.findViewById(R.id.iv_rank);
            holder.rankText = v.findViewById(R.id.tv_rank);
            v.setTag(holder);
        } else {
            holder = (SongListItemHolder) v.getTag();
        }

        // customBackground overrides the selection states. Example: a selected row with
        // customBackground set shows backgroundColor, not light gray.
        v.setBackgroundColor(this.customBackground ? this.backgroundColor
                : (this.selected || this.highlighted || this.checked) ? Color.LTGRAY : Color.WHITE);

        // The thumbnail and the play icon are never both visible. A blank or null URL falls back
        // to the play icon even when useThumbnail is set.
        if (this.useThumbnail && this.thumbnailUrl != null && this.thumbnailUrl.length() > 0) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            ImageLoader2.loadThumbnail(this.context, this.thumbnailUrl, holder.thumbnail, 4,
                    this.context.getResources().getColor(R.color.transparent), 0,
                    ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
            holder.play.setVisibility(View.GONE);
        } else {
            holder.thumbnail.setVisibility(View.GONE);
            holder.play.setVisibility(View.VISIBLE);
        }

        String artist = getArtist();
        // A null or empty artist hides the line, so the row holds the name alone.
        if (artist != null && !artist.isEmpty()) {
            holder.artist.setText(artist);
            holder.artist.setVisibility(View.VISIBLE);
        } else {
            holder.artist.setVisibility(View.GONE);
        }
        holder.name.setText(getTitle());
        MixerBoxUtils.setSpacedUpperText(holder.time, MixerBoxUtils.formatDuration(this.duration), 0.4f);
        // INVISIBLE keeps the rank area's space in the row, unlike GONE.
        holder.rankContainer.setVisibility(View.INVISIBLE);

        // The add button adds a recommended song to its playlist, opens the add menu, or (rows of
        // a page with a listener) opens the row's menu.
        if (this.hideActions || this.multiSelectMode) {
            holder.add.setVisibility(View.GONE);
        } else {
            holder.add.setVisibility(View.VISIBLE);
            // Example: a recommended row whose showAddButton is off and which has a listener gets
            // action 2, the same as any other row with a listener.
            int action = this.recommended && this.showAddButton ? 0 : this.listener != null ? 2 : 1;
            holder.add.setOnClickListener(new SongRecommendClickListener(this, action));
        }

        // Only the name and time are dimmed to 0.4 when the song is unplayable or the row is
        // disabled; the artist and thumbnail keep full opacity.
        float alpha = this.playable && this.enabled ? 1.0f : 0.4f;
        holder.name.setAlpha(alpha);
        holder.time.setAlpha(alpha);
        // These are reset on every bind so that a reused view does not keep states from an earlier
        // row.
        holder.mask.setVisibility(View.GONE);
        holder.divider.setVisibility(View.VISIBLE);
        v.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public int getViewType() {
        return ItemType.MUSIC_ITEM.ordinal();
    }
}
