/*
 * Runs one deferred step chosen by kind, reading its inputs from target and argument and casting
 * them to the types that branch expects; a kind with no case, such as 20, makes run() a no-op. The
 * steps include building and showing a tooltip, resuming a waiter, draining a limited dispatcher's
 * queue, registering cancellation handlers, reporting a future's outcome to a callback, running
 * the extraction loop and store updates, capturing a view's bounds and bitmap, resubmitting a
 * request, preparing worker threads, and delivering sessions and internal events. The two
 * constructors take the same three values in different orders. argument is the only mutable field,
 * because the draining branch overwrites it with each next task so that this same instance can be
 * dispatched again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into TaskRunner (Firebase/Play Core asset-pack extraction
 * and listener fan-out, Guava future callbacks, kotlinx-coroutines dispatch and cancellation steps,
 * Crashlytics settings binding, TapTargetView bounds capture, Glide request and thread-pool steps,
 * Bugsnag session and internal-event delivery, a message sink, and the Tooltip library's build and
 * show steps). Moved here unchanged when TaskRunner was split by role; only the constructor names
 * follow the new class name. This class is not part of the build.
 */
public final class TaskRunnerInternals implements Runnable {
    /**
     * Selects the branch in run() and, for 13 only, the text from toString(); both switches ignore
     * values they have no case for.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because kind 18 replaces it with each task it pulls from the dispatcher's queue.
     */
    public Object argument;

