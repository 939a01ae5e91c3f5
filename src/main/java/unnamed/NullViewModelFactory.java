/*
 * Declines every class because handles always returns false; create throws IllegalStateException
 * if it is called anyway.
 */
package unnamed;

public final class NullViewModelFactory implements ViewModelFactory {
	@Override
	public final ViewModelBase create(Class cls) {
		throw new IllegalStateException("This should never be called.");
	}

	@Override
	public final boolean handles(Class cls) {
		return false;
	}
}
