package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Counts one finished sync request of SyncManager: kind 0 a subscribed playlist, 1 the liked songs,
 * any other kind the followed artists. A failed call or an unsuccessful response counts as failed.
 */
public final class SyncRequestCallback implements Callback {
    public final SyncManager owner;
    public final int kind;

    public SyncRequestCallback(SyncManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        done(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean success = response.isSuccessful();
        response.close();
        done(success);
    }

    private void done(boolean success) {
        SyncManager owner = this.owner;
        switch (this.kind) {
            case 0:
                synchronized (owner) {
                    owner.subscribeDone++;
                    owner.checkAllDone(success);
                }
                return;
            case 1:
                SyncManager.onLikedSynced(owner, success);
                return;
            default:
                SyncManager.onFollowSynced(owner, success);
        }
    }
}
