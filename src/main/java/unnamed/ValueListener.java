/*
 * Abstract callback pair: onValue receives a Long, and onComplete takes no arguments.
 */
package unnamed;

public abstract class ValueListener {
    public abstract void onComplete();

    public abstract void onValue(Long l);
}
