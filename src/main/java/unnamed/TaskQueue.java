package unnamed;

/** The main page's queue of pending page tasks; kind tells which queue it is. */
public final class TaskQueue {
    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
