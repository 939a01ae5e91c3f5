package unnamed;

import java.util.HashSet;

/**
 * The song menu of the offline songs list (OfflineMusicPagerAdapter): first is the SongEntry and
 * second the adapter. "Add to playlist" offers the song for a playlist; "remove" hides it from
 * the offline songs (kept in "hidemp3songs") and reloads. The library kinds R8 merged into this
 * class are in SongMenuCallbackInternals, its unconstructed Facebook-login kind in
 * SongMenuCallbackUnreached.
 */
public final class SongMenuCallback implements ItemSelectionListener {
    public int kind;
    public Object first;
    public Object second;

    /**
     * Argument order differs from the constructor below: this one stores arg1 into second and arg2
     * into first.
     */
    public SongMenuCallback(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.first = arg2;
        this.second = arg1;
    }

    public SongMenuCallback(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final void onMenuAction(int i) {
        if (i == PlaylistMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal()) {
            new AddToPlaylistDialog(((OfflineMusicPagerAdapter) this.second).context, ((SongEntry) first).getSong(), PlaySource.COPY_MP3_BUTTON, true).showDialogAgain();
        } else if (i != PlaylistMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal()) {
        } else {
            HashSet stringSet = PreferenceCache.getStringSet(((OfflineMusicPagerAdapter) this.second).context, "hidemp3songs");
            String str = ((SongEntry) first).getSong().songId;
            if (stringSet == null) {
                HashSet hashSet = new HashSet();
                hashSet.add(str);
                PreferenceCache.putStringSet(((OfflineMusicPagerAdapter) this.second).context, "hidemp3songs", hashSet);
            } else if (!stringSet.contains(str)) {
                stringSet.add(str);
                PreferenceCache.putStringSet(((OfflineMusicPagerAdapter) this.second).context, "hidemp3songs", stringSet);
            }
            ((OfflineMusicPagerAdapter) this.second).startLoading();
        }
    }
}
