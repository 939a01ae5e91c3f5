/*
 * Holds a shared static lock object and a per-instance field.
 */
package unnamed;

public final class LazyHolder {
    public static final Object LOCK = new Object();

    public com.onesignal.q instance;
}
