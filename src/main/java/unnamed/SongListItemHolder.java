package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The cached child views of a song row (layout listitem_song). */
public final class SongListItemHolder {
    public View divider;
    public View container;
    public TextView name;
    public TextView time;
    public ImageView thumbnail;
    public View play;
    public ImageView add;
    public View mask;
    public TextView artist;
    public View rankContainer;
    public ImageView rankIcon;
    public TextView rankText;
}
