/*
 * Names each instance by its runtime Kotlin class name; hashCode hashes that name.
 */
package unnamed;

public abstract class SimpleNamed {
	@Override
	public String toString() {
		String tmp = ReflectionKt.createKClass(this.getClass()).getName();
		Preconditions2.checkNotNull(tmp);
		return tmp;
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
}
