/*
 * Turns one playlist or folder card into a recycled list row. The constructor copies the card's
 * ref into id, playlistId, folderId and path, and reads the title and the lock and visibility
 * flags. The other fields are set afterwards by the row's owner and are read on each getView call.
 * getView rebinds every part of the view on each call, choosing the subtitle, the cover key by
 * displayMode and the option button's action by status and menuMode.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * A playlist or local-music folder row, built from its card JSON (ref, title, subText, size,
 * thumbnail, ...). The ref is the playlist id, or a folder marker id for local-music folders.
 */
public final class FolderItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    public final String id;
    public final String playlistId;
    public final String folderId;
    public final String path;
    public final String name;
    public boolean isPublic;
    public boolean isSpecial;
    public boolean canLock;
    public boolean unlocked;
    public boolean selected;
    public boolean removing;
    public boolean busy;
    public boolean showMenu = true;
    public int optionImage;
    /**
     * 1 selects the thumbnailHQ cover and is set by setTvMode; any other value uses thumbnail.
     */
    public int displayMode;
    public int viewType;
    public int menuMode;
    public int sortOrder;
    /**
     * 2 gives the option button the re-sync click, which takes precedence over menuMode.
     */
    public int status;
    public SongRowListener rowListener;
    public SongRowListener menuController;

    public FolderItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
        // A card without ref gives an empty id, and so an empty playlistId, folderId and path.
        this.id = json.optString("ref", "");
        this.playlistId = this.id;
        this.folderId = this.id;
        this.path = this.id;
        this.name = json.optString("title", "");
        this.isPublic = json.optBoolean("isPub", false);
        this.isSpecial = json.optBoolean("isSpecial", false);
        // Unlocked unless the card has isLocked true; canLock starts equal to it.
        this.unlocked = !json.optBoolean("isLocked", false);
        this.canLock = this.unlocked;
    }

    /** TV channel playlists show their wide (HQ) cover. */
    public final void setTvMode() {
        this.displayMode = 1;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public View getView(LayoutInflater inflater, View v, int position) {
        PlaylistRowHolder holder;
        // Inflated with a null parent and tagged with its holder, so later calls reuse both.
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_playlists, null);
            holder = new PlaylistRowHolder();
            holder.divider = v.findViewById(R.id.divider);
            holder.icon = v.findViewById(R.id.iv_playlist);
            holder.title = v.findViewById(R.id.tv_playlist_maintext);
            holder.countView = v.findViewById(R.id.tv_playlist_subtext);
            holder.optionButton = v.findViewById(R.id.btn_playlist_extra);
            holder.playButton = v.findViewById(R.id.btn_play);
            v.setTag(holder);
        } else {
            holder = (PlaylistRowHolder) v.getTag();
        }

        holder.title.setText(this.name);
        String subText = this.json.optString("subText", "");
        // isNull is true for a size that is absent or JSON null, so no count is shown then.
        // Example: no subText and size 12 give number_of_songs formatted with "12".
        if (subText.length() == 0 && !this.json.isNull("size")) {
            subText = String.format(this.context.getResources().getString(R.string.number_of_songs), this.json.optString("size"));
        }
        if (subText.length() > 0) {
            MixerBoxUtils.setSpacedUpperText(holder.countView, subText, 0.4f);
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        String thumbnail = this.json.optString(this.displayMode == 1 ? "thumbnailHQ" : "thumbnail", "");
        // An empty key skips the load and leaves the icon as it is.
        if (thumbnail.length() > 0) {
            ImageLoader2.loadThumbnail(this.context, thumbnail, holder.icon, 4,
                    this.context.getResources().getColor(R.color.transparent), 0,
                    ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        }

        // A playlist marked missing (status 2) offers a re-sync; otherwise the option button opens
        // the row menu, through the shared controller in menu mode 2.
        holder.optionButton.setVisibility(this.showMenu || this.optionImage != 0 ? View.VISIBLE : View.GONE);
        // With optionImage 0 the button keeps its current image.
        if (this.optionImage != 0) {
            holder.optionButton.setImageResource(this.optionImage);
        }
        if (this.status == 2) {
            // The listener is set on every bind, because the row may have been recycled from
            // another item.
            holder.optionButton.setOnClickListener(new PlaylistSyncClickListener(this, 1));
        } else if (this.menuMode == 2 && this.menuController != null) {
            holder.optionButton.setOnClickListener(view -> this.menuController.onFolderClick(this));
        } else {
            holder.optionButton.setOnClickListener(new PlaylistSyncClickListener(this, 0));
        }
        holder.playButton.setVisibility(View.GONE);
        // Alpha and selection are set on every call, so a recycled row drops the previous item's
        // dimming: alpha is 0.4 while removing or busy, and 1.0 otherwise.
        v.setAlpha(this.removing || this.busy ? 0.4f : 1.0f);
        v.setSelected(this.selected);
        return v;
    }

    @Override
    public int getViewType() {
        return ItemType.PLAYLIST_ITEM.ordinal();
    }
}
