package unnamed;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One class backs four callback types. flag, target and arg are cast to whatever each method
 * expects, so an instance must only be used through the interface matching how it was built.
 * Otherwise, ClassCastException.
 */
public final class MultiCallback3 implements Function, DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation, Dispatchable {
    public final Object flag;
    public final boolean arg;
    public final Object target;

    /**
     * arg is always true here, so then() caches the result.
     */
    public MultiCallback3(ConfigFetchHolder holder, SheetSource source) {
        this.flag = holder;
        this.arg = true;
        this.target = source;
    }

    public MultiCallback3(boolean arg, Object flag, Object target) {
        this.flag = flag;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object o) {
        return com.applovin.impl.sdk.ad.b.H((com.applovin.impl.sdk.ad.b) this.flag, (MotionEvent) this.target, this.arg,
                (com.applovin.impl.tl) o);
    }

    @Override
    public final List create(int rendererIndex, TrackGroup group, int[] support) {
        return DefaultTrackSelector.e((DefaultTrackSelector) this.flag, (DefaultTrackSelector.Parameters) this.target,
                this.arg, rendererIndex, group, support);
    }

    @Override
    public final void accept(Object o) {
        MainPage page = (MainPage) this.flag;
        SongFragment fragment = (SongFragment) this.target;
        Integer count = (Integer) o;
        // A thumbnail is set only when history has at least one entry; otherwise it is an empty
        // string.
        String thumbnail = count.intValue() > 0
                ? "http://i.ytimg.com/vi/" + (RecentlyPlayedHelper.getInstance().songItem != null ? RecentlyPlayedHelper.getInstance().songItem : page.getDatabaseHelper().getLastSong()).ytId + "/mqdefault.jpg"
                : "";
        fragment.playlist = new PlaylistItem("PLAYLISTHISTORYID", page.getResources().getString(R.string.history),
                page.userId, page.currentTitle, "" + count, "", thumbnail, false);
        MixerBoxUtils.loadPlaylistSongs(page, "PLAYLISTHISTORYID", this.arg, fragment, 0);
    }

    @Override
    public final Task then(Object o) {
        ConfigFetchHolder holder = (ConfigFetchHolder) this.flag;
        SheetSource source = (SheetSource) this.target;
        // Caches under the holder's lock only when arg is true. The input is ignored; a completed
        // task with source is always returned.
        if (this.arg) {
            synchronized (holder) {
                holder.cachedTask = Tasks.forResult(source);
            }
        }
        return Tasks.forResult(source);
    }
}
