/*
 * Integer state built on a shared flow with a replay of 1, an unbounded extra buffer and
 * DROP_OLDEST. The constructor emits the initial value, so a current value exists from the start.
 * getValue and increment both read the newest buffered value under the flow's lock.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class IntStateCounter extends SharedFlowBase implements ValueHolder {
	public IntStateCounter(int i) {
		super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
		emitValue(i);
	}

	@Override
	public final Object getValue() {
		Integer value;
		synchronized (this) {
			Object[] buffer = this.buffer;
			Preconditions2.checkNotNull(buffer);
			// slot of the latest replayed value in the ring buffer
			int index = (int) (replayIndex + (int) (headIndex() + bufferSize - replayIndex) - 1L);
			// Masking with length - 1 keeps the computed index within the buffer array.
			value = ((Number) buffer[buffer.length - 1 & index]).intValue();
		}
		return value;
	}

	public final void increment(int i) {
		synchronized (this) {
			Object[] buffer = this.buffer;
			Preconditions2.checkNotNull(buffer);
			int index = (int) (replayIndex + (int) (headIndex() + bufferSize - replayIndex) - 1L);
			// Reading and emitting inside one synchronized block means two concurrent increments
			// cannot both build on the same old value.
			emitValue(((Number) buffer[buffer.length - 1 & index]).intValue() + i);
		}
	}
}
