/*
 * Keeps a set of Lifecycle2 observers and passes start, stop and destroy events to them. A newly
 * added observer is told the current state straight away: destroy if destroyed, otherwise start if
 * started, otherwise stop. Each of start, stop and destroy sets its flag first and then calls
 * every observer in the list that HexChars.getSnapshot returns for the set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements Lifecycle {
    public final Object observers;
    public boolean started;
    public boolean destroyed;

    public LifecycleObserverSet() {
        // Backed by a WeakHashMap, so the set holds its observers weakly and one no longer
        // referenced elsewhere can drop out without removeObserver.
        this.observers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Takes the flags and the observer collection as given; add, remove and the broadcasts cast it
     * to Set.
     */
    public LifecycleObserverSet(boolean started, boolean destroyed, o observers) {
        this.started = started;
        this.destroyed = destroyed;
        this.observers = observers;
    }

    // Lifecycle
    @Override
    public void addObserver(Lifecycle2 observer) {
        ((Set) observers).add(observer);
        // destroyed is checked first because destroy() leaves started as it was, so a destroyed
        // set reports destroy even while started is true.
        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public void removeObserver(Lifecycle2 observer) {
        ((Set) observers).remove(observer);
    }

    public final void start() {
        started = true;
        for (Lifecycle2 observer : (ArrayList<Lifecycle2>) HexChars.getSnapshot((Set) observers)) {
            observer.onStart();
        }
    }

    public final void stop() {
        started = false;
        for (Lifecycle2 observer : (ArrayList<Lifecycle2>) HexChars.getSnapshot((Set) observers)) {
            observer.onStop();
        }
    }

    public final void destroy() {
        destroyed = true;
        for (Lifecycle2 observer : (ArrayList<Lifecycle2>) HexChars.getSnapshot((Set) observers)) {
            observer.onDestroy();
        }
    }
}
