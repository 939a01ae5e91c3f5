/*
 * Wraps an ItemSelectListener as an event; toString prints it inside "WaiterEB(...)".
 */
package unnamed;

public final class WaiterEvent {

    public final ItemSelectListener waiter;

    public WaiterEvent(ItemSelectListener listener) {
        this.waiter = listener;
    }

    @Override
    public final String toString() {
        return "WaiterEB" + '(' + this.waiter + ')';
    }
}
