/*
 * Activatable wrapper around a SessionHandle that reports isActive as false and returns the handle
 * from getSession; toString is Object's default.
 */
package unnamed;

public final class InactiveHandle implements Activatable {
	public final SessionHandle handle;

	@Override
	public final SessionHandle getSession() {
		return handle;
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final String toString() {
		return super.toString();
	}

	public InactiveHandle(SessionHandle handle) {
		this.handle = handle;
	}
}
