/*
 * Runs one of fifteen jobs, chosen by the kind value fixed at construction, against a target
 * object that the chosen case casts to the type it needs. The jobs cover re-showing a popup, a
 * throttled server check, installed-pack scanning and sync, a bottom sheet settle step, tap-target
 * layout, a blocking queue loop, session file delivery, and receiver registration. Kind and target
 * are the only state, so a mismatched pair fails with a ClassCastException only when run executes.
 * Every Throwable raised inside run, checked or not, leaves through sneakyThrow without wrapping.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import app.draritra.vlive.DraritraSDK;

import com.bugsnag.android.AnrPlugin;
import com.bugsnag.android.SystemBroadcastReceiver;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into DispatchRunnable7 (a popup re-show step, Firebase Remote
 * Config fetch and Performance start-trace steps, thread and store helpers, Play Core installed-pack
 * sync, the Material bottom sheet settle step, TapTargetView layout, a queue worker loop, Glide request
 * dispatch, a lazy value check, and Bugsnag session flush, receiver registration and ANR plugin start).
 * Moved here unchanged when DispatchRunnable7 was split by role; only the constructor name follows the
 * new class name. This class is not part of the build.
 */
public final class DispatchRunnable7Internals implements Runnable {
    /**
     * Selects the case in run; values outside 0 to 14 match no case, so run returns without doing
     * anything.
     */
    public final int kind;
    /**
     * Object the chosen case acts on; it must be an instance of the type that case casts to.
     */
    public final Object target;

