/*
 * On success, receives a topics syncer and starts its sync with no delay when messaging.e.c()
 * holds, a pending topic exists and no sync is running.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements OnSuccessListener {
    public final FirebaseMessaging messaging;

    public TokenRefreshListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = this.messaging;
        TopicsSyncer syncer = (TopicsSyncer) result;
        TokenStore store = FirebaseMessaging.l;
        if (firebaseMessaging.e.c() && syncer.pendingTopics.peekPending() != null) {
            boolean syncInProgress;
            // Reads the running flag while holding the syncer's monitor, so the read sees writes
            // made under that monitor.
            synchronized (syncer) {
                syncInProgress = syncer.syncInProgress;
            }
            if (!syncInProgress) {
                syncer.scheduleSync(0L);
            }
        }
    }
}
