/*
 * Runs one of three thread jobs, picked by kind when the thread starts. Kind 0 lowers the thread's
 * priority and then runs the wrapped runnable. Kind 1 reports the elapsed focus time to
 * OneSignal's time processors and then queues a delayed focus-lost worker. Kind 2 invokes a thunk.
 * The payload's type must match the kind, because run casts it without checking.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.onesignal.OSFocusHandler$OnLostFocusWorker;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MainPage;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Library-internal kinds that R8 merged into BackgroundTask3 (a lowered-priority thread for a
 * thread factory, OneSignal's focus-lost work scheduling, a thunk). Moved here unchanged when
 * BackgroundTask3 was split by role; only the constructor names follow the new class name. This
 * class is not part of the build.
 */
public final class BackgroundTask3Internals extends Thread {
    /**
     * Selects the branch in run: 0, 1 or 2; any other value makes run do nothing.
     */
    public final int kind;
    public final Object payload;

    /**
     * Used for kinds 1 and 2: for kind 1 the payload must be a com.onesignal.a, and for kind 2 a
     * ThunkSupplier, or run fails with a ClassCastException.
     */
    public BackgroundTask3Internals(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The runnable goes to Thread so that super.run executes it; the factory is stored as the
     * payload, but the kind 0 branch never reads it.
     */
    public BackgroundTask3Internals(PriorityThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.kind = 0;
        this.payload = factory;
    }

    @Override
    public final void run() {
        int dispatcher = this.kind;
        switch (dispatcher) {
            case 0:
                // Set at the start of run, so it changes this new thread's priority, not the
                // caller's, before the wrapped runnable starts.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            case 1:
                FocusTimeController controller = com.onesignal.x.q();
                Long timeElapsed = controller.getTimeElapsed();
                synchronized (controller.lock) {
                    com.onesignal.d logger = controller.logger;
                    String message = "Application stopped focus time: " + (Long) controller.timeFocused + " timeElapsed: " + timeElapsed;
                    logger.getClass();
                    com.onesignal.d.b(message);
                }

                // A null elapsed time only skips the report; the focus-lost work below is still
                // queued.
                if (timeElapsed != null) {
                    Collection trackers = ((ConcurrentHashMap) ((SongMenuCallback) com.onesignal.x.E.b).trackers).values();
                    Preconditions2.checkExpressionNotNull(trackers, "trackers.values");
                    ArrayList activeTrackers = new ArrayList<>();
                    for (Object tracker : trackers) {
                        // Trackers whose influence is DISABLED are dropped: with three trackers
                        // and one disabled, two id tags are sent.
                        if (!Preconditions2.areEqual(((InfluenceTracker) tracker).getInfluenceType(), InfluenceType.DISABLED)) {
                            activeTrackers.add(tracker);
                        }
                    }

                    ArrayList idTags = new ArrayList<>(CollectionUtils.sizeOrDefault(activeTrackers, 10));
                    for (InfluenceTracker tracker : (ArrayList<InfluenceTracker>) activeTrackers) {
                        idTags.add(tracker.getIdTag());
                    }

                    ((ModelStore) controller.timeProcessors).processorFor(idTags).sendTime(timeElapsed, idTags);
                }

                FocusWorkScheduler scheduler = ((com.onesignal.a) this.payload).a;
                Context context = com.onesignal.x.b_3;
                scheduler.getClass();
                Preconditions2.checkParameterNotNull(context, "context");
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                NetworkType networkType = NetworkType.CONNECTED;
                Preconditions2.checkParameterNotNull(networkType, "networkType");
                constraintsBuilder.a = networkType;
                Constraints constraints = constraintsBuilder.a();

                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(OSFocusHandler$OnLostFocusWorker.class);
                requestBuilder.b.j = constraints;
                // The worker runs no sooner than 2000 ms after queuing, and only once the network
                // is connected.
                WorkRequest.Builder delayedBuilder = (OneTimeWorkRequest.Builder) requestBuilder.d(2000L, TimeUnit.MILLISECONDS);
                delayedBuilder.c.add("FOCUS_LOST_WORKER_TAG");
                WorkRequest request = delayedBuilder.a();
                Preconditions2.checkExpressionNotNull(request, "Builder(OnLostFocusWorke\u2026tag)\n            .build()");
                OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
                // With KEEP, a pending request under the same unique name stays and this one is
                // discarded, so repeated focus losses queue at most one worker.
                WorkScheduler.getInstance(context).enqueueUniqueWork("FOCUS_LOST_WORKER_TAG", ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest));
                break;
            case 2:
                ((ThunkSupplier) this.payload).invoke();
                break;
        }
    }
}
