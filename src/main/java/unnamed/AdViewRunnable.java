/*
 * Packs the arguments of one of two calls into shared fields, so that the call is made only when
 * run() is invoked by whatever receives this Runnable. The constructor that was used sets the
 * mode, and run() switches on it to cast each field back to the type that constructor stored.
 * Because all fields are final, each instance always repeats the same call with the same values.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

/**
 * Defers one call until it is run. Mode 0 comes from the AppLovin constructor and mode 1 from the
 * elvovia one. The Object fields are cast back according to the constructor that filled them.
 */
public final class AdViewRunnable implements Runnable {
    /**
     * Only the constructors set this, to 0 or 1. run() treats any value other than 0 as mode 1.
     */
    public final int mode;
    public final Object container;
    public final Object context;
    public final Object observer;
    public final Object target;
    public final long time;

    /**
     * Fills the fields for mode 0. The presenter goes into target and the view group into
     * container.
     */
    public AdViewRunnable(com.applovin.impl.tb presenter, Context context, ViewGroup viewGroup, AppLovinFullscreenAdViewObserver adViewObserver, long time) {
        this.mode = 0;
        this.target = presenter;
        this.context = context;
        this.container = viewGroup;
        this.observer = adViewObserver;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // This is a static call, so the stored target is passed in as the first argument
                // rather than acting as the receiver.
                com.applovin.impl.tb.h((com.applovin.impl.tb) this.target, (Context) this.context, (ViewGroup) this.container, (AppLovinFullscreenAdViewObserver) this.observer, this.time);
                return;
            // Here the target is the receiver, and the other values follow in the same order the
            // mode 1 constructor takes them.
            default:
                ((com.elvovia.ad.internal.context.p) this.target).b((com.elvovia.ad.internal.context.f) this.context, (com.elvovia.ad.internal.context.n) this.container, this.time, (com.elvovia.ad.internal.context.o) this.observer);
                return;
        }
    }

    /**
     * The field names match mode 0's slots, not these values: the request sits in context, the
     * container state in container and the listener in observer.
     */
    public AdViewRunnable(com.elvovia.ad.internal.context.p adContext, com.elvovia.ad.internal.context.f request, com.elvovia.ad.internal.context.n containerState, long time, com.elvovia.ad.internal.context.o listener) {
        this.mode = 1;
        this.target = adContext;
        this.context = request;
        this.container = containerState;
        this.time = time;
        this.observer = listener;
    }
}
