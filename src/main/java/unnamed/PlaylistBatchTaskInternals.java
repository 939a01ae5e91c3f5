/*
 * Two unrelated callbacks share five untyped fields, and each casts them to its own types. As a
 * task continuation, then() unpacks a RemoteConfigFetcher, the installation-id task, the
 * auth-token task, a fetch time and a custom-attributes map, and fetches once both tasks have
 * succeeded. A response whose index is not 0 is returned as it is. With index 0, its container
 * goes through a put on the cache's executor, then a store, then the result on the fetcher's
 * executor. As the other interface, a() passes the fields and the outcome on to AdLoader.a.
 */
package unnamed;

import android.content.Context;

import com.elvovia.ad.AdLoader;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Library-internal roles that R8 merged into PlaylistBatchTask (Firebase Remote Config's fetch
 * continuation and an ad SDK's load callback). Moved here unchanged when PlaylistBatchTask was split
 * by role; only the constructor name follows the new class name. This class is not part of the build.
 */
public final class PlaylistBatchTaskInternals implements com.elvovia.ad.internal.context.o, Continuation {
    /**
     * Which type each field holds depends on the role that reads it, so callers must pass
     * arguments in the order that role casts them.
     */
    public final Object source;
    public final Object context;
    public final Object token;
    public final Serializable payload;
    public final Object callback;

    @Override
    public final Object then(Task task) {
        RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.source;
        Task firebaseInstallationsTask = (Task) this.context;
        Task authTokenTask = (Task) this.token;
        Date currentTime = (Date) this.payload;
        Map customAttributesMap = (Map) this.callback;
        int[] intervals = RemoteConfigFetcher.intervals;

        // The installation id is checked first, so if both tasks failed the error reports the id
        // failure.
        if (!firebaseInstallationsTask.isSuccessful()) {
            return Tasks.forException(
                    new FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation ID for fetch.",
                            firebaseInstallationsTask.getException()));
        }
        if (!authTokenTask.isSuccessful()) {
            return Tasks.forException(
                    new FirebaseRemoteConfigClientException(
                            "Firebase Installations failed to get installation auth token for fetch.",
                            authTokenTask.getException()));
        }
        // Both tasks are known to have succeeded here, so getResult returns instead of throwing.
        String installationId = (String) firebaseInstallationsTask.getResult();

        String installationAuthToken = ((InstallationToken) authTokenTask.getResult()).token;
        try {
            TrackSlot fetchResponse =
                    fetcher.fetch(installationId, installationAuthToken, currentTime, customAttributesMap);
            // For a response whose index is not 0, the cache is left untouched.
            if (fetchResponse.index != 0) {
                return Tasks.forResult(fetchResponse);
            }

            ConfigFetchHolder cacheClient = fetcher.cache;
            ConfigFetchResult configContainer = fetchResponse.owner;
            IndexedCallable putCall = new IndexedCallable(1, cacheClient, configContainer);
            Executor executor = cacheClient.executor;
            // If any step fails, the later onSuccessTask steps are skipped and the returned task
            // fails with that error.
            return Tasks.call(executor, putCall)
                    .onSuccessTask(executor, new StoreContinuation(cacheClient, configContainer))
                    .onSuccessTask(fetcher.executor, new ResultContinuation(fetchResponse, 11));
        } catch (FirebaseRemoteConfigException frce) {
            // A fetch error becomes a failed Task rather than escaping then().
            return Tasks.forException(frce);
        }
    }

    /**
     * Arguments are stored by position into source, context, token, payload and callback, whatever
     * their parameter names say.
     */
    public PlaylistBatchTaskInternals(Object finalAddedPlaylistId, Object context, Object finalUid, Serializable finalRequest, Object callback) {
        this.source = finalAddedPlaylistId;
        this.context = context;
        this.token = finalUid;
        this.payload = finalRequest;
        this.callback = callback;
    }

    @Override
    public final void a(com.elvovia.ad.internal.s outcome) {
        ((AdLoader) source).a((com.elvovia.ad.internal.ad.d) context, (com.elvovia.ad.internal.context.f) token,
                (com.elvovia.ad.internal.context.e) payload, (com.elvovia.ad.h) callback, outcome);
    }
}
