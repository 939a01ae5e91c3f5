/*
 * Draws an image that loads asynchronously by showing whatever painter the current load state
 * provides. updateState takes each new state: it applies transform, publishes the state, builds a
 * crossfade when the request's transition calls for one, and passes lifecycle calls from the old
 * painter to the new one. b() starts work by creating a coroutine scope, then either shows the
 * placeholder at once or launches state collection. c() and d() cancel that scope. Painter, alpha,
 * color filter and size are held in Compose snapshot state, so draws pick up their changes.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.BitmapPainterKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class AsyncImagePainter extends Painter implements RememberObserver {
    public kotlinx.coroutines.CoroutineScope scope;
    /**
     * Latest draw-area size, written on every draw. It starts at Size.b.
     */
    public final ClaimItem sizeState;
    /**
     * The painter actually drawn: the crossfade wrapper when one was built, otherwise the state's
     * own painter.
     */
    public final ParcelableSnapshotMutableState painterState;
    public final ParcelableSnapshotMutableFloatState alphaState;
    public final ParcelableSnapshotMutableState colorFilterState;

    /**
     * Plain copy of the drawn painter, read by the lifecycle callbacks outside drawing.
     */
    public Painter painter;
    public final ParcelableSnapshotMutableState request;
    public final ParcelableSnapshotMutableState imageLoader;
    /**
     * The last state after transform. The next updateState uses it as the previous state. It
     * starts as EmptyPainter.EMPTY.
     */
    public PainterProvider state;
    public Mapper2 transform;
    /**
     * Optional listener told of each transformed state. Null means no listener.
     */
    public Mapper2 onPainterChanged;
    /**
     * When set, b() shows only the placeholder and launches no load.
     */
    public boolean isSynchronous;
    public ContentScale contentScale;
    /**
     * Filter quality handed to the bitmap painters that drawableToPainter builds.
     */
    public int filterQuality;
    public final ParcelableSnapshotMutableState stateValue;

    /**
     * Starts with alpha 1, no color filter and the empty state. state and stateValue share the
     * same EMPTY instance.
     */
    public AsyncImagePainter(ImageLoader imageLoader, ImageRequestParams imageRequestParams) {
        long sizeState = Size.b;
        this.sizeState = Preconditions2.createStateFlow(new Size(sizeState));
        this.painterState = SnapshotStateKt.g(null);
        this.alphaState = PrimitiveSnapshotStateKt.a(1.0f);
        this.colorFilterState = SnapshotStateKt.g(null);
        final PainterProvider empty = EmptyPainter.EMPTY;
        this.state = empty;
        this.transform = GenericLambda.DEFAULT_TRANSFORM;
        this.contentScale = ContentScale.Companion.b;
        this.filterQuality = 1;
        this.stateValue = SnapshotStateKt.g(empty);
        this.request = SnapshotStateKt.g(imageRequestParams);
        this.imageLoader = SnapshotStateKt.g(imageLoader);
    }

    /**
     * A BitmapDrawable becomes a bitmap painter using filterQuality. Any other drawable is mutated
     * first, so the wrapped copy has its own state and does not share it with other users of the
     * same resource.
     */
    public final Painter drawableToPainter(final Drawable drawable) {
        return (drawable instanceof BitmapDrawable) ? BitmapPainterKt.a(new AndroidImageBitmap(((BitmapDrawable) drawable).getBitmap()), this.filterQuality) : new DrawablePainter(drawable.mutate());
    }

    /**
     * Example: moving from a Loading state with placeholder P to a Success with painter S, when
     * the transition is a TimedEmitter of 300 ms, draws a CrossfadePainter from P to S over 300
     * ms.
     */
    public final void updateState(final PainterProvider state) {
        final PainterProvider previousState = this.state;
        final PainterProvider newState = (PainterProvider) this.transform.invoke(state);
        this.state = newState;
        this.stateValue.setValue(newState);
        Painter painter;
        // Only success and error states can carry a transition into a cross-fading painter
        resolve: {
            final ImageResult result;
            if (newState instanceof SuccessState) {
                result = ((SuccessState) newState).result;
            } else {
                if (!(newState instanceof ErrorState)) {
                    painter = null;
                    break resolve;
                }
                result = ((ErrorState) newState).result;
            }
            // The transition comes from the result's request factory. Only a TimedEmitter leads to
            // a crossfade; any other transition draws the state's own painter directly.
            final PainterTransition transition = result.getRequest().transitionFactory.create(PainterTransitionTarget.INSTANCE, result);
            if (transition instanceof TimedEmitter) {
                final Painter previousPainter = previousState.getPainter();
                // The crossfade starts from the old painter only when the old state was loading.
                // Otherwise it fades in from nothing.
                final Painter startPainter = (previousState instanceof LoadingState) ? previousPainter : null;
                final Painter endPainter = newState.getPainter();
                final ContentScale contentScale = this.contentScale;
                final TimedEmitter timedEmitter = (TimedEmitter) transition;
                final int durationMillis = timedEmitter.durationMillis;
                // fadeStart is false only for a DownloadResult whose placeholder was cached; every
                // other result keeps it true.
                final boolean fadeStart = !(result instanceof DownloadResult) || !((DownloadResult) result).placeholderCached;
                final boolean retryEnabled = timedEmitter.retryEnabled;
                painter = new CrossfadePainter(startPainter, endPainter, contentScale, durationMillis, fadeStart, retryEnabled);
            } else {
                painter = null;
            }
        }
        if (painter == null) {
            painter = newState.getPainter();
        }
        this.painter = painter;
        this.painterState.setValue(painter);
        // Lifecycle calls move from the old state's painter to the new one only while a scope is
        // active, and only when the two painters differ. The crossfade wrapper gets none from
        // here.
        if (this.scope != null && previousState.getPainter() != newState.getPainter()) {
            final Painter oldPainter = previousState.getPainter();
            Object o;
            if (oldPainter instanceof RememberObserver) {
                o = oldPainter;
            }
            else {
                o = null;
            }
            if (o != null) {
                ((RememberObserver)o).d();
            }
            final Painter newPainter = newState.getPainter();
            Object o2;
            if (newPainter instanceof RememberObserver) {
                o2 = newPainter;
            }
            else {
                o2 = null;
            }
            if (o2 != null) {
                ((RememberObserver)o2).b();
            }
        }
        // Called last, after stateValue and the drawn painter are already updated.
        final Mapper2 onPainterChanged = this.onPainterChanged;
        if (onPainterChanged != null) {
            onPainterChanged.invoke(newState);
        }
    }

    @Override
    public final long h() {
        final Painter painter = (Painter) this.painterState.getValue();
        // With no painter yet, the size falls back to Size.c.
        return (painter != null) ? painter.h() : Size.c;
    }

    @Override
    public final boolean a(float alpha) {
        // Alpha is stored and applied at each draw, so returning true reports that it is handled
        // here.
        this.alphaState.b(alpha);
        return true;
    }

    @Override
    public final void i(DrawScope drawScope) {
        Size size = new Size(drawScope.b());
        // The size is stored before the null check, so it updates even while nothing is drawn yet.
        this.sizeState.setValue(size);
        Painter painter = (Painter) this.painterState.getValue();
        if (painter != null) {
            painter.g(drawScope, drawScope.b(), this.alphaState.c(), (ColorFilter) this.colorFilterState.getValue());
        }
    }

    @Override
    public final void b() {
        // A live scope means the painter is already active. Returning here stops a second scope
        // and a second load from starting.
        if (scope != null) {
            return;
        }
        // The scope uses a supervisor job on the immediate main dispatcher, so one failing child
        // does not cancel the others.
        scope = Navigator2.createScope(ImageLoader2.newSupervisorJob().plus(((UiDispatcher) MainDispatcherHolder.dispatcher).immediate));
        Painter painter = this.painter;
        RememberObserver observer = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (observer != null) {
            observer.b();
        }
        // In synchronous mode only the placeholder is resolved, using the loader's defaults, and
        // no load coroutine is launched.
        if (isSynchronous) {
            ImageRequestBuilder builder = ImageRequestParams.newBuilder((ImageRequestParams) request.getValue());
            builder.defaults = ((RealImageLoader) imageLoader.getValue()).defaults;
            builder.resolvedScale = null;
            ImageRequestParams imageRequest = builder.build();
            Drawable placeholder = imageRequest.defaults.placeholder;
            Drawable drawable = RequestUtilsKt.resolveDrawable(imageRequest, imageRequest.placeholderDrawable, imageRequest.placeholderResId, placeholder);
            updateState(new LoadingState((drawable != null) ? drawableToPainter(drawable) : null));
            return;
        }
        CoroutineBuilders.launch(scope, null, null, new StateCollectLambda(this, null), 3);
    }

    @Override
    public final boolean e(ColorFilter value) {
        // Like alpha, the filter is stored for the next draw and reported as handled.
        colorFilterState.setValue(value);
        return true;
    }

    @Override
    public final void c() {
        // Cancels the load and clears scope so a later b() can start again. The call is then
        // passed on to the current painter.
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        if (scope != null) {
            Navigator2.cancel(scope, null);
        }
        this.scope = null;
        Painter painter = this.painter;
        RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (rememberObserver != null) {
            rememberObserver.c();
        }
    }

    @Override
    public final void d() {
        // Same teardown as c(), but d() is forwarded to the painter. updateState also sends d() to
        // painters being replaced.
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        if (scope != null) {
            Navigator2.cancel(scope, null);
        }
        this.scope = null;
        Painter painter = this.painter;
        RememberObserver rememberObserver = painter instanceof RememberObserver ? (RememberObserver) painter : null;
        if (rememberObserver != null) {
            rememberObserver.d();
        }
    }
}
