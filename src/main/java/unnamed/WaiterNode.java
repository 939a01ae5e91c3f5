package unnamed;

/**
 * Waiter list node. EMPTY is a shared sentinel holding no thread.
 */
public final class WaiterNode {
    public static final WaiterNode EMPTY = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    /**
     * Records the calling thread as the waiter.
     */
    public WaiterNode() {
        AbstractFutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Sentinel constructor: does not capture the current thread
    public WaiterNode(int marker) {}
}
