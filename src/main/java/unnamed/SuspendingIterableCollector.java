/*
 * Base for a builder that hands out an iterable's items by suspending. emitAll stores the
 * iterator, state 2 and the continuation on the YieldingIterator that this must be, then reports
 * suspension.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Iterator;

public abstract class SuspendingIterableCollector {
	public final Object emitAll(IterableSource iterableSource, Continuation2 continuation2) {
		Iterator<Object> it = iterableSource.iterator();
		// Every subclass must be a YieldingIterator or this cast throws ClassCastException.
		YieldingIterator builder = (YieldingIterator) this;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		Unit unit = Unit.INSTANCE;
		Object obj;
		// An empty iterable finishes at once with Unit, stores nothing and never suspends.
		if (!it.hasNext()) {
			obj = unit;
		} else {
			builder.pendingIterator = it;
			builder.state = 2;
			builder.continuation = continuation2;
			NullChecks.checkParameter(continuation2, "frame");
			obj = coroutineSingletons;
		}
		// Returns the COROUTINE_SUSPENDED marker when state was stored, otherwise Unit.
		return obj == coroutineSingletons ? obj : unit;
	}

	public abstract CoroutineSingletons emit(Object obj, Continuation2 continuation2);
}
