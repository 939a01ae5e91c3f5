/*
 * A CompareChain whose compare methods ignore their arguments and return this, so once it is
 * reached, later comparisons cannot change the outcome; result returns the int given at
 * construction. For example, new EmptySubrange(-1).compareInts(5, 3).result() is -1.
 */
package unnamed;

import java.util.Comparator;

public final class EmptySubrange extends CompareChain {
	public final int size;

	public EmptySubrange(int length) {
		this.size = length;
	}

	@Override
	public final int result() {
		return size;
	}

	@Override
	public final CompareChain compareBooleans(boolean inclusive, boolean exclusive) {
		return this;
	}

	@Override
	public final CompareChain compareBooleansReversed(boolean inclusive, boolean exclusive) {
		return this;
	}

	@Override
	public final CompareChain compareInts(int fromIndex, int length) {
		return this;
	}

	@Override
	public final CompareChain compareLongs(long from, long to) {
		return this;
	}

	@Override
	public final CompareChain compareObjects(Object leftBounds, Object rightBounds, Comparator comparator) {
		return this;
	}
}
