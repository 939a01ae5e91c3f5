package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.elvovia.ad.AdLoader;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Kind 2 of MultiDispatchCallback, the column values of one song row, which only FlowOperatorFunction (not in the
 * build) constructs, through an interface the tree does not have. Moved here unchanged when MultiDispatchCallback came
 * into the build; only the class name follows, and it implements ErrorMapper, whose apply it holds, alone (the other
 * interfaces' methods are in MultiDispatchCallbackInternals). This class is not part of the build.
 */
public final class MultiDispatchCallbackUnreached implements ErrorMapper {

    /**
     * kind picks the branch each interface method runs, and contextArg and dataArg are cast inside
     * that branch. A kind paired with the wrong argument types throws ClassCastException at
     * dispatch, not here.
     */
    public MultiDispatchCallbackUnreached(int kind, Object context, Object data) {
        this.kind = kind;
        contextArg = context;
        dataArg = data;
    }

    public final int kind;
    public final Object contextArg;
    public final Object dataArg;

    /**
     * Builds the column values for one song row. contextArg is the playlist id String and dataArg
     * the Integer order. A null dataArg stores null under ORDERS.
     */
    @Override
    public Object apply(Object arg0) {
        SongItem song = (SongItem) arg0;
        ContentValues values = new ContentValues();
        values.put("PID", (String) contextArg);
        values.put("NAME", song.getName());
        values.put("TIME", song.time);
        values.put("YT_ID", song.youtubeId);
        values.put("ORDERS", (Integer) dataArg);
        values.put("SOURCE", Integer.valueOf(song.source));
        values.put("THUMBNAIL", song.thumbnail);
        return values;
    }
}
