/*
 * Eagerly creates one shared DefaultHolder when the class is first initialized and exposes it as
 * INSTANCE.
 */
package unnamed;

public final class DefaultHolder extends BaseHolder {
    
    public DefaultHolder() {
        super();
    }
    
    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder instance = new DefaultHolder();
        INSTANCE = instance;
    }

}
