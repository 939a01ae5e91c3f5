package unnamed;

import android.content.Context;

/**
 * The sort menu of a media page: the picked item's id is a SortMode ordinal, stored for the media
 * kind; then the page's follow-up (re-bind and re-sort) runs.
 */
public final class SortSelectionListener implements ItemSelectionListener {
    public final Context context;
    public final MediaKind kind;
    public final Runnable callback;

    public SortSelectionListener(Context context, MediaKind kind, Runnable callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onMenuAction(int id) {
        BinaryUtils.setSortMode(this.context, this.kind, SortMode.values()[id]);
        this.callback.run();
    }
}