    /**
     * Takes its values in the order kind, target, argument.
     */
    public TaskRunnerInternals(final int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Unlike the other constructor, the first object becomes argument and the second becomes
     * target, with kind last; swapping them makes run() cast each one to the wrong type.
     */
    public TaskRunnerInternals(Object o, Object o2, final int kind) {
        this.kind = kind;
        this.argument = o;
        this.target = o2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The Tooltip library's Builder.build() and Tooltip.show(), inlined at the car-mode hint
            // (TaskRunner kind 21), which now calls com.tooltip.Tooltip.Builder itself.
            case 21: {
                final View argument2 = (View)this.argument;
                final TooltipBuilder builder = new TooltipBuilder(argument2);
                builder.text = "New!【 Car mode 】\n・Simple Interface, Voice Search\n・Play your playlist immediately\n・Trending songs & Popular Radio";
                builder.dismissOnInsideTouch = true;
                final MainPage mainPage2 = (MainPage)this.target;
                builder.spacing = mainPage2.getResources().getDimension(R.dimen.action_button_padding);
                builder.dismissOnOutsideTouch = true;
                builder.backgroundColor = mainPage2.getResources().getColor(R.color.blue);
                builder.textColor = ColorStateList.valueOf(mainPage2.getResources().getColor(R.color.white));
                builder.gravity = 1;
                builder.padding = 20;
                builder.dismissListener = new TooltipCallback(this, 0);
                // Each size that still holds the -1 marker is filled from the library's default
                // dimension resource, read through the anchor view's resources.
                if (builder.arrowHeight == -1.0f) {
                    builder.arrowHeight = builder.anchorView.getResources().getDimension(TooltipDimens.default_tooltip_arrow_height);
                }
                if (builder.arrowWidth == -1.0f) {
                    builder.arrowWidth = builder.anchorView.getResources().getDimension(TooltipDimens.default_tooltip_arrow_width);
                }
                if (builder.margin == -1.0f) {
                    builder.margin = builder.anchorView.getResources().getDimension(TooltipDimens.default_tooltip_margin);
                }
                // Padding was set to 20 above, not -1, so this default is skipped and the tooltip
                // keeps 20 pixels.
                if (builder.padding == -1) {
                    builder.padding = builder.anchorView.getResources().getDimensionPixelSize(TooltipDimens.default_tooltip_padding);
                }
                final Tooltip tooltip = new Tooltip(builder);
                // Listeners are added and the show step is posted only when the popup is not
                // already showing; otherwise the case ends with nothing done.
                if (!tooltip.popupWindow.isShowing()) {
                    tooltip.contentView.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.layoutListener);
                    final AttachStateListener attachListener = tooltip.attachListener;
                    final View anchor = tooltip.anchorView;
                    anchor.addOnAttachStateChangeListener(attachListener);
                    // Posting puts the next tooltip step on the anchor's message queue, so it runs
                    // after this run() returns.
                    anchor.post(new IndexedRunnable(tooltip, 14));
                    return;
                }
                break;
            }
            case 19: {
                final Sender sender = (Sender)this.argument;
                final Waiter waiter = (Waiter)this.target;
                // The waiter is resumed through the sender with UnitValue.INSTANCE as its value.
                final UnitValue unit = UnitValue.INSTANCE;
                ((SenderImpl)sender).resume(waiter, unit);
                break;
            }
            case 18: {
                // Runs queued tasks, handing back to the base dispatcher after 16 tasks when it needs the thread
                int count = 0;
                LimitedQueueDispatcher dispatcher;
                do {
                    try {
                        ((Runnable)this.argument).run();
                    }
                    catch (Throwable t) {
                        // A failing task is reported through the handler and does not stop the
                        // loop, so later queued tasks still run.
                        ImageLoader.handleException(EmptyContext.INSTANCE, t);
                    }
                    dispatcher = (LimitedQueueDispatcher)this.target;
                    final AtomicIntegerFieldUpdater runningWorkers = LimitedQueueDispatcher.runningWorkers;
                    // An empty queue ends this runnable at once.
                    final Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                } while (++count < 16 || !dispatcher.baseDispatcher.isDispatchNeeded(dispatcher));
                dispatcher.baseDispatcher.dispatch(dispatcher, this);
                return;
            }
            // Registers the handler held in target on the task held in argument; kind 16 uses the
            // reverse field roles.
            case 17: {
                ((CancellableTask)this.argument).invokeOnCancellation((DisposeHandler)this.target);
                break;
            }
            // Here the task is target and the handler is argument, the opposite of kind 17.
            case 16: {
                ((CancellableTask)this.target).invokeOnCancellation((CancellationHandler)this.argument);
                break;
            }
            case 15: {
                ((PendingValue)this.argument).getClass();
                ((PendingHolder)this.target).getClass();
                throw null;
            }
            case 14: {
                // Hands the controller to the binder's static bind method together with the binder
                // itself.
                SettingsBinder.bind((SettingsBinder)this.target, (SettingsController)this.argument);
                break;
            }
            case 13: {
                final Future future = (Future)this.argument;
                // A future that exposes its failure directly is checked first, so a stored failure
                // reaches the callback without calling getDone.
                final boolean failureAccessible = future instanceof FailureAccessibleFuture;
                final ResultCallback callback = (ResultCallback)this.target;
                Throwable exception = null;
                if (failureAccessible) {
                    final BaseFuture baseFuture = (BaseFuture)(FailureAccessibleFuture)future;
                    baseFuture.getClass();
                    // Only a TrustedBaseFuture whose stored value is a FailureHolder yields an
                    // exception here; any other value leaves exception null and falls through to
                    // getDone.
                    if (baseFuture instanceof TrustedBaseFuture) {
                        final Object value = baseFuture.value;
                        if (value instanceof FailureHolder) {
                            exception = ((FailureHolder)value).exception;
                        }
                    }
                    if (exception != null) {
                        callback.onFailure(exception);
                        break;
                    }
                }
                try {
                    // lets the ExecutionException handler below compile
                    if (false) {
                        throw (ExecutionException)null;
                    }
                    // The result is discarded, since onSuccess takes no value; what matters is
                    // only whether getDone throws.
                    FutureUtils.getDone((Future)this.argument);
                }
                catch (ExecutionException ex3) {
                    // The wrapper is stripped, so the callback receives the exception the future
                    // actually failed with.
                    callback.onFailure(ex3.getCause());
                    break;
                }
                catch (RuntimeException ex2) {
                    // RuntimeExceptions and Errors from getDone reach the callback as they are,
                    // without wrapping.
                    callback.onFailure(ex2);
                    break;
                }
                catch (Error error) {
                    callback.onFailure(error);
                    break;
                }
                callback.onSuccess();
                break;
            }
            case 12: {
                try {
                    final SetProcessor processor = (SetProcessor)this.target;
                    final Set set = (Set)this.argument;
                    final AtomicReference current = SetProcessor.current;
                    // Any Exception from processing is swallowed and the case returns quietly;
                    // Errors still propagate to the caller.
                    processor.process(set);
                    return;
                }
                catch (Exception ex4) {
                    return;
                }
            }
            // Kinds 11 and 10 do the same thing for different task types: the handler's store
            // records the task's state, size and name.
            case 11: {
                final CompletionTaskHandler handler = (CompletionTaskHandler)this.argument;
                final CompletionTask task = (CompletionTask)this.target;
                handler.getClass();
                final String name = (String)task.name;
                final long size = task.size;
                handler.store.update(task.state, size, name);
                break;
            }
            case 10: {
                final PackTaskHandler handler = (PackTaskHandler)this.argument;
                final PackTask task = (PackTask)this.target;
                handler.getClass();
                final String name = (String)task.name;
                final long size = task.size;
                handler.store.update(task.state, size, name);
                break;
            }
            // Delivers the intent held in target to the relay's receiver.
            case 9: {
                ((IntentRelay)this.argument).receiver.deliver((Intent)this.target);
                break;
            }
            case 8: {
                final ExtractionManager manager = (ExtractionManager)this.argument;
                final Bundle bundle = (Bundle)this.target;
                final GuardedExecutor runner = manager.runner;
                runner.getClass();
                // The extraction loop starts only when the runner's call returns true; a false
                // result ends the case with nothing extracted.
                if ((Boolean)runner.call(new IndexedCallable(20, runner, bundle))) {
                    final ExtractorLoop extractor = manager.extractor;
                    final ReporterProvider reporterProvider = extractor.reporterProvider;
                    ExtractorLoop.LOG.info("Run extractor loop", new Object[0]);
                    final AtomicBoolean looping = extractor.looping;
                    // The compare-and-set lets only one caller run the loop at a time; a second
                    // caller logs a warning and returns while the first keeps draining the queue.
                    if (!looping.compareAndSet(false, true)) {
                        ExtractorLoop.LOG.warn("runLoop already looping; return", new Object[0]);
                        break;
                    }
                    while (true) {
                        ExtractionTask task;
                        try {
                            // The loop keeps taking tasks until next() returns null or throws.
                            task = extractor.taskQueue.next();
                        }
                        catch (TaskException taskException) {
                            final TaskLogger log = ExtractorLoop.LOG;
                            final Object[] array3 = { taskException.getMessage() };
                            log.error("Error while getting next extraction task: %s", array3);
                            final int sessionId = taskException.sessionId;
                            task = null;
                            // With a negative session id no failure is reported; either way task
                            // is null here and the loop ends below.
                            if (sessionId >= 0) {
                                ((StatusReporter)reporterProvider.get()).reportFailure(sessionId);
                                extractor.onTaskFailed(sessionId, taskException);
                                task = null;
                            }
                        }
                        if (task == null) {
                            break;
                        }
                        try {
                            // Each task type goes to its own handler; an unknown type is logged
                            // and skipped without ending the loop.
                            if (task instanceof ChunkTask) {
                                extractor.chunkHandler.handle((ChunkTask)task);
                            }
                            else if (task instanceof VerificationTask) {
                                extractor.verificationHandler.handle((VerificationTask)task);
                            }
                            else if (task instanceof SliceTask) {
                                extractor.sliceHandler.handle((SliceTask)task);
                            }
                            else if (task instanceof PackTask) {
                                extractor.packHandler.handle((PackTask)task);
                            }
                            else if (task instanceof MergeTask) {
                                extractor.mergeHandler.handle((MergeTask)task);
                            }
                            else if (task instanceof CompletionTask) {
                                extractor.completionHandler.handle((CompletionTask)task);
                            }
                            else {
                                ExtractorLoop.LOG.error("Unknown task type: %s", new Object[] { task.getClass().getName() });
                            }
                        }
                        catch (Exception ex5) {
                            // A failing task is reported against its own session and marked
                            // failed, and the loop moves on to the next task.
                            final TaskLogger log = ExtractorLoop.LOG;
                            final Object[] array4 = { ex5.getMessage() };
                            log.error("Error during extraction task: %s", array4);
                            ((StatusReporter)reporterProvider.get()).reportFailure(task.sessionId);
                            extractor.onTaskFailed(task.sessionId, ex5);
                        }
                    }
                    // Reset once the loop exits through its break, so a later call can start it
                    // again.
                    looping.set(false);
                    break;
                }
                break;
            }
            case 7: {
                final ListenerRegistry registry = (ExtractionManager)this.argument;
                synchronized (registry) {
                    final HashSet listeners = registry.listeners;
                    // Iterating a copy taken under the registry's lock lets the listener set
                    // change during the walk without a ConcurrentModificationException.
                    final Iterator iterator = new HashSet<>(listeners).iterator();
                    if (iterator.hasNext()) {
                        TypeChecks.check(iterator.next());
                        throw null;
                    }
                }
                break;
            }
            case 6: {
                final int[] location = new int[2];
                final ViewSnapshot snapshot = (ViewSnapshot)this.target;
                // Worked example: a 50 by 30 view whose top-left corner is at screen point (100,
                // 200) gets bounds Rect(100, 200, 150, 230), where right and bottom are left and
                // top plus width and height.
                snapshot.view.getLocationOnScreen(location);
                final int left = location[0];
                final int top = location[1];
                final int right = snapshot.view.getWidth() + left;
                final int bottom = snapshot.view.getHeight() + location[1];
                snapshot.bounds = new Rect(left, top, right, bottom);
                // The bitmap is made only once, and only for a view with positive width and
                // height, because createBitmap rejects zero sizes; a zero-size view keeps a null
                // drawable, but the callback in argument still runs.
                if (snapshot.drawable == null && snapshot.view.getWidth() > 0 && snapshot.view.getHeight() > 0) {
                    final Bitmap bitmap = Bitmap.createBitmap(snapshot.view.getWidth(), snapshot.view.getHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    snapshot.view.draw(canvas);
                    final Resources resources = snapshot.view.getContext().getResources();
                    final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    snapshot.drawable = drawable;
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), snapshot.drawable.getIntrinsicHeight());
                }
                ((Runnable)this.argument).run();
                break;
            }
            case 5: {
                final RequestTracker tracker = (RequestTracker)this.target;
                final RequestSet pending = tracker.pending;
                final Request request = (Request)this.argument;
                // The request leaves the pending set before it is resubmitted, so submit does not
                // find it still marked as pending.
                if (pending.contains(request)) {
                    pending.remove(request);
                }
                tracker.submit((Request)this.argument);
                break;
            }
            case 4: {
                final ThreadPoolConfig config = (ThreadPoolConfig)this.target;
                // With strictMode on, any network access on this thread kills the process through
                // penaltyDeath.
                if (config.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Anything the task throws, including Errors, goes to the config's error handler
                // instead of escaping from the thread.
                try {
                    ((Runnable)this.argument).run();
                    return;
                }
                catch (Throwable t2) {
                    config.errorHandler.onError(t2);
                    return;
                }
            }
            case 3: {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it is set before the task in
                // argument runs and stays on the thread afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable)this.argument).run();
                break;
            }
            case 2: {
                final SessionTracker tracker = (SessionTracker)this.target;
                final Session session = (Session)this.argument;
                final SdkLogger n = tracker.logger;
                try {
                    n.debug("SessionTracker#trackSessionIfNeeded() - attempting initial delivery");
                    // Delivered sessions are only logged, undelivered ones are stored for a later
                    // attempt, and failed ones are dropped; any exception from delivery is logged
                    // rather than thrown.
                    final DeliveryStatus status = tracker.deliver(session);
                    switch (status) {
                        case DELIVERED: {
                            n.debug("Sent 1 new session to Bugsnag");
                            break;
                        }
                        case UNDELIVERED: {
                            n.warn("Storing session payload for future delivery");
                            tracker.sessionStore.store(session);
                            break;
                        }
                        case FAILURE: {
                            n.warn("Dropping invalid session tracking payload");
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                catch (Exception exc) {
                    n.error("Session tracking payload failed", exc);
                }
                break;
            }
            case 1: {
                final Object target = this.target;
               
                try {
                    ((InternalReportDelegate)target).logger.debug("InternalReportDelegate - sending internal event");
                    final Delivery delivery = ((InternalReportDelegate)target).client.delivery;
                    final DeliveryParams params = ((InternalReportDelegate)target).client.buildDeliveryParams((InternalEvent)this.argument);
                    // Only a delivery of class com.bugsnag.android.a sends anything; for any other
                    // delivery the params are built but the event is not passed on.
                    if (delivery instanceof com.bugsnag.android.a) {
                        final Map headers = params.headers;
                        // The header map taken from the params gets the internal-error header and
                        // loses the API key header before the serialized event is passed with the
                        // endpoint.
                        headers.put("Bugsnag-Internal-Error", "bugsnag-android");
                        headers.remove("Bugsnag-Api-Key");
                        final com.bugsnag.android.a bugsnagDelivery = (com.bugsnag.android.a)delivery;
                        final String endpoint = params.endpoint;
                        final JsonCodec codec = JsonPayloads.codec;
                        bugsnagDelivery.b(endpoint, JsonPayloads.serialize((InternalEvent)this.argument), headers);
                    }
                    break;
                    
                }
                catch (Exception ex6) {
                    ((InternalReportDelegate)target).logger.error("Failed to report internal event to Bugsnag", ex6);
                    break;
                }
                
            }
            // Hands the message held in argument to the dispatcher's sink.
            case 0: {
                ((Dispatcher)this.target).sink.accept((Message)this.argument);
                break;
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 13 describes its contents, naming this class and the callback held in target;
        // every other kind returns Object's default text.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 13: {
                final ListeningEntryTracker listeningEntryTracker = new ListeningEntryTracker(TaskRunnerInternals.class.getSimpleName(), 0);
                final ResultCallback callback = (ResultCallback)this.target;
                // The callback goes into a new node linked after the tracker's last node, and last
                // moves to that node, so the tracker's text includes the callback.
                final LinkedNode node = new LinkedNode();
                ((LinkedNode)listeningEntryTracker.last).next = node;
                listeningEntryTracker.last = node;
                node.value = callback;
                return listeningEntryTracker.toString();
            }
        }
    }
}
