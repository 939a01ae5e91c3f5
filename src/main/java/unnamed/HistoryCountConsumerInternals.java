package unnamed;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Library-internal roles that R8 merged into HistoryCountConsumer (AppLovin's ad touch function, ExoPlayer's track info
 * factory, Firebase Remote Config's cache continuation). Moved here unchanged when HistoryCountConsumer came into the build;
 * only the class name follows. Nothing in the app constructs these. This class is not part of the build.
 */
public final class HistoryCountConsumerInternals implements Function, DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation {
    public final Object flag;
    public final boolean arg;
    public final Object target;

    /**
     * arg is always true here, so then() caches the result.
     */
    public HistoryCountConsumerInternals(ConfigFetchHolder holder, SheetSource source) {
        this.flag = holder;
        this.arg = true;
        this.target = source;
    }

    public HistoryCountConsumerInternals(boolean arg, Object flag, Object target) {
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
