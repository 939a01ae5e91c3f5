/*
 * toString returns the delegate's text, so delegate() must not return null.
 */
package unnamed;

public abstract class DelegatingWrapper {
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
