/*
 * Runs an action once, at the first draw a view's tree reports, by posting it to the front of the
 * main thread's queue. attachDrawListener builds the listener and registers it on the view's
 * ViewTreeObserver. Below API 26, if the observer is not alive or the view is not attached, it
 * registers an AttachListener instead and returns. onDraw claims the view by swapping the
 * reference to null, so only the first call adds a FirstDrawLayoutListener and posts the action;
 * later calls find null and do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link ViewTreeObserver.OnDrawListener} that runs its action only for the first draw it sees.
 */
public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {

  /**
   * Always builds a type 1 listener.
   */
  public static void attachDrawListener(
      View view, Runnable action, io.sentry.android.core.z version) {
    OnDrawOnceListener listener = new OnDrawOnceListener(view, action, 1);
    if (Build.VERSION.SDK_INT < 26) {
      // before API 26, wait for the view to be attached if it is not yet
      boolean alive = view.getViewTreeObserver().isAlive() && view.isAttachedToWindow();
      if (!alive) {
        view.addOnAttachStateChangeListener(new AttachListener(listener, 3));
        return;
      }
    }
    view.getViewTreeObserver().addOnDrawListener(listener);
  }

  public final int type;

  public final Handler handler;

  /**
   * Holds the view until the first draw. getAndSet(null) in onDraw makes the claim atomic, so even
   * concurrent draws run the action at most once.
   */
  public final AtomicReference viewReference;

  public final Runnable action;

  public OnDrawOnceListener(View view, Runnable runnable, int type) {
    this.type = type;
    // Both branches build the same state, so type only reaches FirstDrawLayoutListener through
    // onDraw.
    switch (type) {
      case 1:
        this.handler = new Handler(Looper.getMainLooper());
        this.viewReference = new AtomicReference(view);
        this.action = runnable;
        return;
      default:
        this.handler = new Handler(Looper.getMainLooper());
        this.viewReference = new AtomicReference(view);
        this.action = runnable;
        return;
    }
  }

  @Override
  public void onDraw() {

    int type = this.type;
    Runnable runnable = this.action;
    AtomicReference atomicReference = this.viewReference;
    Handler handler = this.handler;
    switch (type) {
      case 0: {
        View view = (View) atomicReference.getAndSet(null);
        if (view != null) {
          view.getViewTreeObserver()
              .addOnGlobalLayoutListener(
                  new FirstDrawLayoutListener(
                      this,
                      view,
                      0));

          // postAtFrontOfQueue puts the action ahead of messages already waiting on the main
          // looper.
          handler.postAtFrontOfQueue(runnable);
          return;
        }
        return;
      }
      default: {
        View view = (View) atomicReference.getAndSet(null);
        if (view != null) {
          view.getViewTreeObserver()
              .addOnGlobalLayoutListener(new FirstDrawLayoutListener(this, view, 1));

          handler.postAtFrontOfQueue(runnable);
          return;
        }
        return;
      }
    }
  }
}
