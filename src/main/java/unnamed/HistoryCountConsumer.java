package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The history page's load (MainPage.showHistoryPage): flag is the page, target the page's SongFragment, arg the
 * reload flag; accept takes the number of history songs. The library roles R8 merged into this class are in
 * HistoryCountConsumerInternals.
 */
public final class HistoryCountConsumer implements Consumer {
    public final Object flag;
    public final boolean arg;
    public final Object target;

    public HistoryCountConsumer(boolean arg, Object flag, Object target) {
        this.flag = flag;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void accept(Object o) {
        MainPage page = (MainPage) this.flag;
        SongFragment fragment = (SongFragment) this.target;
        Integer count = (Integer) o;
        // A thumbnail is set only when history has at least one entry; otherwise it is an empty
        // string.
        String thumbnail = count.intValue() > 0
                ? "http://i.ytimg.com/vi/" + page.getDatabaseHelper().getLastSong().ytId + "/mqdefault.jpg"
                : "";
        fragment.playlist = new PlaylistItem("PLAYLISTHISTORYID", page.getResources().getString(R.string.history),
                page.userId, page.userName, "" + count, "", thumbnail, false);
        MixerBoxUtils.loadPlaylistSongs(page, "PLAYLISTHISTORYID", this.arg, fragment, 0);
    }
}
