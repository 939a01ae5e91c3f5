/*
 * Continuation frame for the collector's suspending emit: on resume it stores the result, sets the
 * sign bit of state and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl {
	public Object result;
	public final EventFlow collector;
	public int state;

	public EmitContinuation8(EventFlow emitterFactory, Continuation2 continuation) {
		super(continuation);
		this.collector = emitterFactory;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
