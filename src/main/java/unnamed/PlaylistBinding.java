/*
 * Holds one row's root layout and four child views in public final fields, set once by the
 * constructor, so callers reach each view directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of layout listitem_playlists: thumbnail, title, song count and the favourite button.
 */
public final class PlaylistBinding {
    public final LinearLayout root;
    public final ImageView playButton;
    public final ImageView thumbnail;
    public final TextView maintext;
    public final TextView subtext;

    /**
     * Each argument is stored as given and none is checked for null.
     */
    public PlaylistBinding(LinearLayout root, ImageView playButton, ImageView thumbnail, TextView maintext, TextView subtext) {
        this.root = root;
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.maintext = maintext;
        this.subtext = subtext;
    }
}
