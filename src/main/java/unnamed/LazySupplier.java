package unnamed;

/**
 * Provider whose value may not be set yet. A handler passed to {@link #subscribe}
 * gets the value at once when it is set; otherwise it is chained onto the pending handler.
 */
public final class LazySupplier implements Provider3, DeferredProvider {

	public static final EmptyProvider UNSET = new EmptyProvider(1);

	public AvailabilityHandler initializer;

	public static final MultiTypeDispatcher CONSTRUCT_FACTORY = new MultiTypeDispatcher(6);

	public volatile Provider3 value;

	public LazySupplier(final MultiTypeDispatcher initializer, Provider3 actual) {
		this.initializer = initializer;
		this.value = actual;
	}

	public final void subscribe(final AvailabilityHandler t) {
		Provider3 v = value;

		// Fast path on the volatile field; the recheck under the lock covers a value set in
		// between.
		if (v != UNSET) {
			t.handle(v);
			return;
		}

		boolean emit = false;
		synchronized(this) {
			v = value;
			if (v != UNSET) {
				emit = true;
			} else {
				AvailabilityHandler p = initializer;
				// Pending handlers are chained, each new one wrapping the previous.
				initializer = new MultiCallback2(4, p, t);
			}
		}

		// The handler runs outside the lock.
		if (emit) {
			t.handle(v);
		}
	}

	@Override
	public final Object get() {
		return value.get();
	}
}
