/*
 * OkHttp callback for one song-sync request owned by a SyncManager. Failures send a trace event
 * named for the current mode and report completion to the owner. Inline responses also report to
 * the owner with their success flag, while other responses post a follow-up action to the main
 * page.
 */
package unnamed;

import java.io.IOException;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SongSyncCallback implements Callback {
    public final SyncManager owner;
    public final boolean inline;

    @Override
    public final void onFailure(Call call, IOException e) {
        if (owner.inJobService) {
            MixerBoxUtils.sendTraceEvent(owner.context, "syncSongFailedInJobService", null);

        } else {
            MixerBoxUtils.sendTraceEvent(owner.context, "syncSongFailed", null);
        }
        // The counter is updated and completion is checked under the owner's monitor, so callbacks
        // on different OkHttp threads cannot interleave their updates.
        synchronized (owner) {
            owner.failCount++;
            owner.checkAllDone(false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (inline) {
            boolean isSucess = response.isSuccessful();
            // The body is closed before the synchronized block, releasing the connection whether
            // or not the request succeeded.
            response.body().close();
            synchronized (owner) {
                owner.failCount++;
                owner.checkAllDone(isSucess);
            }
            return;
        }
        boolean isSucess = response.isSuccessful();
        response.body().close();
        // Non-inline results are surfaced only when running in the foreground with a MainPage
        // context; otherwise the response is just closed.
        if (!owner.inJobService && (owner.context instanceof MainPage)) {
            // Action code 6 carries this callback and the success flag to the posted runnable.
            MyApplication.appComponents.post(new MultiActionRunnable(6, this, isSucess));
        }
    }

    public SongSyncCallback(SyncManager sm, boolean inline) {
        this.owner = sm;
        this.inline = inline;
    }
}
