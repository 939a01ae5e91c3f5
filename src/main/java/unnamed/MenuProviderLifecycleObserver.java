/*
 * Adds or removes one MenuProvider in a MenuHostHelper as a lifecycle crosses a given minimum
 * state. Reaching the state adds the provider to the helper's list and runs the helper's runnable
 * a. Falling back below the state removes the provider and runs a again. A destroy event passes
 * the provider to the helper's c instead.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderLifecycleObserver implements LifecycleEventObserver {

    public final Lifecycle.State minState;
    public final MenuHostHelper menuHost;
    public final MenuProvider menuProvider;

    public MenuProviderLifecycleObserver(MenuHostHelper menuHost, Lifecycle.State minState, MenuProvider menuProvider) {
        this.menuHost = menuHost;
        this.minState = minState;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = menuHost;
        // Dereferences the helper so that a null one fails here with NullPointerException.
        menuHostHelper.getClass();
        Lifecycle.State state = minState;
        // upTo gives the event entering the state, for example ON_START for STARTED. downFrom
        // gives the event leaving it, ON_STOP for STARTED.
        Lifecycle.Event upFrom = Lifecycle.Event.upTo(state);
        Runnable runnable = menuHostHelper.a;
        CopyOnWriteArrayList copyOnWriteArrayList = menuHostHelper.b;
        MenuProvider menuProvider = this.menuProvider;
        if (event == upFrom) {
            copyOnWriteArrayList.add(menuProvider);
            runnable.run();
        } else {
            // ON_DESTROY is checked before downFrom, so with a minState of CREATED, whose downFrom
            // is ON_DESTROY, the provider goes to c rather than being removed directly.
            if (event == Lifecycle.Event.ON_DESTROY) {
                menuHostHelper.c(menuProvider);
            } else if (event == Lifecycle.Event.downFrom(state)) {
                copyOnWriteArrayList.remove(menuProvider);
                runnable.run();
            }
        }
    }
}
