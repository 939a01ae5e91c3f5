/*
 * Runs one of six deferred jobs, chosen by taskType, on whatever thread executes it; the three
 * untyped slots target, firstArg and secondArg hold whatever objects that job needs. Kind 0
 * delivers one crash-report payload and saves its record to disk when it comes back undelivered.
 * Kind 1 forces each lazily built pending event. Kind 2 attaches a view to a frame. Kind 3 updates
 * split-install state from a Bundle and, only if that reports a change, posts a follow-up and
 * flushes the tracker. Kind 4 checks, copies, verifies and promotes split APK files and reports a
 * status code, and kind 5 submits a report entry and then sleeps out a rate-limit delay.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal kinds that R8 merged into DeferredTask3 (Bugsnag event delivery, lazy pending events, a
 * view poster, Play Core split install and session state, Firebase Crashlytics report rate limiting). Moved
 * here unchanged when DeferredTask3 was split by role; only the constructor names follow the new class name.
 * This class is not part of the build.
 */
public final class DeferredTask3Internals implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 5 makes run() do nothing. It is not
     * final, so it can still be changed before the task runs.
     */
    public int taskType;
    /**
     * Each kind casts these operands to its own types, so passing objects that don't match
     * taskType throws ClassCastException inside run().
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask3Internals(int taskType, Object target, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes taskType to 5, so run() submits entry to rateLimiter with source as its completion and
     * then waits out the computed delay.
     */
    public DeferredTask3Internals(RateLimiter rateLimiter, SessionReportEntry entry, TaskCompletionSource source) {
        this(5, rateLimiter, entry, source);
    }

    @Override
    public final void run() {
        try {
            switch (taskType) {
                case 0: {
                    DeliveryDelegate deliveryDelegate = (DeliveryDelegate) target;
                    EventPayload eventPayload = (EventPayload) firstArg;
                    DeliveryRecord deliveryRecord = (DeliveryRecord) secondArg;
                    Logger2 logger = deliveryDelegate.logger;
                    logger.logWarning("DeliveryDelegate#deliverPayloadInternal() - attempting event delivery");
                    EventDeliverer eventDeliverer = deliveryDelegate.eventDeliverer;
                    // The deliverer first builds the request for this payload; the delivery call
                    // then takes both and returns the status switched on below.
                    DeliveryRequest deliveryRequest = eventDeliverer.deliver(eventPayload);
                    DeliveryStatus deliver = ((com.bugsnag.android.a) eventDeliverer.delivery).a(eventPayload, deliveryRequest);
                    switch (deliver) {
                        case DELIVERED:
                            logger.logInfo("Sent 1 new event to Bugsnag");
                            break;
                        case UNDELIVERED:
                            logger.logDebug("Could not send event(s) to Bugsnag, saving to disk to send later");
                            // Only the undelivered status keeps the record for a later attempt; a
                            // failure is logged and the record is not saved.
                            deliveryDelegate.eventStore.save(deliveryRecord);
                            break;
                        case FAILURE:
                            logger.logDebug("Problem sending event to Bugsnag");
                            break;
                        default:
                            break;
                    }
                    return;
                }
                case 1: {
                    PendingEvents pendingEvents = (PendingEvents) firstArg;
                    // Calling getValue makes each lazy entry compute its value now, in list order;
                    // the values themselves are not kept here.
                    for (Lazy lazy : (List<Lazy>) pendingEvents.entries) {
                        lazy.getValue();
                    }
                    return;
                }
                case 2:
                    ((ViewPoster) target).attach((View) firstArg, (FrameLayout) secondArg);
                    return;
                case 3: {
                    SessionStore sessionStore = (SessionStore) firstArg;
                    Bundle bundle = (Bundle) secondArg;
                    com.google.android.play.core.assetpacks.bn callback = (com.google.android.play.core.assetpacks.bn) target;
                    SplitState state = sessionStore.state;
                    // runWithState evaluates the object built from state and bundle and returns a
                    // Boolean. Only when it is true is the follow-up posted on the store's handler
                    // and the tracker flushed.
                    if ((Boolean) state.runWithState(new io.sentry.b3(21, state, bundle))) {
                        sessionStore.handler.post(new TaskRunner(sessionStore, callback, 7));
                        ((SplitTracker) sessionStore.trackerLazy.get()).flush();
                    }
                    return;
                }
                case 4: {
                    SplitInstallTask splitInstallTask = (SplitInstallTask) target;
                    List list = (List) firstArg;
                    ConfigHolder configHolder = (ConfigHolder) secondArg;
                    SplitFileFilter splitFileFilter = splitInstallTask.fileFilter;
                    // Check whether every requested split has already been verified
                    boolean allVerified = true;
                    try {
                        for (Object item : list) {
                            String splitId = ((Intent) item).getStringExtra("split_id");
                            SplitFileStore splitFileStore = (SplitFileStore) splitFileFilter.fileStore;
                            File verifiedDir = new File(splitFileStore.getRootDir(), "verified-splits");
                            SplitFileStore.ensureDir(verifiedDir);
                            // A split counts as verified when <split_id>.apk exists in
                            // verified-splits. A missing split_id extra becomes the name null.apk
                            // through String.valueOf.
                            if (!SplitFileStore.resolveFile(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                allVerified = false;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any error while checking the directories ends the job with status -11
                        // before anything is copied.
                        configHolder.postUpdate(-11);
                        return;
                    }
                    if (allVerified) {
                        boolean loaded;
                        try {
                            Context context = splitInstallTask.context;
                            Context applicationContext = context.getApplicationContext();
                            // Loads with the application context when there is one and falls back
                            // to the task's own context; a false result and an exception both
                            // report -12.
                            loaded = SplitLoader.load(applicationContext != null ? applicationContext : context, true);
                        } catch (Exception e) {
                            configHolder.postUpdate(-12);
                            return;
                        }
                        if (!loaded) {
                            configHolder.postUpdate(-12);
                            return;
                        }
                        SplitSessionManager splitSessionManager = (SplitSessionManager) configHolder.extra;
                        SplitSessionState splitSessionState = (SplitSessionState) configHolder.primary;
                        // Success on the already-verified path posts the session state to the
                        // manager's handler instead of reporting a status code.
                        splitSessionManager.handler.post(new FlingRunnable(splitSessionManager, splitSessionState, 5, 0));
                        return;
                    }
                    // Copy the splits into the unverified folder under a file lock, then verify and move them
                    SplitFileStore splitFileStore = splitInstallTask.fileStore;
                    // Stays null when the lock can't be taken, and then no status at all is
                    // reported for this run.
                    Integer result = null;
                    try {
                        // lock.tmp in the store root guards the copy against other processes. The
                        // channel is closed on every path, and close errors are attached as
                        // suppressed.
                        FileChannel fileChannel = new RandomAccessFile(new File(splitFileStore.getRootDir(), "lock.tmp"), "rw").getChannel();
                        try {
                            FileLock tryLock;
                            try {
                                // tryLock returns null when another process holds the lock and
                                // throws OverlappingFileLockException when this process already
                                // holds it; both cases skip the copy.
                                tryLock = fileChannel.tryLock();
                            } catch (OverlappingFileLockException e) {
                                tryLock = null;
                            }
                            if (tryLock != null) {
                                int code;
                                try {
                                    for (Object item : list) {
                                        Intent intent = (Intent) item;
                                        String splitId = intent.getStringExtra("split_id");
                                        AssetFileDescriptor descriptor = splitInstallTask.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                                        try {
                                            File unverifiedDir = new File(splitFileStore.getRootDir(), "unverified-splits");
                                            SplitFileStore.ensureDir(unverifiedDir);
                                            File splitFile = SplitFileStore.resolveFile(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                                            // A file is copied only when it is missing from
                                            // unverified-splits or its length differs from the
                                            // source descriptor, and it is not already in
                                            // verified-splits. An existing file of the same length
                                            // is kept as it is.
                                            if (!splitFile.exists() || splitFile.length() != descriptor.getLength()) {
                                                File verifiedDir = new File(splitFileStore.getRootDir(), "verified-splits");
                                                SplitFileStore.ensureDir(verifiedDir);
                                                if (!SplitFileStore.resolveFile(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                                    InputStream inputStream = new BufferedInputStream(descriptor.createInputStream());
                                                    try {
                                                        OutputStream outputStream = new FileOutputStream(splitFile);
                                                        try {
                                                            // Streams the content in 4096-byte chunks until read
                                                            // returns 0 or -1; for example, a 10000-byte split
                                                            // takes writes of 4096, 4096 and 1808 bytes.
                                                            byte[] buffer = new byte[4096];
                                                            while (true) {
                                                                int read = inputStream.read(buffer);
                                                                if (read <= 0) {
                                                                    break;
                                                                }
                                                                outputStream.write(buffer, 0, read);
                                                            }
                                                        } catch (Throwable e) {
                                                            try {
                                                                outputStream.close();
                                                            } catch (Throwable closeError) {
                                                                ThrowableUtils.addSuppressed(e, closeError);
                                                            }
                                                            throw e;
                                                        }
                                                        outputStream.close();
                                                    } catch (Throwable e) {
                                                        try {
                                                            inputStream.close();
                                                        } catch (Throwable closeError) {
                                                            ThrowableUtils.addSuppressed(e, closeError);
                                                        }
                                                        throw e;
                                                    }
                                                    inputStream.close();
                                                }
                                            }
                                        } catch (Throwable e) {
                                            if (descriptor != null) {
                                                try {
                                                    descriptor.close();
                                                } catch (Throwable closeError) {
                                                    ThrowableUtils.addSuppressed(e, closeError);
                                                }
                                            }
                                            throw e;
                                        }
                                        if (descriptor != null) {
                                            descriptor.close();
                                        }
                                    }
                                    File unverifiedDir = new File(splitFileStore.getRootDir(), "unverified-splits");
                                    SplitFileStore.ensureDir(unverifiedDir);
                                    // Every file in unverified-splits is checked, not only the
                                    // ones just copied, so files left from an earlier run take
                                    // part too.
                                    File[] listFiles = unverifiedDir.listFiles();
                                    boolean verified;
                                    try {
                                        // Both checks must pass, and checkEach runs only after
                                        // checkAll passed. An exception counts as a failed check
                                        // and gives -11.
                                        verified = splitFileFilter.checkAll(listFiles) && splitFileFilter.checkEach(listFiles);
                                    } catch (Exception e) {
                                        verified = false;
                                    }
                                    if (verified) {
                                        File unverifiedDir2 = new File(splitFileStore.getRootDir(), "unverified-splits");
                                        SplitFileStore.ensureDir(unverifiedDir2);
                                        File[] unverifiedFiles = unverifiedDir2.listFiles();
                                        // Walks the name-sorted files from the last one down. Each
                                        // file is made read-only for its owner and for everyone,
                                        // then renamed into verified-splits under the same name.
                                        Arrays.sort(unverifiedFiles);
                                        int length = unverifiedFiles.length;
                                        while (--length >= 0) {
                                            unverifiedFiles[length].setWritable(false, true);
                                            unverifiedFiles[length].setWritable(false, false);
                                            File file3 = unverifiedFiles[length];
                                            File verifiedDir = new File(splitFileStore.getRootDir(), "verified-splits");
                                            SplitFileStore.ensureDir(verifiedDir);
                                            file3.renameTo(SplitFileStore.resolveFile(verifiedDir, file3.getName()));
                                        }
                                        code = 0;
                                    } else {
                                        code = -11;
                                    }
                                } catch (Exception e) {
                                    // Any exception during copy or promotion gives -13, and the
                                    // lock is still released afterwards.
                                    code = -13;
                                }
                                result = code;
                                tryLock.release();
                            }
                        } catch (Throwable e) {
                            try {
                                fileChannel.close();
                            } catch (Throwable closeError) {
                                ThrowableUtils.addSuppressed(e, closeError);
                            }
                            throw e;
                        }
                        fileChannel.close();
                    } catch (Exception e) {
                        // Errors opening or closing the lock file also become -13.
                        result = -13;
                    }
                    if (result != null) {
                        if (result.intValue() == 0) {
                            Intent intent2 = (Intent) configHolder.secondary;
                            // On success the broadcast intent is sent again once, with
                            // triggered_from_app_after_verification set. If that flag is already
                            // there, the success is only logged, so the broadcast does not repeat.
                            if (!intent2.getBooleanExtra("triggered_from_app_after_verification", false)) {
                                ((Intent) configHolder.secondary).putExtra("triggered_from_app_after_verification", true);
                                ((Context) configHolder.tertiary).sendBroadcast((Intent) configHolder.secondary);
                            } else {
                                FormattedMessage formattedMessage = (FormattedMessage) ((SplitSessionManager) configHolder.extra).logger;
                                Object[] formatArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 6)) {
                                    FormattedMessage.formatMessage(formattedMessage.message, "Splits copied and verified more than once.", formatArgs);
                                }
                            }
                        } else {
                            // Non-zero results, -11 or -13 here, go to postUpdate as error codes.
                            configHolder.postUpdate(result);
                        }
                    }
                    return;
                }
                case 5: {
                    RateLimiter rateLimiter = (RateLimiter) target;
                    // The entry is submitted before the wait, and the request counter is then
                    // reset to 0.
                    rateLimiter.submit((SessionReportEntry) firstArg, (TaskCompletionSource) secondArg);
                    ((AtomicInteger) rateLimiter.counter.requestCount).set(0);
                    // interval is the number of milliseconds between requests at the configured
                    // rate; for example, 60000 / 10 per minute gives 6000 ms.
                    double interval = 60000.0 / rateLimiter.ratePerMinute;
                    double computeBackoff = rateLimiter.computeBackoff();
                    // The delay is backoffBase raised to computeBackoff(), times interval, capped
                    // at 3.6E06 ms, one hour. For example, base 2, backoff 3 and 6000 ms give 8 ×
                    // 6000 = 48000 ms.
                    double delay = Math.min(3.6E06, Math.pow(rateLimiter.backoffBase, computeBackoff) * interval);
                    String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0));
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    try {
                        // Sleeping blocks the executing thread for the whole delay, so later tasks
                        // on that same thread start after it; an interrupt only ends the wait
                        // early.
                        Thread.sleep((long) delay);
                    } catch (InterruptedException e) {
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type, checked
            // exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, which lets a checked Throwable be
        // thrown here. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
