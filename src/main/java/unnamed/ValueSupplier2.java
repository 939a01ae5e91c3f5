/*
 * Combines DelegatedProperty and ThunkSupplier and adds a no-argument get that returns the value
 * as an Object.
 */
package unnamed;

public interface ValueSupplier2 extends DelegatedProperty, ThunkSupplier {

    Object get();
}