    @Override
    public final void run() {
        // The outer try exists only so that checked exceptions from any case can be rethrown
        // unchanged by the catch at the end.
        try {
            switch (this.kind) {
                case 14: {
                    PopupHolder popupHolder = (PopupHolder) this.target;
                    // The popup is shown again only while its anchor is still shown on screen;
                    // otherwise the job ends quietly.
                    if (popupHolder.anchor.isShown()) {
                        popupHolder.popupWindow.showAsDropDown(popupHolder.anchor);
                    }
                    return;
                }
                case 13: {
                    ServerCheck check = (ServerCheck) this.target;
                    // When shouldCheck is false, nothing is loaded and no connection is opened.
                    if (!check.shouldCheck()) {
                        return;
                    }
                    ZoneCompat throttle = check.throttleStore.load();
                    // Requests are skipped until the stored retryAfter time passes; for example,
                    // if retryAfter is one minute ahead, any run within that minute calls
                    // skipRequest and opens no connection.
                    if (new Date(check.clock.currentTimeMillis()).before(throttle.retryAfter)) {
                        check.skipRequest();
                        return;
                    }
                    // The in-progress flag is set before any network call and cleared in the
                    // finally block, so it is reset even when the request throws.
                    check.setInProgress(true);
                    // Stays null if openConnection or getResponseCode throws, and the finally
                    // block then treats the attempt as a back-off case.
                    Integer responseCode = null;
                    HttpURLConnection httpURLConnection = null;
                    try {
                        httpURLConnection = check.openConnection();
                        responseCode = httpURLConnection.getResponseCode();
                        if (responseCode.intValue() == 200) {
                            // The status write is done under the check's own monitor, so code
                            // synchronizing on the same object sees it consistently.
                            synchronized (check) {
                                check.status = 8;
                            }
                            // A successful response clears the stored throttle state, so the next
                            // run is not delayed by earlier failures.
                            check.throttleStore.save(0, ThrottleState.RESET);
                            ResponseHolder holder = check.parseResponse(httpURLConnection);
                            HttpURLConnection responseConnection = holder.connection;
                            // The parsed holder may carry its own connection; its stream is
                            // consumed and closed, and the connection is disconnected in finally
                            // even if reading fails.
                            if (responseConnection != null) {
                                try {
                                    InputStream inputStream = responseConnection.getInputStream();
                                    holder.consume(inputStream);
                                    inputStream.close();
                                } catch (IOException ignored) {
                                } finally {
                                    responseConnection.disconnect();
                                }
                            }
                        }
                    } catch (IOException ignored) {
                    } finally {
                        ServerCheck.closeConnection(httpURLConnection);
                        check.setInProgress(false);
                        // Back-off applies when no status code was obtained or shouldBackOff
                        // accepts the code, and it records the current time through
                        // setNextAllowed.
                        boolean backOff = responseCode == null || ServerCheck.shouldBackOff(responseCode);
                        if (backOff) {
                            check.setNextAllowed(new Date(check.clock.currentTimeMillis()));
                        }
                        // Because of the short-circuit, responseCode is known to be non-null here;
                        // a 403 uses the error body as the message, and other codes use the
                        // formatted text, for example status 500 gives "...HTTP status code: 500".
                        if (!backOff && responseCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            String errorMessage = responseCode.intValue() == 403 ? ServerCheck.readErrorBody(httpURLConnection.getErrorStream()) : message;
                            int statusCode = responseCode;
                            RemoteConfigErrorCode errorCode = RemoteConfigErrorCode.UNKNOWN;
                            new FirebaseRemoteConfigServerException(statusCode, errorMessage, 0);
                            check.fail();
                        } else {
                            // Reached for a 200 response and for every back-off case.
                            check.skipRequest();
                        }
                    }
                    return;
                }
                case 12: {
                    AppStartTrace trace = (AppStartTrace) this.target;
                    // The flag u is set only while l is still null, so a run after l has been
                    // assigned changes nothing.
                    if (trace.l == null) {
                        trace.u = true;
                    }
                    return;
                }
                case 11: {
                    ((ThreadLocal) ((PlaylistVideoModify) this.target).threadFlag).set(Boolean.TRUE);
                    return;
                }
                case 10: {
                    // Any exception from clearing the store is swallowed, so this job never fails.
                    try {
                        ((StoreCleaner) this.target).store.clear();
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 9: {
                    InstalledPackSync packSync = (InstalledPackSync) this.target;
                    // Builds a map from pack name to location, keeping a pack only when packDir
                    // returns a path and that path holds an "assets" directory, whose canonical
                    // path is stored.
                    SplitTracker tracker = (SplitTracker) packSync.serviceProvider.get();
                    PackStorage storage = packSync.packStorage;
                    HashMap packStates = new HashMap<>();
                    PlayCoreLogger log = PackStorage.log;
                    HashMap<String, FragmentLifecycleCallbacksHolder> installedPacks = new HashMap<>();
                    try {
                        for (File packFile : (ArrayList<File>) storage.listPacks()) {
                            String packPath = storage.packDir(packFile.getName());
                            FragmentLifecycleCallbacksHolder packLocation;
                            if (packPath != null) {
                                File assetsDir = new File(packPath, "assets");
                                if (assetsDir.isDirectory()) {
                                    String canonicalPath = assetsDir.getCanonicalPath();
                                    packLocation = new FragmentLifecycleCallbacksHolder(packPath, canonicalPath);
                                } else {
                                    log.warn("Failed to find assets directory: %s", assetsDir);
                                    packLocation = null;
                                }
                            } else {
                                packLocation = null;
                            }
                            if (packLocation != null) {
                                installedPacks.put(packFile.getName(), packLocation);
                            }
                        }
                    } catch (IOException iOException) {
                        // An IOException ends the scan where it occurred; packs already added to
                        // the map are still synced below.
                        log.warn("Could not process directory while scanning installed packs: %s", iOException);
                    }
                    // Storage state is resolved only for packs that passed the assets check above.
                    for (String packName : (Set<String>) installedPacks.keySet()) {
                        packStates.put(packName, storage.resolveStorage(packName));
                    }
                    // The success and failure listeners each run on an executor obtained from the
                    // provider; get is called once per listener.
                    Task syncTask = tracker.syncPacks(packStates);
                    SingleRequestFuture executors = packSync.provider;
                    syncTask.addOnSuccessListener((Executor) executors.get(), new SuccessListenerDispatch(storage, 21))
                            .addOnFailureListener((Executor) executors.get(), new FailureListenerDispatch(24));
                    return;
                }
                case 8: {
                    BottomSheetSettler settler = (BottomSheetSettler) this.target;
                    // Cleared first so that reschedule can post this step again.
                    settler.posted = false;
                    ViewDragHelper dragHelper = ((BottomSheetBehavior) settler.behavior).M;
                    // While h() on the drag helper returns true, the step is rescheduled with the
                    // same target state; otherwise H is applied only when L equals 2.
                    if (dragHelper != null && dragHelper.h()) {
                        settler.reschedule(settler.targetState);
                    } else {
                        BottomSheetBehavior behavior = (BottomSheetBehavior) settler.behavior;
                        if (behavior.L == 2) {
                            behavior.H(settler.targetState);
                        }
                    }
                    return;
                }
                case 7: {
                    int[] location = new int[2];
                    TapTargetLayoutListener layoutListener = (TapTargetLayoutListener) this.target;
                    // The target bounds are copied into r and then made view-local by subtracting
                    // the view's screen position; for example, a left edge of 300 with the view at
                    // screen x 100 becomes 200.
                    Rect targetRect = layoutListener.view.r;
                    Rect bounds = layoutListener.target.d;
                    if (bounds == null) {
                        // Thrown when the target has no bounds yet, so none of the layout values
                        // below are changed on that run.
                        throw new IllegalStateException("Requesting bounds that are not set! Make sure your target is ready");
                    }
                    targetRect.set(bounds);
                    layoutListener.view.getLocationOnScreen(location);
                    layoutListener.view.r.offset(-location[0], -location[1]);
                    // With a bounding parent, c0 and d0 take the parent's visible frame, with the
                    // top or bottom optionally replaced by the parent's own window position and
                    // height.
                    if (layoutListener.boundingParent != null) {
                        WindowManager windowManager = (WindowManager) layoutListener.context.getSystemService("window");
                        DisplayMetrics metrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        Rect frame = new Rect();
                        layoutListener.boundingParent.getWindowVisibleDisplayFrame(frame);
                        int[] parentLocation = new int[2];
                        layoutListener.boundingParent.getLocationInWindow(parentLocation);
                        if (layoutListener.clipToTop) {
                            frame.top = parentLocation[1];
                        }
                        if (layoutListener.clipToBottom) {
                            int parentTop = parentLocation[1];
                            frame.bottom = layoutListener.boundingParent.getHeight() + parentTop;
                        }
                        if (layoutListener.clampToDisplay) {
                            // Clamping keeps the limits within the display; a frame top of -20
                            // becomes 0, and a bottom beyond heightPixels becomes heightPixels.
                            layoutListener.view.c0 = Math.max(0, frame.top);
                            layoutListener.view.d0 = Math.min(frame.bottom, metrics.heightPixels);
                        } else {
                            TapTargetView boundedView = layoutListener.view;
                            boundedView.c0 = frame.top;
                            boundedView.d0 = frame.bottom;
                        }
                    }
                    TapTargetView targetView = layoutListener.view;
                    Drawable icon = targetView.q.e;
                    // The tinted icon bitmap is built once per view while D is true and an icon
                    // exists; otherwise it is dropped so no stale bitmap is kept.
                    if (targetView.D && icon != null) {
                        if (targetView.e0 == null) {
                            targetView.e0 = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(targetView.e0);
                            int color = targetView.u.getColor();
                            icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                            icon.draw(canvas);
                            // The color filter is removed after drawing, so only the bitmap copy
                            // carries the tint and the drawable itself is left untinted.
                            icon.setColorFilter(null);
                        }
                    } else {
                        targetView.e0 = null;
                    }
                    layoutListener.view.requestFocus();
                    TapTargetView focusedView = layoutListener.view;
                    focusedView.L = focusedView.getTextBounds();
                    int[] centerPoint = focusedView.getOuterCircleCenterPoint();
                    focusedView.P = centerPoint;
                    int n = centerPoint[0];
                    int n2 = centerPoint[1];
                    Rect textBounds = focusedView.L;
                    Rect viewTarget = focusedView.r;
                    int centerX = viewTarget.centerX();
                    int centerY = viewTarget.centerY();
                    // The target area is grown to 1.1 times g around the target center; for
                    // example, g of 100 gives a radius of 110 and a 220 by 220 square.
                    int radius = (int) (focusedView.g * 1.1F);
                    Rect expandedTarget = new Rect(centerX, centerY, centerX, centerY);
                    expandedTarget.inset(-radius, -radius);
                    // O becomes the larger of the d results for the text bounds and the grown
                    // target square, measured from the outer circle center, plus m.
                    focusedView.O = Math.max(TapTargetView.d(textBounds, n, n2), TapTargetView.d(expandedTarget, n, n2)) + focusedView.m;
                    TapTargetView animatedView = layoutListener.view;
                    // F is set right after starting h0, so later layout passes do not restart it.
                    if (!animatedView.F) {
                        animatedView.d = false;
                        animatedView.h0.start();
                        animatedView.F = true;
                    }
                    return;
                }
                // Returns only when interrupted. The interrupt is recorded on the thread and the
                // loop stops taking tasks.
                case 6: {
                    QueueWorker worker = (QueueWorker) this.target;
                    while (true) {
                        try {
                            while (true) {
                                // Tasks are processed one at a time in removal order on this
                                // thread; any exception other than InterruptedException escapes
                                // through the outer catch and ends the loop.
                                worker.process((QueuedTask) worker.queue.remove());
                            }
                        } catch (InterruptedException interruptedException) {
                            // Restores the thread's interrupt status, which the caught exception
                            // does not keep.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
                case 5: {
                    RequestManager requestManager = (RequestManager) this.target;
                    // The request manager passes itself to its own dispatcher.
                    requestManager.dispatcher.enqueue(requestManager);
                    return;
                }
                case 4: {
                    // The value returned by invoke is used only for the non-null check and is
                    // otherwise discarded.
                    Preconditions2.checkNotNullExpression(((ValueProvider) this.target).invoke(), "invoke(...)");
                    return;
                }
                case 3: {
                    SessionTracker tracker = (SessionTracker) this.target;
                    SessionStore store = tracker.store;
                    // Stored session files are delivered one at a time, and each file's outcome is
                    // handled before the next is tried.
                    for (File file : (ArrayList<File>) store.loadFiles()) {
                        BugsnagLogger logger = tracker.logger;
                        logger.logWarning("SessionTracker#flushStoredSession() - attempting delivery");
                        ClientConfig client = tracker.client;
                        NotifierInfo notifier = client.notifier;
                        SessionPayload payload = new SessionPayload(file, notifier, logger);
                        File payloadFile = payload.file;
                        // Files whose names end in "_v2.json" keep their stored app and device
                        // data; all others, including a payload with no file, get freshly
                        // collected data.
                        if (!(payloadFile != null && payloadFile.getName().endsWith("_v2.json"))) {
                            payload.app = client.appDataCollector.collect();
                            payload.device = client.deviceDataCollector.collect();
                        }
                        DeliveryResult result = tracker.deliver(payload);
                        // Delivered and invalid payloads are deleted; an undelivered one is kept
                        // unless its timestamp is more than 60 days old, so a 61-day-old file is
                        // deleted while a 59-day-old one is retained.
                        switch (result) {
                            case DELIVERED: {
                                store.delete(Collections.singletonList(file));
                                logger.logWarning("Sent 1 new session to Bugsnag");
                                break;
                            }
                            case UNDELIVERED: {
                                Calendar cutoff = Calendar.getInstance();
                                cutoff.add(Calendar.DATE, -60);
                                if (SessionFiles.parseTimestamp(file) < cutoff.getTimeInMillis()) {
                                    long timestamp = SessionFiles.parseTimestamp(file);
                                    logger.logDebug("Discarding historical session (from {" + new Date(timestamp)
                                            + "}) after failed delivery");
                                    store.delete(Collections.singletonList(file));
                                    break;
                                }
                                store.retain(Collections.singletonList(file));
                                logger.logDebug("Leaving session payload for future delivery");
                                break;
                            }
                            case FAILURE: {
                                logger.logDebug("Deleting invalid session tracking payload");
                                store.delete(Collections.singletonList(file));
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    ((ShutdownTask) this.target).stop();
                    return;
                }
                case 1: {
                    ClientConfig client = (ClientConfig) this.target;
                    // The flush on lock is done before registration.
                    client.lock.flush();
                    Context context = client.context;
                    SystemBroadcastReceiver receiver = client.receiver;
                    BugsnagLogger logger = client.logger;
                    int receiverFlag = SystemBroadcastReceiver.d;
                    // Context, receiver and logger are each checked before any filter is built,
                    // with their names as the messages.
                    Preconditions2.checkNotNull(context, "ctx");
                    Preconditions2.checkNotNull(receiver, "receiver");
                    Preconditions2.checkNotNull(logger, "logger");
                    HashMap actions = receiver.a;
                    // Registration happens only when the receiver has at least one action, and the
                    // filter lists every key of its action map.
                    if (!actions.isEmpty()) {
                        IntentFilter filter = new IntentFilter();
                        for (String action : (Set<String>) actions.keySet()) {
                            filter.addAction(action);
                        }
                        ReceiverRegistrar.register(context, receiver, filter, logger);
                    }
                    return;
                }
                case 0: {
                    ((AnrPlugin) this.target).initNativePlugin();
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original Throwable unchanged, checked exceptions included, rather than
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The parameter order is target then kind, the reverse of the field order.
     */
    public DispatchRunnable7Internals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it never fails, and the original object is thrown here;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
