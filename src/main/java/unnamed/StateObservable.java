/*
 * Keeps StateObserver listeners and pushes StateEvent values to them in the order they were added.
 * The copy-on-write list lets observers be added or removed, even inside onStateChange, while a
 * notification loop walks its own snapshot.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StateObservable {

	private final CopyOnWriteArrayList<StateObserver> observers = new CopyOnWriteArrayList<>();

	public final void addObserver(StateObserver observer) {
		Preconditions2.checkNotNull(observer, "observer");
		// addIfAbsent keeps each observer at most once, so adding it again never doubles its
		// notifications.
		this.observers.addIfAbsent(observer);
	}

	public final void removeObserver(StateObserver observer) {
		Preconditions2.checkNotNull(observer, "observer");
		this.observers.remove(observer);
	}

	public final void updateState(StateEvent event) {
		Preconditions2.checkNotNull(event, "event");
		if (!this.getObservers$bugsnag_android_core_release().isEmpty()) {
			Iterator<StateObserver> it = this.getObservers$bugsnag_android_core_release().iterator();

			while(it.hasNext()) {
				// An exception from one observer ends the loop, so later observers miss that
				// event.
				it.next().onStateChange(event);
			}
		}
	}

	// The event is only created when there is at least one observer
	public final void updateState$bugsnag_android_core_release(ThunkSupplier provider) {
		Preconditions2.checkNotNull(provider, "provider");
		if (!this.getObservers$bugsnag_android_core_release().isEmpty()) {
			StateEvent event = (StateEvent) provider.invoke();
			Iterator<StateObserver> it = this.getObservers$bugsnag_android_core_release().iterator();

			while(it.hasNext()) {
				it.next().onStateChange(event);
			}
		}
	}

	public final CopyOnWriteArrayList<StateObserver> getObservers$bugsnag_android_core_release() {
		return this.observers;
	}


}
